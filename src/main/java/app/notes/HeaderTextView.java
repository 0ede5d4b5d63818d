package app.notes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.lw.trendylauncher3.R;

import theme.ThemedView;

/** The add-note dialog's heading: the localised "notes" text in white. */
public final class HeaderTextView extends ThemedView {
    public String text;

    public HeaderTextView(Context context, int width, int height, Typeface typeface) {
        super(context, width, height, "FFFFFF");
        this.typeface = typeface;
        paint.setTextSize(height * 35 / 100f);
        refreshText();
    }

    @Override
    public void refreshText() {
        text = TextUtils.ellipsize(getResources().getString(R.string.notes), new android.text.TextPaint(paint),
                width * 82 / 100f, TextUtils.TruncateAt.END).toString();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTypeface(typeface);
        canvas.drawText(text, height / 3f, height * 2 / 3f, paint);
    }
}
