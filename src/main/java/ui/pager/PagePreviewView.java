/*
 * Draws a grid of light grey dots, 4 columns by 5 rows, sized from the view's width alone. A width
 * of 200 gives 50-pixel cells with dots of radius 12.5 at their centres, so the grid needs a
 * height of 1.25 times the width.
 */
package ui.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A small home page in the preview pager: a grid of app dots. */
public final class PagePreviewView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PagePreviewView(Context context) {
        super(context);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cell = getWidth() / 4f;
        for (int row = 0; row < 5; row++) {
            for (int column = 0; column < 4; column++) {
                canvas.drawCircle(cell * column + cell / 2, cell * row + cell / 2, cell / 4, paint);
            }
        }
    }
}
