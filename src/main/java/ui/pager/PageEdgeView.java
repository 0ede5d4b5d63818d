/*
 * Draws two vertical lines in the theme colour. The colour is read from Launcher.instance once, at
 * construction, so a later theme change does not reach an existing view.
 */
package ui.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lw.trendylauncher3.Launcher;

/** The frame around the preview pager: its left and right edges in the theme colour. */
public final class PageEdgeView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int width;

    public PageEdgeView(Context context, int width) {
        super(context);
        this.width = width;
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        // A hundredth of width, and at least 2: a width of 1080 gives 10.8.
        paint.setStrokeWidth(Math.max(2, width / 100f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each line sits one stroke width in from its edge, measured with the width given at
        // construction rather than getWidth.
        canvas.drawLine(paint.getStrokeWidth(), 0, paint.getStrokeWidth(), getHeight(), paint);
        canvas.drawLine(width - paint.getStrokeWidth(), 0, width - paint.getStrokeWidth(), getHeight(), paint);
    }
}
