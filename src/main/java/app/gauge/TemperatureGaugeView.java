/*
 * Draws a weather temperature gauge in the right part of the view: a dark background arc, a
 * translucent fill arc whose length follows the temperature, two scale arcs with numbered labels
 * and ticks, lines on an outer ring, and the city, description and temperature text. The
 * constructor derives all geometry from the view size and reads the first temperature and unit
 * from Preferences. updateTemperature reloads unit, city, description and temperature and builds
 * the display string, and onDraw paints from those fields. Attaching sets the attached flag and
 * posts a ViewRefreshTask, and refresh, setLabel and setTypeface invalidate only while attached.
 * Touch input goes to a GaugeTouchListener that passes swipes and double taps to the launcher,
 * scales the root layout on long press and calls HexFormatter.launchWeather for taps near the
 * labels.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.trendylauncher3.Launcher;

import util.GaugeTouchListener;
import util.HexFormatter;
import util.NotesState;
import util.Preferences;
import widget.GaugeListener;

/**
 * Temperature gauge drawn as arcs with a Celsius or Fahrenheit scale.
 * Touch gestures are forwarded to the launcher.
 */
public final class TemperatureGaugeView extends RelativeLayout implements GaugeListener {
    public Preferences preferences;
    /**
     * Six hex digits used as a colour in onDraw, which prefixes "#" (and "80" for the fill arc),
     * so Color.parseColor throws if the string is not valid hex.
     */
    public String label;
    /**
     * Only an exact "C" selects the Celsius arcs and scale; any other value, including null, takes
     * the Fahrenheit branch.
     */
    public String unit = "";
    public String topLabel = "";
    public String bottomLabel = "";
    /**
     * Empty until updateTemperature runs, so the first frames after construction draw no
     * temperature text.
     */
    public String displayText = "";

    public Path arcPath;
    public Paint strokePaint;
    public Typeface typeface;

    public int fullWidth, width;
    public int centerX, centerY;
    public int radius;
    /**
     * Base length unit, half the width divided by 40, that every stroke width, text size and
     * offset is scaled from; a width of 800 gives halfWidth 400 and tickUnit 10.
     */
    public int tickUnit;
    public boolean attached = false;
    public TextPaint textPaint;

    /**
     * Raw value from preferences; it is drawn as is for "C" and passed through
     * HexFormatter.toFahrenheit for every other unit.
     */
    public int temperature;
    public float currentTemperature;
    /**
     * Set in onDraw to 32.5 degrees, so four major steps span exactly the 130-degree scale from
     * 160 to 290; arcTickStep is half of that.
     */
    public double tickAngle;
    public float arcTickStep;
    /**
     * Fill arc length in degrees, 1.09 degrees per displayed degree.
     */
    public float sweepAngle = 0F;
    /**
     * One rectangle reused for every arc, so each drawArc must follow its own set call.
     */
    public RectF arcBounds;

    // Radii reused while drawing the scale
    public int indicatorRadius, ringRadius;

    // Current angle in radians and line coordinates
    public double angleRad;
    public float lineStartX, lineStartY, lineEndX;

    // Touch coordinates
    public float touchX, touchY;

    /**
     * If both sizes are zero the constructor returns after creating the paints, leaving all
     * geometry at zero and temperature unread.
     */
    public TemperatureGaugeView(Context context, int viewWidth, int viewHeight, String sensorLabel, Typeface typeface, Preferences preferences) {
        super(context);
        this.label = sensorLabel;
        this.typeface = typeface;
        this.preferences = preferences;
        arcPath = new Path();

        // Forward gestures to the launcher
        final int finalWidth = viewWidth;
        setOnTouchListener(new GaugeTouchListener(context) {
            @Override
            public final void onDoubleTap() {
                // Each gesture passes a distinct code to Launcher.handleGesture: double tap 5,
                // swipe up 1, down 2, left 3, right 4.
                Launcher.instance.handleGesture(5);
            }

            @Override
            public final void handleTouch(MotionEvent motionEvent) {
                // Only the down event is used, so each touch is tested against the tap zones once.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return;
                }
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();

                // Tap zones near the labels. They overlap, so the second is tested only when the
                // first missed, and one tap opens the weather once.
                if (touchX > finalWidth / 4 && touchX < finalWidth / 4 + 10 * tickUnit &&
                        touchY > centerY / 2 - 4 * tickUnit && touchY < centerY / 2 + 4 * tickUnit) {
                    HexFormatter.launchWeather();
                } else if (touchX > finalWidth / 6 && touchX < finalWidth / 4 + 10 * tickUnit &&
                        touchY > centerY - 8 * tickUnit && touchY < centerY + 8 * tickUnit) {
                    HexFormatter.launchWeather();
                }
            }

            @Override
            public final void onLongPress() {
                // The flag makes the scale happen once; later long presses do nothing until
                // NotesState.isScaled is set back to false.
                if (!NotesState.isScaled) {
                    Launcher.scaleView(Launcher.instance.rootLayout, 1.0f, 0.8f, true);
                    NotesState.isScaled = true;
                }
            }

            @Override
            public final void onSwipeUp() {
                Launcher.instance.handleGesture(1);
            }

            @Override
            public final void onSwipeRight() {
                Launcher.instance.handleGesture(4);
            }

            @Override
            public final void onSwipeDown() {
                Launcher.instance.handleGesture(2);
            }

            @Override
            public final void onSwipeLeft() {
                Launcher.instance.handleGesture(3);
            }
        });

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        arcBounds = new RectF();

        // Initialize dimensions
        if (viewWidth == 0 && viewHeight == 0) return;

        width = viewWidth;
        fullWidth = viewWidth;
        int halfWidth = viewWidth / 2;
        tickUnit = halfWidth / 40;
        // Places the gauge centre three quarters across: width 800 gives halfWidth 400, 800 - (400
        // - 200) = 600. For height 300, centerY is 300 - 100 + 5 = 205.
        centerX = viewWidth - (halfWidth - halfWidth / 2);
        int verticalBias = viewHeight / 3;
        centerY = viewHeight - verticalBias + viewHeight / 60;

        // Radius calculation
        if (viewHeight > halfWidth) {
            radius = viewHeight / 2 - tickUnit / 2;
        } else {
            radius = halfWidth / 2 - tickUnit / 2;
        }

        // Integer division: tickUnit 10 gives a 3-pixel stroke, and any tickUnit below 3 gives a
        // zero-width stroke.
        strokePaint.setStrokeWidth(tickUnit / 3);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(tickUnit / 6);
        // Scale label text, 400/22 = 18 for a width of 800.
        textPaint.setTextSize(halfWidth / 22);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);

        // Fetch temperature data
        temperature = preferences.getTemperature();
        unit = preferences.getUnit();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        if (attached) invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void refresh() {
        updateTemperature();
        if (attached) invalidate();
    }

    public void updateTemperature() {
        // Reload from preferences to get fresh values
        unit = preferences.getUnit();
        bottomLabel = preferences.getWeatherDescription();
        topLabel = preferences.getCityName();
        temperature = preferences.getTemperature();

        // Case is ignored here, unlike the exact "C" match used for the arcs below.
        if ("C".equalsIgnoreCase(unit)) {
            displayText = temperature + "°" + unit;
        } else {
            displayText = HexFormatter.toFahrenheit(temperature) + "°" + unit;
        }

        // Complex sweep angle logic with edge cases
        if (unit != null && unit.equals("C")) {
            this.currentTemperature = temperature;
            if (this.currentTemperature > 0) {
                if (this.currentTemperature <= 60) {
                    sweepAngle = (float) (this.currentTemperature * 1.09);
                }
            } else if (this.currentTemperature < 0 && this.currentTemperature >= -60) {
                sweepAngle = (float) (this.currentTemperature * 1.09);
            }
        } else {
            // Fahrenheit accepts twice the Celsius range, ±120 instead of ±60.
            currentTemperature = 0;
            currentTemperature = HexFormatter.toFahrenheit(temperature);
            if (currentTemperature > 0 && currentTemperature <= 120) {
                sweepAngle = (float) (currentTemperature * 1.09);
            }
            if (currentTemperature < 0 && currentTemperature >= -120) {
                sweepAngle = (float) (currentTemperature * 1.09);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before posting so the delayed ViewRefreshTask sees the view as attached; the Handler
        // runs it on the thread that attached the view.
        attached = true;
        // Delayed refresh
        new Handler().postDelayed(new ViewRefreshTask(this), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before detaching so a still-pending ViewRefreshTask skips its update.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The previous frame ended with strokePaint set to FILL and centred text, so style and
        // width must be reset or the arcs would be drawn filled.
        strokePaint.setStrokeWidth(tickUnit / 3);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Draw central black background arc
        strokePaint.setColor(Color.parseColor("#000000"));
        strokePaint.setStrokeWidth((tickUnit * 9) / 2);
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        // Background arc radius: 195 - 32 - 3 = 160, drawn 4.5 tick units thick from 160 to 290
        // degrees.
        int innerRadius = radius - radius / 6 - tickUnit / 3;
        arcBounds.set((centerX - innerRadius), (centerY - innerRadius),
                (centerX + innerRadius), (centerY + innerRadius));
        canvas.drawArc(arcBounds, 160f, 130f, false, strokePaint);

        // The "80" alpha byte makes the fill arc half transparent in the label colour.
        strokePaint.setColor(Color.parseColor("#" + "80" + label));

        // Draw sweep arc based on unit type
        if (unit != null && unit.equals("C")) {
            currentTemperature = temperature;
            sweepAngle = (float) (currentTemperature * 1.09);
            if (currentTemperature > 0) {
                if (currentTemperature <= 60) {
                    canvas.drawArc(arcBounds, 225f, sweepAngle, false, strokePaint);
                } else {
                    canvas.drawArc(arcBounds, 225f, 65f, false, strokePaint);
                }
            } else if (currentTemperature < 0) {
                if (currentTemperature >= -60) {
                    canvas.drawArc(arcBounds, 225f, sweepAngle, false, strokePaint);
                } else {
                    canvas.drawArc(arcBounds, 225f, -65f, false, strokePaint);
                }
            }
        } else {
            // The sweep is halved so ±120 °F also reaches about ±65 degrees; 68 °F gives 74.12 / 2
            // = 37.06 degrees.
            currentTemperature = 0;  // Reset
            float currentTemp = HexFormatter.toFahrenheit(temperature);  // Convert to the display unit
            currentTemperature = currentTemp;
            sweepAngle = (float) (currentTemperature * 1.09);
            if (currentTemperature > 0) {
                if (currentTemperature <= 120) {
                    canvas.drawArc(arcBounds, 225f, sweepAngle / 2f, false, strokePaint);
                } else {
                    canvas.drawArc(arcBounds, 225f, 65f, false, strokePaint);
                }
            }
            if (currentTemperature < 0) {
                if (currentTemperature >= -120) {
                    canvas.drawArc(arcBounds, 225f, sweepAngle / 2f, false, strokePaint);
                } else {
                    canvas.drawArc(arcBounds, 225f, -65f, false, strokePaint);
                }
            }
        }

        strokePaint.setStrokeWidth(tickUnit / 3);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Scale arcs
        strokePaint.setColor(Color.parseColor("#" + label));
        // Inner scale arc radius: 195 - 48 - 10 = 137; ringRadius below gives the outer one, 195 -
        // 13 = 182.
        indicatorRadius = radius - radius / 4 - tickUnit;
        int tickLength = indicatorRadius;
        arcBounds.set((centerX - tickLength), (centerY - tickLength),
                (centerX + tickLength), (centerY + tickLength));
        canvas.drawArc(arcBounds, 160f, 130f, false, strokePaint);

        ringRadius = radius - radius / 14;
        tickLength = ringRadius;
        arcBounds.set((centerX - tickLength), (centerY - tickLength),
                (centerX + tickLength), (centerY + tickLength));
        canvas.drawArc(arcBounds, 160f, 130f, false, strokePaint);

        // Draw scale numbers based on unit
        tickAngle = 32.5;
        arcTickStep = 16.25f;

        // Labels follow the outer scale circle, since arcBounds still holds ringRadius. Each label
        // sits on its own 16.25-degree arc, the i-th starting at 156 + 16.25 × i (155 for
        // Fahrenheit), and is shifted half a tick unit off the circle. The "0" label starts one
        // degree later.
        if (unit != null && unit.equals("C")) {
            double tickAngleLocal = -tickUnit / 2;
            float arcStepLocal = arcTickStep;
            RectF textBounds = arcBounds;

            arcPath.reset();
            arcPath.addArc(textBounds, 156f, arcStepLocal);
            canvas.drawTextOnPath("-60", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("-45", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 2f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("-30", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 3f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("-15", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 157f + 4f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("0", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 5f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("15", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 6f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("30", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 7f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("45", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 8f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("60", arcPath, 0f, (float) tickAngleLocal, textPaint);
        } else {
            double tickAngleLocal = -tickUnit / 2;
            float arcStepLocal = arcTickStep;
            RectF textBounds = arcBounds;

            arcPath.reset();
            arcPath.addArc(textBounds, 155f, arcStepLocal);
            canvas.drawTextOnPath("-120", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("-90", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + 2f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("-60", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + 3f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("-30", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 156f + 4f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("0", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + 5f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("30", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + 6f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("60", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + 7f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("90", arcPath, 0f, (float) tickAngleLocal, textPaint);
            arcPath.reset();
            arcPath.addArc(textBounds, 155f + 8f * arcStepLocal, arcStepLocal);
            canvas.drawTextOnPath("120", arcPath, 0f, (float) tickAngleLocal, textPaint);
        }

        // Radial tick marks loop
        for (double localCurrentAngle = 160.0; localCurrentAngle <= (tickAngle * 4.0) + 160.0; localCurrentAngle += tickAngle) {
            angleRad = (localCurrentAngle * Math.PI) / 180.0;
            lineStartX = (float) (centerX + ringRadius * Math.cos(angleRad));
            lineStartY = (float) (centerY + ringRadius * Math.sin(angleRad));
            lineEndX = (float) (centerX + indicatorRadius * Math.cos(angleRad));
            float lineEndY = (float) (centerY + indicatorRadius * Math.sin(angleRad));
            canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

            // Minor ticks always start one step after 160 degrees
            float localArcTickStep = arcTickStep + 160f;
            while (localArcTickStep <= (tickAngle * 4.0) + 160.0 - arcTickStep) {
                angleRad = (localArcTickStep * Math.PI) / 180.0;
                lineStartX = (float) (centerX + ringRadius * Math.cos(angleRad));
                lineStartY = (float) (centerY + ringRadius * Math.sin(angleRad));
                lineEndX = (float) (centerX + (indicatorRadius + tickUnit * 2) * Math.cos(angleRad));
                float minorEndY = (float) (centerY + (indicatorRadius + tickUnit * 2) * Math.sin(angleRad));
                canvas.drawLine(lineStartX, lineStartY, lineEndX, minorEndY, strokePaint);
                localArcTickStep += arcTickStep;
            }
        }

        // Bottom ring
        ringRadius = (radius * 3) / 2;
        strokePaint.setStrokeWidth(tickUnit / 6);
        arcBounds.set((centerX - ringRadius), (centerY - ringRadius),
                (centerX + ringRadius), (centerY + ringRadius));
        canvas.drawArc(arcBounds, 211f, 5f, false, strokePaint);
        canvas.drawArc(arcBounds, 241f, -5f, false, strokePaint);

        // Radial tick marks on bottom ring
        angleRad = 3.6826447217080354;
        lineStartX = (float) (centerX + Math.cos(angleRad) * ringRadius);
        lineStartY = (float) (centerY + ringRadius * Math.sin(angleRad));
        lineEndX = (float) (centerX * Math.cos(angleRad));
        canvas.drawLine(lineStartX, lineStartY, centerX, centerY, strokePaint);

        angleRad = 4.2062434973063345;
        lineStartX = (float) (centerX + ringRadius * Math.cos(angleRad));
        lineStartY = (float) (centerY + ringRadius * Math.sin(angleRad));
        canvas.drawLine(lineStartX, lineStartY, centerX, centerY, strokePaint);

        angleRad = 3.5779249665883754;
        lineStartX = (float) (centerX + ringRadius * Math.cos(angleRad));
        lineStartY = (float) (centerY + ringRadius * Math.sin(angleRad));
        canvas.drawLine(lineStartX, lineStartY, centerX, centerY, strokePaint);

        angleRad = 3.385938748868999;
        lineStartX = (float) (centerX + ringRadius * Math.cos(angleRad));
        lineStartY = (float) (centerY + ringRadius * Math.sin(angleRad));
        canvas.drawLine(lineStartX, lineStartY, centerX, centerY, strokePaint);

        // Draw top and bottom text labels
        arcPath.reset();
        // With right alignment the top label ends at the path end, fullWidth/3 + 4 tick units, on
        // a baseline 2 tick units below centerY/2.
        arcPath.moveTo(fullWidth / 5, centerY / 2 + tickUnit * 2);
        arcPath.lineTo(fullWidth / 3 + tickUnit * 4, centerY / 2 + tickUnit * 2);
        // Switching strokePaint to FILL for text is why the start of onDraw restores STROKE.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(tickUnit / 6);
        strokePaint.setTextSize((float) (fullWidth / 22));
        strokePaint.setColor(Color.WHITE);
        strokePaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawTextOnPath(topLabel, arcPath, 0f, 0f, strokePaint);

        arcPath.reset();
        // The bottom label is also right-aligned, ending at fullWidth/3 + 2 tick units, 6 tick
        // units above the gauge centre.
        arcPath.moveTo(0f, centerY - tickUnit * 6);
        arcPath.lineTo(fullWidth / 3 + tickUnit * 2, centerY - tickUnit * 6);
        canvas.drawTextOnPath(bottomLabel, arcPath, 0f, 0f, strokePaint);

        // Draw main temperature text
        strokePaint.setStrokeWidth(tickUnit / 5);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setTextSize((float) (tickUnit * 3));
        // The path runs from width/2 - 3 to width/2 + 4 tick units, so centred text lands at
        // width/2 + tickUnit/2; width 800 with tickUnit 10 gives x 405 and a baseline of 80 + 5 =
        // 85.
        arcPath.reset();
        arcPath.moveTo(width / 2 - tickUnit * 3, tickUnit * 8);
        arcPath.lineTo(width / 2 + tickUnit * 4, tickUnit * 8);
        canvas.drawTextOnPath(displayText, arcPath, 0f, tickUnit / 2, strokePaint);
    }
}
