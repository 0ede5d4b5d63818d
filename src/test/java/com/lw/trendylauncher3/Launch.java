/*
 * Helpers shared by the tests. start drives a Launcher through its lifecycle and keeps its
 * controller; install and resolvable teach Robolectric's package manager about apps and intent
 * handlers. The touch methods feed synthetic MotionEvents through a view or through the launcher's
 * window. The main looper's clock moves only as idle advances it, so every touch ends with idling,
 * letting delayed callbacks such as tap confirmation run. Tests that need apps or handlers at
 * startup register them before calling start.
 */
package com.lw.trendylauncher3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start the launcher as the device does, install apps, touch views. */
public final class Launch {
    /** The last started Launcher's controller: it ends it as the device does. */
    public static ActivityController<Launcher> controller;

    /** Starts the Launcher, as after its terms were accepted, and lets its first refreshes run. */
    public static Launcher start() {
        // The terms flag is written into the "launcher" preferences file before the activity is
        // built, so it is already in place when the Launcher is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("pref_key__is_term_condition_dialog_open", false).commit();
        return startAsIs();
    }

    /** Starts the Launcher and lets its first refreshes run. */
    public static Launcher startAsIs() {
        // The chevron's blink repeats forever: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // setup() carries the activity through create, start, post-create, resume and becoming
        // visible. The controller is kept so a test can later pause, stop and destroy this same
        // Launcher, and each call replaces the previous one.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idle(1000);
        return launcher;
    }

    /**
     * Advances the main looper's clock in 100 ms slices and then by the remainder, running the
     * tasks that fall due along the way. For example, idle(250) runs two slices and then 50 ms,
     * while a total under 100 goes straight to the remainder.
     */
    public static void idle(int millis) {
        for (int i = 0; i < millis / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(millis % 100, TimeUnit.MILLISECONDS);
    }

    /** Installs a launchable app with one activity. */
    public static void install(String packageName, String activity, String label) {
        // Adds the activity unless it is already present, and sets the label it is listed by.
        ComponentName component = new ComponentName(packageName, activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component)
                .nonLocalizedLabel = label;
        // The MAIN action with the LAUNCHER category is what makes the activity show up as
        // launchable.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            // The checked exception from adding the filter is rethrown unchecked, so callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Lets the device answer the intent with an activity. */
    public static void resolvable(Intent intent) {
        // The ResolveInfo names a handler activity with an empty ApplicationInfo. It is registered
        // for this intent only, so resolving an intent like it finds an activity.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.handler";
        info.activityInfo.name = "org.example.handler.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Depth-first search that checks the root itself first and then each child in index order. It
     * returns the first view of the type, or null when none matches.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap or a swipe through the launcher's window, in screen pixels. */
    public static void touchScreen(Launcher launcher, float x, float y, float toX, float toY) {
        touch(launcher.getWindow().getDecorView(), x, y, toX, toY, 0);
    }

    /** Taps the middle of the view through the launcher's window. */
    public static void tap(Launcher launcher, View view) {
        touchFrom(launcher, view, view.getWidth() / 2f, view.getHeight() / 2f, 0, 0);
    }

    /** Presses the view at (x, y), relative to it, through the launcher's window, moves dx sideways and releases after holdMillis. */
    public static void touchFrom(Launcher launcher, View view, float x, float y, float dx, int holdMillis) {
        // getLocationInWindow gives the view's top-left corner in window pixels. The press lands
        // at that corner plus (x, y), and the release lands dx further sideways, with y unchanged.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(launcher.getWindow().getDecorView(), at[0] + x, at[1] + y, at[0] + x + dx, at[1] + y, holdMillis);
    }

    /** Presses the view at (x, y), relative to it, releases after holdMillis, and lets a tap be confirmed. */
    public static void touch(View view, float x, float y, float toX, float toY, int holdMillis) {
        // The down time is taken from the uptime clock that idle advances, and all three events
        // share it as their gesture start.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling while the finger stays down lets long-press timers fire; with a hold of 0 the
        // release follows at once.
        if (holdMillis > 0) {
            idle(holdMillis);
        }
        // One move at the midpoint lets the view see the travel before the release. A press at
        // (500, 1500) released at (500, 300) moves through (500, 900). The move and release times
        // add the hold plus 50 and 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis + 50, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        // The 400 ms idle after the release outlasts the 300 ms default double-tap timeout, so a
        // single tap is confirmed before the test asserts.
        idle(400);
    }
}
