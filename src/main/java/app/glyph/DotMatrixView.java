/*
 * Draws a fixed figure of stroked line segments and small square markers on a black background,
 * sized entirely from the width and height given to the constructor. The constructor picks a
 * two-colour pair in one of two ways: it builds the pair from a caller-supplied base colour, or it
 * takes a pair from a built-in palette by index. It also precomputes the grid step gap, the marker
 * half-size pixelHalf and the stroke width. onDraw clears to black, then calls drawMainPattern,
 * which works mostly at and below the middle row down to the bottom edge, and then drawDetail,
 * which works above it up to the top edge. Both methods share one Path and one Paint. Each marker
 * helper changes the paint and always leaves it stroking in colors[0] for the next path.
 * setBrightness replaces the colour pair and requests a redraw.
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

/**
 * Geometry is fixed at construction because width, height, cellSize, path and paint are final,
 * while colors, gap and pixelHalf are plain public fields that the draw methods read again on
 * every frame.
 */
public final class DotMatrixView extends BaseView {
    /**
     * Computed as width / 35 with integer division, so a 1080-pixel width gives 30 rather than
     * 30.86. Its only use is the stroke width cellSize / 5, which is 6.0 pixels in that case. A
     * width under 35 gives 0, and Android draws a stroke width of 0 as a hairline.
     */
    public final int cellSize;
    /**
     * Every assignment in this class stores a two-element pair. Index 0 colours the stroked paths
     * and the drawDot and drawOutline squares. Index 1 colours the squares from drawFilledDot,
     * drawRingDot and drawTick. Each helper parses these strings with Color.parseColor on every
     * call, and parseColor throws IllegalArgumentException for text it cannot parse, so a bad
     * value only fails at draw time, not when it is stored.
     */
    public String[] colors;
    /**
     * Assigned 20 before the colour branch below because the non-transparent base-colour branch
     * reads it. getDefaultBrightness returns it.
     */
    public int defaultBrightness;
    /**
     * Grid step for every coordinate in both draw methods, equal to 3% of the view height, so 57.6
     * pixels for a height of 1920. Columns sit at width / 2 plus or minus whole or half gaps, and
     * rows at height / 2 plus or minus gaps. Horizontal spacing therefore follows the height, not
     * the width.
     */
    public float gap;
    /**
     * Segments that end with lineTo(x, height) run to the bottom edge.
     */
    public final int height;
    /**
     * One anti-aliased Paint is shared by every draw method. The marker helpers change its colour
     * and style, so each one finishes by putting back STROKE style and colors[0] before the caller
     * strokes its next path.
     */
    public final Paint paint;
    /**
     * Half the side of the full-size marker squares, equal to height / 140, so about 13.71 for a
     * height of 1920, giving 27.4-pixel squares. Because gap is 4.2 times pixelHalf, squares
     * placed half a gap apart leave about 1.4 pixels between their edges before the stroke width
     * widens them.
     */
    public float pixelHalf;
    /**
     * Reused for every segment. It is reset before each one is built, so each drawPath strokes
     * only the segment just added.
     */
    public final Path path;
    /**
     * Starts at 0 and holds the last value given to setBrightness, which passes it to
     * HexFormatter.toHex and Texts.withAlpha to build the new pair.
     */
    public int brightness;
    /**
     * Set only when the constructor takes the caller-colour branch (index -1 with a non-null
     * colour). After palette construction it stays null. setBrightness hands it, together with the
     * current colors, to rgbOf.
     */
    public String baseColor;
    /**
     * Half of this is the x of the centre column that every run in both draw methods is placed
     * around.
     */
    public final int width;

    /**
     * Picks colors in one of three ways. Index -1 with a non-null baseColor gives either a
     * translucent pair or a pair based on defaultBrightness, both built from that colour; any
     * other call gives a palette entry. For example, index 3 picks the fourth palette pair, while
     * index 25, index -2, or index -1 with a null baseColor all fall back to entry 0. It then
     * derives cellSize, the stroke width, pixelHalf and gap from the given size. Nothing in this
     * class recomputes these, so the view must be built with its final width and height.
     */
    public DotMatrixView(Context context, int width, int height, int brightnessIndex, String baseColor, boolean useTransparentAlpha) {
        super(context);
        brightness = 0;
        defaultBrightness = 20;
        System.currentTimeMillis();
        if (brightnessIndex == -1 && baseColor != null) {
            this.baseColor = baseColor;
            // In the translucent case the first colour comes from Texts.join with the prefix "#4D"
            // and the base colour, and the second is the fixed "#4DFFFFFF". Both must parse with
            // Color.parseColor once drawing starts.
            if (useTransparentAlpha) {
                String alphaColor = Texts.join("#4D", baseColor);
                colors = new String[]{alphaColor, "#4DFFFFFF"};
            } else {
                // Here the first colour comes from Texts.withAlpha with defaultBrightness, which
                // is 20, and the base colour. The second is built from "#", HexFormatter.toHex(20
                // - 5 = 15) and "FFFFFF" appended through the builder, so it uses an input five
                // below the first.
                colors = new String[]{Texts.withAlpha(defaultBrightness, Texts.builder("#"), baseColor), Texts.builder("#").append(HexFormatter.toHex(defaultBrightness - 5)).append("FFFFFF").toString()};
            }
        } else {
            // getPossibleColorList builds a new 20-entry list on each call. A negative index, or
            // any index equal to or above the size, selects entry 0, so only 0 to 19 choose a
            // specific pair.
            List<String[]> availableColors = getPossibleColorList();
            if (availableColors == null || brightnessIndex < 0 || brightnessIndex >= availableColors.size()) {
                colors = availableColors.get(0);
            } else {
                colors = availableColors.get(brightnessIndex);
            }
        }
        this.width = width;
        // For a 1080×1920 view this gives cellSize 30, a stroke width of 6.0, pixelHalf of about
        // 13.71 and a gap of 57.6.
        cellSize = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The same cellSize / 5 width is what drawDot, drawTick and drawOutline set again after
        // resetting the paint, so every path is stroked at one width.
        paint.setStrokeWidth(cellSize / 5.0F);
        this.height = height;

        // Drawing center (unused)
        int centerX = width / 2;
        int centerY = height / 2;

        // The furthest rows used are 17 gaps from the middle, which is 51% of the height. For
        // example, drawMainPattern places a filled square at height / 2 + 17 * gap, which for a
        // height of 1920 is y = 960 + 979.2 = 1939.2, just past the bottom edge, so it is clipped.
        pixelHalf = height / 140.0F;
        gap = (height * 3) / 100.0F;
    }

    /**
     * Replaces colors with a new pair. The first colour joins "#", HexFormatter.toHex(brightness)
     * and the rgb part that rgbOf returns. The second comes from Texts.withAlpha with brightness
     * and "FFFFFF". The value is not range-checked here, so it must yield strings that
     * Color.parseColor accepts, or the next onDraw throws.
     */
    @Override
    public final void setBrightness(int brightness) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(baseColor, colors);
        // rgb is read from the current baseColor and colors on the line above, so it must be
        // computed before colors is overwritten below; each call therefore derives from the pair
        // in effect when it is made.
        this.brightness = brightness;
        colors = new String[]{Texts.builder("#").append(HexFormatter.toHex(this.brightness)).append(rgb).toString(), Texts.withAlpha(this.brightness, Texts.builder("#"), "FFFFFF")};
        // invalidate() only marks the view dirty, so the new pair shows at the next onDraw, which
        // parses both strings again.
        invalidate();
    }

    /**
     * Strokes a long series of short polylines, each built the same way: reset the path, add a
     * start point and further points through Geometry helpers or plain Path calls, drawPath, then
     * place marker squares at chosen ends or bends. Each Geometry call receives the shared path
     * and the point's x coordinate as its last two arguments. Every x is width / 2 plus or minus
     * whole or half gaps. Later segments and markers paint over earlier ones where they overlap.
     */
    public final void drawMainPattern(Canvas canvas) {
        // Colour and style are set here instead of relying on whatever the previous frame's last
        // helper left, so every path below is stroked in colors[0].
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Resetting before each segment matters because drawPath strokes everything the path
        // holds. With translucent colours, stroking an earlier segment a second time would make it
        // visibly darker.
        path.reset();
        // The first run is vertical, in the centre column, from 40% of the height down to the
        // middle. For a height of 1920 that is y = 76800 / 100 = 768 down to 960, which is 192
        // pixels or 3⅓ gaps.
        path.moveTo(width / 2.0F, height * 40 / 100.0F);
        path.lineTo(width / 2.0F, height / 2.0F);
        Geometry.lineToOverPlus(height, 2.0F, gap, path, width / 2.0F - gap);
        Geometry.lineToTimesPlus(gap, 4.0F, height / 2.0F, path, width / 2.0F - gap);
        canvas.drawPath(path, paint);
        // The ring marker marks that run's starting point. The next tick, at height / 2 - 2.5
        // gaps, is 960 - 144 = 816 for a height of 1920, so it lies on the same vertical run.
        drawRingDot(canvas, width / 2.0F, height * 40 / 100.0F);
        drawTick(canvas, width / 2.0F, height / 2.0F - gap * 2.0F - gap / 2.0F);
        // This tick sits exactly on the centre point, where this segment and the next two begin.
        drawTick(canvas, width / 2.0F, height / 2.0F);
        path.reset();
        path.moveTo(width / 2.0F, height / 2.0F);
        Geometry.lineToTimesPlus(gap, 2.0F, height / 2.0F, path, width / 2.0F);
        Geometry.lineToTimesPlus(gap, 3.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, width / 2.0F + gap);
        canvas.drawPath(path, paint);
        // Unlike the drawFilledDot and drawRingDot markers, drawDot fills its square in colors[0],
        // the line colour. Here it is centred half a gap below the row given to the previous
        // Geometry call: for 1080×1920 that is x = 540 + 57.6 = 597.6 and y = 960 + 345.6 + 28.8 =
        // 1334.4.
        drawDot(canvas, width / 2.0F + gap, gap / 2.0F + (gap * 6.0F + height / 2.0F));
        path.reset();
        path.moveTo(width / 2.0F, height / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 2.0F + height / 2.0F, path, width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 3.0F + height / 2.0F, path, width / 2.0F + gap);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F + gap, gap / 2.0F + (gap * 3.0F + height / 2.0F));
        path.reset();
        // Segments like this one begin with a Geometry move call instead of path.moveTo. The start
        // x is half a gap left of centre, 511.2 for a width of 1080.
        Geometry.moveToMinusOver(gap, 2.0F, gap * 2.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 3.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, gap * 4.0F + height / 2.0F, path, width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 5.0F + height / 2.0F, path, width / 2.0F);
        Geometry.lineToTimesPlus(gap, 6.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        // For a 1080×1920 view this filled square sits at (568.8, 1305.6): half a gap right of
        // centre and six gaps below the middle.
        drawFilledDot(canvas, gap / 2.0F + width / 2.0F, gap * 6.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 3.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 3.0F, gap * 3.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 3.0F, gap * 4.0F + height / 2.0F - gap / 2.0F, path, width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F, gap / 3.0F + (4.0F * gap + height / 2.0F - gap / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 7.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 9.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        // The x here, gap / 2 + (width / 2 - 2 * gap), equals width / 2 - 1.5 gaps, which is 453.6
        // for a width of 1080. The same value recurs through the next few segments.
        Geometry.lineToTimesPlus(gap, 13.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 2.0F));
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap / 2.0F, gap * 11.0F + height / 2.0F);
        // drawOutline strokes only a square's edge in colors[0], so the inside keeps whatever was
        // painted before, usually the black background.
        drawOutline(canvas, gap / 2.0F + width / 2.0F, gap * 7.0F + height / 2.0F);
        drawOutline(canvas, gap / 2.0F + (width / 2.0F - gap * 2.0F), gap * 13.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 14.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 2.0F));
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToTimesPlus(gap, 17.0F, height / 2.0F, path, width / 2.0F - gap);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap, gap / 2.0F + (gap * 15.0F + height / 2.0F));
        drawFilledDot(canvas, gap / 2.0F + (width / 2.0F - gap * 2.0F), gap * 14.0F + height / 2.0F);
        // This is the marker 17 gaps below the middle. On a 1920-high view it lands at y = 1939.2,
        // beyond the bottom edge, and only clipped edges of it, if any, appear.
        drawFilledDot(canvas, width / 2.0F - gap, gap * 17.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 15.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 2.0F));
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToMinusOver(gap, 2.0F, gap * 14.0F + height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawDot(canvas, gap / 2.0F + width / 2.0F, gap * 10.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 6.0F, height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToTimesPlus(gap, 5.0F, height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 5.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 7.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 8.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 2.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        // This marker is one of the few in this method above the middle row: y = height / 2 - 2 *
        // gap, which is 844.8 for a height of 1920. The next marker is back below, at 8.5 gaps
        // under the middle.
        drawDot(canvas, width / 2.0F - gap / 2.0F, height / 2.0F - gap * 2.0F);
        drawDot(canvas, width / 2.0F - gap - gap / 2.0F, gap / 2.0F + (gap * 8.0F + height / 2.0F));
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, gap * 8.0F + height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, gap * 7.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 8.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 8.0F + height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 7.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 7.0F, height / 2.0F, path, width / 2.0F);
        Geometry.lineToTimesPlus(gap, 7.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawDot(canvas, gap / 2.0F + width / 2.0F, gap * 7.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 2.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F + gap, path, width / 2.0F - gap - gap / 2.0F);
        // This call passes height first and gap third, the same argument form as the one in the
        // first segment and two later ones, rather than the gap-first form used by most calls.
        Geometry.lineToOverPlus(height, 2.0F, gap, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 2.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 6.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawDot(canvas, width / 2.0F - gap * 2.0F - gap / 2.0F, gap * 6.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 7.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 8.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F);
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 14.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2.0F - gap * 2.0F - gap / 2.0F, gap * 7.0F + height / 2.0F);
        drawOutline(canvas, width / 2.0F - gap * 2.0F - gap / 2.0F, gap / 2.0F + (gap * 14.0F + height / 2.0F));
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 9.0F + height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 8.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 5.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, 4.0F * gap + height / 2.0F, path, width / 2.0F - gap * 3.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 4.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        // Ticks and dots at the ends of these left-hand branches sit 3.5 gaps left of centre, x =
        // 338.4 for a 1080-wide view.
        drawTick(canvas, width / 2.0F - gap * 3.0F - gap / 2.0F, gap * 4.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 5.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 4.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 3.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawRingDot(canvas, width / 2.0F - gap * 3.0F - gap / 2.0F, gap / 4.0F + (gap * 3.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 6.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 7.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 7.0F + height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 9.0F + height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToTimesPlus(gap, 11.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 3.0F - gap / 2.0F, gap * 6.0F + height / 2.0F);
        drawRingDot(canvas, width / 2.0F - gap - gap / 2.0F, gap * 11.0F + height / 2.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToTimesPlus(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F);
        // This segment ends with a plain lineTo to y = height, so its last stretch runs to the
        // bottom edge at x = width / 2 - 3 gaps, which is 367.2 for a width of 1080.
        path.lineTo(width / 2.0F - gap * 3.0F, height);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 2.0F, gap * 11.0F + height / 2.0F - gap / 2.0F);
        drawTick(canvas, width / 2.0F - gap * 3.0F, gap * 13.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 14.0F + height / 2.0F, path, width / 2.0F - 4.0F * gap);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 2.0F + height / 2.0F, path, gap / 2.0F + (width / 2.0F - 4.0F * gap));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 3.0F + height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 5.0F));
        Geometry.lineToTimesPlus(gap, 6.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 5.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F);
        Geometry.lineToTimesPlus(gap, 8.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (width / 2.0F - 4.0F * gap), gap / 2.0F + (gap * 2.0F + height / 2.0F));
        drawTick(canvas, width / 2.0F - gap * 5.0F, gap * 8.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 5.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 7.0F + height / 2.0F, path, gap / 2.0F + (width / 2.0F - gap * 5.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 8.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (width / 2.0F - gap * 5.0F), gap / 2.0F + (gap * 6.0F + height / 2.0F));
        drawTick(canvas, width / 2.0F - gap * 5.0F - gap / 2.0F, gap * 10.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 8.0F, height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToTimesPlus(gap, 11.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, width / 2.0F - 4.0F * gap);
        canvas.drawPath(path, paint);
        drawDot(canvas, width / 2.0F - 4.0F * gap, gap * 8.0F + height / 2.0F);
        drawTick(canvas, width / 2.0F - 4.0F * gap, gap / 2.0F + (gap * 13.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 10.0F, height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 10.0F + height / 2.0F, path, width / 2.0F - 4.0F * gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 3.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 3.0F, gap / 2.0F + (gap * 11.0F + height / 2.0F));
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 5.0F + height / 2.0F, path, width / 2.0F - 4.0F * gap - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 6.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 10.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        path.lineTo(width / 2.0F - gap * 5.0F - gap / 2.0F, height);
        canvas.drawPath(path, paint);
        // The outline marks a point 10.5 gaps below the middle on the column 5.5 gaps left of
        // centre; for 1080×1920 that is (223.2, 1564.8).
        drawOutline(canvas, width / 2.0F - gap * 5.0F - gap / 2.0F, gap / 2.0F + (gap * 10.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 15.0F, height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 16.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 9.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, width / 2.0F - gap * 7.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 14.0F + height / 2.0F, path, width / 2.0F - gap * 7.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 7.0F - gap / 2.0F, gap / 2.0F + (gap * 14.0F + height / 2.0F));
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        // This is the furthest-left column either draw method uses, width / 2 - 8 gaps. For
        // 1080×1920 it is 540 - 460.8 = 79.2. Everything fits across only when width / 2 is at
        // least 8 gaps, that is width ≥ 0.48 × height, or 921.6 pixels for a height of 1920. A
        // 720-wide view would place this column at -100.8, off the left edge.
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, width / 2.0F - gap * 8.0F);
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap * 8.0F);
        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2.0F - gap * 8.0F, gap * 16.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F - gap * 7.0F);
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, width / 2.0F - gap * 7.0F);
        canvas.drawPath(path, paint);
        // The two ticks are one gap apart on the same column, at the two ends of the short
        // vertical segment just stroked.
        drawTick(canvas, width / 2.0F - gap * 7.0F, gap * 14.0F + height / 2.0F);
        drawTick(canvas, width / 2.0F - gap * 7.0F, gap * 15.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 9.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 10.0F + height / 2.0F, path, width / 2.0F - gap * 6.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 6.0F - gap / 2.0F, gap * 11.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 11.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F);
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F - gap / 2.0F);
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 14.0F + height / 2.0F, path, width / 2.0F - gap * 5.0F);
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 5.0F, gap / 2.0F + (gap * 14.0F + height / 2.0F));
        drawTick(canvas, width / 2.0F - gap * 5.0F, gap * 16.0F + height / 2.0F);
        path.reset();
        // This segment and the next two stay half a gap and 1.5 gaps right of centre and reach
        // above the middle row. The tick after this one sits 2 gaps above the middle, y = 844.8
        // for a height of 1920.
        Geometry.moveToMinusTimes(gap, 2.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        path.lineTo(gap / 2.0F + width / 2.0F, height / 2.0F);
        Geometry.lineToOverPlus(height, 2.0F, gap, path, gap / 2.0F + (width / 2.0F + gap));
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + width / 2.0F, height / 2.0F - gap * 2.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F + gap));
        Geometry.lineToTimesPlus(gap, 4.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F + gap));
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (width / 2.0F + gap), gap * 4.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(height, 2.0F, gap, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 3.0F, height / 2.0F, path, gap / 2.0F + (gap * 2.0F + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 4.0F, height / 2.0F, path, gap / 2.0F + (gap * 2.0F + width / 2.0F));
        canvas.drawPath(path, paint);
        // The tick one gap below the middle marks where this segment begins.
        drawTick(canvas, gap / 2.0F + width / 2.0F, height / 2.0F + gap);
        drawTick(canvas, gap / 2.0F + (gap * 2.0F + width / 2.0F), gap * 4.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 7.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 8.0F, height / 2.0F, path, width / 2.0F + gap);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, 4.0F * gap + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 7.0F + height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 9.0F + height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 10.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 14.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        // The ring marker sits half a gap below the row at 4 gaps where this long zig-zag starts.
        // For 1080×1920 that is (655.2, 1219.2).
        drawRingDot(canvas, gap * 2.0F + width / 2.0F, gap / 2.0F + (4.0F * gap + height / 2.0F));
        drawTick(canvas, gap * 2.0F + width / 2.0F, gap / 2.0F + (gap * 14.0F + height / 2.0F));
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, width / 2.0F);
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 14.0F + height / 2.0F, path, width / 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap / 2.0F, gap / 2.0F + (gap * 14.0F + height / 2.0F));
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, width / 2.0F);
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        // This segment also finishes with a plain lineTo to y = height, running to the bottom edge
        // half a gap left of centre.
        path.lineTo(width / 2.0F - gap / 2.0F, height);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 13.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 10.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F + gap));
        Geometry.lineToTimesPlus(gap, 11.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F + gap));
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (width / 2.0F + gap), gap * 11.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, width / 2.0F + gap);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 11.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToTimesPlus(gap, 13.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawRingDot(canvas, gap * 2.0F + width / 2.0F, gap * 15.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        // This short segment runs straight down to the bottom edge in the column two gaps right of
        // centre, x = 655.2 for a width of 1080.
        path.lineTo(gap * 2.0F + width / 2.0F, height);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 2.0F + width / 2.0F, gap / 2.0F + (gap * 15.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 16.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        // The final lineTo changes column on the way down, so this stretch slants from 2 gaps to
        // 1.5 gaps right of centre as it reaches the bottom edge.
        path.lineTo(gap / 2.0F + (width / 2.0F + gap), height);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 14.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawOutline(canvas, width / 2.0F + gap, gap * 14.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 15.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 17.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, 4.0F * gap + height / 2.0F, path, gap / 2.0F + (gap * 3.0F + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 5.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 8.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 9.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawRingDot(canvas, gap / 2.0F + (gap * 3.0F + width / 2.0F), gap / 2.0F + (4.0F * gap + height / 2.0F));
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 7.0F + height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 8.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 9.0F + height / 2.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawOutline(canvas, gap * 2.0F + width / 2.0F, gap / 2.0F + (gap * 9.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 8.0F, height / 2.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 9.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 3.0F + width / 2.0F, gap * 10.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 6.0F + height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 7.0F + height / 2.0F, path, 4.0F * gap + width / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 6.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 7.0F, height / 2.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 10.0F, height / 2.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToTimesPlus(gap, 11.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 3.0F + width / 2.0F, gap * 11.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 8.0F, height / 2.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, 9.0F * gap + height / 2.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (gap * 5.0F + width / 2.0F), gap * 12.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 12.0F + height / 2.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        // Yet another run to the bottom edge, here 5.5 gaps right of centre. The two ticks that
        // follow mark 12.5 and 10.5 gaps below the middle on the same column.
        path.lineTo(gap / 2.0F + (gap * 5.0F + width / 2.0F), height);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (gap * 5.0F + width / 2.0F), gap / 2.0F + (gap * 12.0F + height / 2.0F));
        drawTick(canvas, gap / 2.0F + (gap * 5.0F + width / 2.0F), gap / 2.0F + (gap * 10.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 15.0F, height / 2.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 16.0F, height / 2.0F, path, gap / 2.0F + (4.0F * gap + width / 2.0F));
        path.lineTo(gap / 2.0F + (4.0F * gap + width / 2.0F), height);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 16.0F + height / 2.0F, path, gap / 2.0F + (4.0F * gap + width / 2.0F));
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 10.0F + height / 2.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        // This polyline reaches the furthest-right column drawMainPattern uses, width / 2 + 6.5
        // gaps, which is 914.4 for a width of 1080.
        Geometry.lineToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, gap / 2.0F + (gap * 6.0F + width / 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, gap * 13.0F + height / 2.0F, path, gap / 2.0F + (gap * 6.0F + width / 2.0F));
        canvas.drawPath(path, paint);
        // For 1080×1920 this filled square sits at (914.4, 960 + 748.8 + 28.8 = 1737.6).
        drawFilledDot(canvas, gap / 2.0F + (gap * 6.0F + width / 2.0F), gap / 2.0F + (gap * 13.0F + height / 2.0F));
        path.reset();
        Geometry.moveToTimesPlus(gap, 11.0F, height / 2.0F, path, gap / 2.0F + (5.0F * gap + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 12.0F, height / 2.0F, path, gap / 2.0F + (6.0F * gap + width / 2.0F));
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToTimesPlus(gap, 11.0F, height / 2.0F, path, gap / 2.0F + (4.0F * gap + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 15.0F, height / 2.0F, path, gap / 2.0F + (4.0F * gap + width / 2.0F));
        canvas.drawPath(path, paint);
        drawDot(canvas, gap / 2.0F + (4.0F * gap + width / 2.0F), gap * 15.0F + height / 2.0F);
        path.reset();
        Geometry.moveToTimesPlus(gap, 12.0F, height / 2.0F, path, gap / 2.0F + (4.0F * gap + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 13.0F, height / 2.0F, path, gap / 2.0F + (gap * 3.0F + width / 2.0F));
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + (4.0F * gap + width / 2.0F), gap * 12.0F + height / 2.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, gap * 11.0F + height / 2.0F, path, gap / 2.0F + (4.0F * gap + width / 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, 12.0F * gap + height / 2.0F, path, gap / 2.0F + (gap * 3.0F + width / 2.0F));
        Geometry.lineToTimesPlus(gap, 14.0F, height / 2.0F, path, gap / 2.0F + (gap * 3.0F + width / 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, 14.0F * gap + height / 2.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 16.0F + height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, gap * 15.0F + height / 2.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        // These two are the last markers of the lower figure. Since drawTick leaves the paint
        // stroking in colors[0], drawDetail would start in that state, but it sets colour and
        // style again anyway.
        drawOutline(canvas, gap / 2.0F + (4.0F * gap + width / 2.0F), gap / 2.0F + (11.0F * gap + height / 2.0F));
        drawTick(canvas, gap * 3.0F + width / 2.0F, gap / 2.0F + (gap * 15.0F + height / 2.0F));
    }

    /**
     * Fills a square of side 2 * pixelHalf, centred on the point, in colors[0]. It resets the
     * paint first, so anti-aliasing, the cellSize / 5 stroke width and the colour are all set
     * again. FILL_AND_STROKE widens the square by half the stroke width on each side, about 27.4 +
     * 6 = 33.4 pixels across on a 1080×1920 view. The closing STROKE leaves the paint ready for
     * the next path.
     */
    public final void drawDot(Canvas canvas, float centerX, float centerY) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(((float) this.cellSize) / 5.0f);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - this.pixelHalf, centerY - this.pixelHalf, centerX + this.pixelHalf, centerY + this.pixelHalf, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws the same square as drawDot, filled in colors[1]. It does not reset the paint, so it
     * keeps the current stroke width and anti-aliasing, which the constructor and the resetting
     * helpers keep at cellSize / 5 with anti-aliasing on. Putting back colors[0] and STROKE
     * afterwards lets the caller go straight on to its next drawPath.
     */
    public final void drawFilledDot(Canvas canvas, float centerX, float centerY) {
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - this.pixelHalf, centerY - this.pixelHalf, centerX + this.pixelHalf, centerY + this.pixelHalf, this.paint);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws a square outline of side 2 * pixelHalf in colors[1], with a solid inner square of side
     * pixelHalf / 2 at the same centre. With pixelHalf about 13.71 (height 1920), the inner square
     * is about 6.86 pixels wide before the 6-pixel stroke adds 3 on each side. It ends in STROKE
     * style with colors[0].
     */
    public final void drawRingDot(Canvas canvas, float centerX, float centerY) {
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(centerX - this.pixelHalf, centerY - this.pixelHalf, centerX + this.pixelHalf, centerY + this.pixelHalf, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - (this.pixelHalf / 4.0f), centerY - (this.pixelHalf / 4.0f), (this.pixelHalf / 4.0f) + centerX, (this.pixelHalf / 4.0f) + centerY, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
    }

    /**
     * Fills only the small pixelHalf / 2 square in colors[1], the same size as drawRingDot's
     * centre. The paint is then reset and rebuilt with anti-aliasing, the cellSize / 5 stroke,
     * STROKE style and colors[0], the state every path in the draw methods expects.
     */
    public final void drawTick(Canvas canvas, float centerX, float centerY) {
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(centerX - (this.pixelHalf / 4.0f), centerY - (this.pixelHalf / 4.0f), (this.pixelHalf / 4.0f) + centerX, (this.pixelHalf / 4.0f) + centerY, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(((float) this.cellSize) / 5.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[0]));
    }

    /**
     * Builds a new list of 20 colour pairs in a fixed order, every one with the same second colour
     * "#26FFFFFF" and a first colour that begins with "#30". The constructor uses brightnessIndex
     * as a position in this list, so reordering or inserting entries changes which pair an
     * existing index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#30FFCD02", "#26FFFFFF"});
        colorList.add(new String[]{"#30FF0000", "#26FFFFFF"});
        colorList.add(new String[]{"#300BD318", "#26FFFFFF"});
        colorList.add(new String[]{"#3087CEFA", "#26FFFFFF"});
        colorList.add(new String[]{"#3001FDD7", "#26FFFFFF"});
        colorList.add(new String[]{"#30b3ffb3", "#26FFFFFF"});
        colorList.add(new String[]{"#30C86EDF", "#26FFFFFF"});
        colorList.add(new String[]{"#30808000", "#26FFFFFF"});
        colorList.add(new String[]{"#30F0A30A", "#26FFFFFF"});
        colorList.add(new String[]{"#30A04000", "#26FFFFFF"});
        colorList.add(new String[]{"#30CCCCCC", "#26FFFFFF"});
        colorList.add(new String[]{"#3076608A", "#26FFFFFF"});
        colorList.add(new String[]{"#3087794E", "#26FFFFFF"});
        colorList.add(new String[]{"#30D80073", "#26FFFFFF"});
        colorList.add(new String[]{"#306D8764", "#26FFFFFF"});
        colorList.add(new String[]{"#30825A2C", "#26FFFFFF"});
        colorList.add(new String[]{"#304d79ff", "#26FFFFFF"});
        colorList.add(new String[]{"#30ff6600", "#26FFFFFF"});
        colorList.add(new String[]{"#306A00FF", "#26FFFFFF"});
        colorList.add(new String[]{"#301BA1E2", "#26FFFFFF"});
        return colorList;
    }

    /**
     * Does nothing in this view: geometry is fixed at construction, and colours change only
     * through the constructor and setBrightness.
     */
    @Override
    public final void onReset() {
    }

    /**
     * Strokes only the edge of a square of side 2 * pixelHalf in colors[0]. Because it resets the
     * paint and sets STROKE before drawing, it already leaves the state that paths need and has
     * nothing to put back afterwards.
     */
    public final void drawOutline(Canvas canvas, float centerX, float centerY) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(((float) this.cellSize) / 5.0f);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(centerX - this.pixelHalf, centerY - this.pixelHalf, centerX + this.pixelHalf, centerY + this.pixelHalf, this.paint);
    }

    /**
     * Counterpart of drawMainPattern for the upper part of the view: the same reset, build, stroke
     * and marker routine, with rows mostly at height / 2 minus whole or half gaps. Several runs
     * end with lineTo(x, 0.0F) at the top edge. It reads the same gap, pixelHalf and colors
     * fields, so changing any of them changes both halves together.
     */
    public final void drawDetail(Canvas canvas) {
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The first segment starts from the 40%-of-height row where drawMainPattern's first run
        // begins, but half a gap right of the centre column.
        Geometry.moveToOverPlus(gap, 2.0F, height * 40 / 100.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 5.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 6.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 8.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 9.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 12.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToMinusTimes(gap, 8.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 8.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 9.0F, path, width / 2.0F - gap - gap / 2.0F);
        canvas.drawPath(path, paint);
        // For 1080×1920 this filled square sits at (568.8, 796.8): half a gap right of centre and
        // half a gap below the 40% row at 768.
        drawFilledDot(canvas, gap / 2.0F + width / 2.0F, gap / 2.0F + height * 40 / 100.0F);
        drawTick(canvas, gap / 2.0F + width / 2.0F, height / 2.0F - gap * 4.0F);
        drawFilledDot(canvas, width / 2.0F - gap / 2.0F, height / 2.0F - gap * 8.0F);
        drawRingDot(canvas, width / 2.0F - gap - gap / 2.0F, height / 2.0F - gap * 12.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 16.0F, path, width / 2.0F - gap);
        // lineTo with y = 0 carries this run to the top edge at x = width / 2 - gap, which is
        // 482.4 for a width of 1080.
        path.lineTo(width / 2.0F - gap, 0.0F);
        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2.0F - gap - gap / 2.0F, height / 2.0F - gap * 13.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 15.0F, height / 2.0F, path, width / 2.0F - gap - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 14.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 11.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawDot(canvas, width / 2.0F - gap * 2.0F - gap / 2.0F, height / 2.0F - gap * 11.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 10.0F, height / 2.0F, path, width / 2.0F - gap * 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 11.0F, path, width / 2.0F - gap * 4.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 14.0F, path, width / 2.0F - gap * 4.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 15.0F, path, width / 2.0F - gap * 5.0F);
        // Another run to the top edge, here 5 gaps left of centre, which is the furthest-left
        // column this method uses (x = 252 for a width of 1080).
        path.lineTo(width / 2.0F - gap * 5.0F, 0.0F);
        canvas.drawPath(path, paint);
        drawRingDot(canvas, width / 2.0F - gap * 2.0F - gap / 2.0F, height / 2.0F - gap * 10.0F);
        // For 1080×1920 this ring sits at (309.6, 960 - 835.2 = 124.8), near the top edge.
        drawRingDot(canvas, width / 2.0F - gap * 4.0F, height / 2.0F - gap * 14.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 12.0F, height / 2.0F, path, width / 2.0F - gap * 4.0F);
        Geometry.lineToMinusTimes(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap * 5.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 14.0F, path, width / 2.0F - gap * 5.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 5.0F, height / 2.0F - gap * 14.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F - gap * 12.0F, path, width / 2.0F - gap * 4.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 13.0F, path, width / 2.0F - gap * 5.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F - 12.0F * gap, path, width / 2.0F - gap * 4.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 13.0F, path, width / 2.0F - gap * 3.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 3.0F, height / 2.0F - gap * 15.0F);
        // The two ticks are one gap apart, at 15 and 16 gaps above the middle on the column 3 gaps
        // left of centre.
        drawTick(canvas, width / 2.0F - gap * 3.0F, height / 2.0F - gap * 16.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap * 4.0F);
        Geometry.lineToMinusTimes(gap, 14.0F, height / 2.0F, path, width / 2.0F - gap * 3.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToMinusTimes(gap, 15.0F, height / 2.0F, path, width / 2.0F - gap * 4.0F);
        // This run goes straight up to the top edge in the column 4 gaps left of centre.
        path.lineTo(width / 2.0F - gap * 4.0F, 0.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap * 4.0F, height / 2.0F - gap * 15.0F);
        path.reset();
        // This is the only start in this method given by a plain moveTo that is not on the top
        // edge: one gap right of and one gap above the centre, (597.6, 902.4) on a 1080×1920 view.
        path.moveTo(width / 2.0F + gap, height / 2.0F - gap);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 5.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 6.0F, path, width / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 9.0F, path, width / 2.0F);
        canvas.drawPath(path, paint);
        drawRingDot(canvas, width / 2.0F + gap, height / 2.0F - gap);
        drawTick(canvas, width / 2.0F + gap, height / 2.0F - gap * 3.0F);
        // The dot sits 9.5 gaps above the middle on the centre column, y = 960 - 547.2 = 412.8 for
        // a height of 1920.
        drawDot(canvas, width / 2.0F, height / 2.0F - gap * 9.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F - gap * 8.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 13.0F, height / 2.0F, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 11.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 11.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 15.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, width / 2.0F + gap);
        // This long polyline climbs through several columns to the right of centre and ends with a
        // run to the top edge one gap right of centre.
        path.lineTo(width / 2.0F + gap, 0.0F);
        canvas.drawPath(path, paint);
        drawDot(canvas, width / 2.0F - gap / 2.0F, height / 2.0F - gap * 13.0F);
        drawFilledDot(canvas, gap * 2.0F + width / 2.0F, height / 2.0F - gap * 11.0F - gap / 2.0F);
        drawTick(canvas, width / 2.0F + gap, height / 2.0F - gap * 16.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F - 12.0F * gap, path, width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 11.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 10.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusTimes(gap, 10.0F, height / 2.0F, path, gap / 2.0F + width / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 10.0F, path, gap / 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap / 2.0F + width / 2.0F, height / 2.0F - gap * 10.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F - gap * 16.0F, path, width / 2.0F - gap);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 15.0F, path, width / 2.0F - gap);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 14.0F, path, width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F - gap, height / 2.0F - gap * 16.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 16.0F, height / 2.0F, path, width / 2.0F - gap);
        Geometry.lineToMinusTimes(gap, 15.0F, height / 2.0F, path, width / 2.0F);
        Geometry.lineToMinusTimes(gap, 14.0F, height / 2.0F, path, width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, width / 2.0F, height / 2.0F - gap * 14.0F);
        path.reset();
        // Starts on the top edge and runs straight down the centre column to height / 2 - 16 gaps,
        // 960 - 921.6 = 38.4 for a height of 1920, before bending one gap right.
        path.moveTo(width / 2.0F, 0.0F);
        path.lineTo(width / 2.0F, height / 2.0F - gap * 15.0F - gap);
        Geometry.lineToMinusTimes(gap, 15.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusTimes(gap, 13.0F, height / 2.0F, path, width / 2.0F + gap);
        canvas.drawPath(path, paint);
        drawOutline(canvas, width / 2.0F + gap, height / 2.0F - gap * 13.0F);
        path.reset();
        Geometry.moveToMinusOver(gap, 2.0F, height / 2.0F - gap * 5.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusTimes(gap, 8.0F, height / 2.0F, path, width / 2.0F + gap);
        Geometry.lineToMinusTimes(gap, 9.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, height / 2.0F - gap * 8.0F, path, width / 2.0F + gap);
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 9.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 10.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawOutline(canvas, gap * 2.0F + width / 2.0F, height / 2.0F - gap * 10.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 3.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F + gap));
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 6.0F, path, gap / 2.0F + (width / 2.0F + gap));
        Geometry.lineToMinusTimes(gap, 7.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawOutline(canvas, gap / 2.0F + (width / 2.0F + gap), height / 2.0F - gap * 3.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 5.0F, height / 2.0F, path, gap / 2.0F + (width / 2.0F + gap));
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 6.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 10.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        // The dot and tick share the column 3 gaps right of centre, at 10.5 and 8.5 gaps above the
        // middle (355.2 and 470.4 on a 1920-high view).
        drawDot(canvas, gap * 3.0F + width / 2.0F, height / 2.0F - gap * 10.0F - gap / 2.0F);
        drawTick(canvas, gap * 3.0F + width / 2.0F, height / 2.0F - 8.0F * gap - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 7.0F, height / 2.0F, path, gap * 2.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 9.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 10.0F, path, gap * 4.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 2.0F + width / 2.0F, height / 2.0F - gap * 7.0F);
        drawRingDot(canvas, gap * 4.0F + width / 2.0F, height / 2.0F - gap * 10.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 11.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 13.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 13.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 4.0F + width / 2.0F - gap / 2.0F, height / 2.0F - gap * 11.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, height / 2.0F - gap * 13.0F, path, gap * 4.0F + width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusTimes(gap, 13.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 15.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F);
        path.lineTo(gap * 4.0F + width / 2.0F, 0.0F);
        canvas.drawPath(path, paint);
        path.reset();
        // The segment starts on the top edge 2.5 gaps right of centre (684 for a width of 1080)
        // and drops down to the rows 16 gaps above the middle.
        path.moveTo(gap * 3.0F + width / 2.0F - gap / 2.0F, 0.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F - gap / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 16.0F, path, gap * 2.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 2.0F + width / 2.0F, gap / 2.0F + (height / 2.0F - gap * 16.0F));
        path.reset();
        Geometry.moveToMinusTimes(gap, 17.0F, height / 2.0F, path, gap * 3.0F + width / 2.0F - gap / 2.0F);
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 16.0F, path, gap * 3.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        // This filled square is centred 16.5 gaps above the middle, y = 960 - 950.4 = 9.6 on a
        // 1920-high view. With a half-size of about 13.7 its top part is cut off by the top edge.
        drawFilledDot(canvas, 3.0F * gap + width / 2.0F, height / 2.0F - gap * 16.0F - gap / 2.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 11.0F, height / 2.0F, path, gap * 5.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 12.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 15.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawOutline(canvas, gap * 5.0F + width / 2.0F, height / 2.0F - gap * 11.0F);
        drawTick(canvas, gap * 4.0F + width / 2.0F, height / 2.0F - gap * 15.0F);
        path.reset();
        Geometry.moveToMinusTimes(gap, 13.0F, height / 2.0F, path, gap * 4.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 14.0F, height / 2.0F, path, gap * 5.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, height / 2.0F - gap * 13.0F, path, 4.0F * gap + width / 2.0F);
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 14.0F, path, gap * 5.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, gap * 5.0F + width / 2.0F);
        Geometry.lineToMinusTimes(gap, 17.0F, height / 2.0F, path, gap * 6.0F + width / 2.0F);
        path.lineTo(gap * 6.0F + width / 2.0F, 0.0F);
        canvas.drawPath(path, paint);
        drawTick(canvas, gap * 5.0F + width / 2.0F, height / 2.0F - gap * 15.0F);
        path.reset();
        Geometry.moveToOverPlus(gap, 2.0F, height / 2.0F - gap * 13.0F, path, gap / 2.0F + (gap * 5.0F + width / 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 14.0F, path, gap / 2.0F + (gap * 6.0F + width / 2.0F));
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 15.0F, path, gap / 2.0F + (gap * 6.0F + width / 2.0F));
        // This polyline reaches the furthest-right column of either method, width / 2 + 7.5 gaps,
        // which is 972 for a width of 1080. That column needs width ≥ 15 gaps to stay on screen, a
        // looser limit than the 16 gaps the left side of drawMainPattern needs.
        Geometry.lineToOverPlus(gap, 2.0F, height / 2.0F - gap * 16.0F, path, gap / 2.0F + (gap * 7.0F + width / 2.0F));
        canvas.drawPath(path, paint);
        drawFilledDot(canvas, gap / 2.0F + (5.0F * gap + width / 2.0F), gap / 2.0F + (height / 2.0F - 13.0F * gap));
        path.reset();
        Geometry.moveToMinusTimes(gap, 14.0F, height / 2.0F, path, gap / 2.0F + (gap * 6.0F + width / 2.0F));
        Geometry.lineToMinusTimes(gap, 15.0F, height / 2.0F, path, gap / 2.0F + (gap * 7.0F + width / 2.0F));
        path.lineTo(gap / 2.0F + (7.0F * gap + width / 2.0F), 0.0F);
        canvas.drawPath(path, paint);
        path.reset();
        // The last segment also starts on the top edge, 6.5 gaps right of centre (914.4 for a
        // width of 1080).
        path.moveTo(gap / 2.0F + (gap * 6.0F + width / 2.0F), 0.0F);
        Geometry.lineToMinusTimes(gap, 16.0F, height / 2.0F, path, gap / 2.0F + (gap * 6.0F + width / 2.0F));
        Geometry.lineToMinusOver(gap, 2.0F, height / 2.0F - gap * 15.0F, path, gap * 6.0F + width / 2.0F);
        canvas.drawPath(path, paint);
        drawOutline(canvas, gap * 6.0F + width / 2.0F, height / 2.0F - 15.0F * gap - gap / 2.0F);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // drawColor then fills the whole canvas black, covering anything the superclass drew. The
        // two pattern methods follow in order, so where the halves meet, drawDetail's strokes lie
        // on top.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        drawMainPattern(canvas);
        drawDetail(canvas);
    }

    /**
     * Returns defaultBrightness, which the constructor sets to 20 and no method in this class
     * changes.
     */
    @Override
    public int getDefaultBrightness() {
        return this.defaultBrightness;
    }
}
