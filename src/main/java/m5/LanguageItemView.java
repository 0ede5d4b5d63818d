/*
 * Draws a 2-pixel line along the bottom of a language row, in the colour given as six hex digits
 * without "#".
 */
package m5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

/** A row of the language list: the adapter adds its title; it draws a line under it. */
public final class LanguageItemView extends LinearLayout {
    public final Paint paint = new Paint();
    /**
     * The size the line is drawn in, given by the caller. It is not the measured size.
     */
    public final int width, height;

    public LanguageItemView(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        setOrientation(VERTICAL);
        // LinearLayout skips onDraw unless this is cleared, and the underline would never appear.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#" + color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Spans from height - 2 to height, so the line ends at the given height rather than the
        // row's laid-out bottom.
        canvas.drawRect(0, height - 2, width, height, paint);
    }
}
