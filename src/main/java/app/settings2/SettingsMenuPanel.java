package app.settings2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import java.util.ArrayList;

import menu.BasePage;
import menu.MenuAdapter;
import menu.MenuItem;
import menu.ToolbarRow;

import o6.BackKeyHandler;
import util.HexFormatter;
import util.Preferences;
import util.Geometry;
import util.Texts;

/**
 * The settings home page. It builds a toolbar and a menu list, and takes over the launcher's back
 * key while shown.
 */
public final class SettingsMenuPanel extends BasePage implements BackKeyHandler {
    /**
     * These four colors are six-digit hex strings without '#'. Every use adds the '#' before
     * Color.parseColor.
     */
    public String backgroundColor;
    public String iconColor;
    public String textColor;
    public String dividerColor;
    public ArrayList menuItems;
    public RelativeLayout rootLayout;
    public RelativeLayout overlayLayout;
    /**
     * This only takes effect until buildView overwrites it from HexFormatter.isAdFree().
     */
    public boolean adFree = true;

    /**
     * This is a 3-pixel-tall bar in the divider color. dividerColor must already be set, because
     * "#null" makes Color.parseColor throw; buildView sets it.
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout divider = new RelativeLayout(activity);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        return divider;
    }


    /**
     * Appends one unchecked entry, so menuItems must be non-null first. List order is the call
     * order.
     */
    public final void addMenuItem(String title, String key, int icon, boolean enabled) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.key = key;
        item.iconRes = icon;
        item.checked = false;
        item.enabled = enabled;
        menuItems.add(item);
    }

    /**
     * The colors are chosen before any view is made, since every view below parses them.
     */
    public final View buildView() {
        loadTheme();
        if (preferences.isDarkTheme()) {
            backgroundColor = "000000";
            textColor = "FFFFFF";
            iconColor = "D3D3D3";
            dividerColor = "282828";
        } else {
            backgroundColor = "FFFFFF";
            textColor = "000000";
            iconColor = "000000";
            dividerColor = "E8E8E8";
        }
        String bgColor = backgroundColor;
        // Both system bars take the page background color.
        HexFormatter.setSystemBarColors(bgColor, bgColor);
        HexFormatter.applySystemBars();
        Launcher.LauncherState state = Launcher.state;
        String current = Launcher.instance.appKey;
        // the item list is only created when the key matches
        if (current.equals(h0_2.d("SzAoWGx6YZNh4fFSAnAN3zuk6OZrpDZr3dmuyXBebRgLC3Cb9ij7XNXZze+smCcoT2SWPOICEJf29MvCPr46H5K70WCAssBtF8whtESR4YWn1bmJZKGFAI6T3rcgO6XlZRG9UaoF2/8pbciTqqKuT/ca+zmCcwzS2MWHKqbmdUA="))) {
            // A fresh list on each build keeps a rebuilt page from listing every entry twice.
            menuItems = new ArrayList<>();
        }
        // This entry is first, appears only in ad-free mode, and is the only entry added as
        // enabled.
        if (HexFormatter.isAdFree()) {
            addMenuItem(Launcher.instance.getResources().getString(R.string.make_default_launcher), "DEFAULT_LAUNCHER", R.drawable.home, true);
        }
        addMenuItem(Launcher.instance.getResources().getString(R.string.themeColor), "THEME", R.drawable.set_theme, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.select_gallery) + " (" + Launcher.instance.getResources().getString(R.string.wallpaper) + ")", "GALLERY", R.drawable.ic_gallery, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false);
        if (HexFormatter.isKeyboardSupported()) {
            addMenuItem(Launcher.instance.getResources().getString(R.string.keyboard), "KEYBOARD", R.drawable.ic_keyboard, false);
        }
        addMenuItem(Launcher.instance.getResources().getString(R.string.font), "FONT_TYPE", R.drawable.ic_font_type, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.gestures) + " " + Launcher.instance.getResources().getString(R.string.settings), "GESTURE", R.drawable.set_gesture, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.hiddenApps), "HIDDEN_APPS", R.drawable.set_hideapp, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.locked_app), "LOCKED_APPS", R.drawable.ic_lock, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.pager_animation), "PAGER_ANIMATION", R.drawable.set_wallpaper, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.memory_boost), "MEMORY_BOOST", R.drawable.ic_memory_boost, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.notification) + " " + Launcher.instance.getResources().getString(R.string.settings), "NOTIFICATION", R.drawable.ic_notification, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.weather), "WEATHER", R.drawable.set_weather_icon_white, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.miscellaneous), "MISCELLANEOUS", R.drawable.set_miscellaneous, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.language), "LANGUAGE", R.drawable.set_language, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.rateUs), "RATE_US", R.drawable.set_star_rate, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.moreApp), "MORE_APPS", R.drawable.moreapps, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.feedback), "FEEDBACK", R.drawable.set_feedback, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.about), "ABOUT", R.drawable.ic_about, false);
        Launcher launcher = Launcher.instance;
        Geometry.setRelativeSize(-1, -1, rootLayout = new RelativeLayout(launcher));
        rootLayout.setOnClickListener(new RootClickListener());
        // Back presses reach handleBack while this page is up.
        Launcher.instance.backHandler = this;
        // This assigns adFree and tests it at once. With ads, an empty container with a fixed id
        // is pinned to the bottom (rule 12, ALIGN_PARENT_BOTTOM).
        if (!(adFree = HexFormatter.isAdFree())) {
            Launcher ctx = Launcher.instance;
            View banner = new LinearLayout(ctx);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(-1, -2);
            p.addRule(12);
            banner.setLayoutParams(p);
            banner.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            rootLayout.addView(banner);
        }
        Launcher launcher1 = Launcher.instance;
        LinearLayout linearLayout = new LinearLayout(launcher1);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, -2);
        linearLayout.setBackgroundColor(Color.parseColor(Texts.builder("#").append(backgroundColor).toString()));
        linearLayout.setOrientation(1);
        // Rule 2 (ABOVE) points at the ad container's id. It is added only when that container was
        // created above.
        if (!adFree) {
            layoutParams1.addRule(2, R.id.ID_SETTING_ADS_BELOW_LAY);
        }
        linearLayout.setLayoutParams(layoutParams1);
        rootLayout.addView(linearLayout);
        // The toolbar height is a sixth of the screen width, e.g. 1080 / 6 = 180 px. The square
        // back icon then gets 45 px padding.
        int height = Launcher.instance.screenWidth / 6;
        Launcher pageLauncher = activity;
        // The toolbar is 96% of the screen wide (1080 → 1036) and is shifted right by 2% of
        // pageWidth, which centers it.
        int toolbarWidth = Launcher.instance.screenWidth * 96 / 100;
        String pageTitle = pageName;
        Preferences pref = preferences;
        ToolbarRow toolbar = new ToolbarRow(pageLauncher, toolbarWidth, height, pageTitle, pref);
        int toolbarWidth2 = Launcher.instance.screenWidth * 96 / 100;
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(toolbarWidth2, height));
        toolbar.setOrientation(0);
        float indent1 = (pageWidth * 2) / 100.0F;
        toolbar.setX(indent1);
        toolbar.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        linearLayout.addView(toolbar);
        int iconPadding = height / 4;
        Launcher launcher2 = Launcher.instance;
        ImageView backIcon = new ImageView(launcher2);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        backIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + iconColor));
        toolbar.addView(backIcon);
        // The back icon closes the page and makes the system bars transparent.
        backIcon.setOnClickListener(new ResetThemeListener());
        Launcher launcher6 = Launcher.instance;
        TextView titleText = new TextView(launcher6);
        int titleMinLength = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 12;
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(titleMinLength, height, 1.0F);
        // The right margin equals the back icon's width, so centered title text (17,
        // Gravity.CENTER) sits mid-screen.
        layoutParams.setMargins(0, 0, height, 0);
        titleText.setLayoutParams(layoutParams);
        Texts.setText(Launcher.instance, R.string.settings, titleText);
        HexFormatter.styleText(titleText, 18, fontSize, textColor, fontFace, 1);
        titleText.setGravity(17);
        toolbar.addView(titleText);
        // Tapping the title opens the link dialog.
        titleText.setOnClickListener(new ThemeDialogOpener(this));
        RecyclerView recyclerView = new RecyclerView(Launcher.instance, null);
        int listMinLength = Launcher.instance.screenWidth;
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(listMinLength, -1, 1.0F));
        Launcher launcher7 = Launcher.instance;
        int screenWidth = launcher7.screenWidth;
        // Each row is a fifteenth of the screen width, e.g. 1080 → 72 px.
        int itemHeight = screenWidth / 15;
        ArrayList items = menuItems;
        Typeface typeface = fontFace;
        int itemWidth = fontSize;
        String color1 = textColor;
        String lineColor = dividerColor;
        String iconTint = iconColor;
        Preferences pref1 = preferences;
        String font = pageName;
        MenuAdapter menuAdapter = new MenuAdapter(items, launcher7, screenWidth, typeface, itemWidth, itemHeight, color1, lineColor, iconTint, pref1, font);
        Launcher launcherInstance = Launcher.instance;
        // 1 is vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(launcherInstance, 1, false));
        recyclerView.setAdapter(menuAdapter);
        linearLayout.addView(recyclerView);
        return rootLayout;
    }

    @Override
    public final boolean onBack() {
        HexFormatter.closePage();
        return false;
    }

    @Override
    public final boolean onHome() {
        return false;
    }

    /** Keeps taps on the page from reaching the home page under it. */
    public static final class RootClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
