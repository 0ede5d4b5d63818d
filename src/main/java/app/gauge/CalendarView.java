/*
 * Draws a calendar gauge: a row of weekday letters with a tinted circle behind today's letter, an
 * accent-coloured outline, the day of the month, the month name and the year. All sizes derive
 * from unit, one fiftieth of the width, computed once in the constructor. The date strings start
 * empty and are filled by refreshDate, which a CalendarRefresher calls 350 ms after attach before
 * redrawing. Touches go to a CalendarTouchHandler, which writes touchX and touchY.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import calendar.Widget;
import util.HexFormatter;
import util.Preferences;
import util.Geometry;

public final  class CalendarView extends RelativeLayout implements Widget {
    public Typeface typeface;
    public int width;
    public int unit;
    public int halfWidth;
    public int halfHeight;
    public int cellWidth;
    public int height;
    public int gridWidth;
    public int rowY;
    public Path path;
    public Paint paint;
    /**
     * Full English weekday name; onDraw matches it against English names to pick the marker
     * column, so a name in another language shows no marker.
     */
    public String dayName = "";
    public String monthName;
    public String dayOfMonth;
    public String year;
    public String colorHex = "";
    public String[] dayLetters;
    public boolean dayHighlighted;
    public boolean attached;
    public float touchX;
    public float touchY;


    /**
     * Formats today with pattern EEEE in Locale.ENGLISH, giving for example "Tuesday", whatever
     * the device language.
     */
    private String getDay() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return simpleDateFormat.format(date.getTime());
    }

    /**
     * Each value reads the clock separately; year and day of month use the device locale, while
     * the month name always starts from the English name.
     */
    public final void refreshDate() {
        this.dayName = getDay();
        Date yearDate = Calendar.getInstance().getTime();
        this.year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(yearDate.getTime());
        Date monthDate = Calendar.getInstance().getTime();
        if (Preferences.instance.getLanguage().equals("en")) {
            // English month names are shortened to three letters
            String month = HexFormatter.formatMonthName(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(monthDate.getTime()));
            this.monthName = month.length() >= 3 ? month.substring(0, 3) : month;
        } else {
            this.monthName = HexFormatter.formatMonthName(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(monthDate.getTime()));
        }
        Date dayDate = Calendar.getInstance().getTime();
        this.dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(dayDate.getTime());
    }

    /**
     * Marks column dayIndex with a circle of radius 2 * unit around a centre built through
     * Geometry from unit, the column offset and rowY. colorHex must be six hex digits without '#'
     * so that both "#RRGGBB" and "#4DRRGGBB" parse.
     */
    public final void drawMarker(Canvas canvas, int cellWidth, int rowY, int dayIndex) {
        int offsetX = unit / 6 + Geometry.plusTimesOver(unit, 7, 10, unit * 2 + cellWidth * dayIndex);
        int offsetY = Geometry.minusTimesOver(unit, 3, 4, rowY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(offsetX, offsetY, 2 * unit, paint);
        // The second pass fills the same circle with alpha 0x4D, about 30 percent opacity, over
        // the full-colour outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#4D" + colorHex));
        canvas.drawCircle(offsetX, offsetY, 2 * unit, paint);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached is set before the 350 ms delayed refresh is posted; the refresher checks it, so
        // detaching within the delay cancels the update.
        this.attached = true;
        (new Handler()).postDelayed((Runnable)(new CalendarRefresher(this)), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the flag makes any pending CalendarRefresher return without touching the view.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The Paint is shared with drawMarker and with the previous draw, so it is reset before
        // this frame's settings.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth((float)(unit / 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(unit * 7 / 4.0F);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);

        // Cleared every draw so the marker is drawn at most once per frame, on the first pass of
        // the loop and before any letter, which keeps the letters on top.
        this.dayHighlighted = false;

        // Day letters row; the current day gets a circle marker
        for (int startX = 0; startX < 7; ++startX) {
            if (!this.dayHighlighted) {
                if (this.dayName.equalsIgnoreCase("sunday")) {
                    this.dayHighlighted = true;
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 0);
                } else if (this.dayName.equalsIgnoreCase("monday")) {
                    this.dayHighlighted = true;
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 1);
                } else if (this.dayName.equalsIgnoreCase("tuesday")) {
                    this.dayHighlighted = true;
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 2);
                } else if (this.dayName.equalsIgnoreCase("wednesday")) {
                    this.dayHighlighted = true;
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 3);
                } else if (this.dayName.equalsIgnoreCase("thursday")) {
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 4);
                    this.dayHighlighted = true;
                } else if (this.dayName.equalsIgnoreCase("friday")) {
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 5);
                    this.dayHighlighted = true;
                } else if (this.dayName.equalsIgnoreCase("saturday")) {
                    this.drawMarker(canvas, this.cellWidth, this.rowY, 6);
                    this.dayHighlighted = true;
                }
            }

            paint.setColor( Color.WHITE);
            path.reset();
            path.moveTo(startX * cellWidth, rowY);
            path.lineTo((startX + 1) * cellWidth, rowY);
            canvas.drawTextOnPath(dayLetters[startX], path, 0f, 0f, paint);
        }

        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        path.reset();
        // Accent outline: a horizontal line at about a quarter of the height plus one unit, then
        // two segments appended by Geometry.lineToMinusOver.
        path.moveTo(0f, (halfHeight / 2f) + unit);
        path.lineTo(halfWidth / 2f, (halfHeight / 2f) + unit);
        Geometry.lineToMinusOver(halfHeight, 2.0F, (float)height, path, halfWidth / 2f + unit * 2);
        Geometry.lineToMinusOver(halfHeight, 2.0F, (float)height, path, 0f);
        canvas.drawPath(path, paint);

        paint.setColor( Color.WHITE);
        paint.setStrokeWidth(unit / 5.0F);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        // For height 300 the size is 20 + 75 = 95 px; the number is centred between unit and a
        // quarter of the width and pushed height / 5 below halfHeight.
        paint.setTextSize(height / 15.0F + height / 4.0F);
        path.reset();
        path.moveTo(unit, halfHeight);
        path.lineTo((float)halfWidth / 2.0F, halfHeight);
        canvas.drawTextOnPath(this.dayOfMonth, path, 0.0F, height / 5.0F, paint);

        paint.setTextSize(height / 6.0F);
        path.reset();
        path.moveTo(unit, height);
        path.lineTo((float)halfWidth / 2.0F, height);
        canvas.drawTextOnPath(this.monthName, path, 0.0F, -unit * 3 / 2.0F, paint);

        // Integer division happens before the float cast: height 300 gives size 37, not 37.5.
        paint.setTextSize((float)(height / 8));
        path.reset();
        // The year is centred in the strip right of the weekday grid, from gridWidth + unit to the
        // full width.
        path.moveTo(gridWidth + unit, 3 * unit);
        path.lineTo(width, 3 * unit);
        canvas.drawTextOnPath(this.year, path, 0.0F, 0.0F, paint);
    }

    public CalendarView(Context context, int width, int height, String colorHex, Typeface typeface) {

        super(context);

        this.dayLetters = new String[]{"S", "M", "T", "W", "T", "F", "S"};

        this.attached = false;

        this.typeface = typeface;
        this.width = width;
        this.height = height;
        this.unit = width / 50;
        this.colorHex = colorHex;

        halfWidth = width / 2;
        halfHeight = height / 2;

        path = new Path();
        // Width of one weekday column is gridWidth split in seven: for width 500, unit is 10,
        // gridWidth is 500 - 125 - 20 = 355 and cellWidth is 50.
        this.cellWidth = (this.gridWidth = width - width / 4 - this.unit * 2) / 7;
        this.rowY = this.unit * 4;

        Date date = Calendar.getInstance().getTime();

        // The starting name comes from formatDayName applied to the English EEEE name; refreshDate
        // later replaces it with the getDay result.
        this.dayName = Preferences.instance.getLanguage().equals("en") ? HexFormatter.formatDayName((new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(date.getTime())) : HexFormatter.formatDayName((new SimpleDateFormat("EEEE", Locale.ENGLISH)).format(date.getTime()));
        paint = new Paint(1);
        this.monthName = "";
        this.dayOfMonth = "";
        this.year = "";
        // The full view size becomes the handler's hit area for opening a calendar.
        this.setOnTouchListener((OnTouchListener) (new CalendarTouchHandler(this, context, width, height)));
    }
}
