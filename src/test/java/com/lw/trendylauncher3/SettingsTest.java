/*
 * Robolectric tests drive the launcher's settings on a phone-sized screen. Each test starts a
 * Launcher through Launch.start and opens the settings list with openList before opening any page,
 * either by clicking a row or by an openSetting key. It then checks the launcher's containers, its
 * pager and its stored preferences. Billing state and the JVM default locale are static, so the
 * @After method resets them, and several tests also write preferences back at their end.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.launcher.widgets.BackClickListener;
import app.settings2.SettingsMenuPanel;
import app.settings3.LanguagePage;
import billing.Billing;
import menu.MenuAdapter;
import menu.MenuItem;
import ui.pager.PagerEffectPanel;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class SettingsTest {
    @After
    public void unpaidAndEnglishAgain() {
        // Paid state is set through a static call, so it is cleared here to keep the next test
        // from starting paid.
        Billing.setPaidForTest(false);
        Locale.setDefault(Locale.US);
    }

    /** The settings list as it builds behind the check: its item list already exists. */
    private static SettingsMenuPanel openList(Launcher launcher) {
        // The panel gets a non-null menuItems list before openSettings; the first test shows that
        // the label click alone, without such a panel, leaves settingsPanel null.
        SettingsMenuPanel panel = new SettingsMenuPanel();
        panel.menuItems = new ArrayList<>();
        launcher.openSettings(panel);
        // Lets queued work run so the RecyclerView has laid out its rows before callers read them.
        Launch.idle(300);
        return panel;
    }

    private static ArrayList<MenuItem> rows(SettingsMenuPanel panel) {
        // Reads the row list from the adapter of the first RecyclerView under the panel's root, so
        // the order the user sees is what gets checked.
        return ((MenuAdapter) Launch.find(panel.rootLayout, RecyclerView.class).getAdapter()).items;
    }

    private static Object pageTransformer(ViewPager pager) throws Exception {
        // ViewPager has no public getter for its transformer, so the private field is read by
        // reflection; a renamed field makes this throw NoSuchFieldException and fail the test.
        java.lang.reflect.Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return field.get(pager);
    }

    @Test
    public void theSettingsButtonFindsTheListCheckInForce() {
        Launcher launcher = Launch.start();
        new BackClickListener().onClick(null);
        // Neither the back listener nor the settings label on a fresh launcher produces a settings
        // panel; the container stays GONE.
        assertNull(launcher.settingsPanel);
        assertEquals(View.GONE, launcher.settingsContainer.getVisibility());
        launcher.settingsLabel.performClick();
        assertNull(launcher.settingsPanel);

        SettingsMenuPanel panel = openList(launcher);
        assertSame(panel, launcher.settingsPanel);
        assertEquals(View.VISIBLE, launcher.settingsContainer.getVisibility());
    }

    @Test
    public void unpaidListHasNoDefaultLauncherRowAndAnAdContainerPaidListHasIt() {
        Launcher launcher = Launch.start();
        SettingsMenuPanel panel = openList(launcher);
        // Unpaid, the list starts at THEME, carries the ad container and reports a black
        // background.
        assertEquals("THEME", rows(panel).get(0).key);
        assertNotNull(panel.rootLayout.findViewById(R.id.ID_SETTING_ADS_BELOW_LAY));
        assertEquals("000000", panel.backgroundColor);
        launcher.closeSettings();

        Billing.setPaidForTest(true);
        // The preference is written false before reopening, and the paid list then reports FFFFFF,
        // has no ad container and starts with DEFAULT_LAUNCHER.
        launcher.preferences.store.edit().putBoolean("dark_theme", false).commit();
        panel = openList(launcher);
        assertEquals("DEFAULT_LAUNCHER", rows(panel).get(0).key);
        assertNull(panel.rootLayout.findViewById(R.id.ID_SETTING_ADS_BELOW_LAY));
        assertEquals("FFFFFF", panel.backgroundColor);

        LinearLayout toolbar = Launch.find(panel.rootLayout, menu.ToolbarRow.class);
        // The toolbar's first child acts as the close control and hides the whole settings
        // container.
        toolbar.getChildAt(0).performClick();
        assertEquals(View.GONE, launcher.settingsContainer.getVisibility());
    }

    @Test
    public void rowsOpenTheirPagesAndBackAndHomeKeysCloseThem() {
        Launcher launcher = Launch.start();
        SettingsMenuPanel panel = openList(launcher);
        RecyclerView list = Launch.find(panel.rootLayout, RecyclerView.class);
        int language = 0;
        // Scans for the LANGUAGE row; if it is absent the index runs past the end and get throws,
        // failing the test.
        while (!rows(panel).get(language).key.equals("LANGUAGE")) {
            language++;
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and idled before the click.
        list.scrollToPosition(language);
        Launch.idle(300);
        list.findViewHolderForAdapterPosition(language).itemView.performClick();
        assertTrue(launcher.activePage instanceof LanguagePage);
        // Back closes only the open page, and the list panel takes over as the back handler.
        launcher.onBackPressed();
        assertNull(launcher.activePage);
        assertSame(panel, launcher.backHandler);

        launcher.openSetting("PAGER_ANIMATION");
        assertTrue(launcher.activePage instanceof PagerEffectPanel);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertNull(launcher.activePage);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(View.GONE, launcher.settingsContainer.getVisibility());

        // On page 2 (app list) back leaves the pager where it is, while HOME returns it to page 1
        // (home).
        launcher.viewPager.setCurrentItem(2, false);
        launcher.onBackPressed();
        assertEquals(2, launcher.viewPager.getCurrentItem());
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(1, launcher.viewPager.getCurrentItem());
    }

    @Test
    public void theTitleOpensTheLinksDialogWhoseEntriesStartAndATapOutsideClosesIt() {
        Launcher launcher = Launch.start();
        SettingsMenuPanel panel = openList(launcher);
        LinearLayout toolbar = Launch.find(panel.rootLayout, menu.ToolbarRow.class);
        // The toolbar's second child opens a dialog as the first child of overlayLayout.
        toolbar.getChildAt(1).performClick();
        ViewGroup dialog = (ViewGroup) panel.overlayLayout.getChildAt(0);
        int entries = 0;
        for (int i = 0; i < dialog.getChildCount(); i++) {
            if (dialog.getChildAt(i) instanceof TextView) {
                entries++;
                // Each TextView entry must start an ACTION_VIEW activity; getNextStartedActivity
                // takes one intent per click, so a non-starting entry shows up as a null or wrong
                // intent.
                dialog.getChildAt(i).performClick();
                assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
            }
        }
        assertEquals(6, entries);
        // A tap on the overlay itself detaches it, leaving no parent.
        panel.overlayLayout.performClick();
        assertNull(panel.overlayLayout.getParent());
    }

    @Test
    public void choosingALanguageStoresAppliesAndRelabelsThenClosesSettings() {
        Launcher launcher = Launch.start();
        openList(launcher);
        launcher.openSetting("LANGUAGE");
        LanguagePage page = (LanguagePage) launcher.activePage;
        assertEquals(42, page.languages.size());
        for (LanguagePage.LanguageItem item : page.languages) {
            // The replacement character U+FFFD in a name would mark a badly decoded label; the
            // name is the failure message.
            assertFalse(item.name, item.name.contains("\ufffd"));
        }
        RecyclerView list = Launch.find(page.rootLayout, RecyclerView.class);
        // Index 12 is pinned to "de" so the click below picks German.
        int german = 12;
        assertEquals("de", page.languages.get(german).code);
        list.scrollToPosition(german);
        Launch.idle(300);
        app.gauge.MemoryView shown = Launcher.viewRegistry.memoryView;
        shown.totalLabel = "";
        list.findViewHolderForAdapterPosition(german).itemView.performClick();
        // The language is applied to the running activity without finishing it.
        assertFalse(launcher.isFinishing());
        assertEquals("de", launcher.preferences.getLanguage());
        assertEquals("de", launcher.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(launcher.getString(R.string.languageset), ShadowToast.getTextOfLatestToast());
        assertEquals(launcher.getString(R.string.total), shown.totalLabel);
        assertEquals(View.GONE, launcher.settingsContainer.getVisibility());
        launcher.preferences.putString(R.string.pref_key__language_code, "en");
    }

    @Test
    public void theStoredLanguageIsAppliedAtStart() {
        // Writes the language under the raw key before Launch.start, so the value can only reach
        // the configuration through startup code.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", android.content.Context.MODE_PRIVATE).edit()
                .putString("pref_key__language_code", "de").commit();
        assertEquals("de", Launch.start().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    private static void choosePageEffect(Launcher launcher, java.util.function.Function<PagerEffectPanel, View> label) {
        openList(launcher);
        launcher.openSetting("PAGER_ANIMATION");
        PagerEffectPanel page = (PagerEffectPanel) launcher.activePage;
        ((View) label.apply(page).getParent()).performClick();
        page.toggleButton.performClick();
    }

    @Test
    public void aNewPageEffectStartsOnPagesClearedOfTheLastOne() {
        Launcher launcher = Launch.start();
        choosePageEffect(launcher, page -> page.horizontalFlipLabel);
        // At xxhdpi the 360dp-wide screen is 1080 px, so 900 to 100 at y 1150 is a leftward swipe
        // and 100 to 900 a rightward one.
        Launch.touchScreen(launcher, 900, 1150, 100, 1150);
        Launch.touchScreen(launcher, 100, 1150, 900, 1150);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        // After flipping to page 2 and back to page 1, the flip effect leaves page 2 invisible.
        assertEquals(View.INVISIBLE, launcher.pages[2].getVisibility());
        choosePageEffect(launcher, page -> page.zoomLabel);
        Launch.touchScreen(launcher, 900, 1150, 100, 1150);
        // With zoom chosen, a left swipe lands on page 2, and that page must be visible with
        // rotationY and translationX back at 0, so the flip effect's leftovers were cleared.
        assertEquals(2, launcher.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, launcher.pages[2].getVisibility());
        assertEquals(0f, launcher.pages[2].getRotationY(), 0);
        assertEquals(0f, launcher.pages[2].getTranslationX(), 0);
        launcher.preferences.putInt(R.string.pref_key__pager_animation_number, 9);
    }

    @Test
    public void aPagerEffectIsStoredPreviewedAndKeptOnTheMainPager() throws Exception {
        Launcher launcher = Launch.start();
        openList(launcher);
        launcher.openSetting("PAGER_ANIMATION");
        PagerEffectPanel page = (PagerEffectPanel) launcher.activePage;
        ((View) page.depthLabel.getParent()).performClick();
        // The depth row stores effect number 3 as soon as it is clicked, before the toggle.
        assertEquals(3, launcher.preferences.getPagerAnimation());
        // selectedColor is a hex string without the leading "#", so it is prefixed before parsing.
        assertEquals(android.graphics.Color.parseColor("#" + page.selectedColor), page.depthLabel.getCurrentTextColor());
        // The panel's static preview pager gets a transformer right away, before the choice is
        // applied.
        assertNotNull(pageTransformer(PagerEffectPanel.pager));
        page.toggleButton.performClick();
        assertEquals(View.GONE, launcher.settingsContainer.getVisibility());
        assertNotNull(pageTransformer(launcher.viewPager));

        // A fresh start reads the stored number and sets a transformer on its own pager.
        Launcher restarted = Launch.start();
        assertNotNull(pageTransformer(restarted.viewPager));
        restarted.preferences.putInt(R.string.pref_key__pager_animation_number, 9);
    }
}
