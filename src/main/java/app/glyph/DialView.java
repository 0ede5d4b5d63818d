/*
 * Paints a static dial scene in one translucent colour over black. It draws a stroked honeycomb
 * backdrop, a blurred dark band, black ruler strips with ticks near the top and bottom, a large
 * segmented dial drawn by drawDial, and several smaller gauges and tick rings, all sized as
 * fractions of the width and, in a few places, the height. The constructor fixes the colour as a
 * one-entry array in colorVals, either a getPossibleColorList entry or an alpha prefix plus the
 * given suffix, and setBrightness later swaps in a new alpha prefix and invalidates the view.
 * onDraw parses colorVals[0] with Color.parseColor and recomputes the geometry fields on every
 * pass. Those public fields, the one Path and the one Paint are scratch state shared with
 * drawDial, so each step draws with whatever the step before left behind.
 */
package app.glyph;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import util.HexFormatter;

public final class DialView extends BaseView {
    public float detailLength;
    public float dotRingRadius;
    public float dotRadius;
    public float arcRadius;
    public float outerMid;
    public float centerDotRadius;
    public Double angleStep;
    public int tickMarks;
    /**
     * Scratch point coordinates: every step that reads them assigns them first, so their values
     * between steps or draws carry no meaning.
     */
    public float Ax, Ay, A2x, A2y, A3x;
    public float cy1;
    public float cx1;
    public float innerRadius;
    public float outerCircle;
    public float thumbO;
    public float mainRadius;
    public float nanoCircle;
    public float cornerDx;
    public float cornerDy;
    public float unit;
    /**
     * May be null, and then the constructor always takes a palette entry; otherwise it is appended
     * after a two-digit alpha prefix, so the result must be a string Color.parseColor accepts.
     */
    public final String mColorSuffix;
    /**
     * Only element 0 is ever read, as a # colour string; every assignment in this class builds a
     * one-entry array.
     */
    public String[] colorVals;
    public int baseWidth;
    /**
     * Integer division: width 1080 gives 24, and any width under 45 gives 0, which makes every
     * stroke width derived from it 0, a hairline in Android.
     */
    public int circleUnit;
    public final Path path;
    public final Paint mPaint;
    public final int height;
    /**
     * Read by blur and by drawDial's dotRadius; onDraw overwrites it several times, so drawDial
     * sees the constructor value only on the first draw and 9% of the width, onDraw's last
     * assignment, on every later one.
     */
    public float coreRadius;
    public final BlurMaskFilter mBlurMaskFilter, blur;

    public DialView(final Context context, int size, int height, int index, String colorSuffix, boolean isPhoneDriving) {
        super(context);

        mColorSuffix = colorSuffix;
        // A palette entry is used when an index is given or no suffix exists; an out-of-range
        // index falls back to entry 0, as does -1 when colorSuffix is null.
        if (index != -1 || colorSuffix == null) {
            final List<String[]> vals = getPossibleColorList();
            if (vals != null && index >= 0 && index < vals.size()) {
                colorVals = vals.get(index);
            } else {
                colorVals = vals.get(0);
            }
        } else {
            // Reached only with index -1 and a suffix: alpha 4D in driving mode, 10 otherwise, so
            // the drawing is more opaque while driving.
            if (isPhoneDriving) {
                colorVals = new String[]{"#" + "4D" + colorSuffix};
            } else {
                // The int 10 is concatenated as the text 10, giving the same string as a literal
                // "#10".
                colorVals = new String[]{"#" + 10 + colorSuffix};
            }
        }

        baseWidth = size;

        circleUnit = baseWidth / 45;
        path = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.height = height;

        coreRadius = baseWidth * 337 / 1000.f;
        // The int product is divided as a float: width 1080 gives 363960 / 1000 = 363.96. Both
        // blur radii are fixed here, at 6% of the height and half this coreRadius, so at 1080x1920
        // they are 115.2 px and about 182 px, whatever onDraw later does to coreRadius.
        mBlurMaskFilter = new BlurMaskFilter(height * 6 / 100.0f, BlurMaskFilter.Blur.NORMAL);
        blur = new BlurMaskFilter(coreRadius/2,BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void setBrightness(int value) {
        // A design made from a palette entry keeps that entry's colour.
        String rgb = rgbOf(mColorSuffix, colorVals);
        // The hex text of value becomes the alpha prefix of rgb. The result is parsed in
        // onDraw, so it must form a colour Color.parseColor accepts.
        String alpha = "#" + HexFormatter.toHex(value);
        // The whole array is replaced, so the constructor's choice is superseded and the next call
        // passes this new array to rgbOf.
        colorVals = new String[]{alpha + rgb};
        invalidate();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list on each call: 21 one-entry arrays, all with alpha prefix 30, so the
        // constructor's index can select 0 to 20.
        final List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        list.add(new String[]{"#3080ccff"});

        return list;
    }
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Clears the previous frame; everything after is drawn in order, so later shapes cover
        // earlier ones.
        canvas.drawColor(Color.BLACK);

        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor(colorVals[0]));
        mPaint.setStyle(Paint.Style.STROKE);

        //path start
        path.reset();


        unit = baseWidth / 60.f;

        // These settings, not those a few lines up, are what the honeycomb is stroked with: 5 px
        // in the theme colour.
        mPaint.setStrokeWidth(5);
        mPaint.setColor(Color.parseColor(colorVals[0]));
        mPaint.setStyle(Paint.Style.STROKE);

        // Hexagon radius r is 2 units with 60° corners. cornerDx below equals r and cornerDy equals
        // r·sin60°, so same-parity columns are 3r apart and rows are r√3 apart. At width 1080
        // (unit 18, r 36) that is 108 px and about 62.4 px.
        Ax = Ay = unit * 4.f;
        innerRadius = unit * 2.f;
        // Sixty degrees in radians, boxed to Double; vertex k of each cell sits at angle
        // k·angleStep from its centre.
        angleStep = 2 * Math.PI / 6.0f;
        // corner offsets of a hexagon, used to space the honeycomb grid
        A2x = (float) (Ax + innerRadius * Math.cos(angleStep * 1));
        A2y = (float) (Ay + innerRadius * Math.sin(0));
        A3x = (float) (Ax + innerRadius * Math.cos(angleStep * 2));
        float A3y = (float) (Ay + innerRadius * Math.sin(angleStep * 1));

        cornerDx = A2x-A3x;
        cornerDy = A3y-A2y;

        // honeycomb background: even columns
        for(float i = 0; i < baseWidth + unit*6; i = i + innerRadius * 2 + cornerDx) {
            for(float i2=0; i2<height; i2= i2+2*cornerDy) {

                // Each cell is one subpath: a moveTo at the 0° vertex, five lineTo calls round the
                // centre, and a last lineTo back to the start rather than close(), all appended to
                // the shared path.
                path.moveTo((float) (i + innerRadius * Math.cos(0)), (float) (i2 + innerRadius * Math.sin(0)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 1)), (float) (i2 + innerRadius * Math.sin(angleStep * 1)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 2)), (float) (i2 + innerRadius * Math.sin(angleStep * 2)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 3)), (float) (i2 + innerRadius * Math.sin(angleStep * 3)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 4)), (float) (i2 + innerRadius * Math.sin(angleStep * 4)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 5)), (float) (i2 + innerRadius * Math.sin(angleStep * 5)));
                path.lineTo((float) (i + innerRadius * Math.cos(0)), (float) (i2 + innerRadius * Math.sin(0)));

            }
        }
        // honeycomb background: odd columns, shifted half a cell
        for(float i = innerRadius + cornerDx / 2;i < baseWidth + unit*6; i = i + innerRadius * 2 + cornerDx) {
            // Odd columns start 1.5r right and cornerDy down, so each cell sits in the notch between
            // two even-column cells.
            for (float i2 = cornerDy; i2 < height; i2 = i2 + 2 * cornerDy) {

                path.moveTo((float) (i + innerRadius * Math.cos(0)), (float) (i2 + innerRadius * Math.sin(0)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 1)), (float) (i2 + innerRadius * Math.sin(angleStep * 1)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 2)), (float) (i2 + innerRadius * Math.sin(angleStep * 2)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 3)), (float) (i2 + innerRadius * Math.sin(angleStep * 3)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 4)), (float) (i2 + innerRadius * Math.sin(angleStep * 4)));
                path.lineTo((float) (i + innerRadius * Math.cos(angleStep * 5)), (float) (i2 + innerRadius * Math.sin(angleStep * 5)));
                path.lineTo((float) (i + innerRadius * Math.cos(0)), (float) (i2 + innerRadius * Math.sin(0)));

            }
        }

        // Both column sets are stroked in this single drawPath call.
        canvas.drawPath(path, mPaint);

        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(circleUnit*10);
        // A wide blurred black stroke along the vertical middle darkens a soft band of the
        // honeycomb; 10 circleUnits is 240 px at width 1080.
        mPaint.setMaskFilter(mBlurMaskFilter);
        canvas.drawLine(0,height/2f,baseWidth,height/2f,mPaint);

        // reset drops the blur and the constructor's anti-alias flag, so later shapes are sharp
        // and anti-aliasing is turned back on.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(circleUnit*10);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleUnit/3f);
        // Integer arithmetic: 1080 gives 19440 / 1000 = 19 px between ticks. A width under 56
        // gives 0, and the tick loops below would then never advance.
        tickMarks = baseWidth * 18 / 1000;
        // 11% of the width, 118.8 px at 1080; it sets the header depth and where the ticks start.
        detailLength = baseWidth * 11 / 100.f;

        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.FILL);
        path.reset();
        // A filled black header over the top: full width down to detailLength/2 at the sides, then
        // chamfered inward by detailLength/2 to the full depth, hiding the honeycomb above the
        // ruler line.
        path.moveTo(0,0);
        path.lineTo(0,detailLength/2);
        path.lineTo(detailLength/2,detailLength);
        path.lineTo(baseWidth-detailLength/2,detailLength);
        path.lineTo(baseWidth,detailLength/2);
        path.lineTo(baseWidth,0);
        path.close();
        canvas.drawPath(path,mPaint);
        // The paint is still black, so this line and the ticks below cut dark marks across the
        // honeycomb rather than adding colour.
        mPaint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(0, detailLength);
        path.lineTo(baseWidth,detailLength);
        canvas.drawPath(path,mPaint);
        mPaint.setStrokeWidth(circleUnit/4f);

        // The ≤ test puts a last tick on the right edge when the width is a multiple of tickMarks;
        // each tick runs from detailLength to 1.26·detailLength, 118.8 to about 149.7 px at 1080.
        for(int i = 0; i<=baseWidth ; i+= tickMarks) {
            path.reset();
            path.moveTo(i,detailLength);
            path.lineTo(i,detailLength*126/100f);
            canvas.drawPath(path,mPaint);
        }

        path.reset();
        // The bottom ruler mirrors the top one with ticks pointing up, but has no filled band.
        path.moveTo(0, height-detailLength);
        path.lineTo(baseWidth,height-detailLength);
        canvas.drawPath(path,mPaint);
        mPaint.setStrokeWidth(circleUnit/4f);

        for(int i = 0; i<=baseWidth ; i+= tickMarks) {
            path.reset();
            path.moveTo(i, height-detailLength);
            path.lineTo(i,height-detailLength*126/100f);
            canvas.drawPath(path,mPaint);
        }


        // drawDial draws in whatever colour the paint holds, so the theme colour must be set
        // before the call.
        mPaint.setColor(Color.parseColor(colorVals[0]));
        drawDial(canvas);

        // Lower-left gauge centred at 24% and 86% of the width, so both coordinates scale with the
        // width. Radii of 10, 8, 7, 6 and 2% give 108, 86.4, 75.6, 64.8 and 21.6 px at 1080.
        outerCircle = baseWidth * 10 / 100.f;
        coreRadius = baseWidth * 8 / 100.f;
        thumbO = baseWidth * 7 / 100.f;
        mainRadius = baseWidth * 6 / 100.f;
        nanoCircle = baseWidth * 2 / 100.f;
        cx1 = baseWidth * 24 / 100.f;
        cy1 = baseWidth * 86 / 100.f;

        mPaint.setStyle(Paint.Style.FILL);
        // Start angles 4, 94, 184 and 274: each piece runs 85° along the outer circle, then back
        // 84° along the core circle, closing into an annular sector with a 5° gap on the outer
        // edge and 6° on the inner.
        for(int i1 = 4; i1 < 360; i1+=90) {
            path.reset();
            path.arcTo(cx1-outerCircle,cy1-outerCircle,cx1+outerCircle,cy1+outerCircle,i1,85, false);
            path.arcTo(cx1-coreRadius,cy1-coreRadius,cx1+coreRadius,cy1+coreRadius,i1+85,-84, false);
            path.close();
            canvas.drawPath(path,mPaint);
        }

        path.reset();
        // A three-quarter band between the 7% and 6% circles, clockwise from 270° (the top)
        // through right and bottom to 180°, then back along the inner circle; Canvas angles grow
        // clockwise, so the open quarter is the upper left.
        path.arcTo(cx1-thumbO,cy1-thumbO,cx1+thumbO,cy1+thumbO,270,270,false);
        path.arcTo(cx1-mainRadius,cy1-mainRadius,cx1+mainRadius,cy1+mainRadius,180,-270,false);
        path.close();
        canvas.drawPath(path,mPaint);


        mPaint.setStyle(Paint.Style.STROKE);

        // The same shapes are stroked after being filled, widening each by half the stroke width
        // drawDial left, circleUnit/8.
        for(int i1 = 4; i1 < 360; i1+=90) {
            path.reset();
            path.arcTo(cx1-outerCircle,cy1-outerCircle,cx1+outerCircle,cy1+outerCircle,i1,85, false);
            path.arcTo(cx1-coreRadius,cy1-coreRadius,cx1+coreRadius,cy1+coreRadius,i1+85,-84, false);
            path.close();
            canvas.drawPath(path,mPaint);
        }

        path.reset();
        path.arcTo(cx1-thumbO,cy1-thumbO,cx1+thumbO,cy1+thumbO,270,270,false);
        path.arcTo(cx1-mainRadius,cy1-mainRadius,cx1+mainRadius,cy1+mainRadius,180,-270,false);
        path.close();
        canvas.drawPath(path,mPaint);

        mPaint.setStyle(Paint.Style.FILL);

        // Angles 45° to 315° in 90° steps place four squares on the diagonals at 2% of the width
        // from the centre, each with half-side nanoCircle/3, 7.2 px at 1080.
        for(int i1 = 45; i1 < 360+45; i1+=90) {
            double angle = Math.PI * i1 / 180;
            Ax = (float) (cx1 + nanoCircle * Math.cos(angle));
            Ay = (float) (cy1 + nanoCircle * Math.sin(angle));
            canvas.drawRect(Ax-nanoCircle/3,Ay-nanoCircle/3,Ax+nanoCircle/3,Ay+nanoCircle/3,mPaint);
        }
        canvas.drawRect(cx1-nanoCircle/3,cy1-nanoCircle/3,cx1+nanoCircle/3,cy1+nanoCircle/3,mPaint);
        // The constructor's blur, about 182 px at 1080, exceeds the 64.8 px radius, so this draws
        // a diffuse glow 10% of the width below the gauge centre; that spot, 96% of the width
        // down, is also the centre of the tick rings drawn last.
        mPaint.setMaskFilter(blur);
        canvas.drawCircle(cx1,cy1+baseWidth*10/100f,mainRadius,mPaint);

        // Reset again so the blur does not carry into the arcs and gauges below.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor(colorVals[0]));
        mPaint.setStrokeWidth(circleUnit/8f);
        mPaint.setStyle(Paint.Style.FILL);

        // Two concentric arcs centred near the top left, at 101% and 92% of the width, each
        // sweeping 150° clockwise from 10°.
        cx1 = baseWidth*22/100f;
        cy1 = baseWidth*18/100f;
        outerMid = baseWidth*101/100f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleUnit);
        canvas.drawArc(cx1-outerMid,cy1-outerMid,cx1+outerMid,cy1+outerMid,10,150, false,mPaint);
        outerMid = baseWidth*92/100f;
        mPaint.setStrokeWidth(circleUnit/4f);
        canvas.drawArc(cx1-outerMid,cy1-outerMid,cx1+outerMid,cy1+outerMid,10,150, false,mPaint);

        // Ticks from 10° to 140° in 10° steps, 14 in all, so none at 150° or at the arc's 160°
        // end. baseWidth*6/100 is integer division, 64 px rather than 64.8 at 1080, and that is
        // how far each tick reaches out from the inner arc.
        for(int i1=10; i1 < 150; i1 += 10) {
            path.reset();
            double angle = Math.PI * i1 / 180;
            Ax = (float) (cx1 + outerMid * Math.cos(angle));
            Ay = (float) (cy1 + outerMid * Math.sin(angle));
            A2x = (float) (cx1 + (outerMid + baseWidth*6/100) * Math.cos(angle));
            A2y = (float) (cy1 + (outerMid + baseWidth*6/100) * Math.sin(angle));
            path.moveTo(Ax, Ay);
            path.lineTo(A2x, A2y);
            canvas.drawPath(path,mPaint);

        }


        // Gauge centred at 83% and 115% of the width, with radii trimmed by fractions of
        // circleUnit: at 1080 (circleUnit 24) they are 75.6, 56.8, 37.2, 26.4, 20.4 and 10.8 px.
        cx1 = baseWidth*83/100f;
        cy1 = baseWidth*115/100f;

        outerCircle = baseWidth*7/100f;
        coreRadius = (baseWidth * 6 / 100f) - (circleUnit/3f);
        thumbO = (baseWidth*4/100f) - (circleUnit/4f);
        mainRadius = (baseWidth*3/100f)-(circleUnit/4f);
        nanoCircle = (baseWidth*2/100f)-(circleUnit/20f);
        centerDotRadius = baseWidth*1/100f;
        mPaint.setStrokeWidth(circleUnit/2f);
        canvas.drawCircle(cx1, cy1, outerCircle, mPaint);
        canvas.drawCircle(cx1,cy1, coreRadius, mPaint);
        mPaint.setStrokeWidth(circleUnit/6f);
        // Partial ring at twice outerCircle, inset by a third of circleUnit, from -5° sweeping
        // 250°.
        canvas.drawArc(cx1-2*outerCircle+circleUnit/3f,cy1-2*outerCircle+circleUnit/3f,cx1+2*outerCircle-circleUnit/3f,cy1+2*outerCircle-circleUnit/3f,-5,250,false,mPaint);
        mPaint.setStrokeWidth(circleUnit/7f);
        canvas.drawCircle(cx1, cy1, thumbO, mPaint);
        canvas.drawCircle(cx1, cy1, mainRadius, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx1, cy1, outerCircle, mPaint);
        canvas.drawCircle(cx1, cy1, nanoCircle, mPaint);
        canvas.drawCircle(cx1, cy1, centerDotRadius, mPaint);


        // Small node at 40% of the width across and 84% of the height down, unlike the gauges
        // above, which place y by width; at 1080 wide its ring is 37.2 px and its disc 26.4 px.
        outerCircle = baseWidth * 4 / 100.f - (circleUnit/4f);
        coreRadius = baseWidth * 3 / 100.f - (circleUnit/4f);
        cx1 = baseWidth * 40 / 100f;
        cy1 = height * 84 / 100f;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleUnit/3f);
        canvas.drawCircle(cx1, cy1, outerCircle, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx1, cy1, coreRadius, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // mainRadius still holds 3% of the width minus circleUnit/4 from the gauge above, equal to
        // this disc's coreRadius, so the connector leaves from the disc's edge. It runs right to
        // 90% of the width, steps 45° down-right, goes straight down, then 45° back down-left.
        path.moveTo(cx1+mainRadius, cy1);
        path.lineTo(baseWidth-baseWidth*10/100f, cy1);
        path.lineTo(baseWidth - baseWidth * 5 / 100f, cy1 + baseWidth * 5 / 100f);
        path.lineTo(baseWidth - baseWidth * 5 / 100f, cy1 + baseWidth * 10 / 100f);
        path.lineTo(baseWidth - baseWidth * 10 / 100f, cy1 + baseWidth * 15 / 100f);
        canvas.drawPath(path,mPaint);


        // Two tick bands share the glow's centre, one from 12% in to 9% and one from 18% in to
        // 14%, with a stroke every 3°: 120 angles, 240 strokes.
        outerCircle = baseWidth * 12 / 100.f;
        coreRadius = baseWidth * 9 / 100.f;
        thumbO = baseWidth *18 / 100.f;
        mainRadius = baseWidth *14 / 100.f;
        cx1 = baseWidth * 24 / 100f;
        cy1 = baseWidth * 96 / 100f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(circleUnit/6f);

        for(int i1 = 0; i1 < 360; i1+=3) {
            path.reset();
            double angle = Math.PI * i1 / 180;
            Ax = (float) (cx1 + outerCircle * Math.cos(angle));
            Ay = (float) (cy1 + outerCircle * Math.sin(angle));
            A2x = (float) (cx1 + coreRadius * Math.cos(angle));
            A2y = (float) (cy1 + coreRadius * Math.sin(angle));
            path.moveTo(Ax,Ay);
            path.lineTo(A2x, A2y);
            canvas.drawPath(path,mPaint);
            path.reset();
            Ax = (float)(cx1 + thumbO * Math.cos(angle));
            Ay = (float)(cy1 + thumbO * Math.sin(angle));
            A2x = (float)(cx1 + mainRadius * Math.cos(angle));
            A2y = (float)(cy1 + mainRadius * Math.sin(angle));
            path.moveTo(Ax, Ay);
            path.lineTo(A2x, A2y);
            canvas.drawPath(path,mPaint);
        }

    }

    /**
     * Draws the large upper dial: a dotted arc, a thin inner arc and eight filled pieces on two
     * rings, in the caller's paint colour. It overwrites thumbO, mainRadius, nanoCircle, cx1 and
     * cy1, which onDraw reassigns before reading them again.
     */
    public final void drawDial(final Canvas canvas) {
        // Radii of 32, 40, 41 and 41.5% of the width are 345.6, 432, 442.8 and 448.2 px at 1080;
        // cy1 also scales with the width, to 291.6 px.
        innerRadius = baseWidth*32/100f;
        thumbO = baseWidth*40/100f;
        mainRadius = baseWidth*41/100f;
        nanoCircle = baseWidth*415/1000f;

        cx1 = baseWidth/2f;
        cy1 = baseWidth*27/100f;

        // Dots sit at 91% of innerRadius (about 314.5 px at 1080) and the inner arc at 82% (about
        // 283.4 px); dotRadius is 1% of whatever coreRadius holds on entry.
        dotRingRadius = 91 * innerRadius / 100f;
        dotRadius = coreRadius*1/100f;
        arcRadius = innerRadius*82/100f;

        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setStrokeWidth(circleUnit/8f);

        // outline of the dial body; built but only the dots and arcs below are drawn
        path.reset();
        path.addArc(cx1-innerRadius,cy1-innerRadius,cx1+innerRadius,cy1+innerRadius,-30,190);
        path.lineTo(cx1-coreRadius*95/100f,cy1+baseWidth*11/100f);
        path.arcTo(cx1-coreRadius,cy1-coreRadius,cx1+coreRadius,cy1+coreRadius,160,-30,false);
        path.lineTo(cx1-innerRadius*68/100f,cy1+innerRadius*92/100f);
        path.lineTo(cx1-innerRadius*56/100f,cy1+innerRadius);
        path.lineTo(cx1-innerRadius*47/100f,cy1+innerRadius*95/100f);
        path.arcTo(cx1-coreRadius,cy1-coreRadius,cx1+coreRadius,cy1+coreRadius,116,-52,false);
        path.lineTo(cx1+innerRadius*56/100f,cy1+innerRadius);
        path.lineTo(cx1+innerRadius*68/100f,cy1+innerRadius*92/100f);
        path.lineTo(cx1+innerRadius*68/100f,cy1+innerRadius*80/100f);
        path.arcTo(cx1-coreRadius,cy1-coreRadius,cx1+coreRadius,cy1+coreRadius,50,-28,false);
        path.lineTo(cx1+innerRadius*109/100f,cy1+innerRadius*38/100f);
        path.lineTo(cx1+innerRadius*113/100f,cy1+innerRadius*24/100f);
        path.lineTo(cx1+innerRadius*104/100f,cy1+innerRadius*16/100f);
        path.arcTo(cx1-coreRadius,cy1-coreRadius,cx1+coreRadius,cy1+coreRadius,8,-27,false);
        path.lineTo(cx1+innerRadius*107/100f,cy1-innerRadius*44/100f);
        path.lineTo(cx1+innerRadius*104/100f,cy1-innerRadius*51/100f);
        path.close();
        // i1 takes -10, -2, 6 and so on up to 118: 17 dots, clockwise from just above the
        // right-hand horizontal to below the centre.
        for(int i1 = -10; i1<125; i1=i1+8) {
            double angle = Math.PI * i1 / 180;
            Ax = (float) (cx1 + dotRingRadius * Math.cos(angle));
            Ay = (float) (cy1 + dotRingRadius * Math.sin(angle));
            canvas.drawCircle(Ax, Ay, dotRadius, mPaint);
        }
        //inner circle
        mPaint.setStyle(Paint.Style.STROKE);
        // Sweeps from -15° to 125°, a little past the dot span at each end.
        canvas.drawArc(cx1-arcRadius, cy1-arcRadius, cx1+arcRadius, cy1+arcRadius, -15,140,false,mPaint);

        mPaint.setStyle(Paint.Style.FILL);

        //point_icon
        path.reset();
        // Each band piece is an arc on thumbO, a line to a point near mainRadius, and arcTo back
        // along mainRadius with a negative sweep, which close() joins to the arc's start; this
        // band spans about -15° to 5°.
        path.addArc(cx1-thumbO,cy1-thumbO,cx1+thumbO,cy1+thumbO,-14,18);
        path.lineTo(cx1+thumbO*102/100f,cy1+thumbO*9/100f);
        path.arcTo(cx1-mainRadius,cy1-mainRadius,cx1+mainRadius,cy1+mainRadius,5,-20,false);
        path.close();
        canvas.drawPath(path,mPaint);

        path.reset();
        // Companion piece just outside: the inner edge follows the 41.5% circle from -15° to 5°,
        // and the polyline through points 101% to 105% of mainRadius forms a notched outer edge
        // closed back to the arc's start.
        path.addArc(cx1-nanoCircle,cy1-nanoCircle,cx1+nanoCircle,cy1+nanoCircle,-15,20);
        path.lineTo(cx1+104*mainRadius/100f,cy1+mainRadius*11/100f);
        path.lineTo(cx1+mainRadius*105/100f,cy1+mainRadius*2/100f);
        path.lineTo(cx1+mainRadius*103/100f,cy1-mainRadius*1/100f);
        path.lineTo(cx1+mainRadius*101.5f/100f,cy1-mainRadius*17/100f);
        path.lineTo(cx1+mainRadius*103/100f,cy1-mainRadius*20/100f);
        path.lineTo(cx1+mainRadius*101/100f,cy1-mainRadius*29/100f);
        path.close();
        canvas.drawPath(path,mPaint);

        path.reset();
        // Second pair, built the same way on roughly 27° to 47°.
        path.addArc(cx1-thumbO,cy1-thumbO,cx1+thumbO,cy1+thumbO,28,18);
        path.lineTo(cx1+mainRadius*68/100f,cy1+mainRadius*73/100f);
        path.arcTo(cx1-mainRadius,cy1-mainRadius,cx1+mainRadius,cy1+mainRadius,47,-20,false);
        path.close();
        canvas.drawPath(path,mPaint);



        path.reset();
        path.addArc(cx1-nanoCircle,cy1-nanoCircle,cx1+nanoCircle,cy1+nanoCircle,27,20);
        path.lineTo(cx1+mainRadius*70/100f,cy1+mainRadius*78/100f);
        path.lineTo(cx1+mainRadius*77/100f,cy1+mainRadius*71/100f);
        path.lineTo(cx1+mainRadius*77/100f,cy1+mainRadius*68/100f);
        path.lineTo(cx1+mainRadius*87/100f,cy1+mainRadius*55/100f);
        path.lineTo(cx1+mainRadius*90/100f,cy1+mainRadius*54/100f);
        path.lineTo(cx1+mainRadius*94/100f,cy1+mainRadius*46/100f);
        path.close();
        canvas.drawPath(path,mPaint);


        //marbles
        path.reset();
        // Third pair, centred on 90°, straight below the centre, spanning about 69° to 111°.
        path.addArc(cx1-thumbO,cy1-thumbO,cx1+thumbO,cy1+thumbO,70,40);
        path.lineTo(cx1-mainRadius*36/100f,cy1+mainRadius*93/100f);
        path.arcTo(cx1-mainRadius,cy1-mainRadius,cx1+mainRadius,cy1+mainRadius,111,-42,false);
        path.close();
        canvas.drawPath(path,mPaint);

        path.reset();
        // This outer piece dips back to 102% of nanoCircle between 103° and 77°, splitting its
        // notched edge into two raised parts on either side of 90°.
        path.addArc(cx1-nanoCircle,cy1-nanoCircle,cx1+nanoCircle,cy1+nanoCircle,69,42);
        path.lineTo(cx1-mainRadius*40/100f,cy1+mainRadius*97/100f);
        path.lineTo(cx1-mainRadius*26/100f,cy1+mainRadius*102/100f);
        path.lineTo(cx1-24*mainRadius/100f,cy1+mainRadius*101/100f);
        path.arcTo(cx1-nanoCircle*102/100f,cy1-nanoCircle*102/100f,cx1+nanoCircle*102/100f,cy1+nanoCircle*102/100f,103,-26,false);
        path.lineTo(cx1+mainRadius*26/100f,cy1+mainRadius*102/100f);
        path.lineTo(cx1+mainRadius*40/100f,cy1+mainRadius*97/100f);
        path.close();
        canvas.drawPath(path,mPaint);

        path.reset();

        // Fourth pair on the left, about 134° to 165°.
        path.addArc(cx1-thumbO,cy1-thumbO,cx1+thumbO,cy1+thumbO,135,29);
        path.lineTo(cx1-thumbO*99/100f,cy1+thumbO*27/100f);
        path.arcTo(cx1-mainRadius,cy1-mainRadius,cx1+mainRadius,cy1+mainRadius,164,-30,false);
        path.close();
        canvas.drawPath(path,mPaint);


        path.reset();

        path.addArc(cx1-nanoCircle,cy1-nanoCircle,cx1+nanoCircle,cy1+nanoCircle,134,31);
        path.lineTo(cx1-mainRadius*102/100f,cy1+mainRadius*26/100f);
        path.lineTo(cx1-mainRadius*98/100f,cy1+mainRadius*39/100f);
        path.lineTo(cx1-95*mainRadius/100f,cy1+mainRadius*40/100f);
        // As in the third pair, the outer edge dips back to 102% of nanoCircle, here between 156°
        // and 142°.
        path.arcTo(cx1-nanoCircle*102/100f,cy1-nanoCircle*102/100f,cx1+nanoCircle*102/100f,cy1+nanoCircle*102/100f,156,-14,false);
        path.lineTo(cx1-82*mainRadius/100f,cy1+mainRadius*67/100f);
        path.lineTo(cx1-mainRadius*73/100f,cy1+mainRadius*77/100f);
        path.close();
        canvas.drawPath(path,mPaint);
    }
}
