/*
 * Robolectric tests of the launcher's app list, its dock folders and the long-press app menu, run
 * on a fixed portrait phone configuration. Most tests use startWithFolder. It installs three fake
 * apps, saves a dock layout through LauncherDbHelper, and starts a second launcher that reads that
 * layout back. Started activities are read from the application's shadow queue. Clicks are
 * performed directly on views found in the launcher's pages and overlay.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.widgets.ForwardClickListener;
import icon.AppIconView;
import launcher.db.LauncherDbHelper;
import u4.AppInfo;
import ui.decor.OrnamentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class AppsAndFoldersTest {
    private static Intent nextStarted() {
        // Pops the oldest intent Robolectric recorded as started, or null when none is left; each
        // call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AppInfo app(String name) {
        // Type "ICON" with no folder items; e.g. "Beta" gives package org.example.beta and
        // activity org.example.beta.Main, matching what startWithFolder installs.
        return new AppInfo(0, name, "org.example." + name.toLowerCase(), "org.example." + name.toLowerCase() + ".Main", "ICON", null, null);
    }

    /** Saves a dock of one app and a folder (its id holds a quote) of the given apps, then starts. */
    private static Launcher startWithFolder(String... names) {
        // Always installs all three apps, whatever names are passed, so every folder item points
        // at an installed activity.
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) {
            Launch.install("org.example." + name.toLowerCase(), "org.example." + name.toLowerCase() + ".Main", name);
        }
        List<AppInfo> items = new ArrayList<>();
        for (String name : names) {
            items.add(app(name));
        }
        // The apostrophe in the folder id lets aLayoutWithAFolderSurvivesARestart check that it
        // comes back unchanged from the database.
        AppInfo folder = new AppInfo(1, "Tools", "", "", "FOLDER", "tool's", items);
        Launcher launcher = Launch.start();
        // The first launcher only supplies saveAppLayout's arguments; the second one, returned
        // below, is started after the save and so holds the saved layout.
        LauncherDbHelper.instance.saveAppLayout(new ArrayList<>(Arrays.asList(app("Alpha"), folder)), launcher, launcher.preferences);
        return Launch.start();
    }

    private static AppIconView folderTile(Launcher launcher) {
        // Returns the first dock tile whose configured app has type "FOLDER", or null; openFolder
        // would then fail with a NullPointerException.
        View bar = launcher.homeScreenPage.barLayout;
        for (int i = 0; i < ((android.view.ViewGroup) bar).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) bar).getChildAt(i);
            if (child instanceof AppIconView && "FOLDER".equals(((AppIconView) child).getConfiguredApp().type)) {
                return (AppIconView) child;
            }
        }
        return null;
    }

    private static RecyclerView openFolder(Launcher launcher) {
        folderTile(launcher).performClick();
        // Lets the folder open before its grid is looked up in the overlay.
        Launch.idle(300);
        return Launch.find(launcher.overlayView, RecyclerView.class);
    }

    @After
    public void noHiddenOrLockedAppsAfter() {
        // Runs after every test, so hidden or locked rows from one test can't hide or refuse apps
        // in the next.
        LauncherDbHelper.instance.db.execSQL("delete from TAB_HIDDEN_APPS");
        LauncherDbHelper.instance.db.execSQL("delete from TAB_LOCKED_APPS");
    }

    @Test
    public void appListShowsLaunchableAppsButHiddenOnesAndRefusesLockedOnes() {
        Launch.install("org.example.alpha", "org.example.alpha.Main", "Alpha");
        Launch.install("org.example.beta", "org.example.beta.Main", "Beta");
        Launch.install("org.example.gamma", "org.example.gamma.Main", "Gamma");
        LauncherDbHelper.instance.db.execSQL("insert into TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,COL_HIDDEN_APPS_ACTIVITY) values(?,?,?)",
                new Object[]{"Beta", "org.example.beta", "org.example.beta.Main"});
        LauncherDbHelper.instance.db.execSQL("insert into TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) values(?,?,?)",
                new Object[]{"Gamma", "org.example.gamma", "org.example.gamma.Main"});
        Launcher launcher = Launch.start();
        // Drains the intents queued during start, so the checks below see only what the clicks
        // start.
        while (nextStarted() != null) { }
        // A click with a null view still pages forward; the next line expects page 2, whose grid
        // holds the app list.
        new ForwardClickListener().onClick(null);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        GridLayout grid = Launch.find(launcher.pages[2], GridLayout.class);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((AppIconView) grid.getChildAt(i)).getAppName());
        }
        assertTrue(shown.contains("Alpha"));
        // Beta was inserted as hidden, so it is missing; Gamma is only locked, so it is still
        // listed.
        assertTrue(!shown.contains("Beta") && shown.contains("Gamma"));
        grid.getChildAt(shown.indexOf("Alpha")).performClick();
        assertEquals("org.example.alpha.Main", nextStarted().getComponent().getClassName());
        // A locked app starts nothing and shows a toast naming it instead.
        grid.getChildAt(shown.indexOf("Gamma")).performClick();
        assertNull(nextStarted());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Gamma"));
    }

    @Test
    public void aLayoutWithAFolderSurvivesARestart() {
        Launcher launcher = startWithFolder("Beta", "Gamma");
        // Index 1 because the saved layout was [Alpha, folder]; folder item 1 is Gamma, the second
        // name passed.
        assertEquals("FOLDER", launcher.dockApps.get(1).type);
        assertEquals("Gamma", launcher.dockApps.get(1).folderItems.get(1).label);
        assertEquals("tool's", launcher.dockApps.get(1).folderId);
    }

    @Test
    public void anEmptyLayoutEmptiesTheStoredOne() {
        Launcher launcher = startWithFolder("Beta", "Gamma");
        LauncherDbHelper.instance.saveAppLayout(new ArrayList<>(), launcher, launcher.preferences);
        // An empty layout leaves no stored list at all: the read gives null, not an empty list.
        assertNull(LauncherDbHelper.instance.getAppInfoList());
        assertTrue(launcher.dockApps.isEmpty());
    }

    @Test
    public void aFolderOpensAndItsAppsLaunchAndCloseIt() {
        Launcher launcher = startWithFolder("Beta", "Gamma");
        RecyclerView grid = openFolder(launcher);
        assertEquals(View.VISIBLE, launcher.overlayView.getVisibility());
        // There is one child per folder app, Beta then Gamma; clicking the second launches Gamma
        // and closes the overlay.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        assertEquals("org.example.gamma.Main", nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, launcher.overlayView.getVisibility());
    }

    @Test
    public void removeFromFolderLeavesTheLastAppAsATileAndAppInfoOpensItsDetails() {
        Launcher launcher = startWithFolder("Beta", "Gamma");
        RecyclerView grid = openFolder(launcher);
        grid.getChildAt(0).performLongClick();
        // Long-pressing Beta puts an OrnamentView menu into the overlay. Child 1 shows the app's
        // name, child 3 opens its details screen, and child 2 removes it from the folder.
        OrnamentView panel = Launch.find(launcher.overlayView, OrnamentView.class);
        assertNotNull(panel);
        assertEquals("Beta", ((TextView) panel.getChildAt(1)).getText().toString());
        panel.getChildAt(3).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        panel.getChildAt(2).performClick();
        // With only Gamma left, the dock slot holds Gamma itself, stored as a plain "ICON" entry
        // rather than a folder.
        assertEquals("Gamma", launcher.dockApps.get(1).label);
        // The ternary yields null for a missing entry, so that case fails the check instead of
        // throwing.
        assertEquals("ICON", LauncherDbHelper.instance.getAppInfoList().get(1) == null ? null
                : ((AppInfo) LauncherDbHelper.instance.getAppInfoList().get(1)).type);
        assertEquals(View.GONE, launcher.overlayView.getVisibility());
    }

    @Test
    public void theAppOfAOneAppFolderCanBeRemoved() {
        Launcher launcher = startWithFolder("Beta");
        openFolder(launcher).getChildAt(0).performLongClick();
        Launch.find(launcher.overlayView, OrnamentView.class).getChildAt(2).performClick();
        // Removing the only app keeps the entry at index 1, but with no folder items.
        assertNull(((AppInfo) LauncherDbHelper.instance.getAppInfoList().get(1)).folderItems);
        assertEquals(View.GONE, launcher.overlayView.getVisibility());
    }

    @Test
    public void aTapOutsideTheAppMenuClosesIt() {
        Launcher launcher = startWithFolder("Alpha", "Beta", "Gamma");
        RecyclerView grid = openFolder(launcher);
        grid.getChildAt(0).performLongClick();
        View menu = Launch.find(launcher.overlayView, OrnamentView.class);
        ((View) menu.getParent()).performClick();
        assertNull(Launch.find(launcher.overlayView, OrnamentView.class));
        assertEquals(View.VISIBLE, launcher.overlayView.getVisibility());
    }
}
