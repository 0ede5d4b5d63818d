/*
 * Draws a small triangle inscribed in a circle around the view centre, plus a filled centre dot,
 * all in one colour given as hex text without '#'. The constructor works out the centre, the
 * stroke size and the radius base from the size. onDraw turns three fixed angles into points and
 * joins them with lines. updateColor stores the colour for the next draw and invalidates only
 * while attached.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.ListRefreshable;

public final class ClockHandsView extends RelativeLayout implements ListRefreshable
{
	public Paint paint;
	public boolean attached = false;
	public int strokeSize, centerX, centerY, offset, halfSize;
	public double angle;
	public float startX, endX, startY, endY;
	public String colorHex = "";
	
	public ClockHandsView(final Context context, final int width, final int height, final String colorHex)
	{
		super(context);
		
		this.colorHex = colorHex;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		// With both sizes zero the constructor stops here, and no size, offset or stroke is set up.
		if(width == 0 && height == 0) return;
		
		this.strokeSize = (width / 40);
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.offset = 0;
		
		// offset follows the shorter side. For example, width 200 and height 100 give strokeSize
		// 5, centerY 50 and offset 50 - 2 = 48.
		if(height < width)
			this.offset = centerY - strokeSize / 2;
		else
			this.offset = centerX - strokeSize / 2;
		
		paint.setStrokeWidth(strokeSize / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#" + colorHex));
	}
	
	@Override
	public final void updateTypeface(final Typeface typeface) {}
	
	@Override
	public final void refreshText() {}
	
	@Override
	public final void updateColor(final String colorHex)
	{
		this.colorHex = colorHex;
		if(attached) invalidate();
	}
	
	@Override
	public final void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		attached = true;
	}
	
	@Override
	public final void onDetachedFromWindow()
	{
		attached = false;
		super.onDetachedFromWindow();
	}
	
	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		paint.setColor(Color.parseColor("#" + colorHex));
		
		// The triangle's radius is half the offset, 24 in that example. With zero sizes the offset
		// is 0, so every point lands on the origin.
		this.halfSize = offset / 2;
		
		// Triangle between the points at 220, 320 and 90 degrees on a circle around the center
		angle = 3.839724354387525;
		startX = (float) (centerX + (halfSize * Math.cos(angle)));
		// y is subtracted because screen y grows downward, so a positive sine points up.
		startY = (float) (centerY - (halfSize * Math.sin(angle)));
		angle = 5.585053606381854;
		endX = (float) (centerX + (halfSize * Math.cos(angle)));
		endY = (float) (centerY - (halfSize * Math.sin(angle)));
		
		canvas.drawLine(startX, startY, endX, endY, paint);
		
		angle = 3.839724354387525;
		startX = (float) (centerX + (halfSize * Math.cos(angle)));
		startY = (float) (centerY - (halfSize * Math.sin(angle)));
		angle = 1.5707963267948966;
		endX = (float) (centerX + (halfSize * Math.cos(angle)));
		endY = (float) (centerY - (halfSize * Math.sin(angle)));
		
		canvas.drawLine(startX, startY, endX, endY, paint);
		
		angle = 5.585053606381854;
		startX = (float) (centerX + (halfSize * Math.cos(angle)));
		startY = (float) (centerY - (halfSize * Math.sin(angle)));
		
		// endX and endY still hold the 90-degree point from the line before, which closes the
		// triangle.
		canvas.drawLine(startX, startY, endX, endY, paint);
		
		// drawLine ignores the paint style, so FILL left set here does not change the lines on the
		// next draw.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(centerX, centerY, strokeSize * 2, paint);
	}
}
