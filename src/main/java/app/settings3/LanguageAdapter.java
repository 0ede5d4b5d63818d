/*
 * Lists selectable languages in a RecyclerView and, when one is tapped, saves it in Preferences
 * and relabels the launcher's visible text in place. onBindViewHolder tags each row with its
 * position. The holder's click reads that position back, stores the chosen name, marks a language
 * as chosen, and calls applyLanguage with the item's code. applyLanguage saves the code and calls
 * applyLocale, then walks the labels and widgets it reaches through Launcher.instance,
 * Launcher.viewRegistry and HomeScreenPage.viewHolder, setting strings on or refreshing each one
 * that is not null. It ends by setting the recreate-pending flag, refreshing the launcher's views
 * and closing settings.
 */
package app.settings3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import app.gauge.DigitalClockView;
import app.gauge.CalendarView;
import app.gauge.MemoryView;

import i5.MusicPlayerView;

import j5.NotesWidget;

import java.util.ArrayList;

import util.Preferences;
import o6.AppState;
import util.HexFormatter;
import o6.RecentAppsHolder;
import app.launcher.widgets.HomeScreenPage;

import androidx.core.content.PermissionChecker;
import calendar.Widget;
import storage.StorageWidget;
import widget.GaugeListener;
import p4.RecentAppsView;
import clock.ClockView;
import theme.ListRefreshable;

import m5.LanguageItemView;
import util.Texts;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Activity activity;
    public final Preferences prefs;
    /**
     * Full width in pixels from which row height, padding and item size are derived.
     */
    public final int width;
    public final String label;

    /**
     * Color passed to styleText for the row titles.
     */
    public final int shadowColor;
    /**
     * Same list object the page built; positions taken from the holder index into it.
     */
    public ArrayList<LanguagePage.LanguageItem> languages;
    public Typeface typeface;

    public LanguageAdapter(Context context, Activity activity, int width, String label, int shadowColor, ArrayList<LanguagePage.LanguageItem> languages, Preferences prefs, Typeface typeface) {
        this.context = context;
        this.activity = activity;
        this.width = width;
        this.label = label;
        this.shadowColor = shadowColor;
        this.languages = languages;
        this.prefs = prefs;
        this.typeface = typeface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For example, a width of 1080 gives a rowHeight of 180 and p of 18. The item is then 1036
        // x 216 (96% wide, 120% of a row high), and the title is 180 high with 54 px side padding
        // and 36 px top padding.
        int rowHeight = width / 6;
        int p = width / 60;

        LanguageItemView lif = new LanguageItemView(context, width * 96 / 100, rowHeight * 120 / 100, label);
        lif.setLayoutParams(new LinearLayout.LayoutParams(width * 96 / 100, rowHeight * 120 / 100));
        lif.setBackgroundColor(0);

        TextView title = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight);
        title.setLayoutParams(lp);
        title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        title.setPadding(p * 3, p * 2, p * 3, 0);
        HexFormatter.styleText(title, 14, shadowColor, "ffffff", typeface, Typeface.NORMAL);
        // The holder casts child 0 of this item to its title TextView, so nothing may be added to
        // the item before this view.
        lif.addView(title);

        return new LanguageViewHolder(lif);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder vh = (LanguageViewHolder) holder;
        // The position is checked against the list and stored as a tag, because onClick reads the
        // row index from the clicked view rather than from the holder.
        int pos = vh.getAdapterPosition();

        if (languages != null && (pos >= 0 && pos < languages.size())) {
            vh.titleView.setText(languages.get(pos).name);

            vh.itemView.setTag(R.string.TAG_POSITION, pos);
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;

        public LanguageViewHolder(LinearLayout lif) {
            super(lif);
            titleView = (TextView) lif.getChildAt(0);
            lif.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Any exception here finishes the activity. For example, a row clicked before it was
            // bound has a null tag, and unboxing it throws.
            try {
                int position = (Integer) v.getTag(R.string.TAG_POSITION);

                // The chosen flag and display name are saved first; applyLanguage then saves the
                // code.
                prefs.setLanguageChosen(true);
                prefs.putString(R.string.pref_key__language_name, languages.get(position).name);
                LanguageAdapter.applyLanguage(LanguageAdapter.this, context, languages.get(position).code, prefs);
            } catch (Exception ex) {
                activity.finish();
            }
        }
    }

    /**
     * Static, and it takes the adapter only for its context's resources. The code preference is
     * written before applyLocale runs, and recreate pending is set before refreshViews and
     * closeSettings run.
     */
    public static void applyLanguage(LanguageAdapter adapter, Context context, String code, Preferences prefs) {
        prefs.putString(R.string.pref_key__language_code, code);

        HexFormatter.applyLocale();

        Toast.makeText(context, adapter.context.getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();

        HexFormatter.hideOverlays();

        Launcher launcher = Launcher.instance;
        Preferences preferences = Preferences.instance;
        HexFormatter.applyLocale();

        //
        // Switching the language at runtime for the visible elements of the Launcher.
        //
        TextView themeColorLabel = launcher.themeColorLabel;
        // Each label is reset only when the launcher currently holds it, so absent views are
        // skipped.
        if (themeColorLabel != null) {
            Texts.setText(launcher, R.string.themeColor, themeColorLabel);
            launcher.themeColorLabel.invalidate();
        }
        TextView wallpaperLabel = launcher.wallpaperLabel;
        if (wallpaperLabel != null) {
            Texts.setText(launcher, R.string.wallpaper, wallpaperLabel);
            launcher.wallpaperLabel.invalidate();
        }
        TextView settingsLabel = launcher.settingsLabel;
        if (settingsLabel != null) {
            Texts.setText(launcher, R.string.settings, settingsLabel);
            launcher.settingsLabel.invalidate();
        }

        NotesWidget notes = launcher.notesWidget;
        if (notes != null) {
            // A hint sits two levels down: child 0 of the input group is a RelativeLayout whose
            // child 0 is the EditText. Any other nesting makes these casts throw.
            ViewGroup titleInput = notes.titleInput;
            if (titleInput != null) {
                ((EditText) ((RelativeLayout) titleInput.getChildAt(0)).getChildAt(0))
                        .setHint(notes.context.getResources().getString(R.string.title));
            }
            ViewGroup descriptionInput = notes.descriptionInput;
            if (descriptionInput != null) {
                ((EditText) ((RelativeLayout) descriptionInput.getChildAt(0)).getChildAt(0))
                        .setHint(notes.context.getResources().getString(R.string.description));
            }
            TextView headerView = notes.headerView;
            if (headerView != null) {
                Texts.setText(notes.context, R.string.notes, headerView);
                notes.headerView.invalidate();
            }
            // The add-note button text is child 0 of the button's first child, a LinearLayout.
            if (HomeScreenPage.viewHolder.notesView.getAddNoteStartButtonBV() != null) {
                TextView buttonText = (TextView) ((LinearLayout) HomeScreenPage.viewHolder.notesView.getAddNoteStartButtonBV().getChildAt(0))
                        .getChildAt(0);
                Texts.setText(notes.context, R.string.addnote, buttonText);
            }
        }

        MusicPlayerView music = launcher.musicPlayer;
        if (music != null) {
            TextView emptyListLabel = music.emptyListLabel;
            if (emptyListLabel != null) {
                Texts.setText(music.context, R.string.no_song_in_the_list, emptyListLabel);
                music.emptyListLabel.invalidate();
            }
            //
            // Without permission to read audio the song labels show the unknown text
            //
            if (Build.VERSION.SDK_INT >= 33) {
                if (PermissionChecker.checkSelfPermission(music.context, "android.permission.READ_MEDIA_AUDIO") != 0) {
                    if (HomeScreenPage.viewHolder.musicView.getSongNameView() != null) {
                        TextView songNameView = HomeScreenPage.viewHolder.musicView.getSongNameView();
                        Texts.setText(music.context, R.string.Unknown, songNameView);
                    }
                    if (HomeScreenPage.viewHolder.musicView.getSingerNameView() != null) {
                        TextView singerNameView = HomeScreenPage.viewHolder.musicView.getSingerNameView();
                        Texts.setText(music.context, R.string.Unknown, singerNameView);
                    }
                }
            } else if (PermissionChecker.checkSelfPermission(music.context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                if (HomeScreenPage.viewHolder.musicView.getSongNameView() != null) {
                    TextView songNameView = HomeScreenPage.viewHolder.musicView.getSongNameView();
                    Texts.setText(music.context, R.string.Unknown, songNameView);
                }
                if (HomeScreenPage.viewHolder.musicView.getSingerNameView() != null) {
                    TextView singerNameView = HomeScreenPage.viewHolder.musicView.getSingerNameView();
                    Texts.setText(music.context, R.string.Unknown, singerNameView);
                }
            }
        }

        AppState appState = Launcher.viewRegistry;
        ClockView clock = appState.digitalClockView;
        if (clock != null) {
            DigitalClockView clockView = (DigitalClockView) clock;
            // The format follows the system 12/24 hour setting, and the time text is re-rendered
            // from the view's own calendar; the view is redrawn only while attached.
            if (DateFormat.is24HourFormat(clockView.context)) {
                clockView.format = "HH:mm";
            } else {
                clockView.format = "hh:mm aa";
            }
            clockView.timeText = DateFormat.format(clockView.format, clockView.calendar).toString();
            if (clockView.attached) {
                clockView.invalidate();
            }
        }
        Widget dateWidget = appState.calendarView;
        if (dateWidget != null) {
            CalendarView calendarView = (CalendarView) dateWidget;
            // The date is refreshed regardless, but the view is redrawn only while attached.
            calendarView.refreshDate();
            if (calendarView.attached) {
                calendarView.invalidate();
            }
        }
        // Every registered gauge and list widget is refreshed through its interface, with no type
        // check.
        ArrayList<GaugeListener> gaugeWidgets = appState.weatherViews;
        if (gaugeWidgets != null) {
            for (GaugeListener gauge : gaugeWidgets) {
                gauge.refresh();
            }
        }
        StorageWidget storageWidget = appState.memoryView;
        if (storageWidget != null) {
            MemoryView memoryView = (MemoryView) storageWidget;
            // The total, used and free labels are reloaded from resources, so the next draw shows
            // them in the new language.
            memoryView.totalLabel = memoryView.context.getResources().getString(R.string.total);
            memoryView.usedLabel = memoryView.context.getResources().getString(R.string.used);
            memoryView.freeLabel = memoryView.context.getResources().getString(R.string.free);
            if (memoryView.attached) {
                memoryView.invalidate();
            }
        }
        ArrayList<ListRefreshable> listWidgets = appState.listWidgets;
        if (listWidgets != null) {
            for (ListRefreshable listWidget : listWidgets) {
                listWidget.refreshText();
            }
        }
        RecentAppsHolder recentApps = appState.recentApps;
        if (recentApps != null) {
            // The holder is cast to RecentAppsView to reach its content view and title.
            RecentAppsView recentAppsView = (RecentAppsView) recentApps;
            View contentView = recentAppsView.contentView;
            if (contentView != null) {
                contentView.invalidate();
            }
            TextView titleView = recentAppsView.titleView;
            if (titleView != null) {
                Texts.setText(recentAppsView.context, R.string.recent_apps, titleView);
                recentAppsView.titleView.invalidate();
            }
        }

        // Set before refreshViews and closeSettings run.
        preferences.setRecreatePending(true);
        //
        // Exiting settings and rebuilding the launcher view so that the language changes are visible.
        //
        launcher.refreshViews();
        // Settings close last, after the launcher refresh.
        Launcher.instance.closeSettings();
    }
}
