package app.locale;

public final class LocaleUtils {
    /** Nothing to set up before the first list is built. */
    public static void initialize() {
    }
}
