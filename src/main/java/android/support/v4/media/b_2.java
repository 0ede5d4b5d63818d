package android.support.v4.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/** The app's outlined string and paint helpers. */
public final class b_2 {
    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }

    public static String d(String a, int i, String b) {
        return a + i + b;
    }

    public static void h(Context context, int res, TextView view) {
        view.setText(context.getResources().getString(res));
    }

    public static void j(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }
}
