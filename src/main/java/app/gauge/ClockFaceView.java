/*
 * Draws a dial in one colour: two concentric ring outlines and eight spokes joining them, each
 * spoke capped at the outer ring by a dot painted with an outer blur and then a solid blur. The
 * constructor fixes the centre, stroke and dial radius from the given size, and onDraw derives
 * both ring radii from the dial radius on each pass. updateColor swaps the colour and redraws only
 * while attached, a flag kept by the attach and detach callbacks.
 */
package app.gauge;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import theme.ListRefreshable;

public final class ClockFaceView extends RelativeLayout implements ListRefreshable {
    /**
     * Hex digits without the '#'; each draw prefixes it for Color.parseColor, so an unparsable
     * value throws while drawing.
     */
    public String text;
    public boolean attached;
    public int strokeWidth;
    public int centerX;
    public int centerY;
    /**
     * Half the shorter side minus half a stroke, which keeps the dial inside the smaller
     * dimension.
     */
    public int dialRadius;
    public int innerRadius;
    public Paint paint;
    public float endX;
    public double angle;
    public BlurMaskFilter solidBlur;
    public BlurMaskFilter outerBlur;
    public float startX;
    public float startY;
    public RectF bounds;

    public ClockFaceView(Context context, String text, int width, int height) {
        super(context);

        this.attached = false;
        this.text = text;
        this.paint = new Paint(1);
        this.bounds = new RectF();

        // Sizes and blurs are set only when width or height is non-zero; at zero size onDraw draws
        // with no blur.
        if (width != 0 || height != 0) {
            this.strokeWidth = width / 40;
            this.centerX = width / 2;
            this.centerY = height / 2;
            this.dialRadius = 0;

            // Width 400 and height 300 give stroke 10 and centre (200,150); since height is
            // smaller, the radius is 150 - 5 = 145.
            if (height < width) {
                this.dialRadius = this.centerY - this.strokeWidth / 2;
            } else {
                this.dialRadius = this.centerX - this.strokeWidth / 2;
            }

            this.outerBlur = new BlurMaskFilter((float) this.strokeWidth, BlurMaskFilter.Blur.OUTER);
            this.solidBlur = new BlurMaskFilter((float) this.strokeWidth, BlurMaskFilter.Blur.SOLID);
        }

    }

    @Override
    public void updateColor(String text) {
        this.text = text;

        // While detached only the stored colour changes; it is used at the next draw.
        if (this.attached) {
            this.invalidate();
        }

    }


    @Override
    public void updateTypeface(Typeface typeface) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void refreshText() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth((float) (this.strokeWidth / 2));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.text));
        // Radius 145 gives an outer ring of 145 - 29 = 116 and, below, an inner ring of 72.
        int outerRadius = this.dialRadius - this.dialRadius / 5;
        this.bounds.set(this.centerX - outerRadius, this.centerY - outerRadius, this.centerX + outerRadius, this.centerY + outerRadius);
        canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);
        this.innerRadius = this.dialRadius / 2;
        this.bounds.set(this.centerX - this.innerRadius, this.centerY - this.innerRadius, this.centerX + this.innerRadius, this.centerY + this.innerRadius);
        canvas.drawArc(this.bounds, 0.0F, 360.0F, false, this.paint);

        // Eight passes, one for each multiple of 45 below 360.
        for (int i = 0; i < 360; ++i) {
            if ((i) % 45 == 0) {
                this.paint.setStrokeWidth((float) (this.strokeWidth / 2));
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(Color.parseColor("#" + this.text));
                this.angle = i * Math.PI / 180.0D;
                // Spokes run from the outer ring inward to innerRadius, set just above. Because y
                // grows downward, with centre (200,150) the 90 degree spoke goes from (200,266) to
                // (200,222).
                this.startX = (float) (this.centerX + (this.dialRadius - this.dialRadius / 5) * Math.cos(this.angle));
                this.startY = (float) (this.centerY + (this.dialRadius - this.dialRadius / 5) * Math.sin(this.angle));
                this.endX = (float) (this.centerX + this.innerRadius * Math.cos(this.angle));
                float endY = (float) (this.centerY + this.innerRadius * Math.sin(this.angle));
                canvas.drawLine(this.startX, this.startY, this.endX, endY, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setStrokeWidth((float) (this.strokeWidth / 2));
                this.paint.setColor(Color.parseColor("#" + this.text));
                // The dot has a radius of one full stroke and is painted twice at the same spot,
                // outer blur first and solid blur over it.
                this.paint.setMaskFilter(this.outerBlur);
                canvas.drawCircle(this.startX, this.startY, this.strokeWidth, this.paint);
                this.paint.setMaskFilter(this.solidBlur);
                canvas.drawCircle(this.startX, this.startY, this.strokeWidth, this.paint);
                // Reset drops the mask filter and style before the next spoke, so antialiasing has
                // to be turned back on.
                this.paint.reset();
                this.paint.setAntiAlias(true);
            }
        }

    }
}
