/*
 * Callbacks a gauge implements, so callers can push theme changes and ask it to reload or stop.
 */
package widget;

import android.graphics.Typeface;

/** A weather gauge: it takes the theme colour and typeface and re-reads the stored weather. */
public interface GaugeListener {
    /** The new theme colour, six hex digits without '#'. */
    void setLabel(String label);

    void setTypeface(Typeface typeface);

    void refresh();

    void onStop();
}
