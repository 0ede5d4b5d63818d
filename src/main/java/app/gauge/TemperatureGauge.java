/*
 * Draws a circular temperature gauge onto a RelativeLayout and keeps its text in step with
 * Preferences. The constructor derives the tick width, centre and radius from the given size.
 * onDraw recomputes everything else each frame, reusing one Paint, RectF and Path. refresh reads
 * the stored temperature and unit into displayText and redraws only while the view is attached to
 * a window. Attaching also schedules a SecondaryRefreshTask after 350 ms.
 */
package app.gauge;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import widget.GaugeListener;
import util.HexFormatter;
import util.Preferences;

public final class TemperatureGauge extends RelativeLayout implements GaugeListener {
    public Preferences preferences;
    public Typeface typeface;
    public String label = "";
    public String unit;
    public Paint paint;
    public Path textPath;
    public RectF bounds;
    public BlurMaskFilter outerGlow;
    public BlurMaskFilter innerGlow;
    public BlurMaskFilter solidGlow;
    public int tickWidth;
    public int centerX;
    public int centerY;
    public int radius;
    /**
     * startX, startY, endX, endY and angle are scratch values that onDraw overwrites for each
     * tick.
     */
    public float startX;
    public float startY;
    public int temperature;

    public int innerRadius;
    public int outerRadius;
    public double angle;
    public float endX;
    public float endY;
    public String displayText = "";
    public boolean attached = false;


    public TemperatureGauge(Context context, int width, int height, String label, Typeface typeface, Preferences preferences) {

        super(context);


        this.typeface = typeface;
        this.preferences = preferences;
        this.label = label;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        textPath = new Path();

        // The sizes and the glow masks are only set when width or height is non-zero; otherwise
        // the masks stay null and onDraw draws without a glow.
        if (width != 0 || height != 0) {
            // Example: width 400 and height 300 give tickWidth 10, centre (200,150) and radius
            // 150-5=145.
            tickWidth = width / 40;
            centerX = width / 2;
            centerY = height / 2;
            radius = 0;

            // The radius comes from the smaller half-dimension, less half a tick, so the outer
            // ring fits inside the view.
            if (height < width) {
                radius = centerY - (tickWidth / 2);
            } else {
                radius = centerX - (tickWidth / 2);
            }

            paint.setStrokeWidth(tickWidth / 2);
            paint.setStyle(Paint.Style.STROKE);


            //Initialize the glow masks
            outerGlow = new BlurMaskFilter(tickWidth, BlurMaskFilter.Blur.OUTER);
            innerGlow = new BlurMaskFilter(tickWidth, BlurMaskFilter.Blur.INNER);
            solidGlow = new BlurMaskFilter(tickWidth, BlurMaskFilter.Blur.SOLID);
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }


    @Override
    public final void setLabel(String label) {
        this.label = label;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void refresh() {
        updateText();

        if (attached) invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //Reset the graphics
        paint.reset();
        paint.setAntiAlias(true);

        //Draw the face of the Temperature Gauge
        paint.setColor(Color.parseColor("#"+label));
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.STROKE);
        // With radius 145 this outer ring has radius 145-16=129, and the next ring has radius
        // 72+12=84.
        int interiorRadius = radius - (radius / 9);
        bounds.set(centerX - interiorRadius, centerY - interiorRadius, centerX + interiorRadius, centerY + interiorRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);
        interiorRadius = (radius / 2) + (radius / 12);
        // outerRadius keeps the second ring's radius so that the ticks below can end on it.
        outerRadius = interiorRadius;
        bounds.set(centerX - interiorRadius, centerY - interiorRadius, centerX + interiorRadius, centerY + interiorRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        //Draw the markings on the Temperature Gauge
        for (int location = 0; location < 360; location += 45) {
            paint.setStyle(Paint.Style.STROKE);
            angle = location * Math.PI / 180;

            //Draw a tick line between the two rings
            startX = (float) (centerX + (radius - (radius / 9)) * Math.sin(angle));
            startY = (float) (centerY - (radius - (radius / 9)) * Math.cos(angle));
            endX = (float) (centerX + outerRadius * Math.sin(angle));
            endY = (float) (centerY - outerRadius * Math.cos(angle));
            canvas.drawLine(startX, startY, endX, endY, paint);

            paint.setStrokeWidth(tickWidth / 2);
            paint.setStyle(Paint.Style.FILL);
            // The dot on the outer ring is drawn twice, first with an outer blur and then with an
            // inner blur, so it glows on both sides of its edge.
            paint.setMaskFilter(outerGlow);
            canvas.drawCircle(startX, startY, tickWidth, paint);

            // The inner dot sits tickWidth inside the second ring, so it does not overlap that
            // ring's stroke.
            endX = (float) (centerX + (outerRadius - tickWidth) * Math.sin(angle));
            endY = (float) (centerY - (outerRadius - tickWidth) * Math.cos(angle));

            paint.setStrokeWidth(tickWidth / 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(innerGlow);
            canvas.drawCircle(startX, startY, tickWidth, paint);

            // This half-size dot still uses the inner blur set just above.
            canvas.drawCircle(endX, endY, tickWidth / 2, paint);

        }

        // The solid blur stays set for the centre ring and for the text drawn after it.
        paint.setMaskFilter(solidGlow);

        interiorRadius = radius / 3;
        // innerRadius stores the centre ring's radius, 145/3=48 in the example, and fixes the
        // width of the text baseline.
        innerRadius = interiorRadius;
        bounds.set(centerX - interiorRadius, centerY - interiorRadius, centerX + interiorRadius, centerY + interiorRadius);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(tickWidth / 4);

        paint.setStyle(Paint.Style.FILL);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(tickWidth*4);

        // The path is a horizontal chord across the centre ring. Centre alignment puts the text's
        // middle at the gauge centre, and the vertical offset of 10 moves it 10 pixels down.
        textPath.reset();
        textPath.moveTo(centerX - innerRadius, centerY);
        textPath.lineTo(centerX + innerRadius, centerY);
        canvas.drawTextOnPath(displayText, textPath, 0, 10, paint);
    }

    /**
     * "C" is matched ignoring case, so 25 with unit "c" shows "25°c". Any other unit sends the
     * value through HexFormatter.toFahrenheit first.
     */
    public final void updateText() {
        temperature = this.preferences.getTemperature();
        unit = this.preferences.getUnit();


        if ("C".equalsIgnoreCase(unit)) {
            displayText = temperature + "°" + unit;
        } else {
            displayText = HexFormatter.toFahrenheit(temperature) + "°" + unit;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached gates every invalidate call in the setters and in refresh.
        attached = true;

        // new Handler() binds to the looper of the calling thread, which here is the thread
        // attaching the view.
        new Handler().postDelayed(new SecondaryRefreshTask(this), 350);
    }


    @Override
    public final void onDetachedFromWindow() {
        // The flag is cleared before super so that refreshes arriving after detachment no longer
        // request a redraw.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onStop() {
    }
}
