/*
 * Events pile up in one static list shared by all callers.
 */
package eventlog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics service that the app reports its events to, which this machine
 * cannot reach. It records the events it is given, in order, and logs each one.
 */
public final class EventLog {
    /** Each event as {category, event}. */
    public static final List<int[]> events = new ArrayList<>();

    public static void log(int category, int event) {
        events.add(new int[]{category, event});
        Log.i("EventLog", "event " + category + "/" + event);
    }
}
