/*
 * Draws a fixed pattern of nested diamond badges on black, in two interleaved lattices. The first
 * lattice draws four diamonds per badge and the second draws three, each crossed by black lines.
 * Every size comes from cellSize, one sixtieth of the display width. The badge colour is
 * colors[0], chosen in the constructor from a tag or palette index and rebuilt by setBrightness.
 * onDraw relies on path and paint, which the constructor creates only when both display dimensions
 * are nonzero.
 */
package app.glyph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import util.HexFormatter;

import java.util.LinkedList;
import java.util.List;

public final class GridWallpaper extends BaseView {
    public int width;
    public int height;
    /**
     * Base length for the whole pattern; badge half-diagonals and lattice spacing are multiples of
     * it.
     */
    public int cellSize;
    public String[] colors;
    /**
     * Recomputed for every badge as one third of the outer half-diagonal; used both as the ring
     * step and as the stroke basis.
     */
    public int diamondWidth;
    public Paint paint;
    public final String colorTag;
    public Path path;
    /**
     * Half-length of the black cross lines, which is half a ring width beyond the outer diamond.
     */
    public int diamondReach;

    public GridWallpaper(Context context, int displayWidthPx, int displayHeightPx, int valIndex, String colorTag) {
        super(context);

        if (displayWidthPx != 0 && displayHeightPx != 0) {
            width = displayWidthPx;
            height = displayHeightPx;
            // Integer division: a 1080 px width gives 18. It is at least 1, because every loop step
            // of onDraw is a multiple of it.
            cellSize = Math.max(1, displayWidthPx / 60);
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            // Replaced in onDraw, which sets a stroke width of diamondWidth / 3 for each badge.
            paint.setStrokeWidth(cellSize * 3 / 4f);
        }

        this.colorTag = colorTag;
        // With index -1 a single colour is built from the tag with a fixed alpha prefix.
        if (valIndex == -1 && colorTag != null)
            colors = new String[]{"#10" + colorTag};
        else {
            List<String[]> colorList = getPossibleColorList();

            // An index outside the palette falls back to the first entry.
            if (colorList != null && (valIndex >= 0 && valIndex < colorList.size()))
                colors = colorList.get(valIndex);
            else
                colors = colorList.get(0);
        }
    }

    @Override
    public final void setBrightness(int value) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(colorTag, colors);
        // Builds one colour whose alpha comes from value. rgb must be six hex digits for
        // parseColor to accept the string.
        colors = new String[]{"#" + HexFormatter.toHex(value) + rgb};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Low default brightness; setBrightness passes this value to HexFormatter to build the
        // alpha digits.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // Each entry has two strings, but onDraw reads only index 0.
        colorList.add(new String[]{"#000000", "#ffffff"});
        colorList.add(new String[]{"#008000", "#ffffff"});
        colorList.add(new String[]{"#0D000000", "#ffffff"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerY;
        int i2;
        canvas.drawColor(Color.BLACK);
        // First lattice: rows start half a cell above the top and columns at 9.5 cells, both
        // stepping 20 cells. Both loops run to 1.5 times the size, so badges are drawn past the
        // edges. On a 1080x2400 display cellSize is 18, the step is 360, rows sit at -9, 351 and
        // so on, and columns start at 171.
        for (centerY = -(cellSize / 2); centerY <= ((height * 3) / 2); centerY += cellSize * 20) {
            i2 = (int) (cellSize * 9.5d);
            while (i2 <= ((width * 3) / 2)) {
                // With cellSize 18, j is 180, diamondWidth is 60 and diamondReach is 210.
                int j = cellSize * 10;
                diamondWidth = j / 3;
                diamondReach = (diamondWidth / 2) + j;
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(((float) diamondWidth) / 3f);
                paint.setStyle(Paint.Style.STROKE);
                path.reset();
                path.moveTo(i2, centerY - j);
                path.lineTo(i2 - j, centerY);
                path.lineTo(i2, centerY + j);
                path.lineTo(i2 + j, centerY);
                path.lineTo(i2, centerY - j);
                path.close();
                canvas.drawPath(path, paint);
                // Each ring step shrinks the half-diagonal by diamondWidth. The outlines come out
                // at 180, 120 and 60, and the filled core at 60 - 45 = 15.
                j -= diamondWidth;
                path.reset();
                path.moveTo(i2, centerY - j);
                path.lineTo(i2 - j, centerY);
                path.lineTo(i2, centerY + j);
                path.lineTo(i2 + j, centerY);
                path.lineTo(i2, centerY - j);
                path.close();
                canvas.drawPath(path, paint);
                j -= diamondWidth;
                path.reset();
                path.moveTo(i2, centerY - j);
                path.lineTo(i2 - j, centerY);
                path.lineTo(i2, centerY + j);
                path.lineTo(i2 + j, centerY);
                path.lineTo(i2, centerY - j);
                path.close();
                canvas.drawPath(path, paint);
                j -= (diamondWidth * 3) / 4;
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(i2, centerY - j);
                path.lineTo(i2 - j, centerY);
                path.lineTo(i2, centerY + j);
                path.lineTo(i2 + j, centerY);
                path.lineTo(i2, centerY - j);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The black cross is drawn last so it cuts through every ring of the badge,
                // splitting it into quadrants.
                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(2f);
                canvas.drawLine(i2, centerY - diamondReach, i2, centerY + diamondReach, paint);
                canvas.drawLine(i2 - diamondReach, centerY, i2 + diamondReach, centerY, paint);
                i2 += cellSize * 20;
            }
        }
        // Second lattice: rows start at 9.5 cells and columns at 0, so its badges sit between
        // those of the first lattice.
        centerY = (int) (cellSize * 9.5d);
        while (centerY <= ((height * 3) / 2)) {
            for (i2 = 0; i2 <= ((width * 3) / 2); i2 += cellSize * 20) {
                int k = cellSize * 10;
                diamondWidth = k / 3;
                diamondReach = (diamondWidth / 2) + k;
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(((float) diamondWidth) / 3f);
                paint.setStyle(Paint.Style.STROKE);
                // k shrinks before the first draw, so these badges skip the outermost diamond;
                // with cellSize 18 they have outlines at 120 and 60 and a core of 15.
                k -= diamondWidth;
                path.reset();
                path.moveTo(i2, centerY - k);
                path.lineTo(i2 - k, centerY);
                path.lineTo(i2, centerY + k);
                path.lineTo(i2 + k, centerY);
                path.lineTo(i2, centerY - k);
                path.close();
                canvas.drawPath(path, paint);
                k -= diamondWidth;
                path.reset();
                path.moveTo(i2, centerY - k);
                path.lineTo(i2 - k, centerY);
                path.lineTo(i2, centerY + k);
                path.lineTo(i2 + k, centerY);
                path.lineTo(i2, centerY - k);
                path.close();
                canvas.drawPath(path, paint);
                k -= (diamondWidth * 3) / 4;
                paint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(i2, centerY - k);
                path.lineTo(i2 - k, centerY);
                path.lineTo(i2, centerY + k);
                path.lineTo(i2 + k, centerY);
                path.lineTo(i2, centerY - k);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(2f);
                canvas.drawLine(i2, centerY - diamondReach, i2, centerY + diamondReach, paint);
                canvas.drawLine(i2 - diamondReach, centerY, i2 + diamondReach, centerY, paint);
            }
            centerY += cellSize * 20;
        }
    }

    @Override
    public final void onReset() {}
}
