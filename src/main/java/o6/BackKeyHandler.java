package o6;

/** A shown settings page that takes the back and home keys. */
public interface BackKeyHandler {
    /** Back key; false lets the launcher go back to the settings list. */
    boolean onBack();

    /** Home key; false lets the launcher close settings and show the home page. */
    boolean onHome();
}
