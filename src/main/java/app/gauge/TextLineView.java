/*
 * Draws one straight horizontal line, length pixels long along the view's top edge, in the hex
 * colour held in text; updateColor swaps the colour and redraws while attached.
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

public final  class TextLineView extends RelativeLayout
    implements ListRefreshable {
    public String text;
    public int length;
    public int unit;
    public int strokeWidth;
    public Path path;
    public Paint paint;
    public boolean attached;


    @Override
    public final void updateColor(String text) {
        this.text = text;
        // A detached view keeps the new colour for its next draw instead of invalidating.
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
        paint.setColor(Color.parseColor("#" + this.text));
        // The stroke width comes from strokeWidth, fixed at 4 in the constructor, and is set again
        // on every draw.
        paint.setStrokeWidth((float) strokeWidth);
        path.reset();
        path.moveTo(0f, 0f);
        path.lineTo(length, 0f);
        // The style is STROKE from the constructor; filling this open, zero-area path would draw
        // nothing.
        canvas.drawPath(path, paint);



    }

    @Override
    public final void updateTypeface(Typeface typeface) {

    }

    @Override
    public final void refreshText() {

    }

    public TextLineView(Context context, int len, String text) {
        super(context);


        this.attached = false;

        this.text = text;
        this.length = len;
        this.strokeWidth = 4;
        this.unit = len / 60;

        paint = new Paint(1);
        path = new Path();
        paint.setStrokeWidth((float)(3 * unit));
        paint.setStyle(Paint.Style.STROKE);
    }
}
