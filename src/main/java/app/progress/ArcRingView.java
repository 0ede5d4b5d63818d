/*
 * Draws a themed app icon as three concentric rings in the icon's theme color, then lets the base
 * class draw the icon, label and overlay on top. The constructor derives all geometry from the
 * IconSize percentages, and onDraw reuses one RectF, shrinking it by one stroke width for each
 * ring.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import icon.AppIconView;
import model.IconSize;
import util.Texts;

public final class ArcRingView extends AppIconView {

	public final RectF arcBounds;

	public ArcRingView(Context context, IconSize iconSize) {
		super(context);
		this.iconSize = iconSize;
		init();

		centerX = iconSize.size / 2;
		centerY = centerX;
		shapeWidth = iconSize.size;
		arcBounds = new RectF();

		Log.d("themecolor-", iconSize.themeColor);
		// The integer math runs left to right and truncates at each step: size 100 and
		// paddingPercent 20 give 100*20/100 = 20, then 20*15/100 = 3, so shapeWidth becomes 97 and
		// strokeWidth 97/40 = 2.
		padding = shapeWidth * iconSize.paddingPercent / 100 * 15 / 100;
		shapeWidth -= padding;
		shapeHeight = iconSize.heightPercent * iconSize.size / 100;
		shapeLeft = centerX - shapeWidth / 2;
		shapeTop = centerY - shapeHeight / 2;
		cornerSize = shapeWidth / 10;
		strokeWidth = shapeWidth / 40;
		scaledSize = iconSize.size * iconSize.scalePercent / 100;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Texts.setPaintColor(Texts.builder("#"), iconSize.themeColor, paint);
		paint.setStrokeWidth(strokeWidth + strokeWidth / 4);
		paint.setStyle(Paint.Style.STROKE);
		arcBounds.set(centerX - shapeHeight / 2 + strokeWidth, centerY - shapeHeight / 2 + strokeWidth,
				centerX + shapeHeight / 2 - strokeWidth, centerY + shapeHeight / 2 - strokeWidth);
		// Four 40-degree dashes begin at the top, right, bottom and left points, inset one stroke
		// width from a square whose side is shapeHeight.
		canvas.drawArc(arcBounds, 270, 40, false, paint);
		canvas.drawArc(arcBounds, 0, 40, false, paint);
		canvas.drawArc(arcBounds, 90, 40, false, paint);
		canvas.drawArc(arcBounds, 180, 40, false, paint);

		paint.setStrokeWidth(strokeWidth);
		arcBounds
				.set(centerX - shapeHeight / 2 + strokeWidth * 2, centerY - shapeHeight / 2 + strokeWidth * 2,
						centerX + shapeHeight / 2 - strokeWidth * 2, centerY + shapeHeight / 2 - strokeWidth * 2);
		canvas.drawArc(arcBounds, 0, 360, false, paint);

		paint.setStrokeWidth(strokeWidth * 3 / 2);
		arcBounds.set(centerX - shapeHeight / 2 + strokeWidth * 3, centerY - shapeHeight / 2 + strokeWidth * 3,
				centerX + shapeHeight / 2 - strokeWidth * 3, centerY + shapeHeight / 2 - strokeWidth * 3);
		// Each of the inner ring's 70-degree arcs starts 10 degrees past a quarter point, so they
		// are offset from the outer dashes.
		canvas.drawArc(arcBounds, 280, 70, false, paint);
		canvas.drawArc(arcBounds, 10, 70, false, paint);
		canvas.drawArc(arcBounds, 100, 70, false, paint);
		canvas.drawArc(arcBounds, 190, 70, false, paint);

		// These are drawn last so the icon, label and overlay sit above the rings.
		drawIcon(canvas);
		drawLabel(canvas);
		drawOverlay(canvas);
	}
}
