/*
 * Builds the launcher's settings page as a view tree. buildView picks hex colors from the
 * dark-theme preference and fills menuItems with one MenuItem per setting. It then lays out a root
 * layout that holds an optional bottom ad container, a toolbar with a back icon and a title, and a
 * RecyclerView that a MenuAdapter fills from menuItems. The color fields are shared with
 * createDivider and ThemeDialogOpener, so buildView must run before either of them. The back key
 * and the back icon both end in HexFormatter.closePage, and tapping the title opens
 * ThemeDialogOpener's overlay on top of rootLayout.
 */
package app.settings2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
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
import util.Geometry;
import util.Texts;

public final class SettingsMenuPanel extends BasePage implements BackKeyHandler {
    /**
     * Each color is six hex digits without '#', and callers add the prefix before
     * Color.parseColor. buildView overwrites all four.
     */
    public String backgroundColor;
    public String iconColor;
    public String textColor;
    public String dividerColor;
    /**
     * Holds the settings rows in display order. buildView replaces it with a new list only when
     * its key check passes, and addMenuItem appends to it.
     */
    public ArrayList menuItems;
    public RelativeLayout rootLayout;
    public RelativeLayout overlayLayout;
    /**
     * Starts true and is reassigned from HexFormatter.isAdFree in buildView. When it is false, the
     * list is laid out above the ad container.
     */
    public boolean adFree = true;

    /**
     * Returns a strip 3 pixels tall in dividerColor. buildView must already have set dividerColor,
     * because Color.parseColor throws IllegalArgumentException for "#null".
     */
    public final RelativeLayout createDivider(int width) {
        RelativeLayout divider = new RelativeLayout(activity);
        divider.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        return divider;
    }


    /**
     * Appends one row, and rows appear in call order. checked starts false and only enabled is
     * chosen per row. menuItems must be non-null, or add throws NullPointerException.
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

    public final View buildView() {
        // loadTheme runs first, then the four colors are overwritten from the dark-theme
        // preference. For example, dark gives background "000000" and text "FFFFFF", and light
        // gives the reverse.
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
        // Both system bar colors take the page background color.
        HexFormatter.setSystemBarColors(backgroundColor, backgroundColor);
        HexFormatter.applySystemBars();
        Launcher.LauncherState state = Launcher.state;
        // If appKey differs from the h0_2.d result, menuItems keeps its previous value. The rows
        // below then append to an earlier list, or addMenuItem throws NullPointerException if the
        // list was never set.
        String current = Launcher.instance.appKey;
        // the item list is only created when the key matches
        if (current.equals(h0_2.d("SzAoWGx6YZNh4fFSAnAN3zuk6OZrpDZr3dmuyXBebRgLC3Cb9ij7XNXZze+smCcoT2SWPOICEJf29MvCPr46H5K70WCAssBtF8whtESR4YWn1bmJZKGFAI6T3rcgO6XlZRG9UaoF2/8pbciTqqKuT/ca+zmCcwzS2MWHKqbmdUA="))) {
            menuItems = new ArrayList<>();
        }
        if (HexFormatter.isAdFree()) {
            // This row appears only when HexFormatter.isAdFree returns true, and it is the only
            // row added with enabled true.
            addMenuItem(Launcher.instance.getResources().getString(R.string.make_default_launcher), "DEFAULT_LAUNCHER", R.drawable.home, true);
        }
        addMenuItem(Launcher.instance.getResources().getString(R.string.themeColor), "THEME", R.drawable.set_theme, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.wallpaper), "WALLPAPER", R.drawable.ic_wallpaper, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.select_gallery) + " (" + Launcher.instance.getResources().getString(R.string.wallpaper) + ")", "GALLERY", R.drawable.ic_gallery, false);
        addMenuItem(Launcher.instance.getResources().getString(R.string.icon_pack), "ICONPACK", R.drawable.ic_icon_pack, false);
        // The KEYBOARD row is skipped when HexFormatter.isKeyboardSupported returns false, so the
        // row count is not fixed.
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
        // rootLayout is created inline and sized to fill its parent. RootClickListener then takes
        // the taps that land outside its child views.
        Geometry.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT,
                rootLayout = new RelativeLayout(launcher));
        rootLayout.setOnClickListener(new RootClickListener());
        // Back presses reach onBack while this page is up.
        launcher.backHandler = this;
        // This assigns adFree and tests it at once. With ads, an empty container with a fixed id
        // is pinned to the bottom.
        if (!(adFree = HexFormatter.isAdFree())) {
            // The container is added empty. Its id is what the list's ABOVE rule below refers to.
            View banner = new LinearLayout(launcher);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            banner.setLayoutParams(p);
            banner.setId(R.id.ID_SETTING_ADS_BELOW_LAY);
            rootLayout.addView(banner);
        }
        LinearLayout linearLayout = new LinearLayout(launcher);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setBackgroundColor(Color.parseColor(Texts.builder("#").append(backgroundColor).toString()));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The list sits above the ad container, which exists only when it was created above.
        if (!adFree) {
            layoutParams1.addRule(RelativeLayout.ABOVE, R.id.ID_SETTING_ADS_BELOW_LAY);
        }
        linearLayout.setLayoutParams(layoutParams1);
        rootLayout.addView(linearLayout);
        // Toolbar sizes scale with screen width. At 1080 px the height is 180 and the toolbar
        // width is 1080*96/100 = 1036, since integer division drops the .8.
        int height = launcher.screenWidth / 6;
        int toolbarWidth = launcher.screenWidth * 96 / 100;
        ToolbarRow toolbar = new ToolbarRow(activity, toolbarWidth, height, pageName, preferences);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(toolbarWidth, height));
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        // Shifting by 2% of pageWidth centres the 96%-wide toolbar, leaving 2% on each side when
        // pageWidth equals screenWidth.
        toolbar.setX((pageWidth * 2) / 100.0F);
        toolbar.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        linearLayout.addView(toolbar);
        // A quarter of the height as padding on each side leaves the image half the toolbar
        // height. At height 180 that is 45 px of padding around a 90 px image.
        int iconPadding = height / 4;
        ImageView backIcon = new ImageView(launcher);
        backIcon.setLayoutParams(new LinearLayout.LayoutParams(height, height));
        backIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backIcon.setImageResource(R.drawable.ic_back);
        backIcon.setColorFilter(Color.parseColor("#" + iconColor));
        toolbar.addView(backIcon);
        // The back icon closes the page through ResetThemeListener, which also changes the system
        // bar colors set above.
        backIcon.setOnClickListener(new ResetThemeListener());
        TextView titleText = new TextView(launcher);
        // At 1080 px this is 1080 - 90 = 990. Weight 1.0 lets the toolbar resize the title to fit
        // beside the icon and margin.
        int titleWidth = launcher.screenWidth - launcher.screenWidth / 12;
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(titleWidth, height, 1.0F);
        // The right margin equals the back icon's width, so the centred title text sits
        // mid-screen.
        layoutParams.setMargins(0, 0, height, 0);
        titleText.setLayoutParams(layoutParams);
        Texts.setText(launcher, R.string.settings, titleText);
        HexFormatter.styleText(titleText, 18, shadowColor, textColor, fontFace, Typeface.BOLD);
        titleText.setGravity(Gravity.CENTER);
        toolbar.addView(titleText);
        // Tapping the title, not a menu row, opens the link overlay that ThemeDialogOpener builds.
        titleText.setOnClickListener(new ThemeDialogOpener(this));
        RecyclerView recyclerView = new RecyclerView(launcher, null);
        int screenWidth = launcher.screenWidth;
        // Weight 1.0 makes the list take the vertical space left under the toolbar, and it scrolls
        // when the rows exceed that space.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
        // Row height is a fifteenth of screen width, for example 72 px at 1080. The adapter gets
        // the same colors, font and shadow as the toolbar.
        int itemHeight = screenWidth / 15;
        MenuAdapter menuAdapter = new MenuAdapter(menuItems, launcher, screenWidth, fontFace, shadowColor, itemHeight,
                textColor, dividerColor, iconColor, preferences, pageName);
        recyclerView.setLayoutManager(new LinearLayoutManager(launcher, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(menuAdapter);
        linearLayout.addView(recyclerView);
        // Returns rootLayout, the layout to which ThemeDialogOpener later adds its overlay.
        return rootLayout;
    }

    @Override
    public final boolean onBack() {
        HexFormatter.closePage();
        return false;
    }

    @Override
    public final boolean onHome() {
        // The home key does nothing here and returns false.
        return false;
    }

    /** Keeps taps on the page from reaching the home page under it. */
    public static final class RootClickListener implements View.OnClickListener {
        /**
         * The body is empty on purpose: setting a click listener makes the view clickable, so the
         * tap is consumed here.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
