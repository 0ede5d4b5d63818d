package androidx.lifecycle;

/** The app's outlined string helper. */
public final class h0_2 {
    /** Hides a string from a reader: returns its argument unchanged. */
    public static String d(String s) {
        return s;
    }
}
