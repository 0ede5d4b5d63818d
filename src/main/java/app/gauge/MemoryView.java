/*
 * Shows internal storage as three rows of label and value: used, free and total. refreshValues
 * fills the value strings through HexFormatter, and a MemoryRefresher runs it 350 ms after attach.
 * Layout derives from textUnit, a fortieth of the width, and MemoryTouchHandler uses rowY, leftX
 * and rowSpacing2 for its hit band.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.trendylauncher3.R;

import storage.StorageWidget;
import util.HexFormatter;

public final  class MemoryView extends RelativeLayout implements StorageWidget {
    public Context context;
    public Typeface typeface;
    public int width;
    public int columnX;
    public int rowY;
    public int textUnit;
    public int strokeWidth;
    public int leftX;
    public int rowSpacing;
    public int rowSpacing2;
    public Path path;

    public Paint paint;

    public String totalLabel;
    public String usedLabel;
    public String freeLabel;

    public String totalValue;
    public String usedValue;
    public String freeValue;

    public boolean attached = false;

    public float touchX;
    public float touchY;


    /**
     * usedValue holds the available space and freeValue holds total minus available; onDraw pairs
     * freeValue with usedLabel and usedValue with freeLabel, so each label gets its figure.
     */
    public final void refreshValues() {


        this.totalValue = ": " + HexFormatter.formatSize(HexFormatter.getTotalStorage());
        this.usedValue = ": " + HexFormatter.formatSize(HexFormatter.getAvailableStorage());
        this.freeValue = ": " + HexFormatter.formatSize(HexFormatter.getTotalStorage() - HexFormatter.getAvailableStorage());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        (new Handler()).postDelayed((Runnable)(new MemoryRefresher(this)), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is drawn white and filled, whatever style and colour the constructor set.
        paint.setStrokeWidth((float) strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        path.reset();
        path.moveTo(leftX, rowY);
        path.lineTo(columnX, rowY);
        canvas.drawTextOnPath(usedLabel, path, 0f, 0f, paint);

        path.reset();
        // Row baselines are rowY, rowY + 5 textUnits and rowY + 10 textUnits; with textUnit 10 and
        // rowY 50 that is 50, 100 and 150.
        path.moveTo(leftX, rowY + rowSpacing - 3 * textUnit);
        path.lineTo(columnX, rowY + rowSpacing - 3 * textUnit);
        canvas.drawTextOnPath(freeLabel, path, 0f, 0f, paint);

        path.reset();
        path.moveTo(leftX, rowY + rowSpacing2 - 3 * textUnit * 2);
        path.lineTo(width, rowY + rowSpacing2 - 3 * textUnit * 2);
        canvas.drawTextOnPath(totalLabel, path, 0f, 0f, paint);

        path.reset();
        // Values start at columnX, two thirds of the width, on the same baselines as their labels.
        path.moveTo(columnX, rowY);
        path.lineTo( width, rowY);
        canvas.drawTextOnPath(freeValue, path, 0f, 0f, paint);

        path.reset();
        path.moveTo( columnX, rowY + rowSpacing - 3 * textUnit);
        path.lineTo(width, rowY + rowSpacing - 3 * textUnit);
        canvas.drawTextOnPath(usedValue, path, 0f, 0f, paint);

        path.reset();
        path.moveTo(columnX, rowY + rowSpacing2 - 3 * textUnit * 2);
        path.lineTo(width, rowY + rowSpacing2 - 3 * textUnit * 2);
        canvas.drawTextOnPath(totalValue, path, 0f, 0f, paint);
    }

    public MemoryView(Context context, String profileColor, Typeface typeface, int width, int rowSpacing) {
        super(context);

        this.context = context;
        // With a zero width or rowSpacing only context is stored: no paint, path, labels or touch
        // listener are created.
        if (width != 0 && rowSpacing != 0) {
            this.width = width;
            this.typeface = typeface;
            this.columnX = 2 * width / 3;
            // The rowSpacing argument only sets rowY; the rowSpacing field is recomputed from
            // textUnit below. Example: width 400 and rowSpacing 200 give rowY 50, textUnit 10,
            // leftX 40, columnX 266 and text size 30.
            this.rowY = rowSpacing / 4;
            this.textUnit = width / 40;
            this.strokeWidth = this.textUnit / 3;
            this.leftX = 4 * this.textUnit;
            this.rowSpacing = 8 * this.textUnit;
            this.rowSpacing2 = 16 * this.textUnit;

            path = new Path();
            paint = new Paint(1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) textUnit);
            paint.setTextSize((float) (3 * this.textUnit));
            paint.setTypeface(this.typeface);
            paint.setColor(Color.parseColor("#" + profileColor));

            this.totalLabel = this.context.getResources().getString(R.string.total);
            this.usedLabel = this.context.getResources().getString(R.string.used);
            this.freeLabel = this.context.getResources().getString(R.string.free);

            // Placeholders shown until the first refreshValues call.
            this.totalValue =  ": ";
            this.usedValue = ": ";
            this.freeValue =  ": ";

            this.setOnTouchListener((OnTouchListener) (new MemoryTouchHandler( this, this.context, width)));


        }
    }
}
