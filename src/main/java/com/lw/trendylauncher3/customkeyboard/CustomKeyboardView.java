/*
 * Draws every key of the attached keyboard itself: a stroked rounded outline in the shared static
 * colour, and the key's label centred in white. Because the colour is static, setColor changes it
 * for every instance at their next draw.
 */
package com.lw.trendylauncher3.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

/** The app's keyboard keys: outlined in the theme colour, labelled in white. */
public final class CustomKeyboardView extends KeyboardView {
    public static String color = "FFFFFF";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardView(Context context) {
        super(context, null);
    }

    /** Six hex digits without '#'. */
    public static void setColor(String themeColor) {
        color = themeColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centre alignment makes the x passed to drawText the middle of the label, so key.x +
        // width / 2 centres it on the key.
        paint.setTextAlign(Paint.Align.CENTER);
        // getKeyboard() must have been set before the first draw, since its keys are read here on
        // every pass.
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.parseColor("#" + color));
            // The outline is inset 4 pixels on each side so neighbouring keys' outlines don't
            // touch. For a key at x 0 of width 100, it runs from 4 to 96.
            canvas.drawRoundRect(key.x + 4, key.y + 4, key.x + key.width - 4, key.y + key.height - 4, 8, 8, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // Label size and baseline scale with the key. For a key 100 high, the text is 40
            // pixels with its baseline at y + 65, which leaves it near the middle.
            paint.setTextSize(key.height * 0.4f);
            canvas.drawText(String.valueOf(key.label), key.x + key.width / 2f, key.y + key.height * 0.65f, paint);
        }
    }
}
