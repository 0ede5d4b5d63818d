package app.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import theme.ThemedView;

/** The play button's double ring, filled faintly. */
public final class PlayButtonView extends ThemedView {
    public PlayButtonView(Context context, String color, int width, int height) {
        super(context, width, height, color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(width, height) / 2f - paint.getStrokeWidth();
        canvas.drawCircle(width / 2f, height / 2f, radius, themePaint(70, Paint.Style.FILL));
        canvas.drawCircle(width / 2f, height / 2f, radius, themePaint(255, Paint.Style.STROKE));
        canvas.drawCircle(width / 2f, height / 2f, radius * 0.85f, themePaint(255, Paint.Style.STROKE));
    }
}
