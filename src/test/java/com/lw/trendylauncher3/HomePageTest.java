/*
 * Robolectric tests that start a fresh Launcher through Launch.start and check the home page. They
 * cover which widgets show, how taps, long presses and swipes move the three-page pager or start
 * activities, and how stored preferences, the seeded database and a new theme reach the views.
 * Views are reached through the static Launcher.viewRegistry and HomeScreenPage.viewHolder, and
 * touches go through the Launch helpers in screen pixels. The qualifiers give an xxhdpi screen at
 * three pixels per dp, so 360 by 700 dp is 1080 by 2100 px, which the coordinates below rely on.
 * Started activities are read back with nextStarted, and a test drains that queue before the
 * action it checks.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.gauge.ClockFaceView;
import app.gauge.DigitalClockView;
import app.gauge.TemperatureGauge;
import app.gauge.TemperatureGaugeView;
import app.launcher.widgets.GestureLayout;
import app.launcher.widgets.HomeScreenPage;
import app.launcher.widgets.RepeatingAnimationListener;
import app.progress.RingProgressView;
import icon.AppIconView;
import launcher.db.LauncherDbHelper;
import util.NotesState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class HomePageTest {

    /**
     * Pops the oldest activity intent the application has started and not yet handed out, or
     * returns null when none is left. The loops that call it until null empty the queue, so
     * leftovers from startup can't satisfy a later assertion.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Page 1 is the home page of a pager whose other tests land on pages 0 and 2. Every listed
     * view must be shown, meaning it and all its ancestors are visible and attached. The toggle
     * gauge stays gone until the clock face is tapped. After startup the quotes table must hold
     * 200 rows and the white icon color preference must read "ffffff".
     */
    @Test
    public void homePageShowsEveryWidgetAndOpensTheSeededDatabase() {
        Launcher launcher = Launch.start();
        HomeScreenPage page = launcher.homeScreenPage;
        assertEquals(1, launcher.viewPager.getCurrentItem());
        View[] shown = {page.barLayout, page.animatedView, page.panelView, Launcher.viewRegistry.memoryView,
                Launcher.viewRegistry.calendarView, Launcher.viewRegistry.digitalClockView,
                (View) Launcher.viewRegistry.chevronViews.get(0), HomeScreenPage.viewHolder.musicView,
                HomeScreenPage.viewHolder.musicView.getSeekBarView(), HomeScreenPage.viewHolder.musicView.getSongNameView(),
                HomeScreenPage.viewHolder.musicView.getPlayButtonView(), Launch.find(page.rootLayout, ClockFaceView.class)};
        for (View view : shown) {
            assertTrue(view.getClass().getSimpleName(), view.isShown());
        }
        assertEquals(View.GONE, page.toggleView.getVisibility());
        assertEquals("ffffff", launcher.preferences.getString(R.string.pref_key__white_icon_color, null));
        // Counts rows with a raw query; the cursor is moved onto its single row before column 0 is
        // read, and is closed afterward.
        Cursor quotes = LauncherDbHelper.instance.db.rawQuery("select count(*) from TAB_QUOTES", null);
        quotes.moveToFirst();
        assertEquals(200, quotes.getInt(0));
        quotes.close();
    }

    /**
     * The weather gauge and the toggle view swap by visibility. The hidden one becomes INVISIBLE,
     * so it keeps its place in the layout, and a click on the toggle restores the starting state.
     */
    @Test
    public void tappingTheClockFaceSwapsTheWeatherGaugeForTheTemperatureGaugeAndBack() {
        HomeScreenPage page = Launch.start().homeScreenPage;
        Launch.find(page.rootLayout, ClockFaceView.class).performClick();
        assertEquals(View.INVISIBLE, page.animatedView.getVisibility());
        assertEquals(View.VISIBLE, page.toggleView.getVisibility());
        page.toggleView.performClick();
        assertEquals(View.VISIBLE, page.animatedView.getVisibility());
        assertEquals(View.INVISIBLE, page.toggleView.getVisibility());
    }

    /**
     * Calls onAnimationEnd directly rather than waiting for the animation to run. With animations
     * enabled, the listener starts the same Animation again on its view. After "animation_enabled"
     * is stored as false, it leaves a fresh view with no animation. A second view is used because
     * the first already holds the animation, so it could not show the difference.
     */
    @Test
    public void pinAnimationRepeatsOnlyWhileAnimationsAreEnabled() {
        Launcher launcher = Launch.start();
        ImageView pin = new ImageView(launcher);
        Animation animation = AnimationUtils.loadAnimation(launcher, R.anim.location_translate);
        new RepeatingAnimationListener(pin, animation).onAnimationEnd(animation);
        assertSame(animation, pin.getAnimation());
        launcher.preferences.store.edit().putBoolean("animation_enabled", false).commit();
        ImageView still = new ImageView(launcher);
        new RepeatingAnimationListener(still, animation).onAnimationEnd(animation);
        assertNull(still.getAnimation());
    }

    @Test
    public void swipesRunTheStoredGestureActionsAndLongPressShrinksThePagerOnce() {
        Launcher launcher = Launch.start();
        GestureLayout gestures = Launch.find(launcher.homeScreenPage.rootLayout, GestureLayout.class);
        // Inside the gesture layout, a press at y 1500 dragged to y 300 is an upward swipe of 1200
        // px, with its midpoint move at y 900, and it ends on page 2; the reverse, downward swipe
        // ends on page 0.
        Launch.touch(gestures, 500, 1500, 500, 300, 0);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        // Resetting without smooth scrolling puts the pager back on page 1 at once, so no settling
        // animation carries into the next gesture.
        launcher.viewPager.setCurrentItem(1, false);
        Launch.touch(gestures, 500, 300, 500, 1500, 0);
        assertEquals(0, launcher.viewPager.getCurrentItem());

        launcher.viewPager.setCurrentItem(1, false);
        // A press held 1000 ms with no movement is a long press: it scales the pager and shows the
        // scale bar with its "Wallpaper" label.
        Launch.touch(gestures, 500, 1000, 500, 1000, 1000);
        assertTrue(NotesState.isScaled);
        assertEquals(View.VISIBLE, launcher.scaleBar.getVisibility());
        assertEquals("Wallpaper", launcher.wallpaperLabel.getText().toString());
        // Any new press dispatched to the activity window undoes the scaling and hides the bar
        // again.
        launcher.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 500, 0));
        assertFalse(NotesState.isScaled);
        assertEquals(View.GONE, launcher.scaleBar.getVisibility());

        // A right-to-left swipe of 800 px across the whole window at y 1150 ends on page 2 by
        // default.
        Launch.touchScreen(launcher, 900, 1150, 100, 1150);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1, false);
        // After storing 3 and 1 under these two gesture keys, the same leftward swipe ends on page
        // 0, while a rightward swipe ends on page 2.
        launcher.preferences.store.edit().putInt("gesture_3", 3).putInt("gesture_4", 1).commit();
        Launch.touchScreen(launcher, 900, 1150, 100, 1150);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        launcher.viewPager.setCurrentItem(1, false);
        Launch.touchScreen(launcher, 400, 1150, 1000, 1150);
        assertEquals(2, launcher.viewPager.getCurrentItem());
    }

    /**
     * Each widget must pass a sideways drag on to the gesture handling rather than consume it. By
     * default, a 250 px leftward swipe starting on the widget ends on page 2. With the two gesture
     * keys stored as 3 and 1, a leftward swipe ends on page 0 and a rightward one on page 2.
     */
    @Test
    public void aSidewaysSwipeFromEachWidgetRunsItsChosenActionAndPagesByDefault() {
        Launcher launcher = Launch.start();
        // Each widget with a point of its own that no other view covers.
        View[] widgets = {Launcher.viewRegistry.calendarView, Launcher.viewRegistry.digitalClockView,
                Launcher.viewRegistry.memoryView, launcher.homeScreenPage.animatedView};
        // Points are in pixels from each widget's top-left corner, and the point at index i
        // belongs to widgets[i].
        int[][] points = {{400, 50}, {180, 87}, {66, 84}, {400, 130}};
        for (int i = 0; i < widgets.length; i++) {
            assertEquals(widgets[i].getClass().getSimpleName(), 2, swipeFrom(launcher, widgets[i], points[i], -250));
        }
        launcher.preferences.store.edit().putInt("gesture_3", 3).putInt("gesture_4", 1).commit();
        for (int i = 0; i < widgets.length; i++) {
            assertEquals(widgets[i].getClass().getSimpleName(), 0, swipeFrom(launcher, widgets[i], points[i], -250));
            assertEquals(widgets[i].getClass().getSimpleName(), 2, swipeFrom(launcher, widgets[i], points[i], 250));
        }
    }

    /** Swipes sideways through the window from a point of the widget on the home page; the page then shown. */
    private static int swipeFrom(Launcher launcher, View widget, int[] point, int dx) {
        // Returning to page 1 before each swipe makes every result independent of the swipe before
        // it.
        launcher.viewPager.setCurrentItem(1, false);
        Launch.touchFrom(launcher, widget, point[0], point[1], dx, 0);
        return launcher.viewPager.getCurrentItem();
    }

    /**
     * The long press on the window at (500, 1150) scales the pager. A tap on the wallpaper label
     * must first undo the scaling, back to a scale of 1 with the bar gone, and leave a choice page
     * active. The very next tap, on that page's row at index 3, must already be taken and stored
     * as the "wallpaper" preference.
     */
    @Test
    public void theBarsWallpaperLabelRestoresThePagerBeforeItsPageTakesTheFirstTap() {
        Launcher launcher = Launch.start();
        Launch.touch(launcher.getWindow().getDecorView(), 500, 1150, 500, 1150, 1000);
        assertTrue(NotesState.isScaled);
        Launch.tap(launcher, launcher.wallpaperLabel);
        assertFalse(NotesState.isScaled);
        assertEquals(View.GONE, launcher.scaleBar.getVisibility());
        assertEquals(1f, launcher.viewPager.getScaleX(), 0);
        Launch.tap(launcher, ((pages.ChoicePage) launcher.activePage).rows.getChildAt(3));
        assertEquals(3, launcher.preferences.store.getInt("wallpaper", -1));
    }

    @Test
    public void digitalClockFollowsTheDeviceFormatOnEachTickAndOpensTheAlarms() {
        Launcher launcher = Launch.start();
        // Writing "24" into the system 12/24-hour setting and broadcasting a time tick must switch
        // the clock to the "HH:mm" pattern; idling 100 ms lets the broadcast be delivered on the
        // main looper. The shown text is compared with the current time formatted the same way.
        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "24");
        launcher.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Launch.idle(100);
        DigitalClockView clock = Launcher.viewRegistry.digitalClockView;
        assertEquals("HH:mm", clock.format);
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()), clock.timeText);

        // With an alarm handler resolvable, a 295 px horizontal drag on the clock starts nothing,
        // while a press and release at the same point starts the show-alarms intent.
        Launch.resolvable(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
        while (nextStarted() != null) { }
        Launch.touch(clock, 5, 5, 300, 5, 0);
        assertNull(nextStarted());
        Launch.touch(clock, 5, 5, 5, 5, 0);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextStarted().getAction());
    }

    /**
     * The last argument of touchFrom is the hold time. At 350 ms it is longer than the 300 ms
     * default double-tap timeout yet shorter than the default long-press timeout, and the release
     * must still count as a tap.
     */
    @Test
    public void aTapOnTheClockHeldPastTheDoubleTapTimeoutOpensTheAlarmsAsAShortTapDoes() {
        Launcher launcher = Launch.start();
        Launch.resolvable(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
        while (nextStarted() != null) { }
        Launch.touchFrom(launcher, Launcher.viewRegistry.digitalClockView, 5, 5, 0, 350);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextStarted().getAction());
    }

    /**
     * Two calendar apps are installed, and a tap must start exactly one activity, in the package
     * installed first; the second nextStarted returning null proves nothing else was started. The
     * day and year fields are checked against today's date formatted with "dd" and "yyyy".
     */
    @Test
    public void calendarShowsTodayAndATapOpensOnlyTheFirstInstalledCalendar() {
        Launch.install("com.android.calendar", "com.android.calendar.Main", "Calendar");
        Launch.install("com.xiaomi.calendar", "com.xiaomi.calendar.Main", "Calendar");
        Launcher launcher = Launch.start();
        app.gauge.CalendarView calendar = Launcher.viewRegistry.calendarView;
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date()), calendar.dayOfMonth);
        assertEquals(new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date()), calendar.year);
        while (nextStarted() != null) { }
        Launch.touch(calendar, 10, 10, 10, 10, 0);
        assertEquals("com.android.calendar", nextStarted().getComponent().getPackageName());
        assertNull(nextStarted());
    }

    /**
     * A 1000 ms press on the clock starts nothing and opens a chooser dialog that lists apps by
     * label. The loop finds the row whose item equals "A clock", and index stays -1 if none does.
     * Choosing it stores the package under the default clock activity preference. From then on a
     * tap starts that package, even though the alarm intent is also resolvable.
     */
    @Test
    public void aLongPressOnAWidgetBindsTheChosenAppWhichItsTapThenOpens() {
        Launch.install("org.example.clock", "org.example.clock.Main", "A clock");
        Launch.resolvable(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
        Launcher launcher = Launch.start();
        DigitalClockView clock = Launcher.viewRegistry.digitalClockView;
        while (nextStarted() != null) { }
        Launch.touch(clock, 5, 5, 5, 5, 1000);
        assertNull(nextStarted());
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(chooser);
        int index = -1;
        for (int i = 0; i < chooser.getListView().getCount(); i++) {
            if ("A clock".equals(chooser.getListView().getItemAtPosition(i))) {
                index = i;
            }
        }
        shadowOf(chooser).clickOnItem(index);
        assertEquals("org.example.clock", launcher.preferences.getString(R.string.pref_key__default_clock_activity_pkg, ""));
        while (nextStarted() != null) { }
        Launch.touch(clock, 5, 5, 5, 5, 0);
        assertEquals("org.example.clock", nextStarted().getComponent().getPackageName());
    }

    /**
     * A stored 25 with unit "F" must read "77°F" on both gauges: 25 × 9 / 5 + 32 = 77, so the
     * stored reading is converted from Celsius for display. refresh is called on every gauge
     * because the preferences are written after startup. The click listener is called with a null
     * view, and the web search it starts must carry a query ending with the stored city.
     */
    @Test
    public void weatherGaugesShowTheStoredReadingInFahrenheitAndTheRingOpensAWeatherSearch() {
        Launcher launcher = Launch.start();
        launcher.preferences.store.edit().putInt("temperature", 25).putString("unit", "F").putString("city", "Lisbon").commit();
        for (widget.GaugeListener gauge : Launcher.viewRegistry.weatherViews) {
            gauge.refresh();
        }
        assertEquals("77°F", ((TemperatureGaugeView) Launcher.viewRegistry.weatherViews.get(0)).displayText);
        assertEquals("77°F", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).displayText);

        Launch.resolvable(new Intent(Intent.ACTION_WEB_SEARCH));
        new app.launcher.widgets.WeatherClickListener().onClick(null);
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_WEB_SEARCH, started.getAction());
        assertTrue(started.getStringExtra(android.app.SearchManager.QUERY).endsWith("Lisbon"));
    }

    /**
     * Emptying the app table before start makes this run a first start, so the dock is filled from
     * the installed launchable apps. "Apple" comes first although "Zebra" was installed before it,
     * and the dock holds as many apps as the table does. Tapping the first icon in the bar starts
     * Apple's main activity.
     */
    @Test
    public void firstStartFillsTheDockWithTheLaunchableAppsAndATapLaunchesOne() {
        LauncherDbHelper.instance.db.execSQL("delete from TAB_APP_INFO");
        Launch.install("org.example.zebra", "org.example.zebra.Main", "Zebra");
        Launch.install("org.example.apple", "org.example.apple.Main", "Apple");
        Launcher launcher = Launch.start();
        assertEquals("Apple", launcher.dockApps.get(0).label);
        assertEquals(launcher.dockApps.size(), LauncherDbHelper.instance.getAppInfoList().size());
        AppIconView first = Launch.find(launcher.homeScreenPage.barLayout, AppIconView.class);
        assertEquals("Apple", first.getAppName());
        first.performClick();
        assertEquals("org.example.apple.Main", nextStarted().getComponent().getClassName());
    }

    /**
     * applyTheme must push the color string to the ring in the bar, to the weather gauge
     * registered second, and to the keyboard view's static color field.
     */
    @Test
    public void aNewThemeReachesRegisteredViewsWeatherViewsAndTheKeyboard() {
        Launcher launcher = Launch.start();
        launcher.applyTheme("FF0000", Typeface.SERIF);
        RingProgressView ring = Launch.find(launcher.homeScreenPage.barLayout, RingProgressView.class);
        assertEquals("FF0000", ring.text);
        assertEquals("FF0000", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).label);
        assertEquals("FF0000", com.lw.trendylauncher3.customkeyboard.CustomKeyboardView.color);
    }
}
