/*
 * Keeps the notes and quotes tabs in step with the ViewPager's selected page. On selection,
 * onPageSelected records the tab in a static field, gives the chosen tab header the launcher's
 * theme colour and the other white, and swaps between the empty-state view and the notes list. For
 * any page other than 1 it also closes an open add-note dialog on HomeScreenPage's shared view
 * holder. The scroll callbacks are deliberately empty.
 */
package app.launcher.widgets;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lw.trendylauncher3.Launcher;

import tabs.EmptyStateView;
import tabs.NotesListView;
import tabs.TabOneTheme;
import tabs.TabTwoTheme;
import util.NotesState;

public final class NotesPageChangeListener implements ViewPager.OnPageChangeListener {
    /** The selected tab of the notes and quotes page: 0 quotes, 1 notes. */
    public static int selectedTab;
    public final TabOneTheme firstTheme;
    public final TabTwoTheme secondTheme;
    public final EmptyStateView emptyView;
    public final NotesListView notesListView;

    public NotesPageChangeListener(TabOneTheme firstTheme, TabTwoTheme secondTheme, EmptyStateView emptyView, NotesListView notesListView) {
        this.firstTheme = firstTheme;
        this.secondTheme = secondTheme;
        this.emptyView = emptyView;
        this.notesListView = notesListView;
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    /**
     * Pages other than 0 and 1 match neither branch, so selectedTab, the headers and the content
     * views stay as they were.
     */
    @Override
    public final void onPageSelected(int position) {
        if (position == 0) {
            selectedTab = 0;
            // Colours are passed as bare hex digits, the same form as "FFFFFF"; ArcSpinnerView
            // adds the '#' itself before parsing the theme colour.
            this.firstTheme.setColor(Launcher.instance.getThemeColor());
            this.secondTheme.setColor("FFFFFF");
            // The visibility checks only change views in the expected state, so an INVISIBLE empty
            // view stays INVISIBLE on page 0.
            if (this.emptyView.getVisibility() == View.GONE) {
                this.emptyView.setVisibility(View.VISIBLE);
            }

            if (this.notesListView.getVisibility() == View.VISIBLE) {
                this.notesListView.setVisibility(View.GONE);
            }
        }

        if (position == 1) {
            selectedTab = 1;
            this.firstTheme.setColor("FFFFFF");
            this.secondTheme.setColor(Launcher.instance.getThemeColor());
            if (this.emptyView.getVisibility() == View.VISIBLE) {
                this.emptyView.setVisibility(View.GONE);
            }

            if (this.notesListView.getVisibility() == View.GONE) {
                this.notesListView.setVisibility(View.VISIBLE);
            }
        }

        // After the dialog closes, the notes view shows the notes list if any notes exist, for
        // example three saved notes; with an empty list it shows the add-note start button
        // instead.
        if (position != 1 && HomeScreenPage.viewHolder.notesView.getAddNotesDialogBV().getVisibility() == View.VISIBLE) {
            HomeScreenPage.viewHolder.notesView.getAddNotesDialogBV().setVisibility(View.GONE);
            if (NotesState.notes.size() > 0) {
                HomeScreenPage.viewHolder.notesView.getShowNotesBV().setVisibility(View.VISIBLE);
            } else {
                HomeScreenPage.viewHolder.notesView.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
