/*
 * A RelativeLayout that draws itself. Colour and typeface changes store the new value and
 * invalidate, and subclasses get their paint through themePaint in onDraw. refreshText does
 * nothing here.
 */
package theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

/** A layout that draws its shape in the theme colour; subclasses draw in onDraw with paint. */
public abstract class ThemedView extends RelativeLayout implements ListRefreshable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int width, height;
    public String color;
    public Typeface typeface;

    public ThemedView(Context context, int width, int height, String color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
        // ViewGroups skip onDraw by default; without this line the themed shape would never be
        // drawn.
        setWillNotDraw(false);
    }

    /** The paint in the theme colour, at the given alpha (0 to 255). */
    public Paint themePaint(int alpha, Paint.Style style) {
        // There is one shared Paint, and each call changes it. setAlpha must follow setColor,
        // because setColor would replace the alpha.
        paint.setColor(Color.parseColor("#" + color));
        paint.setAlpha(alpha);
        paint.setStyle(style);
        // A thirtieth of the shorter side, and at least 2: 300 by 150 gives 5, and 45 by 45 gives
        // 2.
        paint.setStrokeWidth(Math.max(2, Math.min(width, height) / 30f));
        return paint;
    }

    @Override
    public void updateColor(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void updateTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshText() {
    }
}
