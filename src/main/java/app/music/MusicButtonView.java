package app.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import theme.ThemedView;

/** The ring around a music button. */
public final class MusicButtonView extends ThemedView {
    public MusicButtonView(Context context, String color, int width, int height) {
        super(context, width, height, color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint ring = themePaint(255, Paint.Style.STROKE);
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - ring.getStrokeWidth(), ring);
    }
}
