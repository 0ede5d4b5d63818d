package android.support.v4.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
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

    /** A colour: the prefix, then percent p as an alpha byte, then the rest. */
    public static String c(int p, StringBuilder prefix, String rest) {
        return prefix.append(util.HexFormatter.toHex(p)).append(rest).toString();
    }

    public static void g(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b + c);
    }

    public static void k(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a / b + c);
    }

    public static void j(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }
}
