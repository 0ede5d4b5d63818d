/*
 * Draws the current time as one line of white text along a horizontal path at the view's vertical
 * centre, using "HH:mm" or "hh:mm aa" to follow the system 24-hour setting. Attaching posts a
 * single ClockTicker 350 ms later, and until it runs the text is empty.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import clock.ClockView;

public final class DigitalClockView extends RelativeLayout implements ClockView {

    public Paint paint;
    public Typeface typeface;
    /**
     * True between attach and detach; ClockTicker checks it before updating.
     */
    public boolean attached;
    public Path path;
    public String timeText;
    public int width;
    /**
     * Equal to width / 50, e.g. 10 at width 500; it sets the text size (ten units), the integer
     * stroke (unit / 5) and the touch hit area.
     */
    public int unit;
    public float touchX;
    public float touchY;
    public int centerX;
    public int centerY;
    public Context context;
    public Calendar calendar;
    public String format;

    /**
     * Creates the Calendar once, then rereads the 24-hour setting on each call so a change shows
     * at the next update.
     */
    public final void updateTime() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        if (DateFormat.is24HourFormat(this.context)) {
            this.format = "HH:mm";
        } else {
            this.format = "hh:mm aa";
        }

        this.calendar.setTimeInMillis(System.currentTimeMillis());
        this.timeText = DateFormat.format(this.format, this.calendar).toString();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        (new Handler()).postDelayed(new ClockTicker(this), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setTypeface(this.typeface);
        this.path.reset();
        // The baseline spans the full width at centerY; with left alignment the text begins at x
        // 0.
        this.path.moveTo(0.0F, this.centerY);
        this.path.lineTo(this.width, this.centerY);
        canvas.drawTextOnPath(this.timeText, this.path, 0.0F, 0.0F, this.paint);
    }

    public DigitalClockView(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.context = context;
        this.typeface = typeface;
        this.width = width;
        this.unit = this.width / 50;
        this.centerX = width / 2;
        this.centerY = height / 2;
        this.path = new Path();
        this.paint = new Paint(1);
        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth(this.unit / 5);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.LEFT);
        this.paint.setTextSize(this.unit * 10);
        this.paint.setTypeface(typeface);
        this.timeText = "";
        // The same context is passed twice: once for the touch base class and once for starting
        // the alarms intent.
        this.setOnTouchListener(new ClockTouchHandler(this, context, context));
    }
}
