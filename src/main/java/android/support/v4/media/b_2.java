package android.support.v4.media;

/** The app's outlined string helpers. */
public final class b_2 {
    public static StringBuilder e(String s) {
        return new StringBuilder(s);
    }
}
