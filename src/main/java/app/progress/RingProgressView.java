/*
 * Draws two thin concentric circles in a color string that updateColor replaces, repainting only
 * while attached. The constructor computes center, radius and stroke width once, and onDraw
 * recomputes the bounds for each circle from them.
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

public final class RingProgressView extends RelativeLayout
implements ListRefreshable {

	public boolean attached = false;

	public Paint paint;
	public RectF bounds;

	public int radius;
	public int centerX;
	public int centerY;
	public int strokeWidth;

	public String text;

	public RingProgressView(Context context, String text, int width, int height) {
		super(context);
		this.text = text;
		bounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// With both sizes zero only the text, paint and bounds are set; geometry stays at zero.
		if (width == 0 && height == 0) {
			return;
		}

		this.strokeWidth = width / 40;
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.radius = 0;

		// The radius comes from the shorter side: width 400 and height 300 give strokeWidth 10,
		// centerY 150, radius 150 - 10/2 = 145 and a paint stroke of 5.
		if (height < width) {
			radius = centerY - (strokeWidth / 2);
		} else {
			radius = centerX - (strokeWidth / 2);
		}

		paint.setStrokeWidth(strokeWidth / 2);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public final void updateColor(String text) {
		this.text = text;
		// Before the view is attached, the new color is only stored, and the first draw picks it
		// up.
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

		Texts.setPaintColor(Texts.builder("#"), text, this.paint);
		// The outer circle sits at three quarters of the radius and the inner one at two thirds,
		// so radius 145 gives 145 - 36 = 109 and 145 - 48 = 97.
		int r = radius - radius / 4;
		bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
		canvas.drawArc(bounds, 0, 360, false, paint);
		r = radius - radius / 3;
		bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
		canvas.drawArc(bounds, 0, 360, false, paint);
	}
}
