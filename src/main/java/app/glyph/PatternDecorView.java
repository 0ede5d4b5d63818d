/*
 * Paints a decorative scene: a solid background, blurred random dots in bands along the edges, and
 * several networks of straight segments and filled shapes placed at fixed percentages of the
 * view's width and height. The constructor picks a three-entry colour palette and precomputes the
 * percentage offsets. onDraw uses palette entry 1 for the background, entry 2 for the dots and
 * entry 0 for the coloured lines and fills. setBrightness swaps in a new palette and invalidates
 * the view, so the next onDraw picks it up. One Path, RectF and Paint are reset and reused for
 * every shape in a draw.
 */
package app.glyph;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import util.HexFormatter;

public final class PatternDecorView extends BaseView {

    /**
     * Kept so setBrightness can rebuild the palette from the same colour; it may be null when the
     * palette came from getPossibleColorList.
     */
    public final String colorSuffix;

    public final Path path;
    public final RectF bounds;
    public final Random random;

    public final float width, height;

    /**
     * Equal to width / 35 and used only as the half-side of the arc's square bounds; a 700-wide
     * view gives 20.
     */
    public final float unitWidth;

    /**
     * Each offsetNW is N percent of width and each offsetNH is N percent of height; for a
     * 1000-wide view offset25W is 250. They are computed once because width and height are final.
     */
    public final float offset10W, offset8W, offset9W, offset12W;
    public final float offset15W, offset18W, offset20W, offset22W, offset25W, offset27W, offset30W;
    public final float offset32W, offset35W, offset38W, offset40W, offset55W, offset60W, offset75W, offset45W, offset28W, offset11W;
    public final float offset15H, offset20H, offset22H, offset27H, offset29H;
    public final float offset30H, offset37H, offset40H, offset41H, offset42H, offset43H, offset45H, offset46H, offset50H;
    public final float offset57H, offset60H, offset65H, offset69H, offset70H, offset74H, offset75H, offset80H;

    public final Paint paint;
    public final BlurMaskFilter blurFilter;

    /**
     * Entry 0 colours lines and fills, entry 1 the background and entry 2 the dots. setBrightness
     * replaces the whole array.
     */
    public String[] colorPalette;
    /**
     * Set by onDraw to width / 200 before any drawDots call, and stays 0 until the first draw.
     */
    public float dotRadius;

    public PatternDecorView(final Context context, final float width, final float height,
                            final int colorCode, final String colorSuffix, final boolean fade) {
        super(context);

        this.colorSuffix = colorSuffix;

        // A colorCode of -1 with a suffix builds the palette from that suffix. For
        // Color.parseColor to accept the entries, the suffix must be six hex digits, so "#66" +
        // suffix reads as #AARRGGBB and "#" + suffix as opaque #RRGGBB.
        if (colorCode == -1 && colorSuffix != null) {

            // With fade, lines use alpha 0x66 and dots are opaque; without it, lines use 0x20 and
            // dots 0x80.
            if (fade)
                colorPalette = new String[]{
                        "#66" + colorSuffix,
                        "#000000",
                        "#" + colorSuffix};
            else
                colorPalette = new String[]{
                        "#20" + colorSuffix,
                        "#000000",
                        "#80" + colorSuffix};
        } else {
            // Reached also when colorCode is -1 but the suffix is null.
            final List<String[]> possibleColorList = getPossibleColorList();
            // The list holds a single palette, so any colorCode other than 0 falls back to index
            // 0.
            if (possibleColorList != null && colorCode >= 0 && colorCode < possibleColorList.size()) {
                colorPalette = possibleColorList.get(colorCode);
            } else {
                colorPalette = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        this.unitWidth = width / 35f;

        offset10W = width * 10f / 100f;
        offset8W = width * 8f / 100f;
        offset9W = width * 9f / 100f;
        offset12W = width * 12f / 100f;
        offset15W = width * 15f / 100f;
        offset18W = width * 18f / 100f;
        offset20W = width * 20f / 100f;
        offset22W = width * 22f / 100f;
        offset25W = width * 25f / 100f;
        offset27W = width * 27f / 100f;
        offset30W = width * 30f / 100f;
        offset32W = width * 32f / 100f;
        offset35W = width * 35f / 100f;
        offset38W = width * 38f / 100f;
        offset40W = width * 40f / 100f;
        offset55W = width * 55f / 100f;
        offset60W = width * 60f / 100f;
        offset75W = width * 75f / 100f;
        offset45W = width * 45f / 100f;
        offset28W = width * 28f / 100f;
        offset11W = width * 11f / 100f;

        offset15H = height * 15f / 100f;
        offset20H = height * 20f / 100f;
        offset22H = height * 22f / 100f;
        offset27H = height * 27f / 100f;
        offset29H = height * 29f / 100f;
        offset30H = height * 30f / 100f;
        offset37H = height * 37f / 100f;
        offset40H = height * 40f / 100f;
        offset41H = height * 41f / 100f;
        offset42H = height * 42f / 100f;
        offset43H = height * 43f / 100f;
        offset45H = height * 45f / 100f;
        offset46H = height * 46f / 100f;
        offset50H = height * 50f / 100f;
        offset57H = height * 57f / 100f;
        offset60H = height * 60f / 100f;
        offset65H = height * 65f / 100f;
        offset69H = height * 69f / 100f;
        offset70H = height * 70f / 100f;
        offset74H = height * 74f / 100f;
        offset75H = height * 75f / 100f;
        offset80H = height * 80f / 100f;

        path = new Path();
        bounds = new RectF();

        random = new Random();

        // This colour and stroke width are overwritten in onDraw before anything is drawn.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorPalette[0]));
        paint.setStrokeWidth(3f);

        // The blur radius scales with width; a 900-wide view blurs by 5 pixels. Only the dots use
        // this filter.
        blurFilter = new BlurMaskFilter(width / 180, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        // Passed to setBrightness, 80 gives lines an alpha from toHex(20) and dots an alpha from
        // toHex(80).
        return 80;
    }

    @Override
    public final void setBrightness(final int colorCode) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(colorSuffix, colorPalette);
        // Lines always get an alpha 60 below the dots' alpha, and the background stays black. How
        // colorCode values below 60 turn out depends on HexFormatter.toHex.
        colorPalette = new String[]{
                "#" + HexFormatter.toHex(colorCode - 60) + rgb,
                "#000000",
                "#" + HexFormatter.toHex(colorCode) + rgb
        };
        // Forces a redraw so onDraw parses the new palette strings.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call. Its only palette is translucent green lines (0x33), a
        // black background and mostly opaque green dots (0xCC).
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{
                "#3300ff00",
                "#000000",
                "#CC00ff00"
        });
        return list;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // The background fill comes first, so it covers anything the superclass drew.
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor(colorPalette[1]));
        paint.setStyle(Paint.Style.FILL);
        // Only the dots are blurred; paint.reset below clears this filter before the lines are
        // drawn.
        paint.setMaskFilter(blurFilter);

        paint.setColor(Color.parseColor(colorPalette[2]));

        // Dots draw at new random positions on every onDraw, so they move whenever the view
        // redraws. The five calls place 75 dots: a top band 10% tall, a bottom band from 90%, a
        // strip over the right quarter, and two 25% by 20% boxes at x 60% near the top and bottom
        // corners.
        dotRadius = width / 200;
        drawDots(canvas, width, height * 10 / 100, 0, 0, 15);
        drawDots(canvas, width, height * 10 / 100, 0, height * 90 / 100, 15);
        drawDots(canvas, offset25W, height, offset75W, 0, 25);
        drawDots(canvas, offset25W, offset20H, offset60W, offset80H, 10);
        drawDots(canvas, offset25W, offset20H, offset60W, 0, 10);

        // reset also clears anti-aliasing, so it is switched back on in the next line.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(colorPalette[0]));
        paint.setStrokeWidth(4f);


        // Every moveTo starts a separate subpath, so one drawPath call can stroke many unconnected
        // polylines.
        path.reset();

        path.moveTo(offset22W, height * 12f / 100f);
        path.lineTo(offset10W, offset15H);
        path.lineTo(offset8W, height * 17f / 100f);
        path.lineTo(0, height * 18f / 100f);
        path.moveTo(offset8W, height * 17f / 100f);
        path.lineTo(0, offset22H);
        path.moveTo(0, height * 24f / 100f);
        path.lineTo(width * 14f / 100f, offset22H);
        path.moveTo(0, offset30H);
        path.lineTo(width * 6f / 100f, height * 23f / 100f);

        path.moveTo(offset25W, offset15H);
        path.lineTo(offset35W, height * 14f / 100f);
        path.lineTo(offset40W, height * 16f / 100f);
        path.lineTo(offset35W, height * 21f / 100f);

        path.moveTo(width * 26f / 100f, offset30H);
        path.lineTo(offset45W, height * 24f / 100f);
        path.lineTo(width * 46f / 100f, height * 18f / 100f);
        path.lineTo(width * 37f / 100f, height * 19f / 100f);

        path.moveTo(offset12W, offset69H);
        path.lineTo(width * 14f / 100f, offset70H);
        path.lineTo(width * 26f / 100f, offset69H);

        path.moveTo(offset40W, offset50H);
        path.lineTo(offset38W, offset60H);
        path.lineTo(width * 31f / 100f, offset65H);

        path.moveTo(0, offset70H);
        path.lineTo(offset10W, offset70H);
        path.lineTo(offset12W, offset69H);
        path.lineTo(0, offset65H);

        path.moveTo(offset10W, offset57H);
        path.lineTo(offset15W, height * 54f / 100f);
        path.moveTo(0, height * 52f / 100f);
        path.lineTo(offset10W, offset57H);
        path.lineTo(offset12W, offset50H);
        path.moveTo(0, height * 44f / 100f);
        path.lineTo(offset12W, height * 49f / 100f);

        path.moveTo(offset11W, offset40H);
        path.lineTo(offset8W, height * 35f / 100f);

        path.lineTo(0, offset37H);
        path.moveTo(offset8W, height * 35f / 100f);
        path.lineTo(offset10W, offset29H);

        path.moveTo(offset20W, offset29H);
        path.lineTo(offset9W, height * 32f / 100f);
        path.moveTo(offset22W, offset37H);
        path.lineTo(offset35W, height * 38f / 100f);
        path.lineTo(width * 33f / 100f, offset46H);

        path.moveTo(offset30W, offset41H);
        path.lineTo(offset30W, offset42H);
        path.lineTo(width * 29f / 100f, offset43H);
        path.lineTo(offset27W, height * 44f / 100f);
        path.lineTo(width * 24f / 100f, offset45H);
        path.lineTo(offset20W, offset46H);
        path.lineTo(offset15W, height * 47f / 100f);
        path.lineTo(offset10W, offset46H);

        // The first network is stroked 4 pixels wide; the next uses 3.
        canvas.drawPath(path, paint);


        paint.setStrokeWidth(3f);
        path.reset();

        path.moveTo(offset32W, height * 32f / 100f);
        path.lineTo(offset55W, offset30H);
        path.lineTo(offset75W, offset45H);
        path.lineTo(offset55W, offset40H);
        path.lineTo(offset40W, height * 39f / 100f);
        path.moveTo(width * 67f / 100f, offset43H);
        path.lineTo(width * 69f / 100f, offset50H);
        path.moveTo(offset55W, offset40H);
        path.lineTo(width * 41f / 100f, offset43H);
        path.moveTo(offset55W, offset45H);
        path.lineTo(offset40W, offset50H);

        path.moveTo(width * 65f / 100f, offset57H);
        path.lineTo(width * 66f / 100f, offset70H);
        path.lineTo(offset38W, offset60H);
        path.moveTo(width * 39f / 100f, height * 55f / 100f);
        path.lineTo(width * 52f / 100f, offset65H);
        path.lineTo(width * 54f / 100f, offset75H);
        path.lineTo(offset45W, offset80H);
        path.lineTo(offset40W, offset70H);
        path.lineTo(offset27W, offset69H);

        path.moveTo(width * 43f / 100f, offset75H);
        path.lineTo(offset35W, offset80H);
        path.lineTo(offset25W, offset80H);
        path.lineTo(offset28W, offset75H);
        path.lineTo(offset18W, height * 73f / 100f);
        path.moveTo(offset32W, offset65H);
        path.lineTo(offset28W, offset75H);
        path.moveTo(offset18W, height * 73f / 100f);
        path.lineTo(offset20W, height * 86f / 100f);

        path.moveTo(offset15W, offset74H);
        path.lineTo(offset32W, height * 84f / 100f);
        path.lineTo(offset20W, height * 86f / 100f);
        path.lineTo(offset15W, offset80H);
        path.lineTo(0, offset75H);

        path.moveTo(offset15W, offset74H);
        path.lineTo(offset10W, height * 88f / 100f);
        path.lineTo(0, height * 88f / 100f);
        path.lineTo(width * 5f / 100f, offset80H);
        path.lineTo(0, offset75H);

        path.moveTo(width * 17f / 100f, height * 82f / 100f);
        path.lineTo(offset11W, height * 85f / 100f);
        path.moveTo(width * 50f / 100f, height * 53f / 100f);
        path.lineTo(offset60W, height * 68f / 100f);
        path.lineTo(width * 53f / 100f, height * 72f / 100f);

        canvas.drawPath(path, paint);

        // The path is drawn twice at the same width, black first. With a translucent entry 0, the
        // black base hides earlier strokes and dots under these heavier lines.
        paint.setStrokeWidth(8f);
        path.reset();
        {
            path.moveTo(width * 41f / 100f, offset43H);
            path.lineTo(offset55W, offset45H);
            path.lineTo(width * 74f / 100f, height * 52f / 100f);
            path.lineTo(offset75W, offset60H);
            path.lineTo(offset40W, offset50H);

            path.moveTo(offset40W, offset70H);
            path.lineTo(offset32W, offset65H);
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
            paint.setColor(Color.parseColor(colorPalette[0]));
            canvas.drawPath(path, paint);
        }

        // This is the main trunk and its branches. They get the same black-then-colour double pass
        // at width 8.
        paint.setStrokeWidth(8f);
        path.reset();

        path.moveTo(0, offset30H);
        path.lineTo(offset10W, offset27H);
        path.lineTo(offset10W, offset29H);
        path.lineTo(offset20W, offset27H);
        path.lineTo(offset20W, offset29H);
        path.lineTo(offset30W, offset30H);
        path.lineTo(width * 42f / 100f, offset40H);
        path.lineTo(offset40W, offset50H);
        path.lineTo(offset30W, height * 58f / 100f);
        path.lineTo(width * 31f / 100f, offset65H);
        path.lineTo(offset27W, height * 66f / 100f);
        path.lineTo(offset27W, offset69H);
        path.lineTo(offset15W, offset74H);
        path.lineTo(0, offset75H);

        path.moveTo(offset10W, offset27H);
        path.lineTo(offset9W, height * 25f / 100f);
        path.lineTo(offset25W, offset15H);
        path.lineTo(offset22W, height * 12f / 100f);

        path.moveTo(offset20W, offset27H);
        path.lineTo(offset28W, offset22H);
        path.lineTo(offset45W, offset20H);
        path.lineTo(offset55W, offset22H);
        path.lineTo(width * 65f / 100f, offset30H);
        path.lineTo(width * 48f / 100f, offset30H);
        path.lineTo(offset38W, height * 36f / 100f);

        path.moveTo(offset22W, offset37H);
        path.lineTo(offset11W, offset40H);
        path.lineTo(offset9W, offset45H);
        path.lineTo(offset15W, height * 54f / 100f);
        path.lineTo(offset25W, height * 55f / 100f);
        path.lineTo(width * 31f / 100f, height * 63f / 100f);

        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, paint);

        //left fill
        paint.setColor(Color.parseColor(colorPalette[0]));
        // In FILL mode every subpath is filled as if closed, so the shapes below fill correctly
        // whether or not they call close.
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(0, offset69H);
        path.lineTo(offset9W, height * 68f / 100f);
        path.lineTo(0, offset65H);
        // Closes the triangle at the left edge between 65% and 69% of the height.
        path.close();

        path.moveTo(0, offset65H);
        path.lineTo(0, height * 59f / 100f);
        path.lineTo(width * 2f / 100f, height * 58f / 100f);
        path.lineTo(offset10W, offset57H);
        path.lineTo(offset9W, height * 59f / 100f);
        path.lineTo(width * 5f / 100f, offset60H);
        path.lineTo(0, offset65H);

        path.moveTo(offset10W, offset46H);
        path.lineTo(offset15W, offset42H);
        path.lineTo(offset18W, offset41H);
        path.lineTo(offset25W, offset40H);
        path.lineTo(offset30W, offset41H);
        path.lineTo(offset10W, offset46H);

        // All three fill subpaths are painted in one call with palette entry 0.
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setColor(Color.BLACK);
        // The bounds form a square of side 2 × unitWidth centred on (18% width, 42% height). A
        // 700-wide view gives a 40-pixel square.
        bounds.set(offset18W - unitWidth, offset42H - unitWidth, offset18W + unitWidth, offset42H + unitWidth);
        // An open black arc, 10 pixels wide: it starts 50° counter-clockwise from three o'clock
        // and sweeps 220° clockwise, without joining the centre.
        canvas.drawArc(bounds, -50, 220, false, paint);

        paint.setColor(Color.parseColor(colorPalette[0]));

    }

    /**
     * Draws count dots with the shared paint and dotRadius, so the caller sets both first.
     */
    public final void drawDots(final Canvas canvas, final float widthLengthRange, final float heightLengthRange,
                               final float startX, final float startY, final int count) {
        // x falls in [startX, startX + (int) widthLengthRange - 1], and y likewise. Random.nextInt
        // throws if a range truncates to 0, so each range must be at least 1.
        for (int i = 0; i < count; i++)
            canvas.drawCircle(
                    startX + random.nextInt((int) widthLengthRange),
                    startY + random.nextInt((int) heightLengthRange),
                    dotRadius, paint);
    }
}
