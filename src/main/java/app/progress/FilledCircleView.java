/*
 * Draws a themed app icon as a black disc outlined in the theme color, followed by the base
 * class's icon, label and overlay.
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

public final class FilledCircleView extends AppIconView {

	public FilledCircleView(Context context, IconSize iconSize) {
		super(context);
		this.iconSize = iconSize;
		init();
		int size = iconSize.size;
		new RectF();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.FILL);
		// The width is set once but only matters for the later stroke pass. Both passes share the
		// radius shapeWidth/2 - strokeWidth, so the outline is centered on the disc's edge.
		paint.setStrokeWidth(strokeWidth * 2);
		paint.setColor(Color.BLACK);
		canvas.drawCircle(centerX, centerY, shapeWidth/2 - strokeWidth, paint);
		paint.setStyle(Paint.Style.STROKE);
		Texts.setPaintColor(Texts.builder("#"), iconSize.themeColor, paint);
		canvas.drawCircle(centerX, centerY, shapeWidth/2 - strokeWidth, paint);
		drawIcon(canvas);
		drawLabel(canvas);
		drawOverlay(canvas);
	}
}
