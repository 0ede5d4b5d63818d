/*
 * Fills a fixed pattern of thin triangles in one colour over black and marks most of their apexes
 * with small dots. The constructor picks the colour string from a palette entry or a caller-given
 * suffix. It also turns the view width and height into spacing values once. onDraw rebuilds two
 * reused paths from those values on every draw and fills them, reading only the first entry of the
 * colour list. setBrightness swaps in a single rebuilt colour string and requests a redraw.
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
import util.Texts;

public final class ArrowPatternView extends BaseView {
    /**
     * Kept after construction because setBrightness passes it to rgbOf on every call.
     */
    public final String colorSuffix;
    /**
     * Only element 0 is ever read. Every array stored here has exactly one element: each palette
     * entry, the suffix colour and the one built by setBrightness.
     */
    public String[] colors;
    public float gap;
    public float halfHeight;
    public float halfWidth;
    public float height;
    public float quarterHeight;
    public float radius;
    public float seventhHeight;
    public float eighthHeight;
    public float step;
    public float tenthHeight;
    public float thirdWidth;
    public float twelfthHeight;
    public float unit;
    public float width;

    /**
     * Both paints are created with flag 1, Paint.ANTI_ALIAS_FLAG. Only fillPaint is handed to draw
     * calls; strokePaint is set up in onDraw and then copied into fillPaint.
     */
    public Paint fillPaint;
    public Paint strokePaint;

    /**
     * Reused across draws rather than reallocated; onDraw clears both before adding subpaths.
     */
    public Path pathA;
    public Path pathB;

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes to Texts.withAlpha when it builds the colour from a
        // suffix.
        return 20;
    }

    public ArrowPatternView(Context context, int width, int height, int colorIndex, String colorSuffix) {
        super(context);
        System.currentTimeMillis();
        this.colorSuffix = colorSuffix;
        // A suffix given without a palette index replaces the palette colour
        if (colorIndex != -1 || colorSuffix == null) {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors == null || colorIndex < 0 || colorIndex >= possibleColors.size()) {
                this.colors = possibleColors.get(0);
            } else {
                this.colors = possibleColors.get(colorIndex);
            }
        } else {
            this.colors = new String[]{Texts.withAlpha(20, Texts.builder("#"), colorSuffix)};
        }
        this.width = (float) width;
        this.height = (float) height;
        // width / 35 is integer division done before the float cast. For width 700, baseUnit is
        // 20, giving unit 40, step 80, gap 120 and radius 10. Any width below 35 makes all of
        // these zero.
        float baseUnit = (float) (width / 35);
        this.unit = baseUnit * 2.0f;
        this.step = 4.0f * baseUnit;
        this.gap = 6.0f * baseUnit;
        this.radius = baseUnit / 2.0f;
        this.halfWidth = (float) (width / 2);
        this.thirdWidth = (float) (width / 3);
        // These are integer divisions too. For height 1200 they give halfHeight 600, quarterHeight
        // 300, seventhHeight 171 (1200/7 truncated), eighthHeight 150, tenthHeight 120 and
        // twelfthHeight 100.
        this.halfHeight = (float) (height / 2);
        this.quarterHeight = (float) (height / 4);
        this.seventhHeight = (float) (height / 7);
        this.eighthHeight = (float) (height / 8);
        this.tenthHeight = (float) (height / 10);
        this.twelfthHeight = (float) (height / 12);
        this.strokePaint = new Paint(1);
        this.fillPaint = new Paint(1);
        this.pathA = new Path();
        this.pathB = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        this.strokePaint.setDither(true);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A bad
        // colour from the constructor or from setBrightness therefore fails here, on the next
        // draw.
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStrokeWidth(2.0f);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // fillPaint takes every setting of strokePaint, including anti-aliasing, dither and
        // colour, then switches to FILL so the triangles below are filled rather than outlined.
        this.fillPaint.set(this.strokePaint);
        this.fillPaint.setColor(Color.parseColor(this.colors[0]));
        this.fillPaint.setStrokeWidth(10.0f);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // The paths are fields, so without these resets each draw would append another copy of
        // every triangle.
        this.pathA.reset();
        this.pathB.reset();
        // Each moveTo starts one triangle: an apex, two nearby points on the far side, then back
        // to the apex. With width 700 and height 1200 (unit 40, step 80), this first triangle runs
        // from (40,40) to (310,450) and (270,450).
        this.pathA.moveTo(this.unit, this.unit);
        this.pathA.lineTo(this.halfWidth - this.unit, this.halfHeight - this.eighthHeight);
        this.pathA.lineTo(this.halfWidth - this.step, this.halfHeight - this.eighthHeight);
        this.pathA.lineTo(this.unit, this.unit);
        // pathA holds six triangles. The third and fourth are left-right mirrors of each other.
        this.pathA.moveTo(this.thirdWidth, this.unit);
        this.pathA.lineTo(this.width, this.halfHeight + this.unit);
        this.pathA.lineTo(this.width, this.halfHeight + this.gap);
        this.pathA.lineTo(this.thirdWidth, this.unit);
        this.pathA.moveTo(this.unit, this.height - this.quarterHeight);
        this.pathA.lineTo(this.thirdWidth, this.halfHeight + this.tenthHeight);
        this.pathA.lineTo(this.thirdWidth - this.unit, (this.halfHeight + this.tenthHeight) - this.step);
        this.pathA.lineTo(this.unit, this.height - this.quarterHeight);
        this.pathA.moveTo(this.width - this.unit, this.height - this.quarterHeight);
        this.pathA.lineTo(this.width - this.thirdWidth, this.halfHeight + this.tenthHeight);
        this.pathA.lineTo((this.width - this.thirdWidth) + this.unit, (this.halfHeight + this.tenthHeight) - this.step);
        this.pathA.lineTo(this.width - this.unit, this.height - this.quarterHeight);
        this.pathA.moveTo(this.thirdWidth, this.height - this.unit);
        this.pathA.lineTo(this.width, this.seventhHeight);
        this.pathA.lineTo(this.width, this.seventhHeight + this.step);
        this.pathA.lineTo(this.thirdWidth, this.height - this.unit);
        this.pathA.moveTo(this.unit, this.height - this.unit);
        this.pathA.lineTo(this.width, this.halfHeight + this.twelfthHeight);
        this.pathA.lineTo(this.width, (this.halfHeight + this.twelfthHeight) + this.step);
        this.pathA.lineTo(this.unit, this.height - this.unit);
        canvas.drawPath(this.pathA, this.fillPaint);
        // pathB holds the mirror images of pathA's first, second, fifth and sixth triangles: each
        // x becomes width minus x. For an odd width, halfWidth is truncated, so the two middle
        // points land one pixel left of an exact mirror.
        this.pathB.moveTo(this.width - this.thirdWidth, this.unit);
        this.pathB.lineTo(0.0f, this.halfHeight + this.unit);
        this.pathB.lineTo(0.0f, this.halfHeight + this.gap);
        this.pathB.lineTo(this.width - this.thirdWidth, this.unit);
        this.pathB.moveTo(this.width - this.unit, this.unit);
        this.pathB.lineTo(this.halfWidth + this.unit, this.halfHeight - this.eighthHeight);
        this.pathB.lineTo(this.halfWidth + this.step, this.halfHeight - this.eighthHeight);
        this.pathB.lineTo(this.width - this.unit, this.unit);
        this.pathB.moveTo(this.width - this.thirdWidth, this.height - this.unit);
        this.pathB.lineTo(0.0f, this.seventhHeight);
        this.pathB.lineTo(0.0f, this.seventhHeight + this.step);
        this.pathB.lineTo(this.width - this.thirdWidth, this.height - this.unit);
        this.pathB.moveTo(this.width - this.unit, this.height - this.unit);
        this.pathB.lineTo(0.0f, this.halfHeight + this.twelfthHeight);
        this.pathB.lineTo(0.0f, (this.halfHeight + this.twelfthHeight) + this.step);
        this.pathB.lineTo(this.width - this.unit, this.height - this.unit);
        canvas.drawPath(this.pathB, this.fillPaint);
        // Dots of radius baseUnit/2. Ten of the twelve sit on a triangle's apex; the two at
        // quarterHeight on the left and right have no triangle there.
        canvas.drawCircle(this.unit, this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.thirdWidth, this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.width - this.thirdWidth, this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.width - this.unit, this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.unit, this.quarterHeight, this.radius, this.fillPaint);
        canvas.drawCircle(this.width - this.unit, this.quarterHeight, this.radius, this.fillPaint);
        canvas.drawCircle(this.unit, this.height - this.quarterHeight, this.radius, this.fillPaint);
        canvas.drawCircle(this.thirdWidth, this.height - this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.width - this.thirdWidth, this.height - this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.width - this.unit, this.height - this.quarterHeight, this.radius, this.fillPaint);
        canvas.drawCircle(this.unit, this.height - this.unit, this.radius, this.fillPaint);
        canvas.drawCircle(this.width - this.unit, this.height - this.unit, this.radius, this.fillPaint);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void setBrightness(int alpha) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(colorSuffix, colors);
        // The single colour is rebuilt as "#" + hex of alpha + rgb, so it relies on
        // rgb holding the colour digits. invalidate() makes onDraw parse the new string.
        this.colors = new String[]{Texts.builder("#").append(HexFormatter.toHex(alpha)).append(rgb).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }
}
