package androidx.fragment.app;

import android.content.Context;
import android.graphics.Path;
import android.widget.TextView;

import app.settings3.LanguagePage;

import java.util.ArrayList;

/** The app's outlined text helpers. */
public final class m0_2 {
    public static void n(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b + c);
    }

    public static void h(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    public static float e(float a, float b, float c, float d) {
        return a * b + c - d;
    }

    /** Appends percent p + delta as an alpha byte. */
    public static void j(int p, int delta, StringBuilder builder) {
        builder.append(util.HexFormatter.toHex(p + delta));
    }

    public static void k(Context context, int res, TextView view) {
        android.support.v4.media.b_2.h(context, res, view);
    }

    public static void l(String name, String code, ArrayList<LanguagePage.LanguageItem> list) {
        list.add(new LanguagePage.LanguageItem(name, code));
    }
}
