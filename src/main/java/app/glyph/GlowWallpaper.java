/*
 * Paints an animated glow design on a black background. Each onDraw fills the canvas black and
 * scatters random speckles. It then advances five pulsing dots, draws each with a blurred cross
 * halo, and strokes seven five-point paths with a narrow blur. All geometry is fixed in the
 * constructor as fractions of the display size. colors is picked from a tag or a palette index and
 * rebuilt by setBrightness. Index 0 is used for halo and stroke, 1 for the dot cores and 2 for the
 * speckles. fillPaint is shared by the speckle pass and drawDot, so each pass must set up the
 * paint it needs.
 */
package app.glyph;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import util.HexFormatter;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class GlowWallpaper extends BaseView {
    /**
     * SOLID keeps the stroke itself opaque and adds an outer glow of radius 8; it is applied to
     * strokePaint for the seven paths in onDraw.
     */
    public final BlurMaskFilter narrowBlur;
    /**
     * Soft blur of radius 30 that drawDot puts on the halo lines, and leaves set on the paint
     * afterwards.
     */
    public final BlurMaskFilter wideBlur;
    public final Paint strokePaint;
    /**
     * Fixed fractions of the display width, computed once; on a 1080 px width pointX48 is 518.4.
     */
    public final float pointX48;
    public final float pointX51;
    public final float pointX45;
    public final Path path;
    public final float pointX47;
    public final float pointX55;
    public final float pointX60;
    public final float pointX35;
    public final float pointX90;
    public final float pointY48;
    public final float pointY51;
    public final float pointY49;
    public final float pointY46;
    public final float pointY54;
    public final float height;
    public final float width;
    public final float halfHeight;
    public final Paint fillPaint;
    public final Random random;
    public final float dotRadius;
    public final float unit;
    public final float halfUnit;
    /**
     * Dot centres start at 0,0 and move only when a dot finishes its shrink phase.
     */
    public float dot2X;
    public float dot3X;
    public float dot4X;
    public float dot5X;
    public float dot2Y;
    /**
     * Each dot starts its cycle at a different value, so the five dots peak on different frames.
     */
    public float dot2Shrinking = -4;
    public float dot3Shrinking = -2;
    public float dot4Shrinking = -6;
    public float dot5Shrinking = -8;
    public float dot3Y;
    public float dot4Y;
    public float dot5Y;
    /**
     * Boxed flags; true means the dot's radius is currently decreasing, false that it is
     * increasing.
     */
    public Boolean dot5Growing = false;
    public Boolean dot2Growing = false;
    public Boolean dot3Growing = false;
    public Boolean dot4Growing = false;
    public String[] colors;
    public Boolean dot1Growing = false;
    public final String colorTag;
    public float dot1X;
    public float dot1Y;
    public float dot1Shrinking = 0;
    /**
     * Written by drawDot on every call as 2 plus the dot's current radius.
     */
    public float lineLength;

    public GlowWallpaper(Context context, int displayWidthPx, int displayHeightPx, int valIndex, String colorTag) {
        super(context);
        this.colorTag = colorTag;
        // With index -1 the three colours are built from the tag with fixed alpha prefixes, so the
        // tag must be a hex RGB value that parseColor accepts after those prefixes.
        if (valIndex == -1 && colorTag != null)
            colors = new String[]{"#20" + colorTag, "#" + colorTag, "#50" + colorTag};
        else {
            List<String[]> colorList = getPossibleColorList();

            // An index outside the palette falls back to the first entry.
            if (colorList != null && (valIndex >= 0 && valIndex < colorList.size()))
                colors = colorList.get(valIndex);
            else
                colors = colorList.get(0);
        }

        width = displayWidthPx;
        height = displayHeightPx;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wideBlur = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        narrowBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        random = new Random();

        strokePaint.setStrokeWidth(3f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        path = new Path();
        halfHeight = displayHeightPx / 2f;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // On a 1080 px width, dotRadius is 5.4, unit is 27 and halfUnit is 13.5, the peak size
        // every dot grows to.
        dotRadius = (float) width / 200;
        unit = (float) width / 40;
        halfUnit = unit / 2;

        pointX48 = displayWidthPx * 48 / 100f;
        pointX51 = displayWidthPx * 51 / 100f;
        pointX45 = displayWidthPx * 45 / 100f;
        pointX47 = displayWidthPx * 47 / 100f;
        pointX55 = displayWidthPx * 55 / 100f;
        pointX60 = displayWidthPx * 60 / 100f;
        pointX35 = displayWidthPx * 35 / 100f;
        pointX90 = displayWidthPx * 90 / 100f;
        pointY48 = displayHeightPx * 48 / 100f;
        pointY46 = displayHeightPx * 46 / 100f;
        pointY54 = displayHeightPx * 54 / 100f;
        pointY49 = displayHeightPx * 49 / 100f;
        pointY51 = displayHeightPx * 51 / 100f;
    }

    private void setWallPaper165(Canvas canvas) {
        // drawDot left its wide blur on fillPaint in the previous frame, so it is cleared before the
        // speckles are drawn.
        fillPaint.setMaskFilter(null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setColor(Color.parseColor(colors[2]));

        // Draws width / 3 speckles at fresh random positions every frame, for example 360 on a
        // 1080 px width, so the field twinkles from frame to frame.
        for (int count = 0; count < width / 3; count++)
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, fillPaint);

        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(unit / 2);

        // each dot grows up to halfUnit, then shrinks back and reappears at a random position
        if (!dot1Growing) {
            // Trace on a 1080 px width: dot 1 rises from 0 by one per frame and turns at 14, the
            // first value at or above 13.5. It then falls back to 0 and jumps to a new random
            // spot.
            dot1Shrinking += 1;
            if (dot1Shrinking >= halfUnit)
                dot1Growing = true;
        } else {
            dot1Shrinking -= 1;
            if (dot1Shrinking <= 0) {
                dot1Growing = false;
                // Moving the dot only at the bottom of the cycle keeps it still while it grows and
                // shrinks.
                dot1X = random.nextInt((int) width);
                dot1Y = random.nextInt((int) height);
            }
        }

        if (!dot2Growing) {
            dot2Shrinking += 1;
            if (dot2Shrinking >= halfUnit)
                dot2Growing = true;
        } else {
            dot2Shrinking -= 1;
            // The lower turning point differs per dot (0, -2, -5, -6 and -8), so each cycle has a
            // different length and the dots drift further out of phase over time.
            if (dot2Shrinking <= -2) {
                dot2Growing = false;
                dot2X = random.nextInt((int) width);
                dot2Y = random.nextInt((int) height);
            }
        }

        if (!dot3Growing) {
            dot3Shrinking += 1;
            if (dot3Shrinking >= halfUnit)
                dot3Growing = true;
        } else {
            dot3Shrinking -= 1;
            if (dot3Shrinking <= -5) {
                dot3Growing = false;
                dot3X = random.nextInt((int) width);
                dot3Y = random.nextInt((int) height);
            }
        }

        if (!dot4Growing) {
            dot4Shrinking += 1;
            if (dot4Shrinking >= halfUnit)
                dot4Growing = true;
        } else {
            dot4Shrinking -= 1;
            if (dot4Shrinking <= -6) {
                dot4Growing = false;
                dot4X = random.nextInt((int) width);
                dot4Y = random.nextInt((int) height);
            }
        }

        if (!dot5Growing) {
            dot5Shrinking += 1;
            if (dot5Shrinking >= halfUnit)
                dot5Growing = true;
        } else {
            dot5Shrinking -= 1;
            if (dot5Shrinking <= -8) {
                dot5Growing = false;
                dot5X = random.nextInt((int) width);
                dot5Y = random.nextInt((int) height);
            }
        }

        // drawDot resets the paint before drawing, so each dot is drawn from the same settings
        // regardless of what the speckle pass left on fillPaint.
        drawDot(canvas, fillPaint, dot1X, dot1Y, dot1Shrinking, unit);
        drawDot(canvas, fillPaint, dot2X, dot2Y, dot2Shrinking, unit);
        drawDot(canvas, fillPaint, dot3X, dot3Y, dot3Shrinking, unit);
        drawDot(canvas, fillPaint, dot4X, dot4Y, dot4Shrinking, unit);
        drawDot(canvas, fillPaint, dot5X, dot5Y, dot5Shrinking, unit);
    }

    @Override
    public final void setBrightness(int value) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(colorTag, colors);
        // The halo alpha comes from value - 30 and the speckle alpha from value, while the core
        // stays opaque. This replaces any palette chosen from the list with one built on rgb.
        colors = new String[]{"#" + HexFormatter.toHex(value - 30) + rgb, "#" + rgb, "#" + HexFormatter.toHex(value) + rgb};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    public final void drawDot(Canvas canvas, Paint dotPaint, float x, float y, float sizeChange, float unit) {
        lineLength = 2 + sizeChange;
        // reset drops the anti-alias flag and any mask filter, so anti-aliasing is set again here.
        dotPaint.reset();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor(colors[1]));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        canvas.drawCircle(x, y, sizeChange, dotPaint);

        dotPaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setStrokeWidth(lineLength * 8f);
        dotPaint.setMaskFilter(wideBlur);
        canvas.drawLine(x - lineLength, y, x + lineLength, y, dotPaint);
        canvas.drawLine(x, y - lineLength, x, y + lineLength, dotPaint);
        // Only this exit state depends on unit; it stays on the shared paint until the next reset.
        dotPaint.setStrokeWidth(unit / 3);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        colorList.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        colorList.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        colorList.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        colorList.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        colorList.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        colorList.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        colorList.add(new String[]{"#26808000", "#808000", "#73808000"});
        colorList.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        colorList.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        colorList.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        colorList.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        colorList.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        colorList.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        colorList.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        colorList.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        colorList.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        colorList.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        colorList.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        colorList.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Order matters: the black fill must come first, since the speckles and dots are drawn
        // over it and the paths over both.
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        setWallPaper165(canvas);
        // Clears the corner effect and the other settings from the constructor, so the paths are
        // drawn with exactly the settings below.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke width scales with the display, for example 7.2 px on a 1080 px width.
        strokePaint.setStrokeWidth(width / 150);
        strokePaint.setMaskFilter(narrowBlur);

        // The one Path is reset before each shape; without the reset every later drawPath would
        // redraw all earlier segments too.
        path.reset();
        path.moveTo(pointX48, pointY48);
        path.lineTo(pointX51, pointY46);
        path.lineTo(pointX51, pointY54);
        path.lineTo(pointX45, halfHeight);
        path.lineTo(pointX47, pointY49);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width * 49 / 100f, height * 47 / 100f);
        path.lineTo(pointX47, pointY46);
        path.lineTo(pointX47, pointY54);
        path.lineTo(width * 57 / 100f, halfHeight);
        path.lineTo(width * 53 / 100f, pointY48);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width * 50 / 100f, height * 45 / 100f);
        path.lineTo(pointX55, height * 43 / 100f);
        path.lineTo(pointX55, height * 57 / 100f);
        path.lineTo(width * 40 / 100f, halfHeight);
        path.lineTo(width * 42 / 100f, pointY49);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(pointX45, height * 42 / 100f);
        path.lineTo(pointX45, height * 40 / 100f);
        path.lineTo(width * 65 / 100f, halfHeight);
        path.lineTo(pointX45, height * 60 / 100f);
        path.lineTo(pointX45, pointY51);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(pointX45, height * 56 / 100f);
        path.lineTo(pointX60, height * 63 / 100f);
        path.lineTo(pointX60, height * 37 / 100f);
        path.lineTo(width * 30 / 100f, halfHeight);
        path.lineTo(width * 32 / 100f, pointY51);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width * 38 / 100f, height * 69 / 100f);
        path.lineTo(pointX35, height * 70 / 100f);
        path.lineTo(pointX35, height * 30 / 100f);
        path.lineTo(width * 93 / 100f, halfHeight);
        path.lineTo(pointX48, height * 65 / 100f);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // This path runs to -10% of the width, so part of it is stroked off the left edge of the
        // canvas.
        path.moveTo(pointX90, height * 90 / 100f);
        path.lineTo(pointX90, height * 95 / 100f);
        path.lineTo(-width * 10 / 100f, halfHeight);
        path.lineTo(pointX90, height * 5 / 100f);
        path.lineTo(pointX90, height * 55 / 100f);
        canvas.drawPath(path, strokePaint);

    }

    @Override
    public final void onReset() {}

}
