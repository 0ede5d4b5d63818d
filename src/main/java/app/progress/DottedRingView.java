/*
 * Draws the same three-ring pattern as ArcRingView, but sized from the view's own width and
 * height, so unequal sides give ellipses. The color comes from a string that updateColor replaces,
 * repainting only while attached. The stroke style is set once, and each ring sets its own stroke
 * width during onDraw.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import theme.ListRefreshable;
import util.Texts;

public final class DottedRingView extends RelativeLayout
implements ListRefreshable {

	public boolean attached = false;

	public Paint paint;
	public int width;
	public int height;
	public String text;
	public int dotSize;
	public RectF bounds;

	public DottedRingView(Context context, int width, int height, String text) {
		super(context);
		this.text = text;
		this.width = width;
		this.height = height;

		// Every inset and stroke width scales from this value: width 200 gives dotSize 5, an outer
		// stroke of 5 + 5/4 = 6, a middle stroke of 5 and an inner stroke of 3*5/2 = 7.
		dotSize = width / 40;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		bounds = new RectF();
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public final void updateColor(String text) {
		this.text = text;
		if (attached) {
			invalidate();
		}
	}

	@Override
	public final void updateTypeface(Typeface tf) {

	}

	@Override
	public final void refreshText() {

	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Texts.setPaintColor(Texts.builder("#"), text, paint);
		paint.setStrokeWidth(dotSize + dotSize / 4);
		// Each ring is inset one more dotSize from the edges than the one before: 5, 10, then 15
		// pixels for dotSize 5.
		bounds.set(dotSize, dotSize, width - dotSize, height - dotSize);

		canvas.drawArc(bounds, 270, 40, false, paint);
		canvas.drawArc(bounds, 0, 40, false, paint);
		canvas.drawArc(bounds, 90, 40, false, paint);
		canvas.drawArc(bounds, 180, 40, false, paint);

		paint.setStrokeWidth(dotSize);
		bounds.set(2 * dotSize, 2 * dotSize, width - 2 * dotSize,
				height - 2 * dotSize);
		canvas.drawArc(bounds, 0, 360, false, paint);

		paint.setStrokeWidth(3 * dotSize / 2);
		bounds.set(3 * dotSize, 3 * dotSize, width - 3 * dotSize, height - 3
				* dotSize);
		canvas.drawArc(bounds, 280, 70, false, paint);
		canvas.drawArc(bounds, 10, 70, false, paint);
		canvas.drawArc(bounds, 100, 70, false, paint);
		canvas.drawArc(bounds, 190, 70, false, paint);
	}
}
