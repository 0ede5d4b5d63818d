package androidx.fragment.app;

import android.content.Context;
import android.widget.TextView;

import app.settings3.LanguagePage;

import java.util.ArrayList;

/** The app's outlined text helpers. */
public final class m0_2 {
    public static void k(Context context, int res, TextView view) {
        android.support.v4.media.b_2.h(context, res, view);
    }

    public static void l(String name, String code, ArrayList<LanguagePage.LanguageItem> list) {
        list.add(new LanguagePage.LanguageItem(name, code));
    }
}
