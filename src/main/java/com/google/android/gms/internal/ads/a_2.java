package com.google.android.gms.internal.ads;

import android.graphics.Path;

/** The app's outlined arithmetic and path helpers. */
public final class a_2 {
    public static int d(int a, int b, int c, int x) {
        return x + a * b / c;
    }

    public static int l(int a, int b, int c, int x) {
        return x - a * b / c;
    }

    public static float k(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    public static void h(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }
}
