/*
 * Draws a badge outline scaled from the given width: a closed panel with a stepped top edge, and
 * an open inner bracket stroked on top. The panel is filled with a dark translucent base, then
 * tinted and stroked in the current colour. The colour is hex text without '#'. onDraw reads it on
 * every draw, so a change made through updateColor while detached still shows on the next draw.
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

public final class BadgeView extends RelativeLayout implements ListRefreshable
{
	public boolean attached = false;
	public final int width, height, unit;
	public String text;
	public final Paint paint;
	public final Path path;
	
	public BadgeView(final Context context, final int width, final int height, final String colorHex)
	{
		super(context);
		
		this.text = colorHex;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.width = width;
		this.height = height;
		// Every coordinate is a multiple of unit, by integer division: width 400 gives unit 10,
		// and widths under 40 give 0.
		this.unit = width / 40;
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
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		paint.setStrokeWidth(unit / 4);
		paint.setColor(Color.parseColor("#99000000"));
		paint.setStyle(Paint.Style.FILL);
		
		// With width 400 and height 200 (unit 10, so unit / 4 is 2), the outline runs (2,2),
		// (133,2), (148,30), (385,30), (398,40), (398,185), (380,198), (2,198) and then closes.
		path.reset();
		path.moveTo(unit / 4, unit / 4);
		path.lineTo(width / 3, unit / 4);
		path.lineTo(width / 3 + unit * 3 / 2, unit * 3);
		path.lineTo(width - unit * 3 / 2, unit * 3);
		path.lineTo(width - unit / 4, unit * 4);
		path.lineTo(width - unit / 4, height - unit * 3 / 2);
		path.lineTo(width - (unit * 2), height - unit / 4);
		path.lineTo(unit / 4, height - unit / 4);
		path.close();
		canvas.drawPath(path, paint);
		// text must be six hex digits, so that the "4D" prefix forms a valid #AARRGGBB colour;
		// this translucent tint is laid over the dark base.
		paint.setColor(Color.parseColor("#4D" + text));
		canvas.drawPath(path, paint);
		
		paint.setColor(Color.parseColor("#" + text));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		
		// The style is still STROKE and this path is never closed, so it draws as a bracket,
		// (398,80) to (398,120) in the example.
		path.reset();
		path.moveTo(width - unit / 4, unit * 8);
		path.lineTo(width - unit * 3 / 2, unit * 8);
		path.lineTo(width - unit * 4, unit * 4);
		path.lineTo(width / 3, unit * 4);
		path.lineTo(width / 3 + unit * 2, unit * 9);
		path.lineTo(width - unit * 4, unit * 9);
		path.lineTo(width - unit * 3 / 2, unit * 12);
		path.lineTo(width - unit / 4, unit * 12);
		canvas.drawPath(path, paint);
	}
}
