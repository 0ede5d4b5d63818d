/*
 * Draws a line icon in one colour from the size given at construction. It has an open outline that
 * rises to a raised section at the right and drops to the bottom edge, a small corner triangle
 * filled black and then tinted, and a row of four slanted bars, each tinted and outlined.
 * strokeWidth, which is width / 40, is the unit behind every offset. updateColor stores the new
 * colour and redraws only while attached, a flag kept by the attach and detach callbacks.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;


import theme.ListRefreshable;
import util.Geometry;

public final class SignalIconView extends RelativeLayout implements ListRefreshable {
    /**
     * Six hex digits without '#'. Drawing parses both '#' + text and '#66' + text, giving the same
     * colour opaque and at alpha 0x66, about 40%, so any other length makes a parse throw.
     */
    public String text;
    public boolean attached;
    public int width;
    public int height;
    public Path path;
    public int strokeWidth;
    public Paint paint;

    public SignalIconView(Context context, int width, int height, String text) {
        super(context);

        this.attached = false;
        this.text = text;
        new RectF();
        this.paint = new Paint(1);
        this.path = new Path();
        this.width = width;
        this.height = height;
        // Width 200 gives stroke 5. The paint's line width is stroke / 5 in integer maths, so any
        // width below 200 draws hairlines of width 0.
        this.strokeWidth = this.width / 40;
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStrokeWidth((float) (this.strokeWidth / 5));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.text));
        // For width 200, height 100 and stroke 5, the outline runs from (0,55) to (140,55), up to
        // (150,10), across to (200,10), down to (200,55) and on to (185,100).
        this.path.moveTo(0.0F, this.height / 2 + this.strokeWidth);
        this.path.lineTo(this.width - this.width / 4 - this.strokeWidth * 2, this.height / 2 + this.strokeWidth);
        this.path.lineTo(this.width - this.width / 4, this.strokeWidth * 2);
        this.path.lineTo(this.width - this.strokeWidth / 6, this.strokeWidth * 2);
        this.path.lineTo(this.width - this.strokeWidth / 6, this.height / 2 + this.strokeWidth);
        this.path.lineTo(this.width - this.strokeWidth * 3, this.height);
        canvas.drawPath(this.path, this.paint);
        // The triangle shares the outline's last segment, (200,55)-(185,100)-(200,100) in that
        // example. Filling it black first makes the 40% tint sit over black rather than over
        // whatever lies behind the view.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#000000"));
        // Reset so the closed triangle holds only its three points and its fill does not take in
        // the outline.
        this.path.reset();
        this.path.moveTo(this.width - this.strokeWidth / 6, this.height / 2 + this.strokeWidth);
        this.path.lineTo(this.width - this.strokeWidth * 3, this.height);
        this.path.lineTo(this.width, this.height);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setColor(Color.parseColor("#66" + this.text));
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, this.paint);
        // Bars repeat every six strokes, 30 at stroke 5, so the four bars start at x 16, 46, 76
        // and 106.
        int barOffset = this.strokeWidth * 6;
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#66" + this.text));
        // Each bar is drawn from a reset path, filled with the tint and then outlined in the
        // opaque colour, so the four shapes stay separate.
        this.path.reset();
        // Top edge sits at three quarters of the height minus half a stroke. Width 200, height
        // 100, stroke 5 gives (16,73) to (40,73). Bottom corners move one stroke left and take
        // their y from Geometry.plusTimesOver.
        this.path.moveTo(this.width / 12, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 - this.strokeWidth, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.lineTo(this.width / 12 - this.strokeWidth, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.text));
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#66" + this.text));
        this.path.reset();
        // Same quad shifted right by one barOffset; the next two bars shift by two and three.
        this.path.moveTo(this.width / 12 + barOffset, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 + barOffset, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 - this.strokeWidth + barOffset, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.lineTo(this.width / 12 - this.strokeWidth + barOffset, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.text));
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#66" + this.text));
        this.path.reset();
        this.path.moveTo(this.width / 12 + barOffset * 2, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 + barOffset * 2, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 - this.strokeWidth + barOffset * 2, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.lineTo(this.width / 12 - this.strokeWidth + barOffset * 2, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.text));
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#66" + this.text));
        this.path.reset();
        // Fourth bar; at width 200 its top edge spans x 106 to 130.
        this.path.moveTo(this.width / 12 + barOffset * 3, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 + barOffset * 3, this.height / 2 + this.height / 4 - this.strokeWidth / 2);
        this.path.lineTo(this.width / 5 - this.strokeWidth + barOffset * 3, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.lineTo(this.width / 12 - this.strokeWidth + barOffset * 3, Geometry.plusTimesOver(this.strokeWidth, 3, 2, this.height / 4 + this.height / 2));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.text));
        canvas.drawPath(this.path, this.paint);
    }
}
