/*
 * Draws a themed app icon as a box with three corners cut off, which is filled, tinted and
 * outlined, with the base class's icon, label and overlay drawn on top.
 */
package app.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import icon.AppIconView;
import model.IconSize;
import util.Texts;

public final class PolygonView extends AppIconView {

	public PolygonView(Context context, IconSize iconSize) {
		super(context);
		this.iconSize = iconSize;
		init();

		int size = iconSize.size;
		new RectF();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.FILL);

		path.reset();
		// The path starts at the top-left corner, which stays square. The top-right, bottom-right
		// and bottom-left corners are each cut by a diagonal that runs cornerSize along both axes.
		path.moveTo(shapeLeft, shapeTop);
		path.lineTo(shapeLeft + shapeWidth - cornerSize, shapeTop);
		path.lineTo(shapeLeft + shapeWidth, shapeTop + cornerSize);
		path.lineTo(shapeLeft + shapeWidth, shapeTop + shapeHeight - cornerSize);
		path.lineTo(shapeLeft + shapeWidth - cornerSize, shapeTop + shapeHeight);
		path.lineTo(shapeLeft + cornerSize, shapeTop + shapeHeight);
		path.lineTo(shapeLeft, shapeTop + shapeHeight - cornerSize);
		path.close();

		canvas.drawPath(path, paint);

		// This is a second fill of the same path after Texts.setPaintColor has been given the paint,
		// drawn over the blue one.
		Texts.setPaintColor(Texts.builder("#30"), iconSize.themeColor, paint);
		canvas.drawPath(path, paint);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawPath(path, paint);

		// With the stroke style still set, this draws a radius-1 white ring one cornerSize in from
		// the square corner.
		canvas.drawCircle(shapeLeft + cornerSize, shapeTop + cornerSize, 1, paint);

		drawIcon(canvas);
		drawLabel(canvas);
		drawOverlay(canvas);
	}
}
