package com.lw.trendylauncher3;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.ViewHolder;
import app.folder.FolderOverlay;
import app.glyph.ArrowPatternView;
import app.glyph.BaseView;
import app.glyph.DialView;
import app.glyph.DotMatrixView;
import app.glyph.GlowArcView;
import app.glyph.GlowShapeView;
import app.glyph.GlowWallpaper;
import app.glyph.GridWallpaper;
import app.glyph.KeyboardPatternView;
import app.glyph.PatternDecorView;
import app.glyph.WeatherGlyphView;
import app.glyph.WindGlyphView;
import app.glyph.ZigzagPatternView;
import app.clicks.AcceptTermsClickListener;
import app.clicks.AlwaysConfirmHandler;
import app.clicks.CloseDialogClickListener;
import app.clicks.DialogResultHandler;
import app.clicks.OpenAltUrlClickListener;
import app.clicks.OpenUrlClickListener;
import app.clicks.RateAppClickListener;
import app.clicks.TrackClickListener;
import app.settings2.SettingsEntries;
import app.settings2.SettingsMenuPanel;
import com.lw.trendylauncher3.customkeyboard.CustomKeyboardView;
import com.lw.trendylauncher3.customkeyboard.CustomKeyboardPanel;
import app.launcher.widgets.HomeScreenPage;
import app.launcher.widgets.NotesPageChangeListener;
import icon.AppIconView;
import j5.Note;
import j5.Quote;
import launcher.db.LauncherDbHelper;
import model.IconSize;
import o6.AppState;
import o6.BackKeyHandler;
import tabs.EmptyStateView;
import tabs.NotesListView;
import tabs.TabOneTheme;
import tabs.TabTwoTheme;
import theme.ListRefreshable;
import u4.AppInfo;
import util.HexFormatter;
import util.LaunchInfo;
import util.NotesState;
import util.Preferences;
import widget.GaugeListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The home-screen activity: a pager of the notes and quotes page, the home page and the app list. */
public class Launcher extends FragmentActivity {
    public static Launcher instance;
    public static AppState viewRegistry;
    public static LauncherState state = new LauncherState();
    public static final Config config = new Config();

    /** Reading it loads the launcher's class before the database opens. */
    public static final class LauncherState {
    }

    public static final class Config {
        public String databaseName = "launcher.db";
    }

    public int screenWidth, screenHeight, spacing;
    public Preferences preferences;
    public FrameLayout frame;
    public RelativeLayout rootLayout;
    public ViewPager viewPager;
    public final RelativeLayout[] pages = new RelativeLayout[3];
    public HomeScreenPage homeScreenPage;
    public List<AppInfo> dockApps;
    public int iconOptions;
    public final String labelStyle = "FFFFFF";
    public final int iconLabelStyle = Typeface.NORMAL;
    /** The package name; the settings list is built only for the right one. */
    public String appKey;
    public j5.NotesWidget notesWidget;
    public i5.MusicPlayerView musicPlayer;
    /** Holds the settings list and its pages over the home pager. */
    public FrameLayout settingsContainer;
    public SettingsMenuPanel settingsPanel;
    /** The shown settings page, and what takes the back and home keys. */
    public pages.BasePage activePage;
    public BackKeyHandler backHandler;
    /** The background behind the pages: a design, or a gallery image. */
    public View wallpaperView;
    public static final int GALLERY_REQUEST = 7;
    public static final int AUDIO_REQUEST = 8;
    /** The shown dialog, and what took the keys before it. */
    public RelativeLayout dialogView;
    private BackKeyHandler keysBeforeDialog;
    /** The terms and privacy links: hidden strings that this project does not have. */
    public String primaryLink = "", secondaryLink = "";
    /** The app store's id of this app. */
    public String appPackage;
    /** Holds the folder popup over the pages. */
    public RelativeLayout overlayView;
    public Thread weatherRequest;
    public LinearLayout scaleBar;
    public TextView themeColorLabel, wallpaperLabel, settingsLabel;
    public static View scaledView;

    private final BroadcastReceiver timeTick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (viewRegistry.digitalClockView != null) {
                viewRegistry.digitalClockView.updateTime();
                viewRegistry.digitalClockView.invalidate();
            }
            if (viewRegistry.calendarView != null) {
                viewRegistry.calendarView.refreshDate();
                viewRegistry.calendarView.invalidate();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        appKey = getPackageName();
        appPackage = getPackageName();
        preferences = new Preferences(this);
        HexFormatter.applyLocale();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        spacing = screenWidth / 100;
        iconOptions = preferences.getIconOptions();
        NotesState.isScaled = false;
        viewRegistry = new AppState();
        ArrayList<Note> notes = new ArrayList<>();
        LauncherDbHelper.instance.loadNotes(notes);
        NotesState.notes = notes;
        ArrayList<Quote> quotes = new ArrayList<>();
        LauncherDbHelper.instance.loadQuotes(quotes);
        NotesState.quotes = quotes;
        HomeScreenPage.viewHolder = new ViewHolder(this);
        notesWidget = HomeScreenPage.viewHolder.notesView;
        musicPlayer = HomeScreenPage.viewHolder.musicView;
        homeScreenPage = new HomeScreenPage(this, this, preferences);
        dockApps = LauncherDbHelper.instance.getAppInfoList();
        if (dockApps == null) {
            dockApps = launchableApps();
            if (!dockApps.isEmpty()) {
                LauncherDbHelper.instance.saveAppLayout(dockApps, this, preferences);
            }
        }

        for (int i = 0; i < pages.length; i++) {
            pages[i] = new RelativeLayout(this);
        }
        buildNotesPage();
        pages[1].addView(homeScreenPage.buildLayout(pages[1]));
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(1, false);
        setPageEffect(preferences.getPagerAnimation());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    buildAppList();
                }
                if (position != 0) {
                    hideKeyboard();
                }
            }
        });
        rootLayout = new RelativeLayout(this);
        rootLayout.addView(viewPager, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(rootLayout);
        showWallpaper();
        settingsContainer = new FrameLayout(this);
        settingsContainer.setVisibility(View.GONE);
        frame.addView(settingsContainer);
        overlayView = new RelativeLayout(this);
        overlayView.setVisibility(View.GONE);
        frame.addView(overlayView);
        buildScaleBar();
        setContentView(frame);
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(timeTick, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timeTick, filter);
        }
        updateWeather(preferences.getCityName());
        if (ContextCompat.checkSelfPermission(this, i5.MusicPlayerView.AUDIO_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{i5.MusicPlayerView.AUDIO_PERMISSION}, AUDIO_REQUEST);
        }
        if (preferences.getBoolean(R.string.pref_key__is_term_condition_dialog_open, true)) {
            showTermsDialog();
        }
    }

    /** Page 0: the quotes and notes tabs over a pager of the two fragments. */
    private void buildNotesPage() {
        int tabHeight = screenHeight / 12;
        TabOneTheme quotesTab = new TabOneTheme(this, getThemeTypeface());
        TabTwoTheme notesTab = new TabTwoTheme(this, getThemeTypeface());
        EmptyStateView quotesMark = new EmptyStateView(this, getThemeColor());
        NotesListView notesMark = new NotesListView(this, getThemeColor());
        View[] tabs = {quotesTab, notesTab, quotesMark, notesMark};
        for (int i = 0; i < tabs.length; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, i < 2 ? tabHeight : spacing / 2);
            params.leftMargin = i % 2 * screenWidth / 2;
            params.topMargin = i < 2 ? 0 : tabHeight;
            pages[0].addView(tabs[i], params);
        }
        ViewPager notesPager = new ViewPager(this);
        notesPager.setId(View.generateViewId());
        notesPager.setAdapter(homeScreenPage.new PageAdapter(getSupportFragmentManager()));
        NotesPageChangeListener tabsListener = new NotesPageChangeListener(quotesTab, notesTab, quotesMark, notesMark);
        notesPager.addOnPageChangeListener(tabsListener);
        tabsListener.onPageSelected(0);
        quotesTab.setOnClickListener(v -> notesPager.setCurrentItem(0));
        notesTab.setOnClickListener(v -> notesPager.setCurrentItem(1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = tabHeight + spacing;
        pages[0].addView(notesPager, params);
    }

    /**
     * Asks the weather service for the city's weather, in the background, then stores the city with
     * it and refreshes the weather views; a failed request leaves the stored city and values as they were.
     */
    public void updateWeather(String city) {
        String address = preferences.getWeatherAddress() + "/weather?city=" + Uri.encode(city);
        weatherRequest = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                StringBuilder body = new StringBuilder();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        body.append(line);
                    }
                }
                JSONObject weather = new JSONObject(body.toString());
                preferences.store.edit().putString("city", city).putInt("temperature", weather.getInt("temperature"))
                        .putString("weather_description", weather.getString("description")).commit();
                new Handler(Looper.getMainLooper()).post(this::refreshWeather);
            } catch (IOException | JSONException e) {
                Log.w("Launcher", "No weather: " + e);
            }
        });
        weatherRequest.start();
    }

    public void refreshWeather() {
        for (GaugeListener gauge : viewRegistry.weatherViews) {
            gauge.refresh();
        }
    }

    /** Once the audio permission is granted, the music player lists the device's songs. */
    @Override
    public void onRequestPermissionsResult(int request, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(request, permissions, results);
        if (request == AUDIO_REQUEST && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            musicPlayer.loadSongs();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeTick);
        musicPlayer.release();
        super.onDestroy();
    }

    /** The notes page, which holds the app keyboard; null until it is built. */
    public HomeScreenPage.NotesFragment notesPage() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeScreenPage.NotesFragment) {
                return (HomeScreenPage.NotesFragment) fragment;
            }
        }
        return null;
    }

    private void hideKeyboard() {
        HomeScreenPage.NotesFragment notes = notesPage();
        if (notes != null && notes.mKeyboard != null) {
            notes.mKeyboard.hide();
        }
    }

    /** The theme colour: six hex digits without '#'. */
    public String getThemeColor() {
        return preferences.getThemeColor();
    }

    public Typeface getThemeTypeface() {
        return Typeface.create(preferences.getTypeface(), Typeface.NORMAL);
    }

    /** Applies a theme colour (six hex digits without '#') and a typeface to every live view. */
    public void applyTheme(String color, Typeface typeface) {
        CustomKeyboardView.setColor(color);
        CustomKeyboardPanel.setColor(color);
        for (ListRefreshable view : viewRegistry.listWidgets) {
            view.updateColor(color);
            view.updateTypeface(typeface);
        }
        for (GaugeListener gauge : viewRegistry.weatherViews) {
            gauge.setLabel(color);
            gauge.setTypeface(typeface);
        }
        viewRegistry.calendarView.colorHex = color;
        viewRegistry.calendarView.typeface = typeface;
        viewRegistry.digitalClockView.typeface = typeface;
        viewRegistry.memoryView.typeface = typeface;
        viewRegistry.calendarView.invalidate();
        viewRegistry.digitalClockView.invalidate();
        viewRegistry.memoryView.invalidate();
    }

    /** The shadow colour under labels, which keeps them readable over any background. */
    public int getTextColor() {
        return Color.BLACK;
    }

    /** The apps the device can launch, in label order. */
    public List<AppInfo> launchableApps() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(main, 0)) {
            apps.add(new AppInfo(0, String.valueOf(info.loadLabel(getPackageManager())),
                    info.activityInfo.packageName, info.activityInfo.name, "ICON", null, null));
        }
        Collections.sort(apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
        for (int i = 0; i < apps.size(); i++) {
            apps.get(i).iconNo = i;
        }
        return apps;
    }

    /** Page 2: every launchable app that is not hidden, with its label. */
    public void buildAppList() {
        HashSet<String> hidden = LauncherDbHelper.instance.getHiddenApps();
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(4);
        int cell = screenWidth / 4;
        for (AppInfo app : launchableApps()) {
            if (hidden != null && hidden.contains(app.activityName + "##" + app.packageName)) {
                continue;
            }
            IconSize size = new IconSize();
            size.width = cell;
            size.height = cell + cell / 3;
            size.size = cell;
            size.showLabel = true;
            size.labelColor = "FFFFFF";
            size.textColor = getTextColor();
            size.typeface = getThemeTypeface();
            AppIconView icon = AppIconView.ofShape(this, size, iconOptions);
            icon.setConfiguredApp(app);
            icon.setOnClickListener(v -> openTile((AppIconView) v));
            grid.addView(icon, new GridLayout.LayoutParams(new ViewGroup.LayoutParams(size.width, size.height)));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        pages[2].removeAllViews();
        pages[2].addView(scroll, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** A tapped tile: a folder opens its popup, an app starts. */
    public void openTile(AppIconView tile) {
        AppInfo app = tile.getConfiguredApp();
        if ("FOLDER".equals(app.type)) {
            new FolderOverlay().show(tile);
            return;
        }
        LaunchInfo info = new LaunchInfo();
        info.name = app.label;
        info.packageName = app.packageName;
        info.activityName = app.activityName;
        HexFormatter.launchApp(info, tile);
    }

    /** Performs the action stored for a gesture: 1 up, 2 down, 3 left, 4 right, 5 double tap. */
    public void handleGesture(int gesture) {
        int action = preferences.getGestureAction(gesture);
        if (action == 1) {
            viewPager.setCurrentItem(2);
        } else if (action == 2) {
            HexFormatter.goBack();
        } else if (action == 3) {
            viewPager.setCurrentItem(0);
        }
    }

    /** Animates the view's scale; a shrink shows the bar of theme, wallpaper and settings. */
    public static void scaleView(View view, float from, float to, boolean shrink) {
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(200).start();
        scaledView = shrink ? view : null;
        instance.scaleBar.setVisibility(shrink ? View.VISIBLE : View.GONE);
    }

    private void buildScaleBar() {
        scaleBar = new LinearLayout(this);
        scaleBar.setBackgroundColor(Color.parseColor("#CC000000"));
        themeColorLabel = barLabel(R.string.themeColor, () -> openStandalone("THEME"));
        wallpaperLabel = barLabel(R.string.wallpaper, () -> openStandalone("WALLPAPER"));
        settingsLabel = barLabel(R.string.settings, this::openSettings);
        scaleBar.setVisibility(View.GONE);
        frame.addView(scaleBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, screenHeight / 10, Gravity.BOTTOM));
    }

    /** A label of the bar: the pager is restored to its size before what it opens shows. */
    private TextView barLabel(int text, Runnable open) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setOnClickListener(v -> {
            if (scaledView != null) {
                restoreScale();
            }
            open.run();
        });
        label.setGravity(Gravity.CENTER);
        HexFormatter.styleText(label, 16, getTextColor(), "FFFFFF", getThemeTypeface(), Typeface.BOLD);
        scaleBar.addView(label, new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return label;
    }

    /** While the pager is shrunk, a tap outside the bar restores it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (NotesState.isScaled && scaledView != null && event.getAction() == MotionEvent.ACTION_DOWN
                && event.getY() < frame.getHeight() - scaleBar.getHeight()) {
            restoreScale();
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    private void restoreScale() {
        scaleView(scaledView, scaledView.getScaleX(), 1.0f, false);
        NotesState.isScaled = false;
    }

    /** Lets the user choose the app that a home-page widget ("CALENDER", "MEMORY", "CLOCK") opens. */
    public void chooseWidgetApp(String widget) {
        String name = widget.toLowerCase();
        int changedKey = getResources().getIdentifier("pref_key__is_default_" + name + "_changed", "string", getPackageName());
        int packageKey = getResources().getIdentifier("pref_key__default_" + name + "_activity_pkg", "string", getPackageName());
        List<AppInfo> apps = launchableApps();
        String[] labels = new String[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).label;
        }
        new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
            preferences.putBoolean(changedKey, true);
            preferences.putString(packageKey, apps.get(which).packageName);
        }).show();
    }

    /** Opens the settings list. */
    public void openSettings() {
        openSettings(new SettingsMenuPanel());
    }

    /** Shows the settings list of the panel; a list that cannot be built shows nothing. */
    public void openSettings(SettingsMenuPanel panel) {
        try {
            View list = panel.buildView();
            settingsPanel = panel;
            settingsContainer.removeAllViews();
            settingsContainer.addView(list);
            settingsContainer.setVisibility(View.VISIBLE);
        } catch (RuntimeException e) {
            Log.w("Launcher", "The settings list was not built: " + e);
            closeSettings();
        }
    }

    /** Opens a settings page on its own, without the list: leaving it closes settings. */
    public void openStandalone(String key) {
        preferences.setStandaloneSettings(true);
        SettingsEntries.open(key);
    }

    /** A new design (0 to 11) of the stored choice, at the screen's size; -1 takes the theme colour. */
    public BaseView createDesign(int design, int palette) {
        String custom = palette == -1 ? getThemeColor() : null;
        int w = screenWidth, h = screenHeight;
        switch (design) {
            case 0: return new ArrowPatternView(this, w, h, palette, custom);
            case 1: return new DialView(this, w, h, palette, custom, false);
            case 2: return new DotMatrixView(this, w, h, palette, custom, false);
            case 3: return new GlowArcView(this, w, h, palette, custom);
            case 4: return new GlowShapeView(this, w, h, palette, custom);
            case 5: return new GlowWallpaper(this, w, h, palette, custom);
            case 6: return new GridWallpaper(this, w, h, palette, custom);
            case 7: return new KeyboardPatternView(this, w, h, palette, custom);
            case 8: return new PatternDecorView(this, w, h, palette, custom, false);
            case 9: return new WeatherGlyphView(this, w, h, palette, custom);
            case 10: return new WindGlyphView(this, w, h, palette, custom);
            default: return new ZigzagPatternView(this, w, palette, custom);
        }
    }

    /** Shows the stored background behind the pages: a design, a gallery image, or none. */
    public void showWallpaper() {
        if (wallpaperView instanceof BaseView) {
            ((BaseView) wallpaperView).onReset();
        }
        frame.removeView(wallpaperView);
        int design = preferences.store.getInt("wallpaper", -1);
        String image = preferences.store.getString("gallery_image", null);
        if (design >= 0) {
            BaseView view = createDesign(design, preferences.store.getInt("wallpaper_palette", 0));
            int brightness = preferences.store.getInt("wallpaper_brightness", -1);
            if (brightness >= 0) {
                view.setBrightness(brightness);
            }
            if (view instanceof GlowWallpaper) {
                redrawEachFrame(view);
            }
            wallpaperView = view;
        } else if (image != null) {
            ImageView picture = new ImageView(this);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            picture.setImageURI(Uri.parse(image));
            wallpaperView = picture;
        } else {
            wallpaperView = null;
            return;
        }
        frame.addView(wallpaperView, 0, new FrameLayout.LayoutParams(screenWidth, screenHeight));
    }

    /** Keeps an animated design moving: a redraw every frame while it is the background. */
    private static void redrawEachFrame(View view) {
        view.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() != null) {
                    view.invalidate();
                    view.postOnAnimation(this);
                }
            }
        });
    }

    /** The gallery's answer: its image becomes the background instead of a design. */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == GALLERY_REQUEST && result == RESULT_OK && data != null && data.getData() != null) {
            preferences.store.edit().putString("gallery_image", data.getData().toString()).putInt("wallpaper", -1).apply();
            showWallpaper();
        }
    }

    /** Rebuilds the dock and the app list, after the icon shape changed. */
    public void rebuildIcons() {
        rebuildHomePage();
        buildAppList();
    }

    /** Builds the home page again, as at start; the registries keep only the new page's views. */
    private void rebuildHomePage() {
        View old = homeScreenPage.rootLayout;
        viewRegistry.listWidgets.removeIf(view -> {
            for (ViewParent parent = ((View) view).getParent(); parent != null; parent = parent.getParent()) {
                if (parent == old) {
                    return true;
                }
            }
            return false;
        });
        viewRegistry.weatherViews.clear();
        viewRegistry.chevronViews.clear();
        homeScreenPage = new HomeScreenPage(this, this, preferences);
        pages[1].removeAllViews();
        pages[1].addView(homeScreenPage.buildLayout(pages[1]));
    }

    /** A tap on a row of the settings list opens what its key names. */
    public void openSetting(String key) {
        preferences.setStandaloneSettings(false);
        SettingsEntries.open(key);
    }

    /** Shows a dialog over the launcher: its message and buttons; keys is what takes the keys. */
    public void showDialog(String message, BackKeyHandler keys, View... buttons) {
        dialogView = new RelativeLayout(this);
        dialogView.setBackgroundColor(Color.parseColor("#B3000000"));
        dialogView.setClickable(true);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(spacing * 4, spacing * 4, spacing * 4, spacing * 4);
        HexFormatter.setRoundedBackground(box, "FFFFFF", "FFFFFF", 0, spacing * 3);
        TextView text = new TextView(this);
        text.setText(message);
        HexFormatter.styleText(text, 16, Color.TRANSPARENT, "000000", getThemeTypeface(), Typeface.NORMAL);
        box.addView(text);
        for (View button : buttons) {
            box.addView(button);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth * 5 / 6, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogView.addView(box, params);
        frame.addView(dialogView);
        keysBeforeDialog = backHandler;
        backHandler = keys;
    }

    private TextView dialogButton(int text, View.OnClickListener click) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setPadding(0, spacing * 3, 0, 0);
        HexFormatter.styleText(button, 16, Color.TRANSPARENT, getThemeColor(), getThemeTypeface(), Typeface.BOLD);
        button.setOnClickListener(click);
        return button;
    }

    public void closeDialog() {
        frame.removeView(dialogView);
        dialogView = null;
        backHandler = keysBeforeDialog;
    }

    public void showTermsDialog() {
        showDialog(getString(R.string.terms_text), new AlwaysConfirmHandler(),
                dialogButton(R.string.terms_of_use, new OpenUrlClickListener(this)),
                dialogButton(R.string.privacy_policy, new OpenAltUrlClickListener(this)),
                dialogButton(R.string.accept, new AcceptTermsClickListener()));
    }

    public void showRateDialog() {
        DialogResultHandler keys = new DialogResultHandler();
        showDialog(getString(R.string.rate_text), keys,
                dialogButton(R.string.rate, new RateAppClickListener(keys)),
                dialogButton(R.string.later, new TrackClickListener()),
                dialogButton(R.string.no_thanks, new CloseDialogClickListener()));
    }

    /** Shows the active page over the settings list; it takes the keys. */
    public void showSettingsPage() {
        settingsContainer.addView(activePage.rootLayout);
        settingsContainer.setVisibility(View.VISIBLE);
        backHandler = (BackKeyHandler) activePage;
    }

    /** Closes the active page, back to the settings list. */
    public void backToSettings() {
        if (activePage != null) {
            settingsContainer.removeView(activePage.rootLayout);
        }
        activePage = null;
        backHandler = settingsPanel;
    }

    public void closeSettingsPage() {
        backToSettings();
    }

    /** Closes the settings list and its pages. */
    public void closeSettings() {
        settingsContainer.removeAllViews();
        settingsContainer.setVisibility(View.GONE);
        activePage = null;
        backHandler = null;
        settingsPanel = null;
        HexFormatter.setSystemBarColors("00000000", "00000000");
    }

    /** Puts page effect 1 to 9 on the main pager and closes settings. */
    public void closePagerSettings(int effect) {
        setPageEffect(effect);
        closeSettings();
    }

    /** Puts page effect 1 to 9 on the main pager, on pages cleared of the last effect. */
    private void setPageEffect(int effect) {
        for (View page : pages) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setRotation(0);
            page.setRotationX(0);
            page.setRotationY(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1);
            page.setVisibility(View.VISIBLE);
        }
        viewPager.setPageTransformer(false, HexFormatter.transformerFor(effect));
    }

    /** Rebuilds the home page when a change (of language) asked for it. */
    public void refreshViews() {
        if (preferences.isRecreatePending()) {
            preferences.setRecreatePending(false);
            rebuildHomePage();
        }
    }

    /**
     * Back goes to the shown page; one that does not keep it returns to the settings list. Without
     * one, back closes the song list and the app keyboard.
     */
    @Override
    public void onBackPressed() {
        if (backHandler == null) {
            musicPlayer.songListBackView.setVisibility(View.GONE);
            hideKeyboard();
        } else if (!backHandler.onBack() && activePage != null) {
            backToSettings();
        }
    }

    /**
     * Home goes to the shown page; if it does not keep it, settings and the song list close and the
     * home page shows.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasCategory(Intent.CATEGORY_HOME) && (backHandler == null || !backHandler.onHome())) {
            closeSettings();
            musicPlayer.songListBackView.setVisibility(View.GONE);
            viewPager.setCurrentItem(1);
        }
    }
}
