/*
 * Draws an effect's preview as two equal rounded rectangles, each shifted by offset, inside a
 * fixed width and height. The stroke colour is read once from Launcher.instance when the view is
 * built, so that instance must already exist.
 */
package effects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lw.trendylauncher3.Launcher;

import util.Preferences;

/** An effect cell's picture: two pages, one offset behind the other, outlined in the theme colour. */
public final class EffectPreviewView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The size used for drawing, given by the caller. It is not the view's measured size.
     */
    public final int width, height, offset;

    public EffectPreviewView(Context context, int width, int height, int offset, Preferences settings) {
        super(context);
        this.width = width;
        this.height = height;
        this.offset = offset;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // A theme change after construction does not recolour this view, because the colour is set
        // only here.
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With width 100, height 80 and offset 10, the back page spans (10,0)-(100,70) and the
        // front page spans (0,10)-(90,80). The two overlap and are shifted diagonally.
        canvas.drawRoundRect(offset, 0, width, height - offset, 6, 6, paint);
        canvas.drawRoundRect(0, offset, width - offset, height, 6, 6, paint);
    }
}
