/*
 * Static arithmetic helpers that compute a y value from a few numbers and then move a Path to it,
 * add a line to it, or return it. The path methods take the numbers first, then the path, then x.
 * The float methods follow float rules, so a zero divisor gives infinity or NaN, while the int
 * methods throw ArithmeticException when c is zero.
 */
package util;

import android.graphics.Path;
import android.view.View;
import android.widget.RelativeLayout;

/** Path steps and coordinates made of a product or quotient and an offset; a, b and c as named. */
public final class Geometry {
    /** Moves to (x, a*b + c). */
    public static void moveToTimesPlus(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b + c);
    }

    /** Moves to (x, a/b + c). */
    public static void moveToOverPlus(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a / b + c);
    }

    /** Moves to (x, c - a*b). */
    public static void moveToMinusTimes(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }

    /** Moves to (x, c - a/b). */
    public static void moveToMinusOver(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a / b);
    }

    /** Moves to (x, a*b/c). */
    public static void moveToTimesOver(float a, float b, float c, Path path, float x) {
        path.moveTo(x, a * b / c);
    }

    /** A line to (x, a*b + c). */
    public static void lineToTimesPlus(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b + c);
    }

    /** A line to (x, a/b + c). */
    public static void lineToOverPlus(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a / b + c);
    }

    /** A line to (x, c - a*b). */
    public static void lineToMinusTimes(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }

    /** A line to (x, c - a/b). */
    public static void lineToMinusOver(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    /** A line to (x, a*b/c). */
    public static void lineToTimesOver(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    /** A line to (x, a*b/c + d). */
    public static void lineToTimesOverPlus(float a, float b, float c, float d, Path path, float x) {
        path.lineTo(x, a * b / c + d);
    }

    /**
     * a*b + c - d: 2, 3, 4 and 1 give 9.
     */
    public static float timesPlusMinus(float a, float b, float c, float d) {
        return a * b + c - d;
    }

    public static float timesOverPlus(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    /**
     * Integer arithmetic: a*b is formed in int and then divided with truncation toward zero. 7, 3
     * and 2 with x 10 give 10 + 10 = 20, and a product past the int range wraps before the
     * division.
     */
    public static int plusTimesOver(int a, int b, int c, int x) {
        return x + a * b / c;
    }

    public static int minusTimesOver(int a, int b, int c, int x) {
        return x - a * b / c;
    }

    /**
     * The float form of the same sum: 7, 3, 2 and 10 give -0.5, where the int form gives 0.
     */
    public static float minusTimesOver(float a, float b, float c, float x) {
        return x - a * b / c;
    }

    /**
     * New params replace the old ones, so any rules or margins set before are dropped.
     */
    public static void setRelativeSize(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
