/*
 * Draws a one-colour backdrop: a grid of thin lines under a thick frame whose top-left and
 * bottom-right corners are cut diagonally, with the cut-off corners painted black. The colour is a
 * hex string without '#' kept in text and replaced through updateColor; the typeface and text
 * hooks do nothing here. Line spacing comes from cellWidth and cellHeight set in the constructor.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.ListRefreshable;
import util.Geometry;

public final  class GridView extends RelativeLayout
    implements ListRefreshable {
    public String text;
    public int width;
    public int height;
    public int cellWidth;
    public int cellHeight;
    public Path path;
    public Paint paint;
    public boolean attached;

    @Override
    public final void updateTypeface(Typeface typeface) {
    }

    @Override
    public final void refreshText() {
    }

    /**
     * Redraws at once only while attached; a detached view picks up the new colour on its next
     * draw.
     */
    @Override
    public final void updateColor(String text) {
        this.text = text;
        if (this.attached) {
            this.invalidate();
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        paint.setColor(Color.parseColor("#"+this.text));
        // Integer division: width 480 gives cellWidth 12 and a stroke of 1 px.
        paint.setStrokeWidth((float)(cellWidth / 12));
        paint.setStyle(Paint.Style.STROKE);
        int limitY = 30;
        int startX = 0;
        int limitX = 50;

        // Background grid lines
        for(int counter = 1; startX <= limitY || counter <= limitX; ++counter) {
            canvas.drawLine(0.0F, (float)startX * (float)this.cellHeight, this.width, (float)startX * (float)this.cellHeight, paint);
            canvas.drawLine((float)startX * (float)this.cellWidth, 0.0F, (float)startX * (float)this.cellWidth, this.height, paint);
            ++startX;
        }

        // Frame with cut corners at top left and bottom right
        paint.setStrokeWidth((float)(2 * this.cellWidth / 3));
        // Frame outline for width 480, height 300 and cellWidth 12: the top edge runs at y 24 out
        // to x 160 before climbing to y 0, and the bottom edge runs at y 276 back to x 320 before
        // dropping to y 300.
        path.moveTo(0.0F, 2 * this.cellWidth);
        path.lineTo(this.width / 3, 2 * this.cellWidth);
        path.lineTo(Geometry.plusTimesOver(this.cellWidth, 3, 2, this.width / 3), 0.0F);
        path.lineTo(this.width, 0.0F);
        path.lineTo(this.width, this.height - 2 * this.cellWidth);
        // 3 * width / 3 equals width for an int width, so this x is width - width / 3, the same
        // point used for the bottom-right corner below.
        path.lineTo(3 * this.width / 3 - this.width / 3, this.height - 2 * this.cellWidth);
        path.lineTo(Geometry.minusTimesOver(this.cellWidth, 3, 2, this.width - this.width / 3), this.height);
        path.lineTo(0.0F, this.height);
        path.close();
        canvas.drawPath(this.path, paint);
        // The two corner triangles outside the frame are filled black, covering the grid lines
        // there.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0.0F, 2 * this.cellWidth);
        path.lineTo(this.width / 3, 2 * this.cellWidth);
        path.lineTo(Geometry.plusTimesOver(this.cellWidth, 3, 2, this.width / 3), 0.0F);
        path.lineTo(0.0F, 0.0F);
        path.close();
        canvas.drawPath(this.path, paint);
        path.reset();
        path.moveTo(this.width, this.height - 2 * this.cellWidth);
        path.lineTo(3 * this.width / 3 - this.width / 3, this.height - 2 * this.cellWidth);
        path.lineTo(Geometry.minusTimesOver(this.cellWidth, 3, 2, this.width - this.width / 3), this.height);
        path.lineTo(this.width, this.height);
        path.close();
        canvas.drawPath(this.path, paint);
    }

    public GridView(Context context, int width, int height, String color) {
        super(context);

        this.attached = false;

        this.text = color;
        this.paint = new Paint(1);
        this.path = new Path();
        this.width = width;
        this.height = height;
        this.cellWidth = width / 40;
        this.cellHeight = height / 30;
    }
}
