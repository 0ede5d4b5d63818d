/*
 * The type held in AppState.listWidgets, so that a change of colour, typeface or language can be
 * pushed to each registered view.
 */
package theme;

import android.graphics.Typeface;

/** A view that follows the launcher's theme colour, typeface and language. */
public interface ListRefreshable {
    /** The new theme colour, six hex digits without '#'. */
    void updateColor(String color);

    void updateTypeface(Typeface typeface);

    /** Re-reads the view's texts, so that a changed language shows. */
    void refreshText();
}
