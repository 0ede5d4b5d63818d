/*
 * Draws a fixed, glowing scene on a black canvas: a backdrop shape along the top and bottom edges,
 * stacks of concentric elliptical rings around a top centre point and a base point, and dashed and
 * solid lines that converge near the top centre. The constructor picks a three-entry palette and
 * derives every coordinate and radius as a fraction of the given width and height, so the scene
 * scales with the view. onDraw reads palette entries 0, 1 and 2 by index on each draw, and
 * setBrightness swaps in a new three-entry palette and invalidates to trigger a redraw. One Path,
 * one Paint and one RectF are shared by every draw step, so each step resets or overwrites them
 * before use.
 */
package app.glyph;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

import util.HexFormatter;
import util.Geometry;
import util.Texts;

public final class WeatherGlyphView extends BaseView {
    public final Path path;

    public final float width;
    public final float height;
    public final float strokeUnit;
    public final float halfStroke;
    public final float centerX;
    public final float rightX;
    public final float farRightX;
    public final float smallRadius;

    /**
     * Palette read by index in onDraw: entry 0 is used for ring fills and line passes, entry 1 for
     * bright ring strokes and entry 2 for the backdrop fill, so it needs at least three entries;
     * in the built-in palette their alphas are 0x33, 0xCC and 0x1A.
     */
    public String[] colors;
    public final String suffix;
    public final Paint paint;
    public final DashPathEffect dashEffect;
    public final BlurMaskFilter glowFilter;
    public final BlurMaskFilter blurFilter;
    public final float outerRadius;
    public final float innerRadius;
    public final float midRadiusX;
    public final float midOuterRadius;
    public final RectF arcBounds;
    public final float centerY;
    public final float lowerY;
    public final float baseY;
    public final float topY;

    public WeatherGlyphView(Context context, float width, float height, int colorIndex, String blueSuffix) {
        super(context);

        // A colour index of -1 with a non-null suffix builds a custom palette from the suffix,
        // passing 20, 80 and 10 in the same entry order as the built-in palette; any other index
        // outside the list falls back to the first built-in palette.
        if (colorIndex == -1 && blueSuffix != null) {

            colors = new String[]{
                    Texts.withAlpha(20, Texts.builder("#"), blueSuffix),
                    Texts.withAlpha(80, Texts.builder("#"), blueSuffix),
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
        // Every size derives from width and height. For a 350 by 700 view: strokeUnit 10,
        // halfStroke 5, centerX 175, outerRadius 70, innerRadius 35, midOuterRadius 63,
        // smallRadius 28, midRadiusX 154, rightX 150.5, farRightX 196, centerY 91, lowerY 105,
        // baseY 630 and topY 77.
        this.strokeUnit = width / 35;
        this.halfStroke = strokeUnit / 2;
        this.centerX = width / 2;

        this.outerRadius = width * 20 / 100;
        this.innerRadius = width * 10 / 100;
        this.midOuterRadius = width * 18 / 100;
        this.midRadiusX = width * 44 / 100;
        this.smallRadius = width * 8 / 100;
        this.rightX = width * 43 / 100;
        this.farRightX = width * 56 / 100;
        this.centerY = height * 13 / 100;
        this.lowerY = height * 15 / 100;
        this.baseY = height * 90 / 100;
        this.topY = height * 11 / 100;

        this.path = new Path();
        this.arcBounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The glow blurs by a full strokeUnit, the softer blurFilter by half of it.
        this.glowFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
        this.blurFilter = new BlurMaskFilter(halfStroke, BlurMaskFilter.Blur.NORMAL);
        // Dashes and gaps are each halfStroke long, starting strokeUnit / 4 into the pattern; with
        // strokeUnit 10 that is 5 on, 5 off, phase 2.5.
        this.dashEffect = new DashPathEffect(
                new float[]{halfStroke, halfStroke}, strokeUnit / 4f);
    }

    @Override
    public final void setBrightness(int value) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(suffix, colors);
        // All three shades are replaced together, so the palette keeps the length that onDraw
        // indexes. Entry 1 uses value directly; entries 0 and 2 are derived with the -60 and -70
        // arguments.
        String[] shades = new String[3];
        StringBuilder dimmer = Texts.builder("#");
        Texts.appendAlpha(value, -60, dimmer);
        shades[0] = dimmer.append(rgb).toString();
        shades[1] = Texts.builder("#").append(HexFormatter.toHex(value)).append(rgb).toString();
        StringBuilder dimmest = Texts.builder("#");
        Texts.appendAlpha(value, -70, dimmest);
        shades[2] = dimmest.append(rgb).toString();
        colors = shades;
        invalidate();
    }

    @Override
    public final void onReset() {
    }

    /**
     * Draws an axis-aligned ellipse of horizontal radius radiusX and vertical radius radiusY
     * around (cx, cy) as a full 360-degree arc; the paint's style decides whether it is an outline
     * or a filled ellipse. The shared arcBounds is overwritten on every call.
     */
    public final void drawRing(Canvas canvas, float cx, float cy, float radiusX, float radiusY, Paint paint) {
        arcBounds.set(cx - radiusX, cy - radiusY, cx + radiusX, cy + radiusY);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> allColors = new LinkedList<>();
        // The only built-in palette: three green shades with one RGB value and different alphas.
        allColors.add(new String[]{"#3300ff00", "#CC00ff00", "#1A00ff00"});
        return allColors;
    }

    @Override
    public int getDefaultBrightness() {
        return 80;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // The backdrop path holds two closed polygons, one reaching down to the bottom edge past
        // baseY and one along the top edge that dips to lowerY between 40% and 60% of the width;
        // both are filled in one drawPath.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        Geometry.moveToTimesOver(height, 10, 100, path, width * 33 / 100);
        path.lineTo(0, baseY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, baseY);
        Geometry.lineToTimesOver(height, 10, 100, path, width * 67 / 100);
        path.close();

        path.moveTo(0, 0);
        Geometry.lineToTimesOver(height, 5, 100, path, 0);
        path.lineTo(width * 40 / 100, lowerY);
        path.lineTo(width * 60 / 100, lowerY);
        Geometry.lineToTimesOver(height, 5, 100, path, width);
        path.lineTo(width, 0);
        path.close();
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);

        // The same path is painted again in translucent black (alpha 0x4D) with the glow still
        // set, dimming the first pass.
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);
        paint.reset();


        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setMaskFilter(glowFilter);
        // A black glowing stroke goes down before the coloured stroke of the same ring, so the
        // colour lands on a darkened halo; the base rings below repeat this black-then-colour
        // pairing.
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(strokeUnit / 6);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(glowFilter);
        // Three nested rings around the top centre, stroked in colors[1] with the glow.
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);//外环
        drawRing(canvas, centerX, centerY, midOuterRadius, smallRadius, paint);//中环
        drawRing(canvas, centerX, centerY, width * 14 / 100, width * 6 / 100, paint);//内环
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        // After reset the style is FILL, so these three calls fill the ellipses in colors[0] with
        // no mask filter instead of outlining them.
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, centerY, outerRadius, innerRadius, paint);//外环
        drawRing(canvas, centerX, centerY, midOuterRadius, smallRadius, paint);//中环
        drawRing(canvas, centerX, centerY, width * 14 / 100, width * 6 / 100, paint);//内环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setMaskFilter(glowFilter);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, baseY, outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, baseY, outerRadius, innerRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Each black filled ellipse one strokeUnit higher covers the ring beneath except its lower
        // rim, so the stack builds upward from baseY; drawing order decides which rims show.
        drawRing(canvas, centerX, baseY - strokeUnit, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, baseY - strokeUnit * 2, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(halfStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(glowFilter);
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, Geometry.minusTimesOver(strokeUnit, 7.0F, 2.0F, baseY), outerRadius, innerRadius, paint);
        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, Geometry.minusTimesOver(strokeUnit, 7.0F, 2.0F, baseY), outerRadius, innerRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, Geometry.minusTimesOver(strokeUnit, 7.0F, 2.0F, baseY), outerRadius, innerRadius, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Three black fills four to six units up clear space for the top ring of the stack, which
        // is then outlined together with its inner ring at baseY - strokeUnit * 6.
        drawRing(canvas, centerX, baseY - strokeUnit * 4, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, baseY - strokeUnit * 5, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, baseY - strokeUnit * 6, outerRadius, innerRadius, paint);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(glowFilter);
        drawRing(canvas, centerX, baseY - strokeUnit * 6, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, baseY - strokeUnit * 6, midOuterRadius, smallRadius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, baseY - strokeUnit * 6, outerRadius, innerRadius, paint);
        drawRing(canvas, centerX, baseY - strokeUnit * 6, midOuterRadius, smallRadius, paint);

        // Lines from the bottom and side edges converge on points at lowerY between 43% and 57% of
        // the width; each moveTo starts a separate segment, so one drawPath draws them all.
        path.reset();
        path.moveTo(outerRadius, height);
        path.lineTo(width * 45 / 100, lowerY);
        path.moveTo(innerRadius, height);
        path.lineTo(midRadiusX, lowerY);
        Geometry.moveToTimesOver(height, 95, 100, path, 0);
        path.lineTo(rightX, lowerY);
        Geometry.moveToTimesOver(height, 45, 100, path, 0);
        path.lineTo(rightX, lowerY);
        Geometry.moveToTimesOver(height, 40, 100, path, 0);
        path.lineTo(rightX, lowerY);
        Geometry.moveToTimesOver(height, 35, 100, path, 0);
        path.lineTo(rightX, lowerY);
        path.moveTo(width * 80 / 100, height);
        path.lineTo(width * 55 / 100, lowerY);
        path.moveTo(width * 90 / 100, height);
        path.lineTo(farRightX, lowerY);
        Geometry.moveToTimesOver(height, 95, 100, path, width);
        path.lineTo(width * 57 / 100, lowerY);
        Geometry.moveToTimesOver(height, 50, 100, path, width);
        path.lineTo(width * 57 / 100, lowerY);
        // The dash effect set here stays on the paint through the next two groups of lines until
        // the following reset, so those are dashed too; after the earlier reset no width is set,
        // so these first lines are hairlines.
        paint.setColor(Color.BLACK);
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        Geometry.moveToTimesOver(height, 72, 100, path, 0);
        path.lineTo(midRadiusX, lowerY);
        Geometry.moveToTimesOver(height, 72, 100, path, width + strokeUnit);
        path.lineTo(farRightX, lowerY);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        Geometry.moveToTimesOver(height, 68, 100, path, -strokeUnit);
        path.lineTo(midRadiusX, lowerY);
        path.moveTo(smallRadius, 0);
        path.lineTo(midRadiusX, topY);
        Geometry.moveToTimesOver(height, 68, 100, path, width + strokeUnit);
        path.lineTo(farRightX, lowerY);
        path.moveTo(width * 92 / 100, 0);
        path.lineTo(farRightX, topY);
        // Width rises to halfStroke, and the pass in colors[0] is followed by a glowing
        // translucent white pass over the same lines.
        paint.setStrokeWidth(halfStroke);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(halfStroke);
        paint.setColor(Color.parseColor("#4DFFFFFF"));

        path.reset();
        Geometry.moveToTimesOver(height, 58, 100, path, -strokeUnit);
        path.lineTo(midRadiusX, lowerY);
        Geometry.moveToTimesOver(height, 58, 100, path, width + strokeUnit);
        path.lineTo(farRightX, lowerY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(glowFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfStroke);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        Geometry.moveToTimesOver(height, 80, 100, path, 0);
        path.lineTo(midRadiusX, lowerY);
        Geometry.moveToTimesOver(height, 60, 100, path, -strokeUnit);
        path.lineTo(midRadiusX, lowerY);
        path.moveTo(width * 15 / 100, 0);
        path.lineTo(midRadiusX, topY);
        path.moveTo(0, 0);
        path.lineTo(midRadiusX, topY);
        Geometry.moveToTimesOver(height, 80, 100, path, width);
        path.lineTo(farRightX, lowerY);
        Geometry.moveToTimesOver(height, 60, 100, path, width + strokeUnit);
        path.lineTo(farRightX, lowerY);
        path.moveTo(width * 85 / 100, 0);
        path.lineTo(farRightX, topY);
        path.moveTo(width, 0);
        path.lineTo(farRightX, topY);
        // These last lines are solid, since the reset above cleared the dash, and are softened by
        // the smaller blurFilter in colors[1].
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setColor(Color.parseColor(colors[1]));

    }
}
