/*
 * Draws a string resource centred in the view with one anti-aliased Paint. setColor stores the
 * colour and invalidates, and onDraw parses it on every draw, so a change shows on the next frame.
 */
package tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

/** A tab of the notes and quotes page: its title, drawn in the colour given to setColor. */
public class TabTitleView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int titleRes;
    public String color = "FFFFFF";

    public TabTitleView(Context context, int titleRes, Typeface typeface) {
        super(context);
        this.titleRes = titleRes;
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Six hex digits without '#'. */
    public void setColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#" + color));
        // The text is 40% of the height with its baseline at 65%. A 100-pixel tab gets 40-pixel
        // text on a baseline at y 65, centred on width/2 by the CENTER alignment.
        paint.setTextSize(getHeight() * 0.4f);
        canvas.drawText(getResources().getString(titleRes), getWidth() / 2f, getHeight() * 0.65f, paint);
    }
}
