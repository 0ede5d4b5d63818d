/*
 * Builds, in code, the views of one launcher home page, plus the quotes and notes fragments that
 * PageAdapter pages between. buildLayout makes a fresh root RelativeLayout and places a gesture
 * layer, a bottom bar, a settings button, a weather and clock panel, a location and memory panel,
 * a calendar, a digital clock, a chevron, a badge panel and the music controls. Each is sized as a
 * fraction of Launcher.instance's screen width, height and spacing, and buildLayout then calls
 * addControls to fill the dock slots on the bar. Many drawn views go to
 * Launcher.viewRegistry.register, and some also into its lists and fields. The static settings and
 * viewHolder are shared with the static fragments, whose long-lived holder views are detached,
 * emptied and refilled on each build, so a page must be constructed and viewHolder assigned before
 * buildLayout or either fragment's onCreateView runs.
 */
package app.launcher.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.BasePage;
import util.HexFormatter;
import model.IconSize;
import util.NotesState;
import util.Preferences;
import app.core.ViewHolder;
import app.gauge.BadgeView;
import app.gauge.BlinkChevronView;
import app.gauge.CalendarView;
import app.gauge.ClockFaceView;
import app.gauge.ClockHandsView;
import app.gauge.DigitalClockView;
import app.gauge.GridIconView;
import app.gauge.GridView;
import app.gauge.MemoryView;
import app.gauge.NextLabelView;
import app.gauge.PreviousLabelView;
import app.gauge.QuoteLabelView;
import app.gauge.SignalIconView;
import app.gauge.TemperatureGauge;
import app.gauge.TemperatureGaugeView;
import app.gauge.TextLineView;
import launcher.db.LauncherDbHelper;
import app.location.LocationIconView;
import u4.AppInfo;
import app.music.MusicButtonView;
import app.music.PlayButtonView;
import app.notes.ColoredPanelView;
import app.notes.HeaderTextView;
import app.progress.ArcProgressView;
import app.progress.DottedRingView;
import app.progress.RingProgressView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;
import com.lw.trendylauncher3.customkeyboard.CustomKeyboard;
import com.lw.trendylauncher3.customkeyboard.CustomKeyboardView;
import com.lw.trendylauncher3.customkeyboard.CustomKeyboardPanel;

import java.util.ArrayList;
import java.util.List;
import util.Geometry;
import util.Texts;

/**
 * HomeScreenPage — a launcher page containing:
 *  - Weather gauge and clock
 *  - Calendar and digital clock
 *  - Music player controls
 *  - Notes and quotes fragments
 *  - Location and memory panel
 *  - Bottom bar with dock apps and "more apps", and a settings button
 */
public final class HomeScreenPage extends BasePage {

    // ─────────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────────
    public final Context context;
    public final Activity activity;

    /**
     * Replaced by a new RelativeLayout on every createRootLayout call; buildLayout fills the
     * latest instance and returns it, so a caller holding an older root keeps a stale tree.
     */
    public RelativeLayout rootLayout;
    /**
     * Bottom bar set in buildLayout; addControls adds the divider line and dock icons to it, so it
     * needs buildLayout to have assigned this field first.
     */
    public SignalIconView barLayout;

    /**
     * Wide weather gauge, panelSize * 2 by panelSize, built each time buildLayout runs and also
     * appended to Launcher.viewRegistry.weatherViews.
     */
    public TemperatureGaugeView animatedView;
    /**
     * Square temperature gauge layered in the clock container. It starts GONE, is appended to
     * weatherViews next to animatedView, and is given to the two clock click listeners.
     */
    public TemperatureGauge toggleView;
    /**
     * Badge panel of the latest build. buildLayout reads it near the chevron before reassigning it
     * further down, so that read sees the previous build's panel.
     */
    public BadgeView panelView;

    /**
     * Static holder of the reused music, notes and quotes views. It is dereferenced by buildLayout
     * and by both fragments, and nothing shown here assigns it, so it must be set before any of
     * them runs.
     */
    public static ViewHolder viewHolder;

    /**
     * Static, so the static QuotesFragment can read the quote index; each HomeScreenPage
     * constructed replaces it with its own prefs.
     */
    public static Preferences settings;

    // ─────────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────────
    public HomeScreenPage(Context context, Activity activity, Preferences prefs) {
        // Both context and activity are kept as given; context is what every view built here is
        // created with.
        this.context = context;
        this.activity = activity;
        // The last page constructed decides which Preferences the fragments and the gauges read.
        settings = prefs;

        // Value unused; the read loads the helper class.
        String databaseName = LauncherDbHelper.databaseName;
        // These writes run on every construction, so whatever these keys held before is
        // overwritten each time a page is made.
        prefs.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        prefs.setAppFilter("white_appfilter");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefs.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefs.putColor(R.string.pref_key__white_icon_color, "ffffff");
        prefs.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    // ─────────────────────────────────────────────────────────────
    // buildLayout — wires up all UI controls on this page
    // ─────────────────────────────────────────────────────────────
    public final RelativeLayout buildLayout(RelativeLayout parent) {

        // Builds the whole page tree on a new root and returns that root; the parent argument is
        // not read. Every size comes from Launcher.instance's screenWidth, screenHeight and
        // spacing, so those must be set before the call. Long-lived views from viewHolder are
        // detached and emptied before they are refilled, which lets the method run again on the
        // same holder without stacking duplicate children.
        createRootLayout();

        Launcher launcher = Launcher.instance;
        // The keyboard classes get the theme colour here, before either fragment can build a
        // CustomKeyboard.
        CustomKeyboardView.setColor(launcher.getThemeColor());
        CustomKeyboardPanel.setColor(launcher.getThemeColor());

        // Cached once; the rest of the method still calls getThemeColor and getThemeTypeface again
        // in many places, and both forms give the same values within one build.
        int screenWidth  = launcher.screenWidth;
        int screenHeight = launcher.screenHeight;
        String color     = launcher.getThemeColor();
        int gapBase      = launcher.spacing;
        Typeface typeface = launcher.getThemeTypeface();

        // A second fresh root; everything below is added to this instance, and this is the one
        // returned.
        createRootLayout();

        // Added first, full screen and transparent, so it sits beneath every later child: views
        // added afterwards draw above it and get touches before it.
        View gestureLayout = new GestureLayout(context);
        gestureLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        gestureLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(gestureLayout);


        // ── Navigation bar ────────────────────────────────────────
        barLayout = new SignalIconView(context, screenWidth,
                screenHeight / 7, launcher.getThemeColor());
        RelativeLayout.LayoutParams barLp = new RelativeLayout.LayoutParams(
                screenWidth, screenHeight / 7);
        barLayout.setLayoutParams(barLp);
        // addRule on the same LayoutParams object after setLayoutParams still takes effect,
        // because the rule is read at layout time; this order is used throughout.
        barLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        barLayout.setBackgroundColor(Color.TRANSPARENT);

        // Dock buttons are three quarters of the bar height: with screenHeight 1920 the bar is
        // 1920 / 7 = 274 and gridSize is 274 * 3 / 4 = 205.
        int gridSize = (screenHeight / 7) * 3 / 4;

        // "More apps" ring button
        RingProgressView moreAppsRing = new RingProgressView(context, launcher.getThemeColor(), gridSize, gridSize);
        RelativeLayout.LayoutParams ringLp = new RelativeLayout.LayoutParams(gridSize, gridSize);
        moreAppsRing.setLayoutParams(ringLp);
        // Pinned to the bar's right edge and centred vertically before the offsets below move it.
        ringLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ringLp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Called before any layout, while the view's left is still 0, so setX works as a
        // translation: with spacing 10 the ring moves 10 * 7 / 2 = 35 px left of its right-aligned
        // spot, and setY moves it 20 px down.
        moreAppsRing.setX( -gapBase * 7 /2);
        moreAppsRing.setY(gapBase * 2);
        moreAppsRing.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(moreAppsRing);

        ArcProgressView moreAppsArc = new ArcProgressView(context, gridSize, gridSize, launcher.getThemeColor());
        RelativeLayout.LayoutParams arcLp = new RelativeLayout.LayoutParams(gridSize, gridSize);
        moreAppsArc.setLayoutParams(arcLp);
        moreAppsArc.setBackgroundColor(Color.TRANSPARENT);
        // Ring, arc and icon are nested: the arc sits inside the ring and the icon inside the arc,
        // all gridSize square.
        moreAppsRing.addView(moreAppsArc);
        Launcher.viewRegistry.register(moreAppsArc);

        ImageView moreAppsIcon = new ImageView(context);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(gridSize, gridSize);
        iconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        moreAppsIcon.setLayoutParams(iconLp);
        moreAppsIcon.setBackgroundColor(Color.TRANSPARENT);
        // With spacing 10 the padding is 35 on each side, so a 205 px icon view draws its image in
        // the central 135 px.
        int pad = gapBase * 7 / 2;
        moreAppsIcon.setPadding(pad, pad, pad, pad);
        moreAppsArc.addView(moreAppsIcon);
        moreAppsIcon.setImageResource(R.drawable.moreapps_circle);

        // The click is taken by the outer ring, so the whole 205 px square responds.
        moreAppsRing.setOnClickListener(new ForwardClickListener());
        // The ring is added to the bar, then the bar is registered and added to the root after the
        // gesture layer, so it draws above it.
        barLayout.addView(moreAppsRing);
        Launcher.viewRegistry.register(barLayout);
        rootLayout.addView(barLayout);
        // Settings ring button
        RingProgressView settingsRing = new RingProgressView(context, launcher.getThemeColor(),
                screenWidth / 7, screenWidth / 7);
        settingsRing.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth / 7, screenWidth / 7));
        // No layout rules are set, so these are plain offsets from the root's top-left: for 1080
        // by 1920 the button is 154 px square at (360, 274).
        settingsRing.setX(screenWidth / 3);
        settingsRing.setY(screenHeight / 7);
        settingsRing.setBackgroundColor(Color.TRANSPARENT);
        Launcher.viewRegistry.register(settingsRing);

        ArcProgressView settingsArc = new ArcProgressView(context,
                screenWidth / 7, screenWidth / 7, launcher.getThemeColor());
        settingsArc.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth / 7, screenWidth / 7));
        settingsArc.setBackgroundColor(Color.TRANSPARENT);
        settingsRing.addView(settingsArc);
        Launcher.viewRegistry.register(settingsArc);

        int settingsIconSize = screenWidth / 7;
        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams settingsIconLp = new RelativeLayout.LayoutParams(
                settingsIconSize, settingsIconSize);
        settingsIconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsIcon.setLayoutParams(settingsIconLp);
        settingsIcon.setBackgroundColor(Color.TRANSPARENT);
        // With spacing 10 the settings icon gets 30 px padding on each side inside its 154 px
        // square.
        int settingsPad = gapBase * 3;
        settingsIcon.setPadding(settingsPad, settingsPad, settingsPad, settingsPad);
        settingsArc.addView(settingsIcon);
        settingsIcon.setImageResource(R.drawable.settings);

        // Here the listener sits on the inner arc rather than on the ring, so only the arc's area
        // takes the click.
        settingsArc.setOnClickListener(new BackClickListener());
        rootLayout.addView(settingsRing);

        // ── Weather / clock panel ─────────────────────────────────
        int panelSize = (screenWidth / 2) + gapBase * 3;
        // panelSize is half the width plus three spacings: for width 1080 and spacing 10 it is
        // 570, so this panel is 1140 by 570, wider than the screen.
        RelativeLayout weatherPanel = new RelativeLayout(context);
        RelativeLayout.LayoutParams weatherLp = new RelativeLayout.LayoutParams(
                panelSize * 2, panelSize);
        weatherPanel.setLayoutParams(weatherLp);
        weatherLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom-aligned and then raised by an eighth of the height, 240 px on a 1920 screen.
        weatherPanel.setY(-screenHeight / 8);
        weatherPanel.setBackgroundColor(Color.TRANSPARENT);

        // Loaded once per build and handed to the two clock listeners below; the in and out pairs
        // are passed to them in swapped order.
        Animation animIn  = AnimationUtils.loadAnimation(context, R.anim.weather_scalein);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.weather_scaleout);
        Animation circleIn = AnimationUtils.loadAnimation(context, R.anim.circle_scalein);
        Animation circleOut= AnimationUtils.loadAnimation(context, R.anim.circle_scaleout);

        // ── Weather gauge ─────────────────────────────────────────
        String gaugeColor = launcher.getThemeColor();
        // The gauge is given settings so it can read preferences; it fills the whole weather
        // panel.
        animatedView = new TemperatureGaugeView(context, panelSize * 2, panelSize,
                gaugeColor, launcher.getThemeTypeface(), settings);
        RelativeLayout.LayoutParams gaugeLp = new RelativeLayout.LayoutParams(
                panelSize * 2, panelSize);
        animatedView.setLayoutParams(gaugeLp);
        animatedView.setBackgroundColor(Color.TRANSPARENT);
        // The registry list is created lazily, and each build appends to it. Nothing here removes
        // entries from earlier builds: the launcher empties it before it builds the page again.
        if (Launcher.viewRegistry.weatherViews == null) {
            Launcher.viewRegistry.weatherViews = new ArrayList<>();
        }
        Launcher.viewRegistry.weatherViews.add(animatedView);

        // A third of the panel: 190 px when panelSize is 570.
        int gaugeBtnSize = panelSize / 3;
        RingProgressView tempRing = new RingProgressView(context, gaugeColor, gaugeBtnSize, gaugeBtnSize);
        RelativeLayout.LayoutParams tempRingLp = new RelativeLayout.LayoutParams(gaugeBtnSize, gaugeBtnSize);
        tempRing.setLayoutParams(tempRingLp);
        tempRingLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centred horizontally in the gauge, then nudged right by a tenth of panelSize, 57 px for
        // 570.
        tempRing.setX(panelSize / 10);
        tempRing.setBackgroundColor(Color.TRANSPARENT);
        animatedView.addView(tempRing);
        Launcher.viewRegistry.register(tempRing);

        ArcProgressView tempArc = new ArcProgressView(context, gaugeBtnSize, gaugeBtnSize, gaugeColor);
        RelativeLayout.LayoutParams tempArcLp = new RelativeLayout.LayoutParams(gaugeBtnSize, gaugeBtnSize);
        tempArc.setLayoutParams(tempArcLp);
        tempArcLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tempArc.setBackgroundColor(Color.TRANSPARENT);
        tempRing.addView(tempArc);
        Launcher.viewRegistry.register(tempArc);
        // The weather click is taken by the inner arc, which fills the 190 px ring.
        tempArc.setOnClickListener(new WeatherClickListener());

        // The gauge is added to the panel before the clock container, so the clock draws on top of
        // it.
        weatherPanel.addView(animatedView);

        // ── Clock container ───────────────────────────────────────
        RelativeLayout clockContainer = new RelativeLayout(context);
        // The clock fills what the gauge button leaves of panelSize: 570 - 190 = 380 px square.
        int clockSize = panelSize - gaugeBtnSize;
        RelativeLayout.LayoutParams clockLp = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockContainer.setLayoutParams(clockLp);
        clockLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // For panelSize 570 and clockSize 380 this is 570 / 60 + 380 - 190 - 570 / 80 = 9 + 190 -
        // 7 = 192 px down from the top of the panel.
        clockContainer.setY(panelSize / 60 + clockSize - clockSize / 2 - panelSize / 80);
        // A zero alpha colour, so the container itself draws nothing.
        clockContainer.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        weatherPanel.addView(clockContainer);

        ClockFaceView clockFace = new ClockFaceView(context, launcher.getThemeColor(), clockSize, clockSize);
        clockFace.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        clockFace.setBackgroundColor(Color.TRANSPARENT);
        clockContainer.addView(clockFace);
        // Face first, then hands, then the hidden gauge: each later child draws above the earlier
        // ones in the container.
        Launcher.viewRegistry.register(clockFace);

        ClockHandsView clockHands = new ClockHandsView(context, clockSize, clockSize, launcher.getThemeColor());
        RelativeLayout.LayoutParams handsLp = new RelativeLayout.LayoutParams(clockSize, clockSize);
        clockHands.setLayoutParams(handsLp);
        handsLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        clockHands.setBackgroundColor(Color.TRANSPARENT);
        clockContainer.addView(clockHands);
        // Hands are centred on the face at the same clockSize, so both share one centre.
        Launcher.viewRegistry.register(clockHands);

        // ── Temperature gauge, hidden until the clock face is tapped ──
        toggleView = new TemperatureGauge(context, clockSize, clockSize,
                launcher.getThemeColor(), launcher.getThemeTypeface(), settings);
        // Same size as the face, so when it is made visible it covers the face and hands exactly.
        RelativeLayout.LayoutParams gaugePanelLp = new RelativeLayout.LayoutParams(clockSize, clockSize);
        toggleView.setLayoutParams(gaugePanelLp);
        toggleView.setBackgroundColor(Color.TRANSPARENT);
        toggleView.setVisibility(View.GONE);
        clockContainer.addView(toggleView);
        // Both gauges are appended, so weatherViews grows by two per build.
        if (Launcher.viewRegistry.weatherViews == null) {
            Launcher.viewRegistry.weatherViews = new ArrayList<>();
        }
        Launcher.viewRegistry.weatherViews.add(toggleView);

        // Both listeners get this page and the two clock views; the toggle gauge's listener gets
        // animOut, circleOut and circleIn, while the face's listener gets animIn, circleIn and
        // circleOut.
        toggleView.setOnClickListener(new ToggleNotesClickListener(this,animOut, clockFace, circleOut, clockHands, circleIn));
        clockFace.setOnClickListener(new HideNotesClickListener(this,clockFace, animIn, circleIn, clockHands, circleOut));

        // Added after the settings button, so the weather panel draws over it where they overlap.
        rootLayout.addView(weatherPanel);

        // ── Location / memory panel ───────────────────────────────
        RelativeLayout calPanel = new RelativeLayout(context);
        // Working box of 90% of the screen: 972 by 1728 for 1080 by 1920.
        int eventW = screenWidth * 90  / 100;
        int eventH = screenHeight * 90 / 100;
        // Half the box width less five spacings and a third of the box height less a ninth: with
        // spacing 10, calW = 486 - 50 = 436 and calH = 576 - 192 = 384.
        int calW = eventW / 2  - gapBase * 5;
        int calH = eventH / 3  - eventH / 9;
        RelativeLayout.LayoutParams calPanelLp = new RelativeLayout.LayoutParams(calW, calH);
        calPanel.setLayoutParams(calPanelLp);
        calPanelLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Right-aligned, then moved a spacing left and down by eventH / 40, 43 px for 1728.
        calPanel.setX(-gapBase);
        calPanel.setY(eventH / 40);

        // The grid takes calH minus a third and a twentieth: 384 - 128 - 19 = 237 px high, leaving
        // the bottom for the memory view.
        GridView gridBg = new GridView(context, calW, calH - calH / 3 - calH / 20, launcher.getThemeColor());
        gridBg.setLayoutParams(new RelativeLayout.LayoutParams(calW, calH - calH / 3 - calH / 20));
        gridBg.setBackgroundColor(Color.TRANSPARENT);
        calPanel.addView(gridBg);
        Launcher.viewRegistry.register(gridBg);

        // Half as tall as it is wide, 436 by 218, centred in the grid and shifted right by one
        // spacing.
        LocationIconView locationIcon = new LocationIconView(context, calW, calW / 2, launcher.getThemeColor());
        RelativeLayout.LayoutParams locLp = new RelativeLayout.LayoutParams(calW, calW / 2);
        locationIcon.setLayoutParams(locLp);
        locationIcon.setX(gapBase);
        locLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        locationIcon.setBackgroundColor(Color.TRANSPARENT);
        gridBg.addView(locationIcon);
        Launcher.viewRegistry.register(locationIcon);

        ImageView locPinImg = new ImageView(context);
        // The pin is a seventh of the panel width, 62 px for calW 436.
        locPinImg.setLayoutParams(new RelativeLayout.LayoutParams(calW / 7, calW / 7));
        locPinImg.setImageResource(R.drawable.location);
        locationIcon.addView(locPinImg);
        Animation pulseAnim = AnimationUtils.loadAnimation(context, R.anim.location_translate);
        // The animation starts first and the listener is attached to the same Animation object
        // afterwards; the listener is given both the pin and that animation.
        locPinImg.startAnimation(pulseAnim);
        pulseAnim.setAnimationListener(new RepeatingAnimationListener(locPinImg, pulseAnim));

        // ── Memory view ───────────────────────────────────────────
        RelativeLayout memoryLayout = new RelativeLayout(context);
        // 40% of the panel height, 153 px for calH 384, aligned to the panel's bottom.
        RelativeLayout.LayoutParams memLp = new RelativeLayout.LayoutParams(calW, calH * 40 / 100);
        memoryLayout.setLayoutParams(memLp);
        memLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        memoryLayout.setBackgroundColor(Color.TRANSPARENT);
        calPanel.addView(memoryLayout);

        MemoryView memoryView = new MemoryView(context, launcher.getThemeColor(),
                launcher.getThemeTypeface(), calW, calH * 40 / 100);
        RelativeLayout.LayoutParams memViewLp = new RelativeLayout.LayoutParams(calW, calH * 40 / 100);
        memViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        memoryView.setLayoutParams(memViewLp);
        memoryView.setBackgroundColor(Color.TRANSPARENT);
        memoryLayout.addView(memoryView);
        // A single field, so each build replaces the memory view held there with the new one.
        Launcher.viewRegistry.memoryView = memoryView;

        rootLayout.addView(calPanel);

        // ── Calendar view ─────────────────────────────────────────
        CalendarView calView = new CalendarView(context, screenWidth - screenWidth / 4,
                screenHeight / 7, color, typeface);
        // Three quarters of the width and a seventh of the height: 810 by 274 for 1080 by 1920, at
        // the root's top-left.
        calView.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth - screenWidth / 4, screenHeight / 7));
        calView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(calView);
        // Like memoryView, the registry keeps only the calendar from the latest build.
        Launcher.viewRegistry.calendarView = calView;

        // ── Digital clock ─────────────────────────────────────────
        DigitalClockView digitalClock = new DigitalClockView(context, screenWidth / 3, screenHeight / 12, typeface);
        // A third of the width by a twelfth of the height: 360 by 160 for 1080 by 1920.
        RelativeLayout.LayoutParams dcLp = new RelativeLayout.LayoutParams(screenWidth / 3, screenHeight / 12);
        digitalClock.setLayoutParams(dcLp);
        digitalClock.setBackgroundColor(Color.TRANSPARENT);
        dcLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Float division keeps the fraction: centred horizontally, then 108 px left and 106.67 px
        // down on a 1080 by 1920 screen.
        digitalClock.setX(-screenWidth  / 10.0F);
        digitalClock.setY(screenHeight / 18.0F);
        rootLayout.addView(digitalClock);
        Launcher.viewRegistry.digitalClockView = digitalClock;

        // ── Chevron panel toggle ──────────────────────────────────
        RelativeLayout chevronContainer = new RelativeLayout(context);
        // A sixth of the width wide and half of it tall, 180 by 540, placed at (180, 432) for 1080
        // by 1920.
        chevronContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth / 6, screenWidth / 2));
        chevronContainer.setX(screenWidth / 6);
        chevronContainer.setY(screenHeight / 4 - screenHeight / 40);

        // The saved open state goes to the chevron's constructor.
        boolean panelOpen = settings.isPanelOpen();
        BlinkChevronView chevron = new BlinkChevronView(context,
                screenWidth / 11, screenWidth / 8, launcher.getThemeColor(),
                panelOpen);
        RelativeLayout.LayoutParams chevronLp = new RelativeLayout.LayoutParams(
                screenWidth / 11, screenWidth / 8);
        chevron.setLayoutParams(chevronLp);
        chevronLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // panelView is only assigned further down, so this sees the badge of an earlier build, or
        // null on the first build; a visible one turns the chevron 180 degrees.
        if (panelView != null && panelView.getVisibility() == View.VISIBLE) {
            chevron.setRotation(180.0F);
        }
        chevron.setBackgroundColor(Color.TRANSPARENT);
        chevronContainer.addView(chevron);
        Launcher.viewRegistry.register(chevron);
        // Every chevron built is appended; the launcher empties the list before a rebuild.
        if (Launcher.viewRegistry.chevronViews == null) {
            Launcher.viewRegistry.chevronViews = new ArrayList<>();
        }
        // Every chevron built is kept in this list as well as being registered.
        Launcher.viewRegistry.chevronViews.add(chevron);

        rootLayout.addView(chevronContainer);

        // ── Badge / shortcut panel ────────────────────────────────
        int panelW = screenWidth - screenWidth / 3;
        // panelW is two thirds of the width and panelH a quarter of the height: 720 by 480 for
        // 1080 by 1920.
        int panelH = screenHeight * 25 / 100;
        RelativeLayout badgeWrapper = new RelativeLayout(context);
        badgeWrapper.setLayoutParams(new RelativeLayout.LayoutParams(panelW, panelH));
        // X is 540 - 240 + 10 = 310 with spacing 10; Y equals the chevron container's, 480 - 48 =
        // 432, so both share one top edge.
        badgeWrapper.setX(screenWidth / 2 - panelW / 3 + gapBase);
        badgeWrapper.setY(screenHeight / 4 - screenHeight / 40);
        badgeWrapper.setBackgroundColor(Color.TRANSPARENT);

        // The field now points at this build's badge, which later builds read at the chevron step.
        panelView = new BadgeView(context, panelW, panelH, launcher.getThemeColor());
        RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(panelW, panelH);
        panelView.setLayoutParams(badgeLp);
        panelView.setBackgroundColor(Color.TRANSPARENT);
        badgeWrapper.addView(panelView);
        Launcher.viewRegistry.register(panelView);
        rootLayout.addView(badgeWrapper);

        // ── Music player panel ────────────────────────────────────
        RelativeLayout musicLayout = new RelativeLayout(context);
        // Full-screen layer for the music controls, added near the end so it draws above the
        // panels added before it.
        RelativeLayout.LayoutParams musicLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        musicLayout.setLayoutParams(musicLp);
        musicLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicLayout.setBackgroundColor(Color.TRANSPARENT);

        // viewHolder.musicView outlives builds; its child holders are re-sized and refilled below
        // rather than created anew.
        View leftParent  = viewHolder.musicView;
        // One centring rule reused for every music button and image below.
        int layoutParam = RelativeLayout.CENTER_IN_PARENT;
        RelativeLayout.LayoutParams musicRootLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        musicRootLp.addRule(layoutParam);
        leftParent.setLayoutParams(musicRootLp);
        leftParent.setBackgroundColor(Color.TRANSPARENT);
        // A view can have only one parent and addView throws if it already has one, so the music
        // view is taken from its old layout first.
        if (leftParent.getParent() != null) {
            ((ViewGroup) leftParent.getParent()).removeView(leftParent);
        }
        musicLayout.addView(leftParent);
        // Its controls' positions from the last layout are cleared, so that setX and setY below
        // place them as on the first build rather than counting from where they were.
        for (int i = 0; i < viewHolder.musicView.musicBaseView.getChildCount(); i++) {
            viewHolder.musicView.musicBaseView.getChildAt(i).layout(0, 0, 0, 0);
        }


        // The base view and the song list view both fill the music view and are centred in it.
        View musicBaseView   = viewHolder.musicView.getMusicBaseView();
        RelativeLayout.LayoutParams baseLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        baseLp.addRule(layoutParam);
        musicBaseView.setLayoutParams(baseLp);
        musicBaseView.setBackgroundColor(Color.TRANSPARENT);

        // Only the layout is set here; its background is left as it was.
        View songListBackView = viewHolder.musicView.getMusicSongListBackView();
        RelativeLayout.LayoutParams listLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        listLp.addRule(layoutParam);
        songListBackView.setLayoutParams(listLp);

        // ── Album art ─────────────────────────────────────────────
        int albumSize = screenHeight * 9 / 100;
        // Album art is 9% of the height, 172 px on 1920, placed at x 345 and y 499 - 48 = 451 for
        // 1080 by 1920.
        int albumMarginH = screenWidth * 32 / 100;
        int albumMarginV = screenHeight * 26 / 100 - screenHeight / 40;
        // The holder is reused across builds, so its old children are dropped first; without this
        // each build would stack another button inside it.
        viewHolder.musicView.getAlbumButtonView().removeAllViews();
        RelativeLayout albumBtn = viewHolder.musicView.getAlbumButtonView();
        Geometry.setRelativeSize(albumSize, albumSize, albumBtn);
        albumBtn.setX(albumMarginH);
        albumBtn.setY(albumMarginV);
        albumBtn.setBackgroundColor(Color.TRANSPARENT);
        // The album art ring is added to the holder and the picture is placed inside the ring.
        MusicButtonView albumArt = new MusicButtonView(context, launcher.getThemeColor(), albumSize, albumSize);
        RelativeLayout.LayoutParams albumArtLp = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumArt.setLayoutParams(albumArtLp);
        albumArt.setBackgroundColor(Color.TRANSPARENT);
        albumBtn.addView(albumArt);
        albumArtLp.addRule(layoutParam);
        Launcher.viewRegistry.register(albumArt);

        ImageView albumImg = new ImageView(context);
        RelativeLayout.LayoutParams albumImgLp = new RelativeLayout.LayoutParams(albumSize, albumSize);
        albumImgLp.addRule(layoutParam);
        albumImg.setLayoutParams(albumImgLp);
        albumImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        albumImg.setAdjustViewBounds(true);
        // Division comes first: 172 / 40 = 4, times 6 gives 24 px of padding, not 25.
        int albumPad = albumSize / 40 * 6;
        albumImg.setPadding(albumPad, albumPad, albumPad, albumPad);
        albumImg.setImageResource(R.drawable.music_node);
        albumArt.addView(albumImg);

        // ── Previous button ───────────────────────────────────────
        int prevSize = screenWidth * 13 / 100;
        // Previous is 13% of the width, 140 px on 1080, at x 21 and a quarter of the height down,
        // 480 on 1920.
        int prevMarginH = screenWidth * 2 / 100;
        int prevMarginV = screenHeight / 4;
        // As with the album button, old children are removed before the new ring and icon go in.
        viewHolder.musicView.getPreviousButtonView().removeAllViews();
        RelativeLayout prevBtn = viewHolder.musicView.getPreviousButtonView();
        Geometry.setRelativeSize(prevSize, prevSize, prevBtn);
        prevBtn.setX(prevMarginH);
        prevBtn.setY(prevMarginV);
        prevBtn.setBackgroundColor(Color.TRANSPARENT);
        MusicButtonView prevArc = new MusicButtonView(context, launcher.getThemeColor(), prevSize, prevSize);
        RelativeLayout.LayoutParams prevArcLp = new RelativeLayout.LayoutParams(prevSize, prevSize);
        prevArc.setLayoutParams(prevArcLp);
        prevArc.setBackgroundColor(Color.TRANSPARENT);
        prevBtn.addView(prevArc);
        prevArcLp.addRule(layoutParam);
        Launcher.viewRegistry.register(prevArc);
        // With spacing 10 the previous icon gets 25 px padding inside its 140 px ring.
        int prevIconPad = launcher.spacing * 5 / 2;
        ImageView prevImg = new ImageView(context);
        RelativeLayout.LayoutParams prevImgLp = new RelativeLayout.LayoutParams(prevSize, prevSize);
        prevImg.setLayoutParams(prevImgLp);
        prevImgLp.addRule(layoutParam);
        prevImg.setPadding(prevIconPad, prevIconPad, prevIconPad, prevIconPad);
        prevImg.setImageResource(R.drawable.previous);
        prevArc.addView(prevImg);

        // ── Play button ───────────────────────────────────────────
        int playMarginV = Geometry.plusTimesOver(launcher.spacing, 3, 2,
                Geometry.plusTimesOver(screenWidth, 13, 100, screenHeight / 4));
        // Play is larger than previous and next: 17% of the width, 183 px on 1080, against their
        // 140.
        int playSize = screenWidth * 17 / 100;
        viewHolder.musicView.getPlayButtonView().removeAllViews();
        RelativeLayout playBtn = viewHolder.musicView.getPlayButtonView();
        Geometry.setRelativeSize(playSize, playSize, playBtn);
        // X is 0, so play sits at the music view's left edge, with its top from playMarginV.
        playBtn.setX(0);
        playBtn.setY(playMarginV);
        PlayButtonView playArc = new PlayButtonView(context, launcher.getThemeColor(), playSize, playSize);
        RelativeLayout.LayoutParams playArcLp = new RelativeLayout.LayoutParams(playSize, playSize);
        playArc.setLayoutParams(playArcLp);
        playArc.setBackgroundColor(Color.TRANSPARENT);
        playBtn.addView(playArc);
        playArcLp.addRule(layoutParam);
        Launcher.viewRegistry.register(playArc);
        // 70 / 4 = 17 px padding for spacing 10, less than the smaller buttons get, so the play
        // glyph is drawn larger.
        int playIconPad = launcher.spacing * 7 / 4;
        ImageView playImg = new ImageView(context);
        RelativeLayout.LayoutParams playImgLp = new RelativeLayout.LayoutParams(playSize, playSize);
        playImg.setLayoutParams(playImgLp);
        playImgLp.addRule(layoutParam);
        playImg.setPadding(playIconPad, playIconPad, playIconPad, playIconPad);
        playImg.setImageResource(R.drawable.play);
        playArc.addView(playImg);

        // ── Next button ───────────────────────────────────────────
        int nextSize = screenWidth * 13 / 100;
        int nextMarginH = screenWidth * 2 / 100;
        // Four spacings are added on top of the value Geometry.plusTimesOver returns for 29% of
        // the width and a quarter of the height.
        int nextMarginV = launcher.spacing * 4
                + Geometry.plusTimesOver(screenWidth, 29, 100, screenHeight / 4);
        viewHolder.musicView.getNextButtonView().removeAllViews();
        RelativeLayout nextBtn = viewHolder.musicView.getNextButtonView();
        Geometry.setRelativeSize(nextSize, nextSize, nextBtn);
        nextBtn.setX(nextMarginH);
        nextBtn.setY(nextMarginV);
        nextBtn.setBackgroundColor(Color.TRANSPARENT);
        MusicButtonView nextArc = new MusicButtonView(context, launcher.getThemeColor(), nextSize, nextSize);
        RelativeLayout.LayoutParams nextArcLp = new RelativeLayout.LayoutParams(nextSize, nextSize);
        nextArc.setLayoutParams(nextArcLp);
        nextArc.setBackgroundColor(Color.TRANSPARENT);
        nextBtn.addView(nextArc);
        nextArcLp.addRule(layoutParam);
        Launcher.viewRegistry.register(nextArc);
        int nextIconPad = launcher.spacing * 5 / 2;
        ImageView nextImg = new ImageView(context);
        RelativeLayout.LayoutParams nextImgLp = new RelativeLayout.LayoutParams(nextSize, nextSize);
        nextImg.setLayoutParams(nextImgLp);
        nextImgLp.addRule(layoutParam);
        nextImg.setPadding(nextIconPad, nextIconPad, nextIconPad, nextIconPad);
        nextImg.setImageResource(R.drawable.next);
        nextArc.addView(nextImg);

        // ── Playlist button ───────────────────────────────────────
        int playlistSize = screenWidth * 17 / 100;
        // Playlist sits at the left edge, with its top from playlistMarginV.
        int playlistMarginH = 0;
        int playlistMarginV = launcher.spacing * 5
                + Geometry.plusTimesOver(screenWidth, 42, 100, screenHeight / 4);
        // Old children go first; the picture is then added before the ring and arc, so both of
        // those draw above it.
        viewHolder.musicView.getSongsListButtonView().removeAllViews();
        RelativeLayout playlistBtn = viewHolder.musicView.getSongsListButtonView();
        playlistBtn.setLayoutParams(new RelativeLayout.LayoutParams(playlistSize, playlistSize));
        playlistBtn.setX(playlistMarginH);
        playlistBtn.setY(playlistMarginV);
        playlistBtn.setBackgroundColor(Color.TRANSPARENT);
        int playlistIconPad = launcher.spacing * 3;
        ImageView playlistImg = new ImageView(context);
        RelativeLayout.LayoutParams plImgLp = new RelativeLayout.LayoutParams(playlistSize, playlistSize);
        playlistImg.setLayoutParams(plImgLp);
        plImgLp.addRule(layoutParam);
        playlistImg.setPadding(playlistIconPad, playlistIconPad, playlistIconPad, playlistIconPad);
        playlistImg.setImageResource(R.drawable.playlist);
        playlistBtn.addView(playlistImg);

        RingProgressView playlistRing = new RingProgressView(context, launcher.getThemeColor(), playlistSize, playlistSize);
        RelativeLayout.LayoutParams plRingLp = new RelativeLayout.LayoutParams(playlistSize, playlistSize);
        playlistRing.setLayoutParams(plRingLp);
        plRingLp.addRule(layoutParam);
        playlistRing.setBackgroundColor(Color.TRANSPARENT);
        playlistBtn.addView(playlistRing);
        Launcher.viewRegistry.register(playlistRing);

        ArcProgressView playlistArc = new ArcProgressView(context, playlistSize, playlistSize, launcher.getThemeColor());
        playlistArc.setLayoutParams(plRingLp);
        plRingLp.addRule(layoutParam);
        playlistArc.setBackgroundColor(Color.TRANSPARENT);
        playlistBtn.addView(playlistArc);
        Launcher.viewRegistry.register(playlistArc);

        // ── Repeat button ─────────────────────────────────────────
        int repeatSize = screenWidth * 12 / 100;
        // Repeat sits at 58% of the width and shuffle at 75%: x 626 and 810 for width 1080, both
        // at y 537 - 10 - 48 = 479 on a 1920 screen.
        int repeatMarginH = screenWidth * 58 / 100;
        int repeatMarginV = screenHeight * 28 / 100
                - screenHeight / 180 - screenHeight / 40;
        viewHolder.musicView.getRepeatButtonView().removeAllViews();
        RelativeLayout repeatBtn = viewHolder.musicView.getRepeatButtonView();
        Geometry.setRelativeSize(repeatSize, repeatSize, repeatBtn);
        repeatBtn.setX(repeatMarginH);
        repeatBtn.setY(repeatMarginV);
        repeatBtn.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout repeatContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams repeatContLp = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
        repeatContainer.setLayoutParams(repeatContLp);
        repeatContLp.addRule(layoutParam);
        repeatContainer.setBackgroundColor(Color.TRANSPARENT);
        repeatBtn.addView(repeatContainer);
        int repeatIconPad = launcher.spacing * 3 / 2;
        ImageView repeatImg = new ImageView(context);
        RelativeLayout.LayoutParams repeatImgLp = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
        repeatImg.setLayoutParams(repeatImgLp);
        repeatImgLp.addRule(layoutParam);
        repeatImg.setImageResource(R.drawable.repeate_image);
        repeatImg.setPadding(repeatIconPad, repeatIconPad, repeatIconPad, repeatIconPad);
        // After removeAllViews the container is child 0, so index 1 places the image above it.
        repeatBtn.addView(repeatImg, 1);
        // The theme colour is stored without a leading #, so it is prefixed here; Color.parseColor
        // throws IllegalArgumentException if the result is not a colour it can parse.
        if (settings.isRepeatOn()) {
            repeatImg.setColorFilter(Color.parseColor("#"+launcher.getThemeColor()));
        } else {
            repeatImg.setColorFilter(Color.parseColor("#FFFFFF"));
        }

        // ── Shuffle button ────────────────────────────────────────
        int shuffleMarginH = screenWidth * 75 / 100;
        // Same top as repeat, so both toggles line up in one row.
        int shuffleMarginV = screenHeight * 28 / 100 - screenHeight / 180 - screenHeight / 40;
        viewHolder.musicView.getShuffleButtonView().removeAllViews();
        RelativeLayout shuffleBtn = viewHolder.musicView.getShuffleButtonView();
        // Shuffle reuses repeatSize, so both toggles are 129 px square on width 1080.
        Geometry.setRelativeSize(repeatSize, repeatSize, shuffleBtn);
        shuffleBtn.setX(shuffleMarginH);
        shuffleBtn.setY(shuffleMarginV);
        shuffleBtn.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout shuffleContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams shuffleContLp = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
        shuffleContainer.setLayoutParams(shuffleContLp);
        shuffleContLp.addRule(layoutParam);
        shuffleContainer.setBackgroundColor(Color.TRANSPARENT);
        shuffleBtn.addView(shuffleContainer);
        int shuffleIconPad = launcher.spacing * 3 / 2;
        ImageView shuffleImg = new ImageView(context);
        RelativeLayout.LayoutParams shuffleImgLp = new RelativeLayout.LayoutParams(repeatSize, repeatSize);
        shuffleImg.setLayoutParams(shuffleImgLp);
        shuffleImgLp.addRule(layoutParam);
        shuffleImg.setImageResource(R.drawable.shuffel_image);
        shuffleImg.setPadding(shuffleIconPad, shuffleIconPad, shuffleIconPad, shuffleIconPad);
        shuffleBtn.addView(shuffleImg, 1);
        // The tint follows the saved shuffle flag, theme colour when on and white when off, as
        // with repeat.
        if (settings.isShuffleOn()) {
            shuffleImg.setColorFilter(Color.parseColor("#"+launcher.getThemeColor()));
        } else {
            shuffleImg.setColorFilter(Color.parseColor("#FFFFFF"));
        }

        // ── Seek bar + song timer ────────────────────────────────
        int seekBarW = screenWidth * 70 / 100;
        // For 1080 by 1920 with spacing 10: bar y = 30 + 806 - 48 = 788, bar width 756, seek
        // length 756 - 240 = 516, timers 151 by 50, bar height 55.
        int seekBarMarginY = launcher.spacing * 3 + screenHeight * 42 / 100 - screenHeight / 40;
        int seekBarLength = seekBarW - launcher.spacing * 24;
        int timerH = launcher.spacing * 5;
        int timerW = seekBarW / 5;
        int seekBarH = launcher.spacing / 2 + timerH;
        RelativeLayout.LayoutParams seekLp = new RelativeLayout.LayoutParams(
                seekBarLength, seekBarH);
        viewHolder.musicView.getSeekBarView().setLayoutParams(seekLp);
        seekLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // All three views are right-aligned: end timer spans right-191 to right-40 and the seek
        // bar spans right-707 to right-191, so they meet with no gap.
        viewHolder.musicView.getSeekBarView().setX(-timerW - launcher.spacing * 4);
        viewHolder.musicView.getSeekBarView().setY(
                Geometry.minusTimesOver(launcher.spacing, 3, 2, seekBarMarginY));

        // The start timer is shifted by 516 + 151 + 40 = 707 px, so its right edge meets the seek
        // bar's left edge.
        TextView songTimerStart = viewHolder.musicView.getSongStartTimeView();
        RelativeLayout.LayoutParams startLp = new RelativeLayout.LayoutParams(timerW, timerH);
        songTimerStart.setLayoutParams(startLp);
        startLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        songTimerStart.setGravity(Gravity.CENTER);
        // Both timers are reset to zero on each build; anything shown before is replaced.
        songTimerStart.setText("00:00");
        songTimerStart.setTextColor(Color.WHITE);
        songTimerStart.setMaxLines(1);
        songTimerStart.setEllipsize(TextUtils.TruncateAt.END);
        songTimerStart.setTypeface(launcher.getThemeTypeface());
        // Timers sit one spacing above the bar's base y, while the bar itself is lifted by the
        // value from Geometry.minusTimesOver.
        songTimerStart.setX(-seekBarLength - timerW - launcher.spacing * 4);
        songTimerStart.setY(seekBarMarginY - launcher.spacing);

        TextView songTimerEnd = viewHolder.musicView.getSongEndTimeView();
        RelativeLayout.LayoutParams endLp = new RelativeLayout.LayoutParams(timerW, timerH);
        songTimerEnd.setLayoutParams(endLp);
        endLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        songTimerEnd.setGravity(Gravity.CENTER);
        songTimerEnd.setText("00:00");
        songTimerEnd.setTextColor(Color.WHITE);
        songTimerEnd.setMaxLines(1);
        songTimerEnd.setEllipsize(TextUtils.TruncateAt.END);
        songTimerEnd.setTypeface(launcher.getThemeTypeface());
        // Shifted only by the four-spacing margin, so the end timer sits at the far right next to
        // the bar.
        songTimerEnd.setX(-launcher.spacing * 4);
        songTimerEnd.setY(seekBarMarginY - launcher.spacing);

        // ── Song name & singer ────────────────────────────────────
        int songNameW = screenWidth * 60 / 100;
        // Used as an X offset, not a height: the right-aligned title moves one spacing left.
        int songNameH = -launcher.spacing;
        // 691 - 48 = 643 on a 1920 screen; this is the Y that takes effect, since it is applied
        // after the earlier setY.
        int songNameMarginV = screenHeight * 36 / 100 - screenHeight / 40;
        TextView songNameView = viewHolder.musicView.getSongNameView();
        RelativeLayout.LayoutParams songNameLp = new RelativeLayout.LayoutParams(
                songNameW, ViewGroup.LayoutParams.WRAP_CONTENT);
        songNameView.setLayoutParams(songNameLp);
        songNameView.setPadding(launcher.spacing / 2, launcher.spacing / 2, launcher.spacing * 2, launcher.spacing / 2);
        songNameView.setY(screenHeight * 19 / 100.0F);
        songNameLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Marquee ellipsis scrolls the title when it is too long, but only while the view is
        // selected, which is why setSelected(true) follows.
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setMarqueeRepeatLimit(5000);
        songNameView.setSingleLine(true);
        // Selecting the view starts the marquee without it needing focus.
        songNameView.setSelected(true);
        songNameView.setGravity(Gravity.CENTER_VERTICAL);
        songNameView.setMaxLines(1);
        songNameView.setTextColor(Color.WHITE);
        songNameView.setTypeface(launcher.getThemeTypeface());
        songNameView.setX(songNameH);
        // setTextSize with one argument is in scaled pixels, so spacing 10 gives 10 sp text.
        songNameView.setTextSize(launcher.spacing);
        songNameView.setY(songNameMarginV);

        int singerW = screenWidth * 60 / 100;
        int singerH = -launcher.spacing;
        // Three spacings below the title: 691 + 30 - 48 = 673 on a 1920 screen with spacing 10.
        int singerMarginV = screenHeight * 36 / 100 + launcher.spacing * 3 - screenHeight / 40;
        TextView singerView = viewHolder.musicView.getSingerNameView();
        RelativeLayout.LayoutParams singerLp = new RelativeLayout.LayoutParams(singerW, ViewGroup.LayoutParams.WRAP_CONTENT);
        singerView.setLayoutParams(singerLp);
        singerView.setPadding(launcher.spacing / 2, launcher.spacing / 2, launcher.spacing * 2, launcher.spacing / 2);
        singerView.setY(screenHeight * 22/100.0f);
        singerLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        singerView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        singerView.setMarqueeRepeatLimit(5000);
        singerView.setSingleLine(true);
        singerView.setSelected(true);
        singerView.setGravity(Gravity.CENTER_VERTICAL);
        singerView.setMaxLines(1);
        singerView.setTextColor(Color.WHITE);
        singerView.setTypeface(launcher.getThemeTypeface());
        singerView.setTextSize(launcher.spacing);
        singerView.setX(singerH);
        singerView.setY(singerMarginV);

        // Added last among buildLayout's own views, so the music controls draw above every panel.
        rootLayout.addView(musicLayout);

        // Called after barLayout is set and attached, since it adds its views straight to the bar.
        addControls();

        return rootLayout;
    }

    // ─────────────────────────────────────────────────────────────
    // addControls — populate navigation bar app shortcuts
    // ─────────────────────────────────────────────────────────────
    public final void addControls() {
        // Lays out five equal dock slots and a divider line across the left part of the bar,
        // skipping any slot whose app is absent. Each slot's size and x are computed on their own,
        // so an empty slot leaves a gap instead of moving the others.
        Launcher launcher = Launcher.instance;
        List<AppInfo> shortcuts = launcher.dockApps;

        // Usable width is the screen less a quarter and one spacing: 1080 - 270 - 10 = 800 with
        // spacing 10.
        int screenWidth = launcher.screenWidth - launcher.screenWidth / 4 - launcher.spacing;
        int remainder   = screenWidth * 4 / 100;
        // Six gaps of 4% around five icons: remainder 32, so iconWidth is (800 - 192) / 5 = 121,
        // and iconHeight equals it, which keeps the icons square.
        int iconWidth   = (screenWidth - remainder * 6) / 5;
        int iconHeight  = iconWidth * 100 / 100;
        // The same array is given to every slot config, so all five share one rules object.
        int[] rules     = {RelativeLayout.ALIGN_PARENT_BOTTOM};

        // Line above the dock icons
        int lineWidth = screenWidth - remainder * 3;
        // The line spans the width less three gaps, 800 - 96 = 704 px, and is 4 px tall.
        TextLineView lineView = new TextLineView(context, lineWidth, launcher.getThemeColor());
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(lineWidth, 4);
        lineView.setLayoutParams(lineLp);
        lineLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineView.setBackgroundColor(Color.TRANSPARENT);
        // Float division: 32 * 4 / 3.0 = 42.67 px from the left.
        lineView.setX(remainder * 4 / 3.0F);
        // The minus sign applies before division: -1920 * 7 / 100 = -134, then -134 - 60 + 1 =
        // -193, which puts the line just above the icons' centre line.
        lineView.setY(-launcher.screenHeight * 7 / 100 - iconHeight / 2 + 1);
        barLayout.addView(lineView);
        Launcher.viewRegistry.register(lineView);

        // Every slot is raised 134 px on a 1920 screen; the same offset keeps the icons in one
        // row.
        int yOffset = -launcher.screenHeight * 7 / 100;

        // Slot 1
        IconSize slot1 = createSlotConfig(iconWidth, iconHeight,
                remainder, yOffset, rules);
        // Only when hasDockApp reports an app at index 0 is a view made and added; otherwise the
        // slot stays empty.
        if (HexFormatter.hasDockApp(shortcuts, 0)) {
            barLayout.addView(HexFormatter.createDockAppView(shortcuts, 0, slot1));
        }

        // Slot 2
        IconSize slot2 = createSlotConfig(iconWidth, iconHeight,
                remainder * 2 + iconWidth, yOffset, rules);
        // Slot k starts at remainder * (k + 1) + iconWidth * k: 32, 185, 338, 491 and 644 for
        // iconWidth 121, ending at 765, one gap short of 800.
        if (HexFormatter.hasDockApp(shortcuts, 1)) {
            barLayout.addView(HexFormatter.createDockAppView(shortcuts, 1, slot2));
        }

        // Slot 3
        IconSize slot3 = createSlotConfig(iconWidth, iconHeight,
                iconWidth * 2 + remainder * 3, yOffset, rules);
        if (HexFormatter.hasDockApp(shortcuts, 2)) {
            barLayout.addView(HexFormatter.createDockAppView(shortcuts, 2, slot3));
        }

        // Slot 4
        IconSize slot4 = createSlotConfig(iconWidth, iconHeight,
                iconWidth * 3 + remainder * 4, yOffset, rules);
        if (HexFormatter.hasDockApp(shortcuts, 3)) {
            barLayout.addView(HexFormatter.createDockAppView(shortcuts, 3, slot4));
        }

        // Slot 5 (shows the app at index 8)
        IconSize slot5 = createSlotConfig(iconWidth, iconHeight,
                remainder * 5 + iconWidth * 4, yOffset, rules);
        // The fifth slot's x is 32 * 5 + 121 * 4 = 644; the app is looked up at index 8 and, as
        // with the others, added only if hasDockApp allows it.
        if (HexFormatter.hasDockApp(shortcuts, 8)) {
            barLayout.addView(HexFormatter.createDockAppView(shortcuts, 8, slot5));
        }
    }

    // ─────────────────────────────────────────────────────────────
    // createSlotConfig — factory for IconSize value object
    // ─────────────────────────────────────────────────────────────
    public final IconSize createSlotConfig(int width, int height,
                                           int x, int y, int[] rules) {
        // Fills a new IconSize with the given size, position and rules plus fixed settings, and
        // returns it. Nothing is shared between calls except the rules array the caller passes in.
        IconSize cfg  = new IconSize();
        cfg.width   = width;
        cfg.height  = height;
        Launcher launcher = Launcher.instance;
        cfg.spacing = launcher.spacing;
        cfg.widthPercent     = 100;
        cfg.heightPercent    = 100;
        cfg.iconWidthPercent   = 60;
        cfg.iconHeightPercent  = 60;
        // Theme values are read from Launcher.instance at call time, so a slot config reflects the
        // theme current when addControls runs.
        cfg.textColor    = launcher.getTextColor();
        cfg.labelColor     = "FFFFFF";
        cfg.typeface     = launcher.getThemeTypeface();
        cfg.fontStyle = launcher.iconLabelStyle;
        // Labels are turned off, so the text colour, typeface and size percent only matter if the
        // flag is changed.
        cfg.showLabel  = false;
        cfg.x     = x;
        cfg.y     = y;
        cfg.textSizePercent = 80;
        // The array is stored as given, not copied, so a change to it would reach every config
        // built from it.
        cfg.rules      = rules;
        cfg.clickable    = true;
        cfg.longClickable     = true;
        return cfg;
    }

    // ─────────────────────────────────────────────────────────────
    // createRootLayout
    // ─────────────────────────────────────────────────────────────
    public final void createRootLayout() {
        // Makes a new root as wide as the screen and as tall as its parent; the previous root is
        // dropped from this field but not detached from wherever it was placed.
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                Launcher.instance.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ─────────────────────────────────────────────────────────────
    // Inner adapter with two pages
    // ─────────────────────────────────────────────────────────────
    public final class PageAdapter extends FragmentPagerAdapter {
        /**
         * Supplies exactly two pages to a pager: quotes first, notes second.
         */
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            // Fixed at two, matching the two cases getItem handles.
            return 2;
        }

        @Override
        public final Fragment getItem(int position) {
            // Position 0 is quotes and every other position, in practice 1, is notes;
            // FragmentPagerAdapter calls this only when it holds no fragment for that position.
            return position == 0 ? new QuotesFragment() : new NotesFragment();
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Inner fragment — Notes page
    // ─────────────────────────────────────────────────────────────
    public static class NotesFragment extends Fragment {

        /**
         * Set in onCreateView; followKeyboardChoice reads context and fragmentManager, so it must
         * run after the view is created.
         */
        public Context context;
        public int screenWidth, screenHeight;
        public FragmentManager fragmentManager;
        /**
         * Stays null when the custom keyboard was off at creation, until followKeyboardChoice
         * makes one.
         */
        public CustomKeyboard mKeyboard;
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no arguments it returns straight after the superclass call.
            if (getArguments() == null) return;
            getArguments().getInt("val");
        }

        /**
         * onCreateView is called to create the Fragment's view hierarchy.
         */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Rebuilds the notes screen around viewHolder.notesView's reused holders: each holder
            // is detached or emptied, resized and refilled, and the whole tree is returned inside
            // a new screen-sized layout.
            context = getContext();
            fragmentManager = getParentFragmentManager();

            Launcher launcher = Launcher.instance;
            screenWidth = launcher.screenWidth;
            screenHeight = launcher.screenHeight;
            launcher.getThemeColor();
            launcher.getThemeTypeface();
            // The keyboard is made only when the setting is on; the registerEditText calls below
            // check the same setting again.
            if (HexFormatter.isCustomKeyboardEnabled())
                mKeyboard = new CustomKeyboard(fragmentManager, context, R.xml.qwerty_layout);

            RelativeLayout fragmentLayout = new RelativeLayout(context);
            fragmentLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
            fragmentLayout.setBackgroundColor(Color.TRANSPARENT);
            // The full-screen notes view is sized to the whole screen, 1080 by 1920 for example.
            View notesFullScreen = viewHolder.notesView.getNotesFullScreenBV();
            notesFullScreen.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth, screenHeight));
            // Taken from its old parent first, because addView throws if a view already has a
            // parent.
            if (viewHolder.notesView.getNotesFullScreenBV().getParent() != null) {
                ((ViewGroup) viewHolder.notesView.getNotesFullScreenBV().getParent()).removeView(viewHolder.notesView.getNotesFullScreenBV());
            }
            fragmentLayout.addView(notesFullScreen);
            // Old children are removed so a rebuilt start button holds only this build's content.
            viewHolder.notesView.getAddNoteStartButtonBV().removeAllViews();
            RelativeLayout startButton = viewHolder.notesView.getAddNoteStartButtonBV();
            // The start button is 40% of the width and square: 432 px on 1080.
            RelativeLayout.LayoutParams startButtonLp = new RelativeLayout.LayoutParams(
                    (screenWidth * 40 / 100), (screenWidth * 40 / 100));
            startButtonLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            startButton.setLayoutParams(startButtonLp);
            startButton.setBackgroundColor(Color.TRANSPARENT);
            // A vertical, centred linear layout stacks the caption above the plus ring inside the
            // start button.
            LinearLayout startLinear = new LinearLayout(context);
            startLinear.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            startLinear.setGravity(Gravity.CENTER);
            startLinear.setPadding(launcher.spacing, launcher.spacing,
                    launcher.spacing, launcher.spacing);
            startLinear.setOrientation(LinearLayout.VERTICAL);
            startButton.addView(startLinear);
            TextView startText = new TextView(context);
            RelativeLayout.LayoutParams startTextLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            startTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            startText.setGravity(Gravity.CENTER);
            startText.setLayoutParams(startTextLp);
            // The caption is raised one spacing, with extra top padding of one spacing.
            startText.setY(-launcher.spacing);
            startText.setPadding(5, launcher.spacing,5,5);
            Texts.setText(this.context, R.string.addnote, startText);
            HexFormatter.styleText(startText, 15, launcher.getTextColor(), launcher.labelStyle, launcher.getThemeTypeface(), 1);
            startLinear.addView(startText);
            // Plus ring is 12% of the width, 129 px on 1080, with a 108 px icon centred in it.
            DottedRingView startPlusArc = new DottedRingView(context,
                    (screenWidth * 12 / 100), (screenWidth * 12 / 100), launcher.getThemeColor());
            RelativeLayout.LayoutParams startPlusLp = new RelativeLayout.LayoutParams(
                    (screenWidth * 12 / 100), (screenWidth * 12 / 100));
            startPlusArc.setLayoutParams(startPlusLp);
            startPlusLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            startPlusArc.setBackgroundColor(Color.TRANSPARENT);
            startLinear.addView(startPlusArc);
            Launcher.viewRegistry.register(startPlusArc);
            ImageView startIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
                    (screenWidth * 10 / 100), (screenWidth * 10 / 100));
            iconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            startIcon.setLayoutParams(iconLp);
            startIcon.setImageResource(R.drawable.add);
            startIcon.setPadding(launcher.spacing, launcher.spacing,
                    launcher.spacing, launcher.spacing);
            startPlusArc.addView(startIcon);
            // The dialog holder is reused; its children that the registry holds are removed below,
            // and the rest stay.
            RelativeLayout addNoteDialog = viewHolder.notesView.getAddNotesDialogBV();
            // The frame and header of an earlier build are taken out, and out of the registry.
            for (int i = addNoteDialog.getChildCount() - 1; i >= 0; i--) {
                // Walking from the last index down keeps the indices not yet visited valid when a
                // child is removed; a child is removed only if listWidgets held it.
                if (Launcher.viewRegistry.listWidgets.remove(addNoteDialog.getChildAt(i))) {
                    addNoteDialog.removeViewAt(i);
                }
            }
            // The dialog is screen-wide and 90% of the height, 1080 by 1728 on 1920, with a black
            // background.
            RelativeLayout.LayoutParams dialogLp = new RelativeLayout.LayoutParams(
                    screenWidth, (launcher.screenHeight * 90 / 100));
            addNoteDialog.setLayoutParams(dialogLp);
            dialogLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addNoteDialog.setBackgroundColor(Color.BLACK);
            // The new frame fills the dialog at the same 1080 by 1728.
            ColoredPanelView dialogArc = new ColoredPanelView(context,
                    screenWidth, (launcher.screenHeight * 90 / 100), launcher.getThemeColor());
            dialogArc.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth,
                    (launcher.screenHeight * 90 / 100)));
            dialogArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(dialogArc);
            // Index 0 keeps the frame beneath the save button and the fields, as titleArc is.
            addNoteDialog.addView(dialogArc, 0);
            launcher.getThemeColor();
            // Header width leaves room for the save button: 1080 - 192 = 888 px, while the 192 px
            // square save holder is right-aligned.
            HeaderTextView dialogHeader = new HeaderTextView(context,
                    (screenWidth - (launcher.screenHeight / 10)),
                    (launcher.screenHeight / 10), launcher.getThemeTypeface());
            dialogHeader.setLayoutParams(new RelativeLayout.LayoutParams(
                    (screenWidth - (launcher.screenHeight / 10)),
                    (launcher.screenHeight / 10)));
            dialogHeader.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(dialogHeader);
            addNoteDialog.addView(dialogHeader);
            // Emptied so the save holder carries only this build's check icon.
            viewHolder.notesView.getSaveNoteButtonBV().removeAllViews();
            RelativeLayout saveHolder = viewHolder.notesView.getSaveNoteButtonBV();
            RelativeLayout.LayoutParams saveLp = new RelativeLayout.LayoutParams(
                    (screenHeight / 10),
                    (screenHeight / 10));
            // The save holder is a tenth of the height square and aligned right, beside the
            // header.
            saveHolder.setLayoutParams(saveLp);
            saveLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImageView saveIcon = new ImageView(context);
            RelativeLayout.LayoutParams saveIconLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            saveIconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            saveIcon.setLayoutParams(saveIconLp);
            saveIcon.setImageResource(R.drawable.right_check);
            saveIcon.setPadding(launcher.spacing, launcher.spacing,
                    launcher.spacing, launcher.spacing);
            saveHolder.addView(saveIcon);
            // The title holder is emptied and placed one tenth of the height down, directly under
            // the 192 px header on a 1920 screen.
            viewHolder.notesView.getTitleEditTextBV().removeAllViews();
            RelativeLayout titleHolder = viewHolder.notesView.getTitleEditTextBV();
            titleHolder.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth,
                    (screenHeight / 10)));
            // Header, title and description are stacked at y 0, 192 and 384 on a 1920 screen, each
            // band a tenth of the height.
            titleHolder.setY(screenHeight / 10);
            ColoredPanelView titleArc = new ColoredPanelView(context,
                    screenWidth, (screenHeight / 10), launcher.getThemeColor());
            titleArc.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth,
                    (screenHeight / 10)));
            titleArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(titleArc);
            titleHolder.addView(titleArc, 0);
            // A new title field is made on each build and placed at index 0 of the frame.
            EditText titleField = new EditText(context);
            titleField.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            titleField.setHint(context.getResources().getString(R.string.title));
            titleField.setHintTextColor(Color.LTGRAY);
            titleField.setY(launcher.spacing / 4.0F);
            titleField.setTypeface(launcher.getThemeTypeface());
            titleField.setBackgroundColor(Color.TRANSPARENT);
            titleField.setGravity(Gravity.CENTER_VERTICAL);
            titleField.setPadding(launcher.spacing * 2, launcher.spacing * 2,
                    launcher.spacing * 2, launcher.spacing * 2);
            titleField.setTextColor(Color.WHITE);
            titleArc.addView(titleField, 0);
            // Only the new field is registered; fields from earlier builds were removed with the
            // emptied holder.
            if (HexFormatter.isCustomKeyboardEnabled())
                mKeyboard.registerEditText(titleField);
            // Emptied like the title holder; the description starts two tenths down, 2 * 192 = 384
            // px, and is at least that tall.
            viewHolder.notesView.getDescriptionEditTextBV().removeAllViews();
            RelativeLayout descHolder = viewHolder.notesView.getDescriptionEditTextBV();
            descHolder.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // The integer tenth is taken first, so 2 * (1920 / 10) = 384.
            descHolder.setY(2 * (screenHeight / 10));
            descHolder.setMinimumHeight(2 * (screenHeight / 10));
            // The navigation bar height is subtracted from the value Geometry.minusTimesOver
            // gives, capping how tall the description can grow.
            int maxDescHeight =
                    Geometry.minusTimesOver(launcher.screenWidth, 55, 100,
                            launcher.screenHeight * 71 / 100) - HexFormatter.getNavigationBarHeight();
            RelativeLayout descWrapper = new RelativeLayout(context);
            Geometry.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT,
                    maxDescHeight, descWrapper);
            descHolder.addView(descWrapper, 0);
            descWrapper.setBackgroundColor(Color.TRANSPARENT);
            EditText descField = new EditText(context);
            descField.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            descField.setHint(context.getResources().getString(R.string.description));
            descField.setTypeface(launcher.getThemeTypeface());
            descField.setHintTextColor(Color.LTGRAY);
            descField.setBackgroundColor(Color.TRANSPARENT);
            descField.setGravity(Gravity.START);
            descField.setPadding(launcher.spacing * 2, launcher.spacing * 2,
                    launcher.spacing * 2, launcher.spacing * 2);
            descField.setTextColor(Color.WHITE);
            descField.setMinimumHeight(2 * (screenHeight / 10));
            // The field grows from 384 px up to maxDescHeight, the same height as its wrapper.
            descField.setMaxHeight(maxDescHeight);
            descWrapper.addView(descField, 0);
            descField.setBackgroundColor(Color.TRANSPARENT);
            if (HexFormatter.isCustomKeyboardEnabled())
                mKeyboard.registerEditText(descField);
            // The shown-notes holder keeps its first two children and has the rest removed; with
            // exactly two, the count is zero and nothing is removed.
            RelativeLayout notesViewPanel = viewHolder.notesView.getShowNotesBV();
            // Past the add button and the list, an earlier build's strip is taken out.
            notesViewPanel.removeViews(2, notesViewPanel.getChildCount() - 2);

            // Full screen width and height for the notes list page.
            notesViewPanel.setLayoutParams(new RelativeLayout.LayoutParams(
                    screenWidth, launcher.screenHeight));

            // The strip is 5/4 of the width, 1350 px on 1080, and centred, so it overhangs each
            // side by 135 px.
            RelativeLayout panel = new RelativeLayout(context);
            RelativeLayout.LayoutParams panelLayoutParam = new RelativeLayout.LayoutParams(screenWidth * 5 / 4,
                    launcher.screenHeight / 12);
            panel.setLayoutParams(panelLayoutParam);
            panel.setBackgroundColor(Color.TRANSPARENT);
            panelLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            notesViewPanel.addView(panel);
            // Emptied before the dotted ring and icon go in, like the other reused holders.
            viewHolder.notesView.getAddNoteHeadingButtonBV().removeAllViews();
            RelativeLayout notesAddbutton = viewHolder.notesView.getAddNoteHeadingButtonBV();
            RelativeLayout.LayoutParams addButtonLp = new RelativeLayout.LayoutParams(
                    screenHeight / 10,
                    screenHeight / 10);
            notesAddbutton.setLayoutParams(addButtonLp);
            addButtonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            notesAddbutton.setY(-launcher.spacing);
            // The ring is two thirds of a tenth of the height, 1920 / 10 * 2 / 3 = 128 px, centred
            // vertically at the right and moved two spacings left.
            DottedRingView addIconArc = new DottedRingView(context,
                    (screenHeight / 10 * 2 / 3), (screenHeight / 10 * 2 / 3), launcher.getThemeColor());
            RelativeLayout.LayoutParams addIconLp = new RelativeLayout.LayoutParams(
                    (screenHeight / 10 * 2 / 3),
                    (screenHeight / 10 * 2 / 3));
            addIconArc.setLayoutParams(addIconLp);
            addIconArc.setX(-launcher.spacing * 2);
            addIconLp.addRule(RelativeLayout.CENTER_VERTICAL);
            addIconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            notesAddbutton.addView(addIconArc);
            addIconArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(addIconArc);
            ImageView addIcon = new ImageView(context);
            RelativeLayout.LayoutParams addIconImgLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            addIconImgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addIcon.setLayoutParams(addIconImgLp);
            addIcon.setImageResource(R.drawable.add);
            addIcon.setPadding(2 * launcher.spacing, 2 * launcher.spacing,
                    2 * launcher.spacing, 2 * launcher.spacing);
            addIconArc.addView(addIcon, 0);
            // With no notes list nothing is made visible; an empty list shows the start button and
            // a non-empty one shows the notes panel. Neither view is hidden here.
            if (NotesState.notes != null) {
                if (NotesState.notes.size() == 0) {
                    viewHolder.notesView.getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.notesView.getShowNotesBV().setVisibility(View.VISIBLE);
                }
            }
            // The returned layout owns the notes full-screen view for as long as it stays
            // attached.
            return fragmentLayout;
        }

        /** Gives the note fields the app keyboard while it is chosen, and the system's otherwise. */
        public final void followKeyboardChoice() {
            // Needs context and fragmentManager from onCreateView. With the setting on, a keyboard
            // is made if there is none and both note fields are registered; with it off, they are
            // unregistered.
            boolean custom = HexFormatter.isCustomKeyboardEnabled();
            if (custom && mKeyboard == null) {
                mKeyboard = new CustomKeyboard(fragmentManager, context, R.xml.qwerty_layout);
            }
            // When the setting is off and no keyboard was ever made, there is nothing to
            // unregister and the loop is skipped.
            if (mKeyboard != null) {
                // The two fields are fetched from notesView at call time rather than kept from
                // onCreateView.
                for (EditText field : new EditText[]{viewHolder.notesView.titleField(), viewHolder.notesView.descriptionField()}) {
                    if (custom) {
                        mKeyboard.registerEditText(field);
                    } else {
                        mKeyboard.unregisterEditText(field);
                    }
                }
            }
        }
    }


    // ─────────────────────────────────────────────────────────────
    // Inner fragment — Quotes page
    // ─────────────────────────────────────────────────────────────
    public static class QuotesFragment extends Fragment {

        /**
         * Cached from Launcher.instance in onCreateView and reused by the layout helpers.
         */
        public Context context;
        public int screenWidth, screenHeight, spacing;
        public Typeface typeface;
        public String color;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Like the notes fragment, it returns early with no arguments.
            if (getArguments() == null) return;
            getArguments().getInt("val");
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Lays out the quotes screen around viewHolder.quotesView's reused holders and fills
            // it with the quote at the saved index.
            context = getContext();
            getParentFragmentManager();

            Launcher launcher = Launcher.instance;
            screenWidth = launcher.screenWidth;
            screenHeight = launcher.screenHeight;
            spacing = launcher.spacing;
            color = launcher.getThemeColor();
            typeface = launcher.getThemeTypeface();

            RelativeLayout fragmentLayout = new RelativeLayout(context);
            fragmentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            fragmentLayout.setBackgroundColor(Color.TRANSPARENT);

            // The outer frame is 96% of the width and 56% of the height, 1037 by 1075 on 1080 by
            // 1920, centred and raised 19.2 px.
            GridIconView quoteOuterArc = new GridIconView(context, color,
                    (screenWidth - screenWidth / 25),
                    (screenHeight * 56 / 100));
            RelativeLayout.LayoutParams outerArcLp = new RelativeLayout.LayoutParams(
                    (screenWidth - screenWidth / 25),
                    (screenHeight * 56 / 100));
            quoteOuterArc.setLayoutParams(outerArcLp);
            outerArcLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            quoteOuterArc.setBackgroundColor(Color.TRANSPARENT);
            quoteOuterArc.setY(-screenHeight / 100.0F);
            fragmentLayout.addView(quoteOuterArc);
            Launcher.viewRegistry.register(quoteOuterArc);

            // The full-screen quotes view fills the fragment; it is detached from any old parent
            // before being added.
            RelativeLayout quotesFullScreen = viewHolder.quotesView.getQuotesFullScreenBV();
            Geometry.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT, quotesFullScreen);
            // Needed because addView throws when the view still has a parent from an earlier
            // build.
            if (viewHolder.quotesView.getQuotesFullScreenBV().getParent() != null) {
                ((ViewGroup) viewHolder.quotesView.getQuotesFullScreenBV().getParent()).removeView(viewHolder.quotesView.getQuotesFullScreenBV());
            }
            fragmentLayout.addView(quotesFullScreen);

            // The header is 70% wide at x = 15% of the width, which centres it: 162 + 756 + 162 =
            // 1080.
            GridIconView quoteHeaderArc = new GridIconView(context, color, (screenWidth * 70 / 100), (screenHeight * 12 / 100));
            LinearLayout.LayoutParams headerArcLp = new LinearLayout.LayoutParams(
                    (screenWidth * 70 / 100), (screenHeight * 12 / 100));
            quoteHeaderArc.setLayoutParams(headerArcLp);
            quoteHeaderArc.setGravity(Gravity.CENTER);
            quoteHeaderArc.setBackgroundColor(Color.TRANSPARENT);
            quoteHeaderArc.setX(screenWidth * 15 / 100.0F);
            quoteHeaderArc.setY(spacing);
            fragmentLayout.addView(quoteHeaderArc);
            Launcher.viewRegistry.register(quoteHeaderArc);

            QuoteLabelView quoteHeaderLabel = new QuoteLabelView(context,
                    (screenWidth * 70 / 100),
                    (screenHeight * 12 / 100), typeface);
            quoteHeaderLabel.setLayoutParams(new RelativeLayout.LayoutParams(
                    (screenWidth * 70 / 100),
                    (screenHeight * 12 / 100)));
            quoteHeaderArc.addView(quoteHeaderLabel);
            quoteHeaderLabel.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(quoteHeaderLabel);

            // Screen-wide, with its height half plus an eighth of the screen, 960 + 240 = 1200,
            // placed a tenth down.
            RelativeLayout quoteArc = new RelativeLayout(context);
            RelativeLayout.LayoutParams quoteArcLp = new RelativeLayout.LayoutParams(
                    screenWidth,
                    (screenHeight / 2) + screenHeight / 8);
            quoteArc.setLayoutParams(quoteArcLp);
            quoteArcLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            quoteArc.setBackgroundColor(Color.TRANSPARENT);
            quoteArc.setY(screenHeight / 10);
            fragmentLayout.addView(quoteArc);

            // The heading holder spans the width and sits 80 px down on a 1920 screen.
            View quoteHeadingHolder = viewHolder.quotesView.getQuoteHeadingBV();
            RelativeLayout.LayoutParams headingHolderLp = new RelativeLayout.LayoutParams(
                    screenWidth, (screenHeight / 10));
            quoteHeadingHolder.setLayoutParams(headingHolderLp);
            quoteHeadingHolder.setY(screenHeight / 24);
            headingHolderLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            // The saved index selects both the author picture and the quote text below.
            int quoteIndex = settings.getQuoteIndex();

            // The picture holder is emptied, then sized a fifth of the width square, 216 px on
            // 1080, and centred 422.4 px down.
            viewHolder.quotesView.getAuthorImageBV().removeAllViews();
            RelativeLayout authorImageHolder = viewHolder.quotesView.getAuthorImageBV();
            RelativeLayout.LayoutParams authorImgHolderLp = new RelativeLayout.LayoutParams(
                    (screenWidth / 5),
                    (screenWidth / 5));
            authorImageHolder.setLayoutParams(authorImgHolderLp);
            authorImgHolderLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            authorImageHolder.setBackgroundColor(Color.TRANSPARENT);
            authorImageHolder.setY(screenHeight * 22 / 100.0F);

            RelativeLayout authorImageInner = new RelativeLayout(context);
            authorImageInner.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            authorImageHolder.addView(authorImageInner);

            ImageView authorImageView = new ImageView(context);
            RelativeLayout.LayoutParams authorImgViewLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            authorImgViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorImageView.setLayoutParams(authorImgViewLp);
            // One spacing of padding around the author picture.
            int imagePad = Launcher.instance.spacing;
            authorImageView.setPadding(imagePad, imagePad, imagePad, imagePad);
            authorImageInner.addView(authorImageView);

            // The index must be in range for NotesState.quotes, since the author and text are read
            // at that position.
            String quoteAuthor = NotesState.quotes.get(quoteIndex).author;
            // Matching ignores case but not spacing or punctuation, so only an exact name from
            // this fixed list gets its own picture.
            if ("A. P. J. Abdul Kalam".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_apj);
            } else if ("William Shakespeare".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_william_shakespeare);
            } else if ("Swami Vivekananda".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_swami_vivekanand);
            } else if ("Abraham Lincoln".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_abraham_lincoln);
            } else if ("Buddha".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_buddha);
            } else if ("Nelson Mandela".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_nelson_mandela);
            } else if ("Albert Einstein".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_albert_einstein);
            } else if ("Aristotle".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_aristotle);
            } else if ("Henry Ford".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_henry_ford);
            } else if ("Plato".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_plato);
            } else if ("Thomas Edison".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_thomas_edison);
            } else if ("Oscar Wilde".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_oscar_wilde);
            } else if ("Martin Luther King Jr".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_martin_luther);
            } else if ("Mahatma Gandhi".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_gandhi);
            } else if ("Mother Teresa".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_mother_teresa);
            } else if ("Walt Whitman".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_walt_whitman);
            } else if ("Stephen King".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_stephen_king);
            } else if ("Napoleon Hill".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_napoleon_hill);
            } else if ("Jim Rohn".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_jim_rohn);
            } else if ("Robert Frost".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_robert_frost);
            } else if ("Steve Jobs".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_steve_jobs);
            } else if ("Benjamin Franklin".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_benjamin_franklin);
            } else if ("Bruce Lee".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_bruce_lee);
            } else if ("Elon Musk".equalsIgnoreCase(quoteAuthor)) {
                authorImageView.setImageResource(R.drawable.quote_elon_musk);
            } else {
                // Any other author, including a null one, since equalsIgnoreCase returns false for
                // null, gets the contacts picture.
                authorImageView.setImageResource(R.drawable.contacts);
            }

            // The quote text is laid out into its own reused holder before the author name is
            // built.
            quoteState(screenWidth, screenHeight, spacing, quoteIndex);

            // The name holder is 6/7 of the width by half the height, 925 by 960, centred and
            // placed 738.46 px down on 1080 by 1920.
            viewHolder.quotesView.getAuthorNameBV().removeAllViews();
            RelativeLayout authorNameListHolder = viewHolder.quotesView.getAuthorNameBV();
            RelativeLayout.LayoutParams authorNameLp = new RelativeLayout.LayoutParams(
                    ((screenWidth * 6 / 7)),
                    (screenHeight / 2));
            authorNameListHolder.setLayoutParams(authorNameLp);
            authorNameLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            authorNameListHolder.setY(screenHeight / 2.6f);

            RelativeLayout authorNameInner = new RelativeLayout(context);
            authorNameInner.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            authorNameListHolder.addView(authorNameInner);

            TextView authorNameText = new TextView(context);
            RelativeLayout.LayoutParams authorNameTextLp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            authorNameTextLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorNameText.setGravity(Gravity.CENTER);
            authorNameText.setPadding(spacing * 3, 0, spacing * 3, 0);
            authorNameText.setLayoutParams(authorNameTextLp);

            // The index is read from settings again; it matches quoteIndex unless the preference
            // changes in between.
            int selectedQuoteIndex = settings.getQuoteIndex();
            authorNameText.setText(NotesState.quotes.get(selectedQuoteIndex).author);

            HexFormatter.styleText(authorNameText, 15, launcher.getTextColor(),
                    launcher.labelStyle, launcher.getThemeTypeface(), 0);
            authorNameInner.addView(authorNameText);

            // Buttons are 35% of the width by 8% of the height, 378 by 153 on 1080 by 1920, kept
            // one spacing from the edges.
            int btnWidth = (screenWidth * 35 / 100);
            int btnHeight = (screenHeight * 8 / 100);
            int btnMargin = spacing;
            quoteButtonsStates(color, screenWidth, screenHeight, spacing, typeface,
                    btnWidth, btnHeight, btnMargin);
            return fragmentLayout;
        }

        /**
         * Empties and refills the four reused button holders: previous at bottom left, next at
         * bottom right, and the share and copy rings. Each gets a frame and a label or icon.
         */
        private void quoteButtonsStates(String color,
                                        int deviceWidth, int deviceHeight, int spacing,
                                        Typeface typeface,
                                        int btnWidth, final int btnHeight,
                                        final int btnMargin) {

            viewHolder.quotesView.getPreviousButtonBV().removeAllViews();
            RelativeLayout prevButtonHolder = viewHolder.quotesView.getPreviousButtonBV();
            RelativeLayout.LayoutParams prevLp = new RelativeLayout.LayoutParams(
                    btnWidth, btnHeight);
            prevButtonHolder.setLayoutParams(prevLp);
            prevLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Bottom-aligned, then lifted by its own height, so the button sits one button height
            // above the bottom edge.
            prevButtonHolder.setY(-btnHeight);
            prevButtonHolder.setX(btnMargin);

            GridIconView prevOuterArc = new GridIconView(context, color, btnWidth, btnHeight);
            prevOuterArc.setLayoutParams(new RelativeLayout.LayoutParams(btnWidth, btnHeight));
            prevButtonHolder.addView(prevOuterArc);
            prevOuterArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(prevOuterArc);

            // The label view fills its frame and is added inside it.
            PreviousLabelView prevIconView = new PreviousLabelView(context, btnWidth, btnHeight, typeface);
            prevIconView.setLayoutParams(new RelativeLayout.LayoutParams(btnWidth, btnHeight));
            prevOuterArc.addView(prevIconView);
            prevIconView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(prevIconView);

            viewHolder.quotesView.getNextButtonBV().removeAllViews();
            RelativeLayout nextButtonHolder = viewHolder.quotesView.getNextButtonBV();
            RelativeLayout.LayoutParams nextLp = new RelativeLayout.LayoutParams(
                    btnWidth, btnHeight);
            nextButtonHolder.setLayoutParams(nextLp);
            // Right and bottom aligned, then moved one margin left and one button height up,
            // mirroring the previous button.
            nextLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            nextLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            nextButtonHolder.setY(-btnHeight);
            nextButtonHolder.setX(-btnMargin);

            GridIconView nextOuterArc = new GridIconView(context, color, btnWidth, btnHeight);
            nextOuterArc.setLayoutParams(new RelativeLayout.LayoutParams(btnWidth, btnHeight));
            nextButtonHolder.addView(nextOuterArc);
            nextOuterArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(nextOuterArc);

            NextLabelView nextIconView = new NextLabelView(context, btnWidth, btnHeight, typeface);
            nextIconView.setLayoutParams(new RelativeLayout.LayoutParams(btnWidth, btnHeight));
            nextOuterArc.addView(nextIconView);
            nextIconView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(nextIconView);

            int fullHeight = deviceHeight;
            // Share and copy are a thirteenth of the height square, 147 px on 1920.
            int shareBtnSize = fullHeight / 13;
            viewHolder.quotesView.getShareButtonBV().removeAllViews();
            RelativeLayout shareHolder = viewHolder.quotesView.getShareButtonBV();
            RelativeLayout.LayoutParams shareLp = new RelativeLayout.LayoutParams(
                    shareBtnSize, shareBtnSize);
            shareHolder.setLayoutParams(shareLp);
            shareLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareHolder.setBackgroundColor(Color.TRANSPARENT);
            // Share sits 10% of the width from the left, 108 px on 1080, and 5 px above the
            // bottom.
            shareHolder.setX(deviceWidth * 10 / 100);
            shareHolder.setY(-spacing / 2);

            RingProgressView shareRingArc = new RingProgressView(context, color, shareBtnSize, shareBtnSize);
            RelativeLayout.LayoutParams shareRingArcLp = new RelativeLayout.LayoutParams(
                    shareBtnSize, shareBtnSize);
            shareRingArc.setLayoutParams(shareRingArcLp);
            // Ring, arc and icon are added in that order, so the icon draws on top.
            shareHolder.addView(shareRingArc);
            shareRingArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(shareRingArc);

            ArcProgressView shareInnerArc = new ArcProgressView(context, shareBtnSize, shareBtnSize, color);
            RelativeLayout.LayoutParams shareInnerArcLp = new RelativeLayout.LayoutParams(
                    shareBtnSize, shareBtnSize);
            shareInnerArc.setLayoutParams(shareRingArcLp);
            shareHolder.addView(shareInnerArc);
            shareInnerArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(shareInnerArc);

            ImageView shareIcon = new ImageView(context);
            shareIcon.setImageResource(R.drawable.set_share);
            RelativeLayout.LayoutParams shareIconLp = new RelativeLayout.LayoutParams(
                    shareBtnSize, shareBtnSize);
            shareIconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            shareIcon.setLayoutParams(shareIconLp);
            shareIcon.setPadding(spacing * 2, spacing * 2,
                    spacing * 2, spacing * 2);
            shareIcon.setBackgroundColor(Color.TRANSPARENT);
            shareHolder.addView(shareIcon);

            int copyBtnSize = fullHeight / 13;
            viewHolder.quotesView.getCopyButtonBV().removeAllViews();
            RelativeLayout copyHolder = viewHolder.quotesView.getCopyButtonBV();
            RelativeLayout.LayoutParams copyLp = new RelativeLayout.LayoutParams(
                    copyBtnSize, copyBtnSize);
            copyHolder.setLayoutParams(copyLp);
            copyHolder.setBackgroundColor(Color.TRANSPARENT);
            copyLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Copy's x comes from Geometry.minusTimesOver, using the width less a fifteenth of the
            // height, so it sits toward the right.
            copyHolder.setX(Geometry.minusTimesOver(deviceWidth, 10, 100,
                    deviceWidth - (fullHeight / 15)));
            copyHolder.setY(-spacing / 2);

            RingProgressView copyRingArc = new RingProgressView(context, color, copyBtnSize, copyBtnSize);
            RelativeLayout.LayoutParams copyRingArcLp = new RelativeLayout.LayoutParams(
                    copyBtnSize, copyBtnSize);
            copyRingArc.setLayoutParams(copyRingArcLp);
            copyHolder.addView(copyRingArc);
            copyRingArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(copyRingArc);

            ArcProgressView copyInnerArc = new ArcProgressView(context, copyBtnSize, copyBtnSize, color);
            RelativeLayout.LayoutParams copyInnerArcLp = new RelativeLayout.LayoutParams(
                    copyBtnSize, copyBtnSize);
            copyInnerArc.setLayoutParams(copyRingArcLp);
            copyHolder.addView(copyInnerArc);
            copyInnerArc.setBackgroundColor(Color.TRANSPARENT);
            Launcher.viewRegistry.register(copyInnerArc);

            ImageView copyIcon = new ImageView(context);
            copyIcon.setImageResource(R.drawable.copy);
            RelativeLayout.LayoutParams copyIconLp = new RelativeLayout.LayoutParams(
                    copyBtnSize, copyBtnSize);
            copyIconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            copyIcon.setLayoutParams(copyIconLp);
            copyIcon.setPadding(spacing * 2, spacing * 2,
                    spacing * 2, spacing * 2);
            copyIcon.setBackgroundColor(Color.TRANSPARENT);
            copyHolder.addView(copyIcon);
        }

        /**
         * Empties the quote text holder and fills it with the quote at quoteIndex, which must be
         * in range for NotesState.quotes.
         */
        private void quoteState(int deviceWidth, int deviceHeight,
                                final int spacing, int quoteIndex) {
            viewHolder.quotesView.getQuoteDataBV().removeAllViews();
            RelativeLayout quoteDataHolder = viewHolder.quotesView.getQuoteDataBV();
            RelativeLayout.LayoutParams quoteDataLp = new RelativeLayout.LayoutParams(
                    (deviceWidth * 3 / 4), (deviceWidth / 3));
            quoteDataHolder.setLayoutParams(quoteDataLp);
            // Float sums keep fractions: 1080 / 5 + 1920 * 32 / 100 = 216 + 614.4 = 830.4 px down.
            quoteDataHolder.setY((deviceWidth / 5.0F) + ((deviceHeight * 32 / 100.0F)));
            quoteDataHolder.setBackgroundColor(Color.TRANSPARENT);
            quoteDataLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

            RelativeLayout quoteTextListHolder = new RelativeLayout(context);
            RelativeLayout.LayoutParams quoteTextListLp = new RelativeLayout.LayoutParams(
                    (RelativeLayout.LayoutParams.MATCH_PARENT),
                    deviceWidth / 3);
            quoteTextListHolder.setLayoutParams(quoteTextListLp);
            quoteDataHolder.addView(quoteTextListHolder);

            TextView quoteTextView = new TextView(context);
            RelativeLayout.LayoutParams quoteTextLp = new RelativeLayout.LayoutParams(
                    (deviceWidth * 6 / 7),
                    deviceWidth / 3);
            // A bottom margin of one spacing and a one-spacing downward shift keep the text inside
            // its holder.
            quoteTextLp.setMargins(0, 0, 0, spacing);
            quoteTextLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            quoteTextView.setPadding(spacing * 3, 0, spacing * 3, 0);
            quoteTextView.setLayoutParams(quoteTextLp);
            quoteTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            quoteTextView.setY(spacing);
            // Text past five lines is not shown.
            quoteTextView.setMaxLines(5);
            quoteTextView.setBackgroundColor(Color.TRANSPARENT);
            quoteTextView.setTextColor(Color.WHITE);
            quoteTextView.setTypeface(Launcher.instance.getThemeTypeface());
            // Ten dp of extra spacing is turned into pixels for the display, 30 px at density 3,
            // and the line height is multiplied by 0.6.
            quoteTextView.setLineSpacing(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()),
                    0.6f);

            // The quote text comes from the same list as the author and uses the same index.
            quoteTextView.setText(NotesState.quotes.get(quoteIndex).text);
            quoteTextListHolder.addView(quoteTextView);
        }
    }
}
