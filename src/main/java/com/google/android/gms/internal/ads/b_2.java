package com.google.android.gms.internal.ads;

import android.graphics.Path;

/** The app's outlined string, arithmetic and path helpers. */
public final class b_2 {
    public static float b(float a, float b, float c, float d) {
        return d - a * b / c;
    }

    public static void e(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a / b);
    }

    public static void i(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }

    public static String d(String a, String b) {
        return a + b;
    }
}
