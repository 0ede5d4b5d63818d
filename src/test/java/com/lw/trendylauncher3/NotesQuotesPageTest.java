package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.launcher.widgets.HomeScreenPage;
import j5.NotesWidget;
import launcher.db.LauncherDbHelper;
import quote.view.QuotesView;
import tabs.NotesListView;
import tabs.TabTwoTheme;
import util.NotesState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class NotesQuotesPageTest {
    private static TextView child(RelativeLayout holder) {
        return (TextView) ((RelativeLayout) holder.getChildAt(0)).getChildAt(0);
    }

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
        int index = launcher.preferences.getQuoteIndex();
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

    @Test
    public void withTheOptionOnTheAppsKeyboardTypesIntoANoteField() {
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE)
                .edit().putBoolean("custom_keyboard", true).commit();
        Launcher launcher = Launch.start();
        HomeScreenPage.NotesFragment fragment = null;
        for (Fragment f : launcher.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeScreenPage.NotesFragment) {
                fragment = (HomeScreenPage.NotesFragment) f;
            }
        }
        assertNotNull(fragment.mKeyboard);
        NotesWidget notes = HomeScreenPage.viewHolder.notesView;
        notes.getAddNoteStartButtonBV().performClick();
        notes.titleField().requestFocus();
        assertEquals(View.VISIBLE, fragment.mKeyboard.panel.getVisibility());
        fragment.mKeyboard.onKey('h', null);
        fragment.mKeyboard.onKey('i', null);
        fragment.mKeyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        fragment.mKeyboard.onKey(' ', null);
        assertEquals("h ", notes.titleField().getText().toString());
        fragment.mKeyboard.onKey(Keyboard.KEYCODE_DONE, null);
        assertEquals(View.GONE, fragment.mKeyboard.panel.getVisibility());
    }
}
