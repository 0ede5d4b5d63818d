package com.lw.trendylauncher3.customkeyboard;

import android.graphics.Path;

/** The app's outlined path helpers. */
public final class ArcPathHelper {
    public static void lineToShifted(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a / b + c);
    }

    public static void lineToDivided(float a, float b, float c, Path path, float x) {
        lineToShifted(a, b, c, path, x);
    }

    public static void addBend(float a, float b, float c, Path path, float x) {
        lineToShifted(a, b, c, path, x);
    }

    public static void lineToScaled(float a, float b, float c, float d, Path path, float x) {
        path.lineTo(x, a * b / c + d);
    }
}
