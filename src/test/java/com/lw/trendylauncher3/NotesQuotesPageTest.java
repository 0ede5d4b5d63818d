/*
 * Tests for page 0 of the launcher's pager, which holds an inner two-page pager with quotes first
 * and notes second. They step through the 200 seeded quotes and check that the index survives a
 * new Launcher, then copy and share a quote, and add and edit a note. They render the note dialog
 * with native graphics to check its frame. They also check that the in-app keyboard follows its
 * setting, types into note fields, and hides when the page is left or back is pressed. State is
 * read from the static NotesState lists and HomeScreenPage.viewHolder.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.launcher.widgets.HomeScreenPage;
import app.settings2.SettingsMenuPanel;
import j5.NotesWidget;
import launcher.db.LauncherDbHelper;
import pages.ChoicePage;
import quote.view.QuotesView;
import tabs.NotesListView;
import tabs.TabTwoTheme;
import util.NotesState;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class NotesQuotesPageTest {
    /**
     * Quote fields are RelativeLayouts that wrap another RelativeLayout whose first child is the
     * TextView; this returns that text view.
     */
    private static TextView child(RelativeLayout holder) {
        return (TextView) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0);
    }

    /**
     * The inner pager has two pages, a QuotesFragment first. Clicking the second tab, then idling
     * 500 ms so the page change finishes, selects page 1; the tab takes the theme color and the
     * notes list shows.
     */
    @Test
    public void pageZeroHasTwoTabsOverTheQuotesAndNotesPager() {
        Launcher launcher = Launch.start();
        ViewPager inner = Launch.find(launcher.pages[0], ViewPager.class);
        assertEquals(2, inner.getAdapter().getCount());
        assertTrue(((HomeScreenPage.PageAdapter) inner.getAdapter()).getItem(0) instanceof HomeScreenPage.QuotesFragment);
        Launch.find(launcher.pages[0], TabTwoTheme.class).performClick();
        Launch.idle(500);
        assertEquals(1, inner.getCurrentItem());
        assertEquals(launcher.getThemeColor(), Launch.find(launcher.pages[0], TabTwoTheme.class).color);
        assertEquals(View.VISIBLE, Launch.find(launcher.pages[0], NotesListView.class).getVisibility());
    }

    @Test
    public void quotesStepBothWaysWrapAndSurviveARebuild() {
        // quote_index is set to 0 before start so the first quote shows. Previous from 0 wraps to
        // 199, the last of 200, and next twice reaches 1. A second start, with a new Launcher,
        // must still show quote 1, so the index is stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE)
                .edit().putInt("quote_index", 0).commit();
        Launch.start();
        QuotesView quotes = HomeScreenPage.viewHolder.quotesView;
        assertEquals(200, NotesState.quotes.size());
        assertEquals(NotesState.quotes.get(0).author, child(quotes.getAuthorNameBV()).getText().toString());
        quotes.getPreviousButtonBV().performClick();
        assertEquals(NotesState.quotes.get(199).text, child(quotes.getQuoteDataBV()).getText().toString());
        quotes.getNextButtonBV().performClick();
        quotes.getNextButtonBV().performClick();
        assertEquals(NotesState.quotes.get(1).author, child(quotes.getAuthorNameBV()).getText().toString());

        Launch.start();
        assertEquals(NotesState.quotes.get(1).text, child(HomeScreenPage.viewHolder.quotesView.getQuoteDataBV()).getText().toString());
    }

    @Test
    public void copyAndShareTheShownQuote() {
        Launcher launcher = Launch.start();
        QuotesView quotes = HomeScreenPage.viewHolder.quotesView;
        // The index is read from preferences, so the checks hold whatever quote is shown.
        int index = launcher.preferences.getQuoteIndex();
        // Copy puts the shown quote's text on the clipboard and shows the "copied" toast. Share
        // starts a chooser whose wrapped EXTRA_INTENT carries the text, then " - ", then the
        // author.
        quotes.getCopyButtonBV().performClick();
        ClipboardManager clipboard = (ClipboardManager) launcher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NotesState.quotes.get(index).text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(launcher.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        quotes.getShareButtonBV().performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(NotesState.quotes.get(index).text + " - " + NotesState.quotes.get(index).author,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Emptying the notes table first makes the add button visible. Saving hides the dialog and
     * lists the note. Child 1 is that row, so one view precedes the notes, and the row reads the
     * title, a newline, then the description. Tapping the row loads it for editing, and saving
     * again keeps one note and replaces its description.
     */
    @Test
    public void aNoteIsAddedListedAndEdited() {
        LauncherDbHelper.instance.db.execSQL("delete from TAB_NOTES");
        Launch.start();
        NotesWidget notes = HomeScreenPage.viewHolder.notesView;
        assertEquals(View.VISIBLE, notes.getAddNoteStartButtonBV().getVisibility());
        notes.getAddNoteStartButtonBV().performClick();
        assertEquals(View.VISIBLE, notes.getAddNotesDialogBV().getVisibility());
        notes.titleField().setText("Shopping");
        notes.descriptionField().setText("Milk");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(View.GONE, notes.getAddNotesDialogBV().getVisibility());
        assertEquals(View.VISIBLE, notes.getShowNotesBV().getVisibility());
        assertEquals(1, NotesState.notes.size());
        TextView row = (TextView) notes.notesList.getChildAt(1);
        assertEquals("Shopping\nMilk", row.getText().toString());

        row.performClick();
        assertEquals("Shopping", notes.titleField().getText().toString());
        notes.descriptionField().setText("Bread");
        notes.getSaveNoteButtonBV().performClick();
        assertEquals(1, NotesState.notes.size());
        assertEquals("Bread", NotesState.notes.get(0).data);
    }

    /**
     * Native graphics mode makes draw produce real pixels. The 100 ms idle lets the dialog lay out
     * after the text is set before it is drawn into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNoteDialogsFrameIsDrawnBehindAndAroundItsFieldsFromTheFirstFrame() {
        Launcher launcher = Launch.start();
        NotesWidget notes = HomeScreenPage.viewHolder.notesView;
        notes.getAddNoteStartButtonBV().performClick();
        notes.titleField().setText("WWW");
        Launch.idle(100);
        RelativeLayout dialog = notes.getAddNotesDialogBV();
        Bitmap bitmap = Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888);
        dialog.draw(new Canvas(bitmap));
        // inset is a thirtieth of the dialog's shorter side; for a 900 × 600 px dialog it is 20.
        // The pixel inset from the left edge and three quarters down must have the theme color, so
        // the frame fills that spot.
        int inset = Math.min(dialog.getWidth(), dialog.getHeight()) / 30;
        assertEquals(Color.parseColor("#" + launcher.getThemeColor()), bitmap.getPixel(inset, dialog.getHeight() * 3 / 4));
        int title = (int) notes.getTitleEditTextBV().getY() + notes.getTitleEditTextBV().getHeight() / 2;
        boolean letterShows = false;
        // Scans x from inset / 2 up to 1.5 × inset, and y within inset of the title field's
        // middle; for an inset of 20 that is x 10 to 29. A white pixel there means the title's
        // text is drawn over the frame rather than hidden under it.
        for (int x = inset / 2; x < inset * 3 / 2; x++) {
            for (int y = title - inset; y < title + inset; y++) {
                letterShows |= bitmap.getPixel(x, y) == Color.WHITE;
            }
        }
        assertTrue(letterShows);
    }

    @Test
    public void theKeyboardSwitchTakesEffectAtOnce() {
        Launcher launcher = Launch.start();
        // An empty SettingsMenuPanel is enough for openSettings, and the first row of the keyboard
        // choice page is the switch.
        SettingsMenuPanel panel = new SettingsMenuPanel();
        panel.menuItems = new ArrayList<>();
        launcher.openSettings(panel);
        launcher.openSetting("KEYBOARD");
        CheckBox keyboardSwitch = (CheckBox) ((ChoicePage) launcher.activePage).rows.getChildAt(0);
        // Turning the switch on makes a focused note field show the app's keyboard panel without a
        // restart. Turning it off hides the panel at once and gives the field back the system soft
        // input on focus. The panel then stays hidden when another field takes focus.
        keyboardSwitch.performClick();
        NotesWidget notes = HomeScreenPage.viewHolder.notesView;
        notes.getAddNoteStartButtonBV().performClick();
        notes.titleField().requestFocus();
        assertEquals(View.VISIBLE, launcher.notesPage().mKeyboard.panel.getVisibility());
        keyboardSwitch.performClick();
        assertEquals(View.GONE, launcher.notesPage().mKeyboard.panel.getVisibility());
        assertTrue(notes.descriptionField().getShowSoftInputOnFocus());
        notes.descriptionField().requestFocus();
        assertEquals(View.GONE, launcher.notesPage().mKeyboard.panel.getVisibility());
    }

    @Test
    public void withTheOptionOnTheAppsKeyboardTypesIntoANoteFieldAndHidesOffThePageAndOnBack() {
        // The option is stored before start, so the fragment builds its keyboard.
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE)
                .edit().putBoolean("custom_keyboard", true).commit();
        Launcher launcher = Launch.start();
        HomeScreenPage.NotesFragment fragment = launcher.notesPage();
        assertNotNull(fragment.mKeyboard);
        NotesWidget notes = HomeScreenPage.viewHolder.notesView;
        notes.getAddNoteStartButtonBV().performClick();
        notes.titleField().requestFocus();
        assertEquals(View.VISIBLE, fragment.mKeyboard.panel.getVisibility());
        // onKey takes key codes: h, i, delete and space leave "h ", and done hides the panel.
        fragment.mKeyboard.onKey('h', null);
        fragment.mKeyboard.onKey('i', null);
        fragment.mKeyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        fragment.mKeyboard.onKey(' ', null);
        assertEquals("h ", notes.titleField().getText().toString());
        fragment.mKeyboard.onKey(Keyboard.KEYCODE_DONE, null);
        assertEquals(View.GONE, fragment.mKeyboard.panel.getVisibility());

        // A rightward swipe at y 1500 moves the outer pager to page 0. There a tap on the field
        // shows the panel again and back hides it. After another tap, a leftward swipe at y 100
        // moves to page 1, and the panel must be hidden there.
        Launch.touchScreen(launcher, 100, 1500, 900, 1500);
        assertEquals(0, launcher.viewPager.getCurrentItem());
        notes.titleField().performClick();
        assertEquals(View.VISIBLE, fragment.mKeyboard.panel.getVisibility());
        launcher.onBackPressed();
        assertEquals(View.GONE, fragment.mKeyboard.panel.getVisibility());
        notes.titleField().performClick();
        Launch.touchScreen(launcher, 1000, 100, 100, 100);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertEquals(View.GONE, fragment.mKeyboard.panel.getVisibility());
    }
}
