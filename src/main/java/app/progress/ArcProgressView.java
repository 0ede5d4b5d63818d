/*
 * Draws one thick arc in a color string that updateColor replaces, repainting only while the view
 * is attached to a window. The constructor fixes all geometry once from the given width and
 * height, and onDraw only applies the color and draws the arc inside the precomputed bounds.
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

public final class ArcProgressView extends RelativeLayout
implements ListRefreshable {

	public boolean attached = false;

	public Paint paint;
	public RectF bounds;

	public int radius;
	public int centerX;
	public int centerY;
	public int strokeWidth;

	public String text;

	/**
	 * hexShade is kept in text and handed to Texts.setPaintColor on every draw.
	 */
	public ArcProgressView(Context context, int width, int height, String hexShade) {

		super(context);
		this.text = hexShade;
		bounds = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Both sizes zero returns early, leaving the geometry and the bounds at zero.
		if (width == 0 && height == 0) {
			return;
		}

		this.strokeWidth = width / 40;
		this.centerX = width / 2;
		this.centerY = height / 2;
		this.radius = 0;

		// The radius follows the shorter side so the arc fits: width 400 and height 300 give
		// strokeWidth 10, centerY 150 and radius 150 - 10/2 = 145, with a paint stroke of 17*10/2
		// = 85.
		if (height < width) {
			radius = centerY - (strokeWidth / 2);
		} else {
			radius = centerX - (strokeWidth / 2);
		}

		paint.setStrokeWidth(17 * strokeWidth / 2);
		paint.setStyle(Paint.Style.STROKE);

		// The arc sits at three quarters of the radius, so for radius 145 it is 145 - 36 = 109
		// from the center.
		int r = radius - radius / 4;
		bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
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

		Texts.setPaintColor(Texts.builder("#80"), text, this.paint);
		// Starts at 260 degrees and sweeps 80 degrees counterclockwise to 180, covering the
		// upper-left part of the circle.
		canvas.drawArc(bounds, 260, -80, false, paint);
	}
}
