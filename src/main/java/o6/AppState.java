/*
 * Holds the live views that a change must reach. register appends to listWidgets, which always
 * exists; registering the same view twice adds it twice. The other lists and views stay null until
 * something assigns them.
 */
package o6;

import java.util.ArrayList;

import app.gauge.CalendarView;
import app.gauge.DigitalClockView;
import app.gauge.MemoryView;
import blink.Blinkable;
import theme.ListRefreshable;
import widget.GaugeListener;

/** The live views that theme, typeface, language and time changes must reach. */
public final class AppState {
    public final ArrayList<ListRefreshable> listWidgets = new ArrayList<>();
    public ArrayList<GaugeListener> weatherViews;
    public ArrayList<Blinkable> chevronViews;
    public MemoryView memoryView;
    public CalendarView calendarView;
    public DigitalClockView digitalClockView;
    /** The recent-apps panel: this launcher has none. */
    public RecentAppsHolder recentApps;

    public void register(ListRefreshable view) {
        listWidgets.add(view);
    }
}
