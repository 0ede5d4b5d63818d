/*
 * Strokes a repeating tile of four nested angular outlines in one colour over black, with every
 * size derived from the view width alone. The constructor picks the colour from a palette entry or
 * a caller-given suffix, then precomputes many fixed multiples of a unit of width/60. onDraw walks
 * two vertically offset grids of tile positions and strokes four outlines per tile, using one Path
 * that it resets between outlines. setBrightness rebuilds the single colour string and calls
 * invalidate, so the next onDraw parses the new value.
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

public final class ZigzagPatternView extends BaseView {

    /**
     * Kept because setBrightness passes it to rgbOf on every call.
     */
    public final String colorSuffix;
    /**
     * Only colors[0] is read; every array stored here has one element.
     */
    public String[] colors;
    /**
     * width / 60 in float division, so width 1200 gives 20, and widths below 60 still give a
     * non-zero fraction rather than zero.
     */
    public final float unit;
    public final float doubleUnit;
    /**
     * Each scaleOffset field is a fixed multiple of unit, used as an x or y offset inside a tile.
     * Some are halves of odd multiples, for example scaleOffsetM is 33.5 units and scaleOffsetN is
     * 36.5 units.
     */
    public final float scaleOffsetE;
    public final float scaleOffsetF;
    public final float scaleOffsetG;
    public final float scaleOffsetH;
    public final float scaleOffsetI;
    public final float scaleOffsetJ;
    /**
     * 26.5 units, half of scaleOffsetC (53 units), which is the height of the outermost outline.
     * Every outline in both grids puts two of its vertices on the row currY + halfHeight.
     */
    public final float halfHeight;
    public final float scaleOffsetL;
    public final float scaleOffsetM;
    public final float scaleOffsetN;
    public final float scaleOffsetO;
    public final float scaleOffsetP;
    public final float scaleOffsetQ;
    public final float scaleOffsetR;
    public final float scaleOffsetS;
    public final float scaleOffsetT;
    public final float scaleOffsetU;
    public final float scaleOffsetV;
    public final float scaleOffsetW;
    public final float scaleOffsetX;
    public final float scaleOffsetY;
    public final float scaleOffsetZ;
    public final float scaleOffsetA;
    public final float scaleOffsetB;
    public final float scaleOffsetC;
    public final float halfOffsetF;
    public final float scaleOffsetE2;
    public final float scaleOffsetF2;
    /**
     * One Path serves every outline. onDraw resets it before each of the four outlines in a tile,
     * so each drawPath strokes one outline only.
     */
    public final Path path;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint strokePaint;

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor passes to Texts.withAlpha when it builds the colour from a
        // suffix.
        return 30;
    }

    /**
     * No height parameter: the pattern's geometry scales with width only.
     */
    public ZigzagPatternView(Context context, int width, int colorIndex, String colorSuffix) {
        super(context);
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
            this.colors = new String[]{Texts.withAlpha(30, Texts.builder("#"), colorSuffix)};
        }
        // Worked with width 1200: unit 20, doubleUnit 40, halfHeight 530, scaleOffsetM 670,
        // scaleOffsetN 730, scaleOffsetC 1060.
        this.unit = ((float) width) / 60.0f;
        this.doubleUnit = 2.0f * this.unit;
        this.scaleOffsetE = 27.0f * this.unit;
        this.scaleOffsetF = 47.0f * this.unit;
        this.scaleOffsetG = 23.0f * this.unit;
        this.scaleOffsetH = 28.0f * this.unit;
        this.scaleOffsetI = 6.0f * this.unit;
        this.scaleOffsetJ = 5.0f * this.unit;
        this.halfHeight = (53.0f * this.unit) / 2.0f;
        this.scaleOffsetL = 25.0f * this.unit;
        this.scaleOffsetM = (67.0f * this.unit) / 2.0f;
        this.scaleOffsetN = (73.0f * this.unit) / 2.0f;
        this.scaleOffsetO = 44.0f * this.unit;
        this.scaleOffsetP = 34.0f * this.unit;
        this.scaleOffsetQ = 21.0f * this.unit;
        this.scaleOffsetR = 31.0f * this.unit;
        this.scaleOffsetS = 22.0f * this.unit;
        this.scaleOffsetT = 37.0f * this.unit;
        this.scaleOffsetU = 30.0f * this.unit;
        this.scaleOffsetV = 19.0f * this.unit;
        this.scaleOffsetW = 4.0f * this.unit;
        this.scaleOffsetX = 3.0f * this.unit;
        this.scaleOffsetY = 50.0f * this.unit;
        this.scaleOffsetZ = 17.0f * this.unit;
        this.scaleOffsetA = 16.0f * this.unit;
        this.scaleOffsetB = 38.0f * this.unit;
        this.scaleOffsetC = 53.0f * this.unit;
        // 23.5 units; scaleOffsetE2 is 19.5 units and scaleOffsetF2 is 17.5 units. With unit 20
        // these are 470, 390 and 350.
        this.halfOffsetF = this.scaleOffsetF / 2.0f;
        this.scaleOffsetE2 = (39.0f * this.unit) / 2.0f;
        this.scaleOffsetF2 = (35.0f * this.unit) / 2.0f;
        this.strokePaint = new Paint(1);
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // colour string fails here.
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Half a unit wide, so 10 pixels when unit is 20.
        this.strokePaint.setStrokeWidth(this.unit / 2.0f);
        // The first grid has rows at currY = 2 and 82 units; the next value, 162, exceeds 83, so
        // there are two rows. Once currY passes 83 units, the else branch reuses currY for the
        // second grid and returns. That return is the only exit from this while(true).
        float currY = this.doubleUnit;
        while (true) {
            if (currY <= this.unit * 83.0f) {
                // Columns at -20 and 30 units, 50 units apart. With unit 20 these are -400 and
                // 600, and -400 + 1000 equals 600 exactly, so the second column passes the test.
                float currX = this.unit * -20.0f;
                while (true) {
                    if (currX > this.unit * 30.0f) {
                        break;
                    }
                    this.path.reset();
                    // Innermost of the tile's four outlines. Its inner vertex on the halfHeight
                    // row is 26 units right of currX, and the next three outlines put theirs at
                    // 30, 34 and 38 units, each lying further out.
                    this.path.moveTo(currX + this.scaleOffsetG, currY + this.scaleOffsetH);
                    this.path.lineTo(Geometry.timesOverPlus(this.unit, 9.0f, 2.0f, currX), currY + this.scaleOffsetH);
                    this.path.lineTo(Geometry.timesOverPlus(this.unit, 7.0f, 2.0f, currX), currY + this.halfHeight);
                    this.path.lineTo(Geometry.timesOverPlus(this.unit, 9.0f, 2.0f, currX), currY + this.scaleOffsetL);
                    this.path.lineTo(currX + this.scaleOffsetG, currY + this.scaleOffsetL);
                    Geometry.lineToTimesPlus(this.unit, 9.0f, currY, this.path, currX + this.scaleOffsetM);
                    Geometry.lineToTimesPlus(this.unit, 9.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 71.0f, 2.0f, currX));
                    Geometry.lineToTimesPlus(this.unit, 11.0f, currY, this.path, currX + this.scaleOffsetN);
                    this.path.lineTo((this.unit * 26.0f) + currX, currY + this.halfHeight);
                    Geometry.lineToTimesPlus(this.unit, 42.0f, currY, this.path, currX + this.scaleOffsetN);
                    this.path.lineTo(Geometry.timesOverPlus(this.unit, 71.0f, 2.0f, currX), currY + this.scaleOffsetO);
                    this.path.lineTo(currX + this.scaleOffsetP, currY + this.scaleOffsetO);
                    // Instead of calling close(), the path returns to its start and then runs on
                    // along the same row to 6 units. The start corner therefore gets a stroke join
                    // like the other corners rather than two separate stroke ends. Each outline
                    // ends this way.
                    this.path.lineTo(currX + this.scaleOffsetG, currY + this.scaleOffsetH);
                    this.path.lineTo(currX + this.scaleOffsetI, currY + this.scaleOffsetH);
                    canvas.drawPath(this.path, this.strokePaint);
                    this.path.reset();
                    // Second outline: left tip half a unit left of currX, spanning y from 6 to 47
                    // units below currY.
                    this.path.moveTo(currX + this.scaleOffsetQ, currY + this.scaleOffsetR);
                    this.path.lineTo(currX + (this.unit * 3.0f), currY + this.scaleOffsetR);
                    this.path.lineTo(currX - (this.unit / 2.0f), currY + this.halfHeight);
                    this.path.lineTo(currX + this.scaleOffsetX, currY + this.scaleOffsetS);
                    this.path.lineTo(currX + this.scaleOffsetQ, currY + this.scaleOffsetS);
                    this.path.lineTo((this.unit * 32.0f) + currX, currY + this.scaleOffsetI);
                    this.path.lineTo((this.unit * 38.0f) + currX, currY + this.scaleOffsetI);
                    Geometry.lineToTimesPlus(this.unit, 11.0f, currY, this.path, (this.unit * 40.0f) + currX);
                    this.path.lineTo(currX + this.scaleOffsetU, currY + this.halfHeight);
                    Geometry.lineToTimesPlus(this.unit, 41.0f, currY, this.path, (this.unit * 40.0f) + currX);
                    this.path.lineTo((this.unit * 38.0f) + currX, currY + this.scaleOffsetF);
                    this.path.lineTo((this.unit * 32.0f) + currX, currY + this.scaleOffsetF);
                    this.path.lineTo(currX + this.scaleOffsetQ, currY + this.scaleOffsetR);
                    this.path.lineTo(currX + this.scaleOffsetJ, currY + this.scaleOffsetR);
                    canvas.drawPath(this.path, this.strokePaint);
                    this.path.reset();
                    // Third outline: left tip 4 units left of currX, spanning y from 3 to 50
                    // units.
                    this.path.moveTo(currX + this.scaleOffsetV, currY + this.scaleOffsetP);
                    this.path.lineTo(Geometry.timesOverPlus(this.unit, 3.0f, 2.0f, currX), currY + this.scaleOffsetP);
                    this.path.lineTo(currX - (this.unit * 4.0f), currY + this.halfHeight);
                    this.path.lineTo(Geometry.timesOverPlus(this.unit, 3.0f, 2.0f, currX), currY + this.scaleOffsetV);
                    this.path.lineTo(currX + this.scaleOffsetV, currY + this.scaleOffsetV);
                    this.path.lineTo(currX + this.scaleOffsetU, currY + this.scaleOffsetX);
                    this.path.lineTo((this.unit * 40.0f) + currX, currY + this.scaleOffsetX);
                    Geometry.lineToTimesPlus(this.unit, 12.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 87.0f, 2.0f, currX));
                    this.path.lineTo(currX + this.scaleOffsetP, currY + this.halfHeight);
                    Geometry.lineToTimesPlus(this.unit, 40.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 87.0f, 2.0f, currX));
                    this.path.lineTo((this.unit * 40.0f) + currX, currY + this.scaleOffsetY);
                    this.path.lineTo(currX + this.scaleOffsetU, currY + this.scaleOffsetY);
                    this.path.lineTo(currX + this.scaleOffsetV, currY + this.scaleOffsetP);
                    this.path.lineTo(currX + this.scaleOffsetW, currY + this.scaleOffsetP);
                    canvas.drawPath(this.path, this.strokePaint);
                    this.path.reset();
                    // Outermost outline: left tip 8 units left of currX, top edge at currY and
                    // bottom edge at 53 units. With unit 20 and currY 40, it spans y 40 to 1100.
                    this.path.moveTo(currX + this.scaleOffsetZ, currY + this.scaleOffsetT);
                    this.path.lineTo(currX, currY + this.scaleOffsetT);
                    this.path.lineTo(currX - (this.unit * 8.0f), currY + this.halfHeight);
                    this.path.lineTo(currX, currY + this.scaleOffsetA);
                    this.path.lineTo(currX + this.scaleOffsetZ, currY + this.scaleOffsetA);
                    this.path.lineTo(currX + this.scaleOffsetH, currY);
                    this.path.lineTo((this.unit * 42.0f) + currX, currY);
                    Geometry.lineToTimesOverPlus(this.unit, 25.0f, 2.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 95.0f, 2.0f, currX));
                    this.path.lineTo(currX + this.scaleOffsetB, currY + this.halfHeight);
                    Geometry.lineToTimesOverPlus(this.unit, 79.0f, 2.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 95.0f, 2.0f, currX));
                    this.path.lineTo((this.unit * 42.0f) + currX, currY + this.scaleOffsetC);
                    this.path.lineTo(currX + this.scaleOffsetH, currY + this.scaleOffsetC);
                    this.path.lineTo(currX + this.scaleOffsetZ, currY + this.scaleOffsetT);
                    this.path.lineTo(currX + this.scaleOffsetX, currY + this.scaleOffsetT);
                    canvas.drawPath(this.path, this.strokePaint);
                    currX += this.unit * 50.0f;
                }
                // Rows step 80 units while the outermost outline is 53 units tall, leaving 27
                // units between rows of the same grid.
                currY += this.unit * 80.0f;
            } else {
                // The second grid has rows at -38 and 42 units; 122 exceeds 84, so there are two
                // rows. Row 42 lies 40 units from both first-grid rows (2 and 82), halfway between
                // them.
                currY = -this.scaleOffsetB;
                while (currY <= this.unit * 84.0f) {
                    // This grid's outlines keep the same inner points on the halfHeight row (26,
                    // 30, 34 and 38 units) and the same 53-unit outer height. Several x offsets
                    // differ from the first grid, for example the outermost left tip is 7 units
                    // left of currX2 rather than 8.
                    float currX2 = this.unit * -42.0f;
                    while (currX2 <= this.unit * 100.0f) {
                        this.path.reset();
                        this.path.moveTo(this.halfOffsetF + currX2, currY + this.scaleOffsetH);
                        this.path.lineTo(currX2 + this.scaleOffsetJ, currY + this.scaleOffsetH);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 7.0f, 2.0f, currX2), currY + this.halfHeight);
                        this.path.lineTo(currX2 + this.scaleOffsetJ, currY + this.scaleOffsetL);
                        this.path.lineTo(this.halfOffsetF + currX2, currY + this.scaleOffsetL);
                        Geometry.lineToOverPlus(this.scaleOffsetZ, 2.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 159.0f, 5.0f, currX2));
                        Geometry.lineToOverPlus(this.scaleOffsetZ, 2.0f, currY, this.path, (this.unit * 34.0f) + currX2);
                        Geometry.lineToTimesOverPlus(this.unit, 21.0f, 2.0f, currY, this.path, (this.unit * 35.0f) + currX2);
                        this.path.lineTo((this.unit * 26.0f) + currX2, currY + this.halfHeight);
                        Geometry.lineToTimesPlus(this.unit, 42.0f, currY, this.path, (this.unit * 35.0f) + currX2);
                        this.path.lineTo((this.unit * 34.0f) + currX2, currY + this.scaleOffsetO);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 159.0f, 5.0f, currX2), currY + this.scaleOffsetO);
                        // Same return-and-run-on ending as in the first grid, again finishing 6
                        // units along the starting row.
                        this.path.lineTo(this.halfOffsetF + currX2, currY + this.scaleOffsetH);
                        this.path.lineTo(currX2 + this.scaleOffsetI, currY + this.scaleOffsetH);
                        canvas.drawPath(this.path, this.strokePaint);
                        this.path.reset();
                        this.path.moveTo(currX2 + this.scaleOffsetS, currY + this.scaleOffsetR);
                        this.path.lineTo(currX2 + this.scaleOffsetW, currY + this.scaleOffsetR);
                        // This grid's second outline has its left tip exactly at currX2.
                        this.path.lineTo(currX2, currY + this.halfHeight);
                        this.path.lineTo(currX2 + this.scaleOffsetW, currY + this.scaleOffsetS);
                        this.path.lineTo(currX2 + this.scaleOffsetS, currY + this.scaleOffsetS);
                        this.path.lineTo((this.unit * 29.0f) + currX2, currY + this.scaleOffsetI);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 71.0f, 2.0f, currX2), currY + this.scaleOffsetI);
                        Geometry.lineToTimesPlus(this.unit, 11.0f, currY, this.path, (this.unit * 39.0f) + currX2);
                        this.path.lineTo(currX2 + this.scaleOffsetU, currY + this.halfHeight);
                        Geometry.lineToTimesPlus(this.unit, 41.0f, currY, this.path, (this.unit * 39.0f) + currX2);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 71.0f, 2.0f, currX2), currY + this.scaleOffsetF);
                        this.path.lineTo((this.unit * 29.0f) + currX2, currY + this.scaleOffsetF);
                        this.path.lineTo(currX2 + this.scaleOffsetS, currY + this.scaleOffsetR);
                        this.path.lineTo(currX2 + this.scaleOffsetJ, currY + this.scaleOffsetR);
                        canvas.drawPath(this.path, this.strokePaint);
                        this.path.reset();
                        this.path.moveTo(currX2 + this.scaleOffsetE2, currY + this.scaleOffsetP);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 5.0f, 2.0f, currX2), currY + this.scaleOffsetP);
                        this.path.lineTo(Geometry.minusTimesOver(this.unit, 7.0f, 2.0f, currX2), currY + this.halfHeight);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 5.0f, 2.0f, currX2), currY + this.scaleOffsetV);
                        this.path.lineTo(currX2 + this.scaleOffsetE2, currY + this.scaleOffsetV);
                        this.path.lineTo(currX2 + this.scaleOffsetE, currY + this.scaleOffsetX);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 75.0f, 2.0f, currX2), currY + this.scaleOffsetX);
                        Geometry.lineToTimesPlus(this.unit, 12.0f, currY, this.path, (this.unit * 43.0f) + currX2);
                        this.path.lineTo(currX2 + this.scaleOffsetP, currY + this.halfHeight);
                        Geometry.lineToTimesPlus(this.unit, 40.0f, currY, this.path, (this.unit * 43.0f) + currX2);
                        this.path.lineTo(Geometry.timesOverPlus(this.unit, 75.0f, 2.0f, currX2), currY + this.scaleOffsetY);
                        this.path.lineTo(currX2 + this.scaleOffsetE, currY + this.scaleOffsetY);
                        this.path.lineTo(currX2 + this.scaleOffsetE2, currY + this.scaleOffsetP);
                        this.path.lineTo(currX2 + this.scaleOffsetW, currY + this.scaleOffsetP);
                        canvas.drawPath(this.path, this.strokePaint);
                        this.path.reset();
                        // Outermost outline of this grid, with its top and bottom corners 24.5
                        // units right of currX2.
                        this.path.moveTo(currX2 + this.scaleOffsetF2, currY + this.scaleOffsetT);
                        this.path.lineTo(currX2 + this.unit, currY + this.scaleOffsetT);
                        this.path.lineTo(currX2 - (this.unit * 7.0f), currY + this.halfHeight);
                        this.path.lineTo(currX2 + this.unit, currY + this.scaleOffsetA);
                        this.path.lineTo(currX2 + this.scaleOffsetF2, currY + this.scaleOffsetA);
                        this.path.lineTo(currX2 + ((this.unit * 49.0f) / 2.0f), currY);
                        this.path.lineTo((this.unit * 39.0f) + currX2, currY);
                        Geometry.lineToTimesPlus(this.unit, 13.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 95.0f, 2.0f, currX2));
                        this.path.lineTo(currX2 + this.scaleOffsetB, currY + this.halfHeight);
                        Geometry.lineToTimesOverPlus(this.unit, 79.0f, 2.0f, currY, this.path, Geometry.timesOverPlus(this.unit, 95.0f, 2.0f, currX2));
                        this.path.lineTo((this.unit * 39.0f) + currX2, currY + this.scaleOffsetC);
                        this.path.lineTo(currX2 + (this.unit * 24.5f), currY + this.scaleOffsetC);
                        this.path.lineTo(currX2 + this.scaleOffsetF2, currY + this.scaleOffsetT);
                        this.path.lineTo(currX2 + (this.unit * 3.0f), currY + this.scaleOffsetT);
                        canvas.drawPath(this.path, this.strokePaint);
                        currX2 = Geometry.timesOverPlus(this.unit, 97.0f, 2.0f, currX2);
                    }
                    // Same 80-unit row step as the first grid.
                    currY += this.unit * 80.0f;
                }
                // Both grids are drawn; this return is what ends the outer loop.
                return;
            }
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void setBrightness(int alpha) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(colorSuffix, colors);
        this.colors = new String[]{Texts.builder("#").append(HexFormatter.toHex(alpha)).append(rgb).toString()};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600FFFF"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26b3ffb3"});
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
