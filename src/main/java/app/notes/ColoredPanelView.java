package app.notes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import theme.ThemedView;

/** A panel with a theme-coloured frame and a faint fill; the notes fields sit in it. */
public final class ColoredPanelView extends ThemedView {
    public ColoredPanelView(Context context, int width, int height, String color) {
        super(context, width, height, color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float inset = themePaint(255, Paint.Style.STROKE).getStrokeWidth();
        float corner = Math.min(width, height) / 8f;
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, corner, corner, themePaint(30, Paint.Style.FILL));
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, corner, corner, themePaint(255, Paint.Style.STROKE));
    }
}
