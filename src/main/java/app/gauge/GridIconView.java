/*
 * Draws a framed grid icon in two passes over one reused path. The first pass strokes thin edge
 * lines. The second strokes thicker, round-capped bars across the top and bottom, plus four short
 * diagonals at the corners. The colour is hex text without '#', set by updateColor and read on
 * each draw.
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

public final class GridIconView extends RelativeLayout implements ListRefreshable
{
	public final int unit, width, height;
	public boolean attached = false;
	public final Paint paint;
	public final Path path;
	public String text;
	
	public GridIconView(final Context context, final String colorHex, final int width, final int height)
	{
		super(context);
		
		this.text = colorHex;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.path = new Path();
		this.width = width;
		this.height = height;
		// Width 400 gives unit 10. Every offset below is a multiple of unit, so widths under 40
		// shrink all shapes onto the view edges.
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
	public final void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		
		paint.setStrokeWidth(unit / 4);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#" + text));
		
		// The thin pass strokes at unit / 4, which is 2 pixels at unit 10. In a 400 square the top
		// edge runs from x 50 to 350 at y 15, and the sides run from y 60 to 340.
		path.reset();
		path.moveTo(unit * 5, unit * 3 / 2);
		path.lineTo(width - (unit * 5), unit * 3 / 2);
		
		path.moveTo(width - unit, unit * 6);
		path.lineTo(width - unit, height - unit * 6);
		
		path.moveTo(unit, unit * 6);
		path.lineTo(unit, height - unit * 6);
		
		path.moveTo(unit * 5, height - (unit * 3 / 2));
		path.lineTo(width - (unit * 5), height - (unit * 3 / 2));
		
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		// The round join and cap stay set on the paint, so the thin pass of later draws also gets
		// round caps.
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		
		paint.setStrokeWidth(unit);
		paint.setColor(Color.parseColor("#" + text));
		
		// The thick pass strokes at width unit. The top bar covers the middle half (100 to 300 at
		// width 400) and the bottom bar the middle third (133 to 267). Each corner gets a
		// diagonal, such as (15,50) to (40,20).
		path.reset();
		path.moveTo(width / 4, unit * 3 / 2);
		path.lineTo(width - (width / 4), unit * 3 / 2);
		
		path.moveTo(width / 3, height - (unit * 3 / 2));
		path.lineTo(width - (width / 3), height - (unit * 3 / 2));
		
		path.moveTo(unit * 3 / 2, unit * 5);
		path.lineTo(unit * 4, unit * 2);
		
		path.moveTo(width - (unit * 3 / 2), unit * 5);
		path.lineTo(width - (unit * 4), unit * 2);
		
		path.moveTo(unit * 3 / 2, height - (unit * 5));
		path.lineTo(unit * 4, height - (unit * 2));
		
		path.moveTo(width - (unit * 3 / 2), height - (unit * 5));
		path.lineTo(width - (unit * 4), height - (unit * 2));
		
		canvas.drawPath(path, paint);
	}
}
