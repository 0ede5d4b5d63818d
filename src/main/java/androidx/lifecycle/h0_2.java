package androidx.lifecycle;

/** The app's outlined state and string helpers. */
public final class h0_2 {
    /** The selected tab of the notes and quotes page: 0 quotes, 1 notes. */
    public static int c;

    /** Hides a string from a reader: returns its argument unchanged. */
    public static String d(String s) {
        return s;
    }
}
