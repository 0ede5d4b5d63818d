/*
 * Draws two outlined rectangles side by side. Each is a third of half the width wide and reaches
 * from a quarter of the height down to the bottom. The colour is hex text without '#'. updateColor
 * stores it, onDraw reads it each time, and an immediate redraw is requested only while attached.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.ListRefreshable;

public final class BookIconView extends RelativeLayout implements ListRefreshable
{
	public final int strokeUnit, halfWidth, height;
	public boolean attached = false;
	public final Paint paint;
	public final Path path;
	public String text;
	
	public BookIconView(final Context context, final int width, final int height, final String colorHex)
	{
		super(context);
		
		this.height = height;
		this.text = colorHex;
		// Width 360 gives strokeUnit 6 and a 1-pixel stroke (strokeUnit / 6). Below 360 the stroke
		// width becomes 0, which Paint draws as a hairline.
		this.strokeUnit = width / 60;
		this.halfWidth = width / 2;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
	}
	
	@Override
	public final void updateTypeface(final Typeface typeface) {}
	
	@Override
	public final void refreshText() {}
	
	@Override
	public final void updateColor(final String colorHex)
	{
		this.text = colorHex;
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
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeUnit / 6);
		paint.setColor(Color.parseColor("#" + text));
		
		path.reset();
		// The bottom edge is raised by strokeUnit / 6. With width 360 the first box spans x 0 to
		// 60, and the second box, drawn next, spans 60 to 120, so the two share that edge.
		path.moveTo(0, height - strokeUnit / 6);
		path.lineTo(0, height / 4);
		path.lineTo(halfWidth / 3, height / 4);
		path.lineTo(halfWidth / 3, height - strokeUnit / 6);
		path.lineTo(0, height - strokeUnit / 6);
		
		canvas.drawPath(path, paint);
		
		path.reset();
		path.moveTo(halfWidth / 3, height - strokeUnit / 6);
		path.lineTo(halfWidth / 3, height / 4);
		path.lineTo(halfWidth / 3 + halfWidth / 3, height / 4);
		path.lineTo(halfWidth / 3 + halfWidth / 3, height - strokeUnit / 6);
		path.lineTo(halfWidth / 3, height - strokeUnit / 6);
		
		canvas.drawPath(path, paint);
	}
}
