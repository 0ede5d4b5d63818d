/*
 * Fills the view with rows of a stylised glyph drawn from lines and paths. Each glyph has a
 * central stem, a pair of wings, a crown outline and hatching strokes, and every part is stroked
 * twice: first in black, then in the single colour held in `colors`. All sizes come from
 * `cellSize`, which is fixed in the constructor from the width, and `onDraw` walks a grid whose
 * rows start progressively further left. `setBrightness` replaces `colors` and invalidates the
 * view, so the next `onDraw` uses the new colour. `paint` and `path` are shared by every glyph and
 * reset before each use.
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
import util.Geometry;
import util.Texts;

public final class KeyboardPatternView extends BaseView {
    public final String suffix;
    /**
     * This holds exactly one colour string, which `onDraw` parses once per glyph.
     */
    public String[] colors;
    public final int width;
    public final int height;
    public final int cellSize;
    public final float strokeStep;
    public final float halfStep;
    public final Paint paint;
    public final Path path;

    public KeyboardPatternView(Context context, int width, int height, int i, String suffix) {
        super(context);
        this.suffix = suffix;
        // `suffix` is used only when `i` is -1. Every other out-of-range index falls back to the
        // single palette entry. Because the palette has one entry, every `i` other than -1 with a
        // non-null `suffix` ends up with "#1A00ff00".
        if (i == -1 && suffix != null) {
            this.colors = new String[]{Texts.withAlpha(10, Texts.builder("#"), suffix)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || i < 0 || i >= colorList.size()) {
                this.colors = colorList.get(0);
            } else {
                this.colors = colorList.get(i);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives cellSize 30, strokeStep 5 and halfStep 10. It is at
        // least 1, so that onDraw's loops always advance.
        cellSize = Math.max(1, this.width / 35);
        strokeStep = cellSize / 6f;
        halfStep = cellSize / 3f;
        paint = new Paint(1);
        path = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        // This matches the 10 that the constructor passes to `Texts.withAlpha` for a suffix-built
        // colour.
        return 10;
    }

    @Override
    public final void setBrightness(int i) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(suffix, colors);
        // The colour string is "#", then the hex of `i`, then the RGB returned by `rgbOf`.
        // `invalidate()` then triggers a redraw with it.
        this.colors = new String[]{Texts.builder("#").append(HexFormatter.toHex(i)).append(rgb).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // This holds one entry with one colour, so index 0 is the only valid choice.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1A00ff00"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Rows start 13 cells above the top so that the upper parts of the first visible glyphs
        // are drawn. With `cellSize` 30 this is -390.
        float rowY = -cellSize * 13;
        float rowShift = 0.0F;
        int step;
        // Rows of glyphs, each row shifted further to the left
        for (; rowY <= height; rowY = (float) (step * 5.3 + rowY)) {
            // Each row begins `rowShift` pixels left of zero. This makes the glyph columns slant
            // from row to row.
            float x = 0.0F - rowShift;
            while (true) {
                double currentX = x;
                double maxX = width;
                step = cellSize;
                // A row ends once `x` is more than 8.15 cells past the right edge. With width 1080
                // and `cellSize` 30, that limit is 1324.5.
                if (!(currentX <= step * 8.15 + maxX)) {
                    break;
                }
                // The glyph's reference point sits 6.36 cells below the row top. Every other
                // coordinate is an offset from (`x`, `y`) in multiples of `size`.
                float y = step * 6.36F + rowY;
                float size = step;
                int color = Color.parseColor(colors[0]);
                // Resetting clears the thinner hatching width left by the previous glyph. It also
                // restores the stroke width of half a cell used for the stem, wings and crown.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(size / 2.0F);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                float stemTop = 2.5F * size + y;
                // The black stem ends at 10.8 cells and the coloured stem ends at 10.4 cells.
                // Drawing black first leaves a black end of 0.4 cells below the colour.
                canvas.drawLine(x, stemTop, x, 10.8F * size + y, paint);
                paint.setColor(color);
                canvas.drawLine(x, stemTop, x, 10.4F * size + y, paint);
                paint.setColor(Color.BLACK);
                path.reset();
                // These are the black upper wing segments. Each runs from 4.3 cells out, at a
                // height set through `Geometry`, in to a point 2 cells from the stem and 4 cells
                // below `y`. The left segment mirrors the right.
                float wingSpan = 4.3F * size;
                float rightWingX = x + wingSpan;
                Geometry.moveToTimesPlus(cellSize, 2.6F, y, path, rightWingX);
                float stemOffset = 2.0F * size;
                float rightStemX = x + stemOffset;
                float bendSpan = size * 4.0F;
                float stemJoinY = y + bendSpan;
                path.lineTo(rightStemX, stemJoinY);
                canvas.drawPath(path, paint);
                path.reset();
                float leftStemX = x - stemOffset;
                path.moveTo(leftStemX, stemJoinY);
                float leftWingX = x - wingSpan;
                Geometry.lineToTimesPlus(cellSize, 2.6F, y, path, leftWingX);
                canvas.drawPath(path, paint);
                // The coloured wings retrace the black segments and then continue straight down to
                // 9.5 cells below `y`. The lower parts therefore have no black pass under them.
                paint.setColor(color);
                path.reset();
                Geometry.moveToTimesPlus(cellSize, 2.6F, y, path, rightWingX);
                path.lineTo(rightStemX, stemJoinY);
                float stemBottomY = 9.5F * size + y;
                path.lineTo(rightStemX, stemBottomY);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(leftStemX, stemBottomY);
                path.lineTo(leftStemX, stemJoinY);
                Geometry.lineToTimesPlus(cellSize, 2.6F, y, path, leftWingX);
                canvas.drawPath(path, paint);
                // The crown is a closed outline through both shoulders one cell above `y`, the
                // centre point, the two bend points 4 cells out and the stem top. It is drawn in
                // black and then again in colour.
                paint.setColor(Color.BLACK);
                path.reset();
                float crownY = y - size;
                path.moveTo(leftStemX, crownY);
                path.lineTo(x, y);
                path.lineTo(rightStemX, crownY);
                float rightBendX = x + bendSpan;
                Geometry.lineToOverPlus(cellSize, 4.0F, y, path, rightBendX);
                path.lineTo(x, stemTop);
                float leftBendX = x - bendSpan;
                Geometry.lineToOverPlus(cellSize, 4.0F, y, path, leftBendX);
                path.close();
                canvas.drawPath(path, paint);
                paint.setColor(color);
                path.reset();
                path.moveTo(leftStemX, crownY);
                path.lineTo(x, y);
                path.lineTo(rightStemX, crownY);
                Geometry.lineToOverPlus(cellSize, 4.0F, y, path, rightBendX);
                path.lineTo(x, stemTop);
                Geometry.lineToOverPlus(cellSize, 4.0F, y, path, leftBendX);
                path.close();
                canvas.drawPath(path, paint);
                // Every hatching pass below keeps this width of one-eighth of a cell until the
                // next glyph's `reset`.
                paint.setStrokeWidth(size / 8.0F);
                paint.setColor(Color.BLACK);
                // There are six black-then-colour pairs of hatching, each with 5 strokes. In this
                // first pair, stroke k starts `halfStep`·k left of the right bend point and
                // `strokeStep`·k higher. With `cellSize` 30, the strokes are 10 pixels apart
                // horizontally and 5 pixels apart vertically.
                float offset1 = strokeStep;
                float index1 = 1.0F;
                while (index1 <= 5.0F) {
                    path.reset();
                    path.moveTo(rightBendX - halfStep * index1, 0.1F * size + y - offset1);
                    float hatchX = x - halfStep * index1;
                    float hatchY = Geometry.timesPlusMinus(size, 1.8F, y, offset1);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index1 += 1.0F;
                    offset1 += strokeStep;
                }
                paint.setColor(color);
                float offset2 = strokeStep;
                float index2 = 1.0F;
                while (index2 <= 5.0F) {
                    path.reset();
                    path.moveTo(rightBendX - halfStep * index2, 0.1F * size + y - offset2);
                    float hatchX = x - halfStep * index2;
                    float hatchY = Geometry.timesPlusMinus(size, 1.8F, y, offset2);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index2 += 1.0F;
                    offset2 += strokeStep;
                }
                paint.setColor(Color.BLACK);
                // This pair mirrors the first on the left side, stepping right from the left bend
                // point. It uses a height factor of 0.9 instead of 1.8.
                float offset3 = strokeStep;
                float index3 = 1.0F;
                while (index3 <= 5.0F) {
                    path.reset();
                    path.moveTo(halfStep * index3 + leftBendX, 0.1F * size + y - offset3);
                    float hatchX = halfStep * index3 + (x - 1.6F * size);
                    float hatchY = Geometry.timesPlusMinus(size, 0.9F, y, offset3);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index3 += 1.0F;
                    offset3 += strokeStep;
                }
                paint.setColor(color);
                float offset4 = strokeStep;
                float index4 = 1.0F;
                while (index4 <= 5.0F) {
                    path.reset();
                    path.moveTo(halfStep * index4 + leftBendX, 0.1F * size + y - offset4);
                    float hatchX = halfStep * index4 + (x - 1.6F * size);
                    float hatchY = Geometry.timesPlusMinus(size, 0.9F, y, offset4);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index4 += 1.0F;
                    offset4 += strokeStep;
                }
                paint.setColor(Color.BLACK);
                // These strokes hang from the stem top, stepping left from just left of the stem
                // and rising by `strokeStep` each time.
                float offset5 = strokeStep;
                float index5 = 1.0F;
                while (index5 <= 5.0F) {
                    path.reset();
                    float baseX = x - 0.02F * size;
                    path.moveTo(baseX - halfStep * index5, stemTop - offset5);
                    float hatchX = baseX - halfStep * index5;
                    float hatchY = Geometry.timesPlusMinus(size, 11.0F, y, offset5);
                    Geometry.lineToMinusTimes(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index5 += 1.0F;
                    offset5 += strokeStep;
                }
                paint.setColor(color);
                float offset6 = strokeStep;
                float index6 = 1.0F;
                while (index6 <= 5.0F) {
                    path.reset();
                    float baseX = x - size * 0.02F;
                    path.moveTo(baseX - halfStep * index6, stemTop - offset6);
                    float hatchX = baseX - halfStep * index6;
                    float hatchY = Geometry.timesPlusMinus(size, 11.0F, y, offset6);
                    Geometry.lineToMinusTimes(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index6 += 1.0F;
                    offset6 += strokeStep;
                }
                paint.setColor(Color.BLACK);
                // Here `offset7` shrinks by `strokeStep` on every stroke. These strokes therefore
                // move down as they step left from 2.022 cells right of the stem, unlike the
                // earlier pairs, which rise.
                float offset7 = strokeStep;
                float index7 = 1.0F;
                while (index7 <= 5.0F) {
                    path.reset();
                    float baseX = 2.022F * size + x;
                    path.moveTo(baseX - halfStep * index7, size * 1.8F + y - offset7);
                    float hatchX = baseX - halfStep * index7;
                    float hatchY = Geometry.timesPlusMinus(size, 10.5F, y, offset7);
                    Geometry.lineToMinusTimes(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index7 += 1.0F;
                    offset7 -= strokeStep;
                }
                paint.setColor(color);
                float offset8 = strokeStep;
                float index8 = 1.0F;
                while (index8 <= 5.0F) {
                    path.reset();
                    float baseX = size * 2.022F + x;
                    path.moveTo(baseX - halfStep * index8, size * 1.8F + y - offset8);
                    float hatchX = baseX - halfStep * index8;
                    float hatchY = Geometry.timesPlusMinus(size, 10.5F, y, offset8);
                    Geometry.lineToMinusTimes(strokeStep, 3.0F, hatchY, path, hatchX);
                    canvas.drawPath(path, paint);
                    index8 += 1.0F;
                    offset8 -= strokeStep;
                }
                paint.setColor(Color.BLACK);
                // These strokes run from 4.1 cells to 1.7 cells right of the stem. Their vertical
                // spacing is 2.3·`strokeStep`, which is 11.5 pixels when `cellSize` is 30.
                float offset9 = strokeStep;
                float index9 = 1.0F;
                while (index9 <= 5.0F) {
                    path.reset();
                    path.moveTo(4.1F * size + x, Geometry.timesPlusMinus(size, 2.55F, y, offset9) - strokeStep);
                    float hatchY = Geometry.timesPlusMinus(size, 3.3F, y, offset9);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, 1.7F * size + x);
                    canvas.drawPath(path, paint);
                    index9 += 1.0F;
                    offset9 = (float) (strokeStep * 2.3 + offset9);
                }
                paint.setColor(color);
                float offset10 = strokeStep;
                float index10 = 1.0F;
                while (index10 <= 5.0F) {
                    path.reset();
                    path.moveTo(size * 4.1F + x, Geometry.timesPlusMinus(size, 2.55F, y, offset10) - strokeStep);
                    float hatchY = Geometry.timesPlusMinus(size, 3.3F, y, offset10);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, size * 1.7F + x);
                    canvas.drawPath(path, paint);
                    index10 += 1.0F;
                    offset10 = (float) (strokeStep * 2.3 + offset10);
                }
                paint.setColor(Color.BLACK);
                // This pair mirrors the previous one on the left side of the stem.
                float offset11 = strokeStep;
                float index11 = 1.0F;
                while (index11 <= 5.0F) {
                    path.reset();
                    path.moveTo(x - size * 4.1F, Geometry.timesPlusMinus(size, 2.55F, y, offset11) - strokeStep);
                    float hatchY = Geometry.timesPlusMinus(size, 3.3F, y, offset11);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, x - size * 1.7F);
                    canvas.drawPath(path, paint);
                    index11 += 1.0F;
                    offset11 = (float) (strokeStep * 2.3 + offset11);
                }
                paint.setColor(color);
                float offset12 = strokeStep;
                float index12 = 1.0F;
                while (index12 <= 5.0F) {
                    path.reset();
                    path.moveTo(x - 4.1F * size, Geometry.timesPlusMinus(size, 2.55F, y, offset12) - strokeStep);
                    float hatchY = Geometry.timesPlusMinus(size, 3.3F, y, offset12);
                    Geometry.lineToTimesPlus(strokeStep, 3.0F, hatchY, path, x - 1.7F * size);
                    canvas.drawPath(path, paint);
                    index12 += 1.0F;
                    offset12 = (float) (strokeStep * 2.3 + offset12);
                }
                // Glyphs in a row are 12.5 cells apart, which is 375 pixels when `cellSize` is 30.
                x = (float) (cellSize * 12.5 + currentX);
            }
            // Each row starts 6.25 cells further left than the one above, with no wrap-around.
            // Later rows therefore draw more off-screen glyphs before reaching the view. With
            // `cellSize` 30 and height 1920, the fifteenth row starts 2625 pixels left of zero.
            rowShift = (float) (step * 6.25 + rowShift);
        }
    }

    @Override
    public final void onReset() {}
}
