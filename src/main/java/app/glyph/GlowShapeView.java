/*
 * Paints a black background, a scattered field of random dots and a mostly mirror-symmetric line
 * figure, all scaled to the width and height given to the constructor. The constructor picks a
 * four-colour palette, either built from a caller's hex string or taken by index from
 * getPossibleColorList. It also turns width and height into percentage coordinates that onDraw
 * reuses. onDraw rebuilds one shared Path and Paint for each shape in turn, often drawing a shape
 * once sharply and once more through the blur filter in palette[0] to give a glow. setBrightness
 * replaces the palette and calls invalidate, so the next onDraw uses the new colours.
 */
package app.glyph;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import util.HexFormatter;

public final class GlowShapeView extends BaseView {
    /**
     * The caller's hex string, kept as given and possibly null; setBrightness passes it with the
     * current palette to rgbOf to rebuild the colours.
     */
    public final String hexSuffix;

    /**
     * Four colour strings for Color.parseColor, indexed by role in onDraw: 0 is the blurred glow
     * layer, 1 the main line and fill colour, 2 outlines, small fills and the centre circle, 3 the
     * translucent body fill. setBrightness replaces the whole array.
     */
    public String[] palette;
    public final Paint paint;
    public final Path path;
    public final float width;
    public final float height;
    public final CornerPathEffect cornerEffect;
    public final Random random;
    public final BlurMaskFilter blurFilter;
    /**
     * One fortieth of the width, e.g. 10 for a width of 400. It sizes the corner radius (unit/2 =
     * 5), the blur radius (10) and the stroke widths (unit/6 ≈ 1.67, unit/10 = 1).
     */
    public final float unit;
    /**
     * Each xNN and yNN field holds NN percent of the width or height, fixed at construction.
     * onDraw mirrors a left-side x by drawing at width minus it, so width - x40 lands at 60
     * percent.
     */
    public final float x46;
    public final float x48;
    public final float x60;
    public final float x40;
    public final float y70;
    public final float y75;
    public final float y20;
    public final float y28;
    public final float x28;
    public final float x26;
    public final float y40;
    public final float y35;
    public final float x35;
    public final float x30;
    public final float x38;
    public final float y60;
    public final float x42;
    public final float x20;
    public final float y22;
    public final float x22;
    public final float y63;
    public final float x45;
    public final float y92;

    /**
     * Set in onDraw, not in the constructor, to half the width.
     */
    public float centerX;

    /**
     * Radius of the background dots, set again in every onDraw to width/200, e.g. 2 for a width of
     * 400.
     */
    public float dotRadius;

    public GlowShapeView(Context context, int width, int height, int selectedColorIndex, String selectedColorHex) {
        super(context);
        hexSuffix = selectedColorHex;
        String[] colorList;
        // A caller-supplied hex string is used only when the index is -1. Entry 0 is "#" + hex,
        // and the others put the literal digits 50, 30 and 10 before it. Color.parseColor reads an
        // eight-digit string alpha first, so with a six-digit hex these become alpha 0x50, 0x30
        // and 0x10 over the same RGB, while entry 0, having no alpha prefix, parses as opaque.
        if(selectedColorIndex == -1 && selectedColorHex != null) {
            colorList = new String[4];
            colorList[0] = "#" + selectedColorHex;
            colorList[1] = "#" + String.valueOf(50) + selectedColorHex;
            colorList[2] = "#" + String.valueOf(30) + selectedColorHex;
            colorList[3] = "#" + String.valueOf(10) + selectedColorHex;
        }else{
            List<String[]> possibleColorList = getPossibleColorList();
            // Any other index outside 0..size-1 falls back to entry 0. For example, index -1 with
            // a null hex, or index 20 with the 20 entries built below, both give the first
            // palette.
            if(possibleColorList != null && selectedColorIndex >= 0 && selectedColorIndex < possibleColorList.size()) {
                colorList = possibleColorList.get(selectedColorIndex);
            }else{
                colorList = possibleColorList.get(0);
            }
        }
        palette = colorList;
        this.width = width;
        this.height = height;
        unit = this.width / 40;
        // The int parameter width is multiplied first and only then divided by 100f, so the result
        // keeps fractions: width 1080 gives 21600 / 100f = 216.0 for x20.
        x20 = width * 20 / 100f;
        x22 = width * 22 / 100f;
        x26 = width * 26 / 100f;
        x28 = width * 28 / 100f;
        x30 = width * 30 / 100f;
        x35 = width * 35 / 100f;
        x38 = width * 38 / 100f;
        x40 = width * 40 / 100f;
        x42 = width * 42 / 100f;
        x45 = width * 45 / 100f;
        x46 = width * 46 / 100f;
        x48 = width * 48 / 100f;
        x60 = width * 60 / 100f;
        y20 = height * 20 / 100f;
        y22 = height * 22 / 100f;
        y28 = height * 28 / 100f;
        y35 = height * 35 / 100f;
        y40 = height * 40 / 100f;
        y60 = height * 60 / 100f;
        y63 = height * 63 / 100f;
        y70 = height * 70 / 100f;
        y75 = height * 75 / 100f;
        y92 = height * 92 / 100f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Built once and shared by every onDraw; the radius unit/2 rounds the corners of the black
        // hexagon drawn with it.
        cornerEffect = new CornerPathEffect(unit/2);
        random = new Random();
        // Blur radius of one unit. NORMAL blurs both inside and outside the shape's edge, which is
        // what makes the second pass of each shape read as a glow.
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on every call, so changing a returned array does not affect later
        // calls. Each row keeps one six-digit RGB tail and varies only the two leading alpha
        // digits (26, 50, 30, 10), giving the four palette roles in order.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02", "#50FFCD02", "#30FFCD02", "#10FFCD02"});
        list.add(new String[]{"#26FF0000", "#50FF0000", "#30FF0000", "#10FF0000"});
        list.add(new String[]{"#260BD318", "#500BD318", "#300BD318", "#100BD318"});
        list.add(new String[]{"#2687CEFA", "#5087CEFA", "#3087CEFA", "#1087CEFA"});
        list.add(new String[]{"#2601FDD7", "#5001FDD7", "#3001FDD7", "#1001FDD7"});
        list.add(new String[]{"#26b3ffb3", "#50b3ffb3", "#30b3ffb3", "#10b3ffb3"});
        list.add(new String[]{"#26C86EDF", "#50C86EDF", "#30C86EDF", "#10C86EDF"});
        list.add(new String[]{"#26808000", "#50808000", "#30808000", "#10808000"});
        list.add(new String[]{"#26F0A30A", "#50F0A30A", "#30F0A30A", "#10F0A30A"});
        list.add(new String[]{"#26A04000", "#50A04000", "#30A04000", "#10A04000"});
        list.add(new String[]{"#26CCCCCC", "#50CCCCCC", "#30CCCCCC", "#10CCCCCC"});
        list.add(new String[]{"#2676608A", "#5076608A", "#3076608A", "#1076608A"});
        list.add(new String[]{"#2687794E", "#5087794E", "#3087794E", "#1087794E"});
        list.add(new String[]{"#26D80073", "#50D80073", "#30D80073", "#10D80073"});
        list.add(new String[]{"#266D8764", "#506D8764", "#306D8764", "#106D8764"});
        list.add(new String[]{"#26825A2C", "#50825A2C", "#30825A2C", "#10825A2C"});
        list.add(new String[]{"#264d79ff", "#504d79ff", "#304d79ff", "#104d79ff"});
        list.add(new String[]{"#26ff6600", "#50ff6600", "#30ff6600", "#10ff6600"});
        list.add(new String[]{"#266A00FF", "#506A00FF", "#306A00FF", "#106A00FF"});
        list.add(new String[]{"#261BA1E2", "#501BA1E2", "#301BA1E2", "#101BA1E2"});
        return list;
    }

    @Override
    public final void setBrightness(int brightness) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(hexSuffix, palette);
        // The offsets 0, -20 and -40 repeat the 50/30/10 steps of the constructor. With the
        // default brightness of 50, the arguments are 50, 30 and 10. A brightness under 40 passes
        // a negative value to HexFormatter.toHex, which clamps it to 00.
        String[] colors = new String[4];
        colors[0] = "#" + rgb;
        colors[1] = "#" + HexFormatter.toHex(brightness) + rgb;
        colors[2] = "#" + HexFormatter.toHex(brightness - 20) + rgb;
        colors[3] = "#" + HexFormatter.toHex(brightness - 40) + rgb;
        palette = colors;

        // invalidate only schedules a redraw; the new palette takes effect in the next onDraw.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black first covers whatever the previous frame drew.
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.FILL);

        //Random bg
        paint.setStrokeWidth(unit / 6);
        dotRadius = (width / 200);
        // The loop bound width / 3 is a float, so width 300 draws 100 dots and width 10 draws 4.
        // Positions are drawn anew every frame, so the dots move on each redraw. nextInt needs a
        // positive bound, so a height under 1 throws as soon as the loop runs.
        for (int i = 0; i < width / 3; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, paint);
        }

        paint.setColor(Color.parseColor(palette[1]));
        //Trianges
        centerX = width / 2;
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Triangle with its tip on the centre line at 92 percent height and its base along the
        // bottom edge from 28 to 72 percent width; with height 1000 the tip sits at y 920 and the
        // base at y 1000.
        path.moveTo(centerX, y92);
        path.lineTo(x28, height);
        path.lineTo(width * 72 / 100, height);
        path.lineTo(centerX, y92);
        path.close();
        canvas.drawPath(path, paint);

        // Second pass over the same path: the glow colour through the blur filter. The filter
        // stays on the paint until the next reset, which is why each section starts with
        // paint.reset().
        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        //Triangle Ribs
        paint.reset();
        // reset also clears anti-aliasing, so it is switched back on each time.
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);

        path.reset();
        // Two separate strokes in one path: moveTo starts a new contour, so the line from 38 to 42
        // percent width and the line from 62 to 58 percent width are not joined.
        path.moveTo(x38, y92);
        path.lineTo(x42, y75);

        path.moveTo(width * 62 / 100, y92);
        path.lineTo(width * 58 / 100, y75);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        //< shape
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.FILL);

        path.reset();

        // Closed chevron made of two slanted bands, peaking at the centre between 88 and 90
        // percent height and spreading from 35 to 65 percent width.
        path.moveTo(centerX, height * 88 / 100);
        path.lineTo(x35, height * 93 / 100);
        path.lineTo(x35, height * 95 / 100);
        path.lineTo(centerX, height * 90 / 100);
        path.lineTo(width * 65 / 100, height * 95 / 100);
        path.lineTo(width * 65 / 100, height * 93 / 100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        //Triangles behind simple poly
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6);
        // The black fill hides the dots beneath this hexagon before the same path is outlined in
        // palette[1].
        paint.setColor(Color.BLACK);
        // The corner effect stays on through the outline and the thinner V stroke below, until the
        // reset at the next section.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(x60, y70);
        path.lineTo(x40, y70);
        path.lineTo(x40, height * 76 / 100);
        path.lineTo(x48, height * 84 / 100);
        path.lineTo(width * 52 / 100, height * 84 / 100);
        path.lineTo(x60, height * 76 / 100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[1]));
        canvas.drawPath(path, paint);

        // Thinner stroke, unit/10, for a V from 40 percent width down to the centre at 75 percent
        // height and back up to 60 percent. The path is left open, so no closing edge is drawn.
        paint.setStrokeWidth(unit / 10);
        //Original Simple Poly Behind
        path.reset();
        path.moveTo(x40, y70);
        path.lineTo(width * 50 / 100, y75);
        path.lineTo(x60, y70);
        canvas.drawPath(path, paint);

        // Small triangle inside the hexagon on the left, filled in palette[2] and then glowed; the
        // next section repeats it mirrored, with width minus each x.
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x40, height * 71 / 100);
        path.lineTo(x48, height * 76 / 100);
        path.lineTo(x40, height * 76 / 100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(palette[0]));
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 10);

        path.reset();
        path.moveTo(width - x40, height * 71 / 100);
        path.lineTo(width - x48, height * 76 / 100);
        path.lineTo(width - x40, height * 76 / 100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(palette[0]));
        canvas.drawPath(path, paint);

        //beabed simple poly
        paint.reset();
        paint.setAntiAlias(true);
        // Outline of an open shape nested in the hexagon, then two closed wing shapes on either
        // side at 70 to 75 percent height, all stroked in palette[1] without a glow.
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(x40, height * 71 / 100);
        path.lineTo(x48, height * 76 / 100);
        path.lineTo(x48, height * 80 / 100);
        path.lineTo(width * 52 / 100, height * 80 / 100);
        path.lineTo(width * 52 / 100, height * 76 / 100);
        path.lineTo(x60, height * 71 / 100);
        canvas.drawPath(path, paint);

        path.reset();

        path.moveTo(x40, height * 72 / 100);
        path.lineTo(width * 36 / 100, y70);
        path.lineTo(x22, y70);
        path.lineTo(width * 32 / 100, y75);
        path.lineTo(x40, y75);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(x60, height * 72 / 100);
        path.lineTo(width * 64 / 100, y70);
        path.lineTo(width * 78 / 100, y70);
        path.lineTo(width * 68 / 100, y75);
        path.lineTo(x60, y75);
        path.close();
        canvas.drawPath(path, paint);

        //Not so Black One -->
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 6);
        // Each body shape below is painted three times: opaque black to hide the dots and lines
        // behind it, then palette[3], which is translucent in the built-in palettes (alpha 0x10),
        // then a palette[2] outline. Without the black pass the background would show through the
        // body.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(x42, y20);
        path.lineTo(x42, height * 10 / 100);
        path.lineTo(x40, height * 9 / 100);
        path.lineTo(x40, y20);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(x28, y40);
        path.lineTo(x28, y28);
        path.lineTo(x46, height * 18 / 100);
        path.lineTo(x46, height * 17 / 100);
        path.lineTo(x26, y28);
        path.lineTo(x26, y40);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(x30, height * 45 / 100);
        path.lineTo(x40, height * 42 / 100);
        path.lineTo(x40, y35);
        path.lineTo(x45, height * 32 / 100);
        path.lineTo(x45, height * 31 / 100);
        path.lineTo(x38, y35);
        path.lineTo(x38, height * 41 / 100);
        path.lineTo(x30, height * 43 / 100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Mirror images of the three shapes above, with every x replaced by width minus it.
        path.moveTo(width - x42, y20);
        path.lineTo(width - x42, height * 10 / 100);
        path.lineTo(width - x40, height * 9 / 100);
        path.lineTo(width - x40, y20);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(width - x28, y40);
        path.lineTo(width - x28, y28);
        path.lineTo(width - x46, height * 18 / 100);
        path.lineTo(width - x46, height * 17 / 100);
        path.lineTo(width - x26, y28);
        path.lineTo(width - x26, y40);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(width - x30, height * 45 / 100);
        path.lineTo(width - x40, height * 42 / 100);
        path.lineTo(width - x40, y35);
        path.lineTo(width - x45, height * 32 / 100);
        path.lineTo(width - x45, height * 31 / 100);
        path.lineTo(width - x38, y35);
        path.lineTo(width - x38, height * 41 / 100);
        path.lineTo(width - x30, height * 43.5f / 100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        //middle fish
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Tall six-sided shapes left and right of the centre between 50 and 70 percent height,
        // each filled black, then palette[3], then outlined.
        path.moveTo(x48, y70);
        path.lineTo(x42, height * 67 / 100);
        path.lineTo(x42, height * 50 / 100);
        path.lineTo(x38, height * 52 / 100);
        path.lineTo(x38, height * 69 / 100);
        path.lineTo(x40, y70);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(width - x48, y70);
        path.lineTo(width - x42, height * 67 / 100);
        path.lineTo(width - x42, height * 50 / 100);
        path.lineTo(width - x38, height * 52 / 100);
        path.lineTo(width - x38, height * 69 / 100);
        path.lineTo(width - x40, y70);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Largest shape: a twelve-point outline rising from 63 percent height to 14 percent along
        // the left side; the next block mirrors it.
        path.moveTo(x38, y60);
        path.lineTo(x30, height * 55 / 100);
        path.lineTo(x30, y40);
        path.lineTo(x22, y35);
        path.lineTo(x22, y22);
        path.lineTo(x35, height * 15 / 100);
        path.lineTo(x35, height * 14 / 100);
        path.lineTo(x20, y22);
        path.lineTo(x20, height * 36 / 100);
        path.lineTo(x26, y40);
        path.lineTo(x26, height * 56 / 100);
        path.lineTo(x38, y63);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(width - x38, y60);
        path.lineTo(width - x30, height * 55 / 100);
        path.lineTo(width - x30, y40);
        path.lineTo(width - x22, y35);
        path.lineTo(width - x22, y22);
        path.lineTo(width - x35, height * 15 / 100);
        path.lineTo(width - x35, height * 14 / 100);
        path.lineTo(width - x20, y22);
        path.lineTo(width - x20, height * 36 / 100);
        path.lineTo(width - x26, y40);
        path.lineTo(width - x26, height * 56 / 100);
        path.lineTo(width - x38, y63);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(palette[3]));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[2]));
        canvas.drawPath(path, paint);

        // The colour is still palette[2] from the outline just drawn, so the centre circle, with a
        // radius of 5 percent of width (20 for width 400), is filled in it before its glow pass.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, y60, width * 5 / 100, paint);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, y60, width * 5 / 100, paint);

        // Clearing the blur filter here matters for the next frame: onDraw sets colour and style
        // at its start but not the mask filter, so without this reset the background dots would be
        // drawn blurred. The colour, style and stroke width set after it are replaced at the start
        // of the next onDraw, and only anti-aliasing carries over.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 6);
    }

    @Override
    public final void onReset() {

    }

}
