/*
 * Fills a black canvas with a repeating pattern of short stroked line pairs in one colour. The
 * constructor picks a one-entry palette and a stroke unit from the width; onDraw walks a staggered
 * grid and calls drawStripes three times per cell at different rotations, all in colors[0].
 * setBrightness replaces that colour and invalidates to trigger a redraw.
 */
package app.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import util.HexFormatter;
import util.Texts;

public final class WindGlyphView extends BaseView {
    public final Path path;
    /**
     * Holds one colour; onDraw reads only entry 0.
     */
    public String[] colors;
    public final String suffix;
    public final int strokeUnit;
    public final Paint paint;
    public final int width;
    public final int height;


    public WindGlyphView(Context context, int width, int height, int colorIndex, String blueSuffix) {
        super(context);
        // -1 with a suffix builds a one-colour palette from the suffix; any other out-of-range
        // index falls back to the first built-in palette.
        if (colorIndex == -1 && blueSuffix != null) {
            this.colors = new String[]{
                    Texts.withAlpha(10, Texts.builder("#"), blueSuffix)
            };
        } else {
            List<String[]> allColors = this.getPossibleColorList();
            if (allColors != null && colorIndex >= 0 && colorIndex < allColors.size()) {
                this.colors = allColors.get(colorIndex);
            } else {
                this.colors = allColors.get(0); // 默认
            }
        }
        this.suffix = blueSuffix;
        this.width = width;
        this.height = height;
        // Integer division truncates: a width of 350 gives 10, and a width of 100 gives 2. It is at
        // least 1, so that onDraw's loops always advance.
        this.strokeUnit = Math.max(1, width / 35);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    @Override
    public final void setBrightness(int value) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(suffix, colors);
        colors = new String[]{
                Texts.builder("#").append(HexFormatter.toHex(value)).append(rgb).toString()
        };
        invalidate();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> allColors = new LinkedList<>();
        allColors.add(new String[]{"#1Affffff"});
        return allColors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        //绘制
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // each row starts further left by strokeUnit * 5.9
        float rowOffset = 0;
        // Rows start five units above the top so the pattern covers that edge. With strokeUnit 10,
        // rows sit at y = -50, 56, 162 and so on, and each row's first column moves from x = 50 to
        // -9 to -68.
        for (float y = -strokeUnit * 5; y <= height; y += strokeUnit * 10.6) {
            for (float x = strokeUnit * 5 - rowOffset; x <= width; x += strokeUnit * 12.1) {
                // Three stripe pairs per cell, unrotated and at -61 and 59 degrees, each at its
                // own offset inside the cell.
                drawStripes(x, y + strokeUnit * 6.36f, strokeUnit, canvas, 0, Color.parseColor(colors[0]));
                drawStripes(x + strokeUnit * 5.5f, y + strokeUnit * 5.5f, strokeUnit, canvas, -61, Color.parseColor(colors[0]));
                drawStripes(x + strokeUnit * 2.6f, y + strokeUnit * 12.6f, strokeUnit, canvas, 59, Color.parseColor(colors[0]));
            }
            rowOffset += strokeUnit * 5.9;
        }
    }

    /**
     * Rotates by rotation degrees about (strokeUnit, y1), then strokes two parallel segments at
     * width mult / 4: one 1.7 mult above, from +3.9 to -4.05 mult, and one 1.8 mult below, from
     * -5.85 to +1.97 mult. save and restore keep the rotation out of the next call; the shared
     * paint and path are reset here each time.
     */
    public final void drawStripes(float strokeUnit, float y1, float mult, Canvas canvas, int rotation, int color) {
        canvas.save();
        canvas.rotate(rotation, strokeUnit, y1);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(mult / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        {
            path.reset();
            path.moveTo(strokeUnit + mult * 3.9f, y1 - mult * 1.7f);
            path.lineTo(strokeUnit - mult * 4.05f, y1 - mult * 1.7f);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(strokeUnit - mult * 5.85f, y1 + mult * 1.8f);
            path.lineTo(strokeUnit + mult * 1.97f, y1 + mult * 1.8f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }
}
