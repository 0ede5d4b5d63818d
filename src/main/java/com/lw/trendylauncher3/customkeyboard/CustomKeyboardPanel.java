/*
 * Paints the keyboard panel's background black and draws a 3-pixel strip across its top in the
 * colour held by the static color field. The field is shared by every panel, so setColor changes
 * them all.
 */
package com.lw.trendylauncher3.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/** The panel that holds the app's keyboard: black, with a theme-coloured top edge. */
public final class CustomKeyboardPanel extends FrameLayout {
    /**
     * Six hex digits, with "#" added in onDraw. A value that Color.parseColor can't read makes it
     * throw while drawing.
     */
    public static String color = "FFFFFF";
    public final Paint paint = new Paint();

    public CustomKeyboardPanel(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        // FrameLayout skips onDraw unless this is cleared, and then the top strip would never be
        // drawn.
        setWillNotDraw(false);
    }

    /** Six hex digits without '#'. */
    public static void setColor(String themeColor) {
        // Nothing is invalidated here, so the new colour appears at the panel's next draw.
        color = themeColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawRect(0, 0, getWidth(), 3, paint);
    }
}
