package ui.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;
import util.Geometry;

/**
 * Draws a fixed decorative outline. The path is built once in the constructor from the size passed
 * in, not from the measured size, so a later resize does not rescale it.
 */
public final class OrnamentView extends RelativeLayout {
    public int margin;
    public int unit;
    public int lineOffset;
    public int halfUnit;
    public int sideInset;
    public int verticalStep;
    public Paint paint;
    public Path path;

    public OrnamentView(Context context, int width, int height, String themeColor) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Geometry, stroke and outline are set up only when at least one dimension is nonzero.
        // Every size except verticalStep comes from width alone.
        if (width != 0 || height != 0) {

            // Initialize dimensions
            unit = width / 40;
            // Integer division truncates. For example, width 400 and height 300 give unit 10,
            // margin 20, lineOffset 2, halfUnit 5, sideInset 100 and verticalStep 100. A width
            // below 40 makes unit 0, so every offset collapses to 0.
            margin = unit * 2;
            lineOffset = unit / 4;
            halfUnit = unit / 2;
            sideInset = width / 4;
            verticalStep = height / 3;

            // Set paint properties
            paint.setStrokeWidth(unit / 4);
            paint.setStyle(Paint.Style.STROKE);
            String hexColor = "#" + themeColor;
            // themeColor must be hex digits without the leading '#', such as RRGGBB or AARRGGBB.
            // Color.parseColor throws IllegalArgumentException for anything else.
            paint.setColor(Color.parseColor(hexColor));

            // Draw mirrored elements
            drawSymmetricElements(width, height);
        }
    }

    /**
     * Every right-hand point is the left-hand x reflected as width minus x, so the outline stays
     * symmetric. reset() clears any earlier segments before rebuilding.
     */
    private void drawSymmetricElements(int width, int height) {

        path.reset();
        path.moveTo(margin, margin); // Top-left corner
        path.lineTo(unit * 3, lineOffset); // Upper left diagonal line
        path.lineTo(sideInset, lineOffset); // Horizontal line at the top
        path.lineTo(sideInset + unit, unit); // Diagonal line to center
        path.lineTo(width - (sideInset + unit), unit); // Mirrored line to right
        path.lineTo(width - sideInset, lineOffset); // Horizontal line at the top (right)
        path.lineTo(width - (unit * 3), lineOffset); // Upper right diagonal line
        path.lineTo(width - margin, margin); // Top-right corner

        // Inner top outline, shifted down by half a unit
        path.moveTo(margin, margin);
        path.lineTo(unit * 3 + halfUnit, lineOffset + halfUnit);
        path.lineTo(sideInset + halfUnit, lineOffset + halfUnit);
        path.lineTo(sideInset + unit + halfUnit, unit + halfUnit);
        path.lineTo(width - (sideInset + unit + halfUnit), unit + halfUnit);
        path.lineTo(width - (sideInset + halfUnit), lineOffset + halfUnit);
        path.lineTo(width - (unit * 3 + halfUnit), lineOffset + halfUnit);
        path.lineTo(width - margin, margin);

        path.moveTo(margin, margin);
        path.lineTo(margin, verticalStep); // Left line down
        path.moveTo(margin, height - lineOffset);
        path.lineTo(margin, height - verticalStep); // Left line up from bottom

        path.moveTo(width - margin, margin);
        path.lineTo(width - margin, verticalStep); // Right line down
        path.moveTo(width - margin, height - lineOffset);
        path.lineTo(width - margin, height - verticalStep); // Right line up from bottom

        path.moveTo(lineOffset, verticalStep - unit);
        path.lineTo(unit * 3, verticalStep + halfUnit); // Diagonal line down
        path.lineTo(unit * 3, height - (verticalStep + halfUnit));
        path.lineTo(lineOffset, height - (verticalStep - unit));

        path.moveTo(width - lineOffset, verticalStep - unit);
        path.lineTo(width - unit * 3, verticalStep + halfUnit); // Diagonal line down
        path.lineTo(width - unit * 3, height - (verticalStep + halfUnit));
        path.lineTo(width - lineOffset, height - (verticalStep - unit));

        // Bottom center pattern
        path.moveTo(margin, height - lineOffset);
        path.lineTo(width / 3, height - lineOffset); // Bottom horizontal line to center

        path.lineTo(width / 3 - unit, Geometry.minusTimesOver(unit, 3, 2, height)); // Diagonal line to center
        path.lineTo(width - (width / 3 - unit), Geometry.minusTimesOver(unit, 3, 2, height)); // Mirrored to right

        path.lineTo(width - (width / 3), height - lineOffset); // Diagonal back to the bottom line
        path.lineTo(margin, height - lineOffset);
        path.moveTo(margin, height - lineOffset); // Bottom line across the full width
        path.lineTo(width - margin, height - lineOffset);
    }


    /**
     * The canvas is filled black after super.onDraw, so anything drawn by the superclass, such as
     * a background, is covered before the path is stroked.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw background color
        int backgroundColor = Color.BLACK;
        canvas.drawColor(backgroundColor);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //do nothing here
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //do nothing here
    }
}
