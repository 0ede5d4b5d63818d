/*
 * Tiles the view with a repeating glyph on a black background: an upper arc with a half-ellipse
 * arch and a small filled tab beneath it. The constructor picks a two-colour pair either from
 * `suffix` or from a fixed palette, and derives all sizes from `unit`, which is one hundredth of
 * the width. `onDraw` reads `colors` on every frame, and `setBrightness` swaps `colors` and calls
 * `invalidate()` so the grid is repainted. The three paints, `arcBounds` and `arcPath` are shared
 * by every cell and reset as each cell is drawn.
 */
package app.glyph;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.HexFormatter;

import java.util.LinkedList;
import java.util.List;
import util.Texts;

public final class GlowArcView extends BaseView {
    public final String suffix;
    /**
     * Index 0 is the blurred glow colour and index 1 is the outline and fill colour. `onDraw`
     * parses both with `Color.parseColor`, so both must be valid colour strings.
     */
    public String[] colors;
    public final float width;
    public final float height;
    public final float unit;
    public final BlurMaskFilter blurFilter;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final RectF arcBounds;
    public final Path arcPath;
    public final float arrowOffset;
    public final float halfUnit;
    public final float arrowHeight;
    public final float tailWidth;
    public final float arcRadius;
    public final Paint outlinePaint;

    public GlowArcView(Context context, int width, int height, int i, String suffix) {
        super(context);
        this.suffix = suffix;
        // `suffix` is used only when `i` is exactly -1. Any other `i` outside the palette,
        // including -1 with a null `suffix`, falls back to entry 0. For example, `i` = 3 gives
        // {"#330BD318", "#260BD318"}, and `i` = 25 gives entry 0.
        if (i == -1 && suffix != null) {
            this.colors = new String[]{Texts.withAlpha(20, Texts.builder("#"), suffix),
                    Texts.withAlpha(15, Texts.builder("#"), suffix)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || i < 0 || i >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(i);
            }
        }
        this.width = width;
        this.height = height;
        // A width of 1080 gives a `unit` of 10.8, so the arc radius is 108, the arch half-width is
        // 70.2 and the tab half-width is 21.6.
        unit = this.width / 100f;
        this.blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
        strokePaint = new Paint(1);
        glowPaint = new Paint(1);
        this.arcBounds = new RectF();
        this.arcPath = new Path();
        arrowOffset = 7f * unit;
        this.halfUnit = unit / 2f;
        arrowHeight = 6f * unit;
        this.tailWidth = 2f * unit;
        this.arcRadius = 10f * unit;
        this.outlinePaint = new Paint(1);
    }

    /**
     * This matches the 20 that the constructor passes to `Texts.withAlpha` for the suffix-built
     * glow colour.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onReset() {}

    @Override
    public final void setBrightness(int i) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(suffix, colors);
        // The glow colour is "#", then the hex of `i`, then `rgb`. The outline colour uses the
        // same `rgb` behind whatever `Texts.appendAlpha` writes for `i` and -5.
        String glowColor = Texts.builder("#").append(HexFormatter.toHex(i)).append(rgb).toString();
        StringBuilder builder = Texts.builder("#");
        Texts.appendAlpha(i, -5, builder);
        // A new array replaces `colors`, and `invalidate()` makes the next `onDraw` parse the new
        // pair.
        colors = new String[]{glowColor, builder.append(rgb).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry pairs a glow colour with an outline colour of the same RGB at a lower alpha.
        // A new list is built on every call.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#336e52ec", "#266e52ec"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#26C86EDF"});
        list.add(new String[]{"#33808000", "#26808000"});
        list.add(new String[]{"#33F0A30A", "#26F0A30A"});
        list.add(new String[]{"#33A04000", "#26A04000"});
        list.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        list.add(new String[]{"#3376608A", "#2676608A"});
        list.add(new String[]{"#3387794E", "#2687794E"});
        list.add(new String[]{"#33D80073", "#26D80073"});
        list.add(new String[]{"#336D8764", "#266D8764"});
        list.add(new String[]{"#33825A2C", "#26825A2C"});
        list.add(new String[]{"#334d79ff", "#264d79ff"});
        list.add(new String[]{"#33ff6600", "#26ff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        float offsetY = 0f, offsetX;
        // Cells are 13 units apart horizontally and 16 units apart vertically, and columns run to
        // twice the width. With `unit` 10.8 the spacing is 140.4 by 172.8.
        for (offsetY = 0; offsetY <= height; offsetY += 16f * unit) {
            for (offsetX = 0; offsetX <= width * 2; offsetX += 13f * unit) {
                // All three paints are set up again in each cell because the tab step at the end
                // turns `strokePaint` into a fill in colour 1. Hoisting this setup out of the loop
                // would leave later arcs filled.
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.BLACK);
                strokePaint.setStrokeWidth(unit);

                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.parseColor(colors[1]));
                outlinePaint.setStrokeWidth(unit);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colors[0]));
                glowPaint.setStrokeWidth(unit);

                arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
                // This is an 80-degree sweep from 230 to 310 degrees, the top of a circle of
                // radius `arcRadius`. It is drawn first in black, then blurred in the glow colour,
                // then crisp in the outline colour, so the outline lies on top.
                canvas.drawArc(arcBounds, 230, 80, false, strokePaint);
                canvas.drawArc(arcBounds, 230, 80, false, glowPaint);
                canvas.drawArc(arcBounds, 230, 80, false, outlinePaint);

                arcPath.reset();
                // A vertical stroke rises from 8.5 units below the cell centre to the centre. The
                // `arcTo` then adds the upper half of an ellipse 13 units wide and 12 units tall,
                // which starts at that same left point.
                arcPath.moveTo(offsetX - arrowOffset + halfUnit, offsetY + 9f * unit - halfUnit);
                arcPath.lineTo(offsetX - arrowOffset + halfUnit, offsetY);
                arcBounds.set(offsetX - arrowOffset + halfUnit, offsetY - arrowHeight, offsetX + arrowOffset - halfUnit, offsetY + arrowHeight);
                arcPath.arcTo(arcBounds, 180, 180, true);
                canvas.drawPath(arcPath, strokePaint);
                canvas.drawPath(arcPath, glowPaint);
                canvas.drawPath(arcPath, outlinePaint);

                // The tab is a filled outline. Its sides run from 1 unit down to 6 units below the
                // centre, 2 units either side of it, and a half-ellipse caps the top.
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(Color.parseColor(colors[1]));
                arcPath.reset();
                arcPath.moveTo(offsetX - tailWidth, offsetY + arrowHeight);
                arcPath.lineTo(offsetX - tailWidth, offsetY + unit);
                arcBounds.set(offsetX - tailWidth, offsetY - unit, offsetX + tailWidth, offsetY + tailWidth);
                arcPath.arcTo(arcBounds, 180, 180, true);
                arcPath.lineTo(offsetX + tailWidth, offsetY + arrowHeight);
                arcPath.lineTo(offsetX - tailWidth, offsetY + arrowHeight);
                canvas.drawPath(arcPath, strokePaint);
            }
        }
    }
}
