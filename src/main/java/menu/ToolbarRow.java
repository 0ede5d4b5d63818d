/*
 * A LinearLayout made on the launcher context that stores only its title; the other arguments are
 * not kept, and it adds no children of its own.
 */
package menu;

import android.widget.LinearLayout;

import com.lw.trendylauncher3.Launcher;

import util.Preferences;

/** The settings list's toolbar; the page adds its back icon and title. */
public final class ToolbarRow extends LinearLayout {
    public final String title;

    public ToolbarRow(Launcher launcher, int width, int height, String title, Preferences preferences) {
        super(launcher);
        this.title = title;
    }
}
