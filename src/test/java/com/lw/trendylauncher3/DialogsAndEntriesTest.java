/*
 * Robolectric tests of the terms and rate dialogs and of the settings entries reached through
 * Launcher.openSetting. Dialog buttons are found by index inside dialogView's first child, and
 * started intents are read from Robolectric's queue. Choice pages are opened with a settings list
 * already shown by startWithList. Their rows are then clicked, and the effect is checked in stored
 * preferences, the database, the pager or a toast. Hidden and locked app rows are deleted after
 * each test.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.gauge.BlinkChevronView;
import app.settings2.SettingsMenuPanel;
import eventlog.EventLog;
import launcher.db.LauncherDbHelper;
import pages.ChoicePage;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class DialogsAndEntriesTest {
    @After
    public void noHiddenOrLockedAppsAfter() {
        LauncherDbHelper.instance.db.execSQL("delete from TAB_HIDDEN_APPS");
        LauncherDbHelper.instance.db.execSQL("delete from TAB_LOCKED_APPS");
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TextView button(Launcher launcher, int index) {
        // Throws NullPointerException when no dialog is open, since dialogView is then null.
        return (TextView) ((ViewGroup) launcher.dialogView.getChildAt(0)).getChildAt(index);
    }

    private static Launcher startWithList() {
        Launcher launcher = Launch.start();
        SettingsMenuPanel panel = new SettingsMenuPanel();
        // An empty menu list is enough for openSettings; the tests then reach entries by key, not
        // by row.
        panel.menuItems = new ArrayList<>();
        launcher.openSettings(panel);
        return launcher;
    }

    private static ChoicePage open(Launcher launcher, String key) {
        launcher.openSetting(key);
        // Assumes the key opens a ChoicePage; any other page type throws ClassCastException here.
        return (ChoicePage) launcher.activePage;
    }

    @Test
    public void termsShowUntilAcceptedBackKeepsThemHomeClosesThem() {
        // Clearing the "launcher" file, the one Preferences uses, restores the first-run state in
        // which the terms dialog shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().clear().commit();
        Launcher launcher = Launch.startAsIs();
        assertNotNull(launcher.dialogView);
        launcher.onBackPressed();
        assertNotNull(launcher.dialogView);
        // Button 1 starts an ACTION_VIEW intent. A home intent afterwards closes the dialog
        // without storing acceptance, so the next start shows it again.
        button(launcher, 1).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertNull(launcher.dialogView);

        launcher = Launch.startAsIs();
        // Button 3 accepts: the stored flag turns false, and later starts show no dialog.
        button(launcher, 3).performClick();
        assertNull(launcher.dialogView);
        assertFalse(launcher.preferences.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true));
        assertNull(Launch.startAsIs().dialogView);
    }

    @Test
    public void rateDialogButtonsActLogAndClose() {
        Launcher launcher = startWithList();
        // EventLog.events is a shared static list, cleared so that only this test's events are
        // counted.
        EventLog.events.clear();
        launcher.openSetting("RATE_US");
        button(launcher, 1).performClick();
        assertEquals("market://details?id=" + launcher.getPackageName(), nextStarted().getDataString());
        assertNull(launcher.dialogView);
        launcher.openSetting("RATE_US");
        button(launcher, 2).performClick();
        launcher.openSetting("RATE_US");
        button(launcher, 3).performClick();
        assertNull(launcher.dialogView);
        // Three presses, one per reopened dialog, leave exactly two events, in the order checked
        // below.
        assertEquals(2, EventLog.events.size());
        assertArrayEquals(new int[]{0, 3}, EventLog.events.get(0));
        assertArrayEquals(new int[]{0, 1}, EventLog.events.get(1));
    }

    @Test
    public void platformEntriesOpenTheirScreens() {
        Launcher launcher = startWithList();
        // Each entry starts its platform screen at once; nextStarted takes that intent off the
        // queue before the next entry runs.
        launcher.openSetting("DEFAULT_LAUNCHER");
        assertEquals(Settings.ACTION_HOME_SETTINGS, nextStarted().getAction());
        launcher.openSetting("NOTIFICATION");
        assertEquals(launcher.getPackageName(), nextStarted().getStringExtra(Settings.EXTRA_APP_PACKAGE));
        launcher.openSetting("MORE_APPS");
        assertTrue(nextStarted().getDataString().startsWith("market://search?q="));
        launcher.openSetting("FEEDBACK");
        assertEquals(launcher.getString(R.string.app_name), nextStarted().getStringExtra(Intent.EXTRA_SUBJECT));
        // ABOUT starts no activity; it attaches the settings panel's overlay layout to a parent.
        launcher.openSetting("ABOUT");
        assertNotNull(launcher.settingsPanel.overlayLayout.getParent());
    }

    @Test
    public void storedChoicesChangeWhatTheLauncherDoes() {
        Launch.install("org.example.alpha", "org.example.alpha.Main", "Alpha");
        Launcher launcher = startWithList();
        // Row 0 of the keyboard page turns the custom keyboard on, which is read back through
        // HexFormatter.
        open(launcher, "KEYBOARD").rows.getChildAt(0).performClick();
        assertTrue(util.HexFormatter.isCustomKeyboardEnabled());

        ChoicePage misc = open(launcher, "MISCELLANEOUS");
        // Row 1 turns the stored panel_open flag off and stops the first registered chevron from
        // blinking.
        misc.rows.getChildAt(1).performClick();
        assertFalse(launcher.preferences.isPanelOpen());
        assertFalse(((BlinkChevronView) Launcher.viewRegistry.chevronViews.get(0)).blinking);

        // Row 2 stores action 1 for gesture 3; handleGesture(3) then moves the pager to page 2,
        // the same page ForwardClickListener leads to.
        open(launcher, "GESTURE").rows.getChildAt(2).performClick();
        assertEquals(1, launcher.preferences.getGestureAction(3));
        launcher.handleGesture(3);
        assertEquals(2, launcher.viewPager.getCurrentItem());

        ChoicePage hidden = open(launcher, "HIDDEN_APPS");
        for (int i = 0; i < hidden.rows.getChildCount(); i++) {
            if (((CheckBox) hidden.rows.getChildAt(i)).getText().toString().equals("Alpha")) {
                hidden.rows.getChildAt(i).performClick();
            }
        }
        // Hidden apps are listed as the activity, then "##", then the package.
        assertTrue(LauncherDbHelper.instance.getHiddenApps().contains("org.example.alpha.Main##org.example.alpha"));
        ChoicePage locked = open(launcher, "LOCKED_APPS");
        ((CheckBox) locked.rows.getChildAt(0)).performClick();
        assertEquals(1, LauncherDbHelper.instance.getLockedApps().size());
        ((CheckBox) locked.rows.getChildAt(0)).performClick();
        assertEquals(0, LauncherDbHelper.instance.getLockedApps().size());

        launcher.openSetting("MEMORY_BOOST");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(launcher.getString(R.string.free)));
        // Puts back the values this test changed: keyboard off, panel open, and no stored gesture
        // 3, which then falls back to 0.
        launcher.preferences.store.edit().putBoolean("custom_keyboard", false).putBoolean("panel_open", true).remove("gesture_3").commit();
    }
}
