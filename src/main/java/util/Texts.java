/*
 * Small static helpers that build strings, set resource text on a view, and turn hex colour
 * strings into Paint colours.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/** Text and colour-string helpers. */
public final class Texts {
    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }

    public static String join(String a, int i, String b) {
        return a + i + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static void setText(Context context, int res, TextView view) {
        view.setText(context.getResources().getString(res));
    }

    /** A colour: the prefix, then percent p as an alpha byte, then the rest. */
    public static String withAlpha(int p, StringBuilder prefix, String rest) {
        // The alpha digits are appended into the caller's builder, so the same prefix can't be
        // reused for a second colour.
        return prefix.append(HexFormatter.toHex(p)).append(rest).toString();
    }

    /** Appends percent p + delta as an alpha byte. */
    public static void appendAlpha(int p, int delta, StringBuilder builder) {
        builder.append(HexFormatter.toHex(p + delta));
    }

    public static void setPaintColor(StringBuilder prefix, String hex, Paint paint) {
        // Mutates prefix as well. Color.parseColor throws IllegalArgumentException unless prefix
        // plus hex form a colour it accepts, e.g. "#" followed by "FF0000".
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }
}
