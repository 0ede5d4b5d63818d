/*
 * Holds what a settings page draws with: the launcher, its store, title, width, text shadow colour
 * and typeface, all copied from Launcher.instance by loadTheme. The fields stay null or zero until
 * loadTheme runs, and they show the values from its latest call. clickGuard drops taps that come
 * too close together.
 */
package menu;

import android.graphics.Typeface;
import android.os.SystemClock;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import util.Preferences;

/** The settings list's page: its launcher, store, title, width and text style. */
public class BasePage {
    public Launcher activity;
    public Preferences preferences;
    public String pageName;
    public int pageWidth;
    /** The shadow colour of the page's texts. */
    public int shadowColor;
    public Typeface fontFace;
    public final ClickGuard clickGuard = new ClickGuard();

    /**
     * Launcher.instance must exist when this runs, since every field is read from it.
     */
    public void loadTheme() {
        activity = Launcher.instance;
        preferences = activity.preferences;
        pageName = activity.getString(R.string.settings);
        pageWidth = activity.screenWidth;
        shadowColor = activity.getTextColor();
        fontFace = activity.getThemeTypeface();
    }

    /** Lets one tap through every half second, so a double tap opens a dialog once. */
    public static final class ClickGuard {
        /**
         * Starts at -1000 so the very first tap passes even when uptime is below 500 ms.
         */
        private long last = -1000;

        public boolean canClick() {
            long now = SystemClock.uptimeMillis();
            // With a passed tap at 10000, a tap at 10300 is refused, while one at 10500 passes.
            // Refused taps don't move last, so a stream of quick taps still lets one through every
            // half second.
            if (now - last < 500) {
                return false;
            }
            last = now;
            return true;
        }
    }
}
