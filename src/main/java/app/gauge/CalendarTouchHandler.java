/*
 * Turns touches on the calendar gauge into launcher actions. Swipes and double taps each pass
 * their own fixed code to Launcher.instance.handleGesture, and a long press posts a WidgetBinding
 * built for "CALENDER" as a BIND_VIEW event. A press inside the width-by-height area set at
 * construction opens a calendar: the package stored in preferences when the user has changed the
 * default, otherwise the first installed entry of a built-in list. The press position is also
 * written to the CalendarView's touchX and touchY.
 */
package app.gauge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import java.util.LinkedHashMap;
import java.util.Map;

import binding.WidgetBinding;
import util.GaugeTouchListener;
import util.HexFormatter;
import util.LaunchInfo;
import util.Preferences;

public final  class CalendarTouchHandler extends GaugeTouchListener {
    public final CalendarView view;
    public final int width;
    public final int height;

    @Override
    public final void onSwipeLeft() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onDoubleTap() {
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onSwipeRight() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onLongPress() {
        HexFormatter.postEvent(new WidgetBinding().build("CALENDER"), "BIND_VIEW");
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        // Only ACTION_DOWN (0) is handled: the press of a confirmed tap.
        if (event.getAction() == 0) {
            CalendarView view = this.view;
            view.touchX = event.getX();
            view.touchY = event.getY();
            // Bounds are strict, so with width 400 a press at x 0 or x 400 opens nothing; only 0 <
            // x < 400 and 0 < y < height pass.
            if (view.touchX > 0.0F && view.touchX < (float)this.width && view.touchY > 0.0F && view.touchY < (float)this.height) {
                if (Preferences.instance.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                    // The stored package defaults to an empty string when the preference is
                    // missing.
                    HexFormatter.launchPackage(Preferences.instance.getString(R.string.pref_key__default_calender_activity_pkg, ""));
                } else {
                    // Known calendar apps, checked in this order; the first installed one opens
                    Map<String, String> calendarsMAp = new LinkedHashMap<>();
                    calendarsMAp.put("com.google.android.calendar", "Calendar");
                    calendarsMAp.put("com.android.calendar", "Calendar");
                    calendarsMAp.put("com.samsung.android.calendar", "Calendar");
                    calendarsMAp.put("com.bbk.calendar", "Calendar");
                    calendarsMAp.put("com.xiaomi.calendar", "Calendar");

                    try {
                        PackageManager manager = Launcher.instance.getPackageManager();

                        // LinkedHashMap keeps insertion order, so the Google Calendar package is
                        // tried first. If no listed package is installed, the loop ends and
                        // nothing opens.
                        for (Map.Entry<String, String> entry : calendarsMAp.entrySet()) {
                            String itemToCheck = entry.getKey();
                            boolean itemExists = false;

                            try {
                                // getPackageInfo throws NameNotFoundException for an absent
                                // package, which leaves itemExists false and moves on to the next
                                // entry.
                                manager.getPackageInfo(itemToCheck, 0);
                                itemExists = true;
                            } catch (PackageManager.NameNotFoundException e) {
                            }

                            if (itemExists) {
                                LaunchInfo launchInfo = new LaunchInfo();
                                launchInfo.packageName = itemToCheck;
                                launchInfo.isShortcut = false;
                                HexFormatter.launchApp(launchInfo, null);
                                // Stop after the first launch so only one calendar opens.
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public CalendarTouchHandler(CalendarView view, Context context, int width, int height) {
        super(context);
        this.view = view;
        this.width = width;
        this.height = height;
    }
}
