package app.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import theme.ThemedView;

/** The ring behind the location pin. */
public final class LocationIconView extends ThemedView {
    public LocationIconView(Context context, int width, int height, String color) {
        super(context, width, height, color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(width, height) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(width / 2f, height / 2f, radius, themePaint(255, Paint.Style.STROKE));
        canvas.drawCircle(width / 2f, height / 2f, radius * 0.8f, themePaint(60, Paint.Style.FILL));
    }
}
