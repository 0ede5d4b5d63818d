package com.lw.trendylauncher3.customkeyboard;

import android.graphics.Path;

/** The app's outlined path helper. */
public final class PathUtils {
    public static void moveTo(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }
}
