/*
 * Draws a themed spinner onto a canvas and paint supplied by the caller, sized from a given
 * rectangle rather than from this view's own bounds. drawSpinner paints three concentric layers
 * around clockRect's centre, with stroke widths derived from one base width, and reuses a single
 * RectF for every bounds box.
 */
package app.launcher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.lw.trendylauncher3.Launcher;

public class ArcSpinnerView extends View {

    public ArcSpinnerView(Context context) {
        super(context);
    }

    /**
     * Overwritten by each drawSpinner call from clockRect, so these hold the last drawn size, not
     * the view's measured size.
     */
    public float width;
    public float height;
    public float strokeWidth;

    public float arcRatio = 0.35f;

    public final RectF arcBounds = new RectF();

    /**
     * Leaves the caller's paint with STROKE style, the theme colour and a 1.5× stroke width. Every
     * ring takes its diameter from height, so in a wide rectangle width only sets the stroke.
     */
    public final void drawSpinner(Canvas canvas, Paint paint, RectF clockRect) {

        width = clockRect.width();
        height = clockRect.height();
        // A 400-wide rect gives 10, so the outer ticks use 12.5, the middle ring 10 and the inner
        // arcs 15.
        strokeWidth = (width/40);
        float arcShiftDegrees = 270f;
        float arcSpanDegrees = 40f;
        float arcTransformDegrees = 90f;
        paint.setColor(Color.parseColor("#"+ Launcher.instance.getThemeColor()));
        paint.setStrokeWidth(strokeWidth+(strokeWidth/4));
        paint.setStyle(Paint.Style.STROKE);

        // four short arcs on the outer ring, one per quarter
        arcBounds.set(clockRect.centerX()-(height/2),clockRect.centerY()-(height/2),clockRect.centerX()+(height/2),clockRect.centerY()+(height/2));
        canvas.drawArc(arcBounds,arcShiftDegrees,arcSpanDegrees,false,paint);
        // With drawArc measuring clockwise from three o'clock, the % wrap makes the four ticks
        // start at 270, 0, 90 and 180.
        arcShiftDegrees = (arcShiftDegrees+arcTransformDegrees)%360f;
        canvas.drawArc(arcBounds,arcShiftDegrees,arcSpanDegrees,false,paint);
        arcShiftDegrees = (arcShiftDegrees+arcTransformDegrees)%360f;
        canvas.drawArc(arcBounds, arcShiftDegrees, arcSpanDegrees,false,paint);
        arcShiftDegrees = (arcShiftDegrees+arcTransformDegrees)%360f;
        canvas.drawArc(arcBounds, arcShiftDegrees,arcSpanDegrees,false,paint);

        paint.setStrokeWidth(strokeWidth);
        arcBounds.set(clockRect.centerX()-(height/2)+strokeWidth,clockRect.centerY()-(height/2)+strokeWidth,clockRect.centerX()+(height/2)-strokeWidth,clockRect.centerY()+(height/2)-strokeWidth);
        canvas.drawArc(arcBounds,0f,360f,false,paint);

        paint.setStrokeWidth(strokeWidth*3/2);

        arcShiftDegrees = (270f+10f);
        arcSpanDegrees = (40f+30f);
        arcBounds.set(clockRect.centerX()-(height/2)+(strokeWidth*2),clockRect.centerY()-(height/2)+(strokeWidth*2),clockRect.centerX()+(height/2)-(strokeWidth*2),clockRect.centerY()+(height/2)-(strokeWidth*2));
        canvas.drawArc(arcBounds,arcShiftDegrees,arcSpanDegrees,false,paint);
        // Starting at 280 and subtracting 270, 180 and 90 gives starts 10, 100 and 190, so the
        // four 70-degree arcs are evenly spaced.
        canvas.drawArc(arcBounds,arcShiftDegrees-270f,arcSpanDegrees,false,paint);
        canvas.drawArc(arcBounds, arcShiftDegrees-180f, arcSpanDegrees,false,paint);
        canvas.drawArc(arcBounds, arcShiftDegrees-90f,arcSpanDegrees,false,paint);
    }
}
