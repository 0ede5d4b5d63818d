/*
 * Static helpers, most of which work through Launcher.instance or Preferences.instance, so those
 * must be set before such a call. They move between the launcher's pages and dialogs, build dock
 * tiles, style text, backgrounds and system bars, choose pager transition effects, apply the
 * stored language to resources and date names, start apps and searches, and convert sizes,
 * percentages and temperatures. Colours are passed as hex strings without '#' and parsed by
 * Color.parseColor, which throws IllegalArgumentException on a malformed value.
 */
package util;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import billing.Billing;
import binding.WidgetBinding;
import eventlog.EventLog;
import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;
import icon.AppIconView;
import launcher.db.LauncherDbHelper;
import model.IconSize;
import u4.AppInfo;

import java.text.DateFormatSymbols;
import java.util.List;
import java.util.Locale;

/** The launcher's shared static helpers. */
public final class HexFormatter {

    /** Opens the settings list. */
    public static void goBack() {
        Launcher.instance.openSettings();
    }

    /** Opens the app list (page 2 of the main pager). */
    public static void goForward() {
        Launcher.instance.viewPager.setCurrentItem(2);
    }

    public static boolean hasDockApp(List<AppInfo> apps, int index) {
        // Checks for a null list, the upper bound and a null entry, but not for a negative index,
        // which apps.get rejects. Call it before createDockAppView, which makes none of these
        // checks.
        return apps != null && index < apps.size() && apps.get(index) != null;
    }

    /** The dock tile of apps[index], sized and placed by cfg; a tap opens it. */
    public static View createDockAppView(List<AppInfo> apps, int index, IconSize cfg) {
        Launcher launcher = Launcher.instance;
        AppIconView view = AppIconView.ofShape(launcher, cfg, launcher.iconOptions);
        view.setConfiguredApp(apps.get(index));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cfg.width, cfg.height);
        // Each entry is added as a rule with no anchor view; a null rules array throws here.
        for (int rule : cfg.rules) {
            params.addRule(rule);
        }
        view.setLayoutParams(params);
        // The view is not laid out yet, so setX and setY store cfg.x and cfg.y as translations,
        // which then add to the position the rules give.
        view.setX(cfg.x);
        view.setY(cfg.y);
        view.setClickable(cfg.clickable);
        view.setLongClickable(cfg.longClickable);
        // The cast holds because this listener is set only on the AppIconView built here.
        view.setOnClickListener(v -> launcher.openTile((AppIconView) v));
        return view;
    }

    /** Closes the folder popup and its app menu. */
    public static void hideOverlays() {
        Launcher.instance.overlayView.removeAllViews();
        Launcher.instance.overlayView.setVisibility(View.GONE);
    }

    public static void performFeedback() {
        Launcher.instance.frame.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /** Colours the status and navigation bars: eight hex digits (alpha first) without '#'. */
    public static void setSystemBarColors(String statusBar, String navigationBar) {
        Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#" + statusBar));
        Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#" + navigationBar));
    }

    /** Closes the dialog shown by the launcher. */
    public static void closeDialog() {
        Launcher.instance.closeDialog();
    }

    /** Hands an event of the rate dialog to the event log. */
    public static void logEvent(int category, int event) {
        EventLog.log(category, event);
    }

    /** Closes the settings list and its pages. */
    public static void closePage() {
        Launcher.instance.closeSettings();
    }

    /** Dark bar icons over a light settings list, light ones over a dark list. */
    public static void applySystemBars() {
        View decor = Launcher.instance.getWindow().getDecorView();
        // Only the light-status-bar bit is cleared, keeping every other flag; the bit is set again
        // only when the theme is light.
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(Preferences.instance.isDarkTheme() ? flags : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Whether the ad-free purchase is paid, as the billing service says. */
    public static boolean isAdFree() {
        return Billing.isAdFreePaid();
    }

    /** The app's own keyboard works on every device. */
    public static boolean isKeyboardSupported() {
        return true;
    }

    /** A rounded background: fill and stroke six hex digits without '#'. */
    public static void setRoundedBackground(View view, String fill, String stroke, int strokeWidth, int radius) {
        // A fresh drawable on each call, so views styled here never share one; the radius and
        // stroke width are in pixels.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#" + fill));
        background.setStroke(strokeWidth, Color.parseColor("#" + stroke));
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    /** Puts the stored language on the launcher's resources. */
    public static void applyLocale() {
        // Sets both the JVM default, which formatters without an explicit locale use, and the
        // configuration of the resources. Views that already show text keep it until it is set
        // again, as ListRefreshable.refreshText does.
        Locale locale = toLocale(Preferences.instance.getLanguage());
        Locale.setDefault(locale);
        Resources resources = Launcher.instance.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The page effect: 1 zoom, 2 gate, 3 depth, 4 pop, 5 vertical flip, 6 horizontal flip, 7 clock, 8 cube, else none. */
    public static ViewPager.PageTransformer transformerFor(int effect) {
        // ViewPager gives each page its offset from the shown page: 0 is centred, -1 is one page
        // to the left, 1 is one to the right. In zoom, an offset of 0.5 is floored to scale 0.85
        // with alpha 0.75, and alpha never drops below 0.5. Any number without a case, 0 included,
        // gives null.
        switch (effect) {
            case 1:
                return (page, position) -> {
                    float scale = Math.max(0.85f, 1 - Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    page.setAlpha(1 - Math.min(1, Math.abs(position)) / 2);
                };
            // Gate: a left page hinges on its left edge and a right page on its right edge, turned
            // by -90 degrees per page of offset.
            case 2:
                return (page, position) -> {
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setRotationY(-90 * position);
                };
            // Depth: a page leaving to the left moves as usual. One coming from the right is held
            // in place by a translation that cancels its offset, and it grows from scale 0.75 as
            // it fades in, so at 0.5 it has alpha 0.5 and scale 0.875.
            case 3:
                return (page, position) -> {
                    float depth = position <= 0 ? 1 : Math.max(0, 1 - position);
                    page.setAlpha(depth);
                    page.setTranslationX(position <= 0 ? 0 : -position * page.getWidth());
                    page.setScaleX(0.75f + 0.25f * depth);
                    page.setScaleY(0.75f + 0.25f * depth);
                };
            case 4:
                return (page, position) -> {
                    // Pop: the page is pinned in place as in depth and shrunk by its offset, so
                    // 0.3 gives scale 0.7 and a page one whole page away has scale 0.
                    float scale = Math.max(0, 1 - Math.abs(position));
                    page.setTranslationX(-position * page.getWidth());
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                };
            case 5:
                return (page, position) -> flip(page, position, true);
            case 6:
                return (page, position) -> flip(page, position, false);
            case 7:
                return (page, position) -> {
                    // Clock: the page swings about its bottom centre, 90 degrees per page of
                    // offset, so -0.5 gives -45 degrees.
                    page.setPivotX(page.getWidth() / 2f);
                    page.setPivotY(page.getHeight());
                    page.setRotation(90 * position);
                };
            case 8:
                return (page, position) -> {
                    // Cube: each page hinges on the edge next to the shown page and turns 90
                    // degrees per page of offset.
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() / 2f);
                    page.setRotationY(90 * position);
                };
            default:
                return null;
        }
    }

    private static void flip(View page, float position, boolean vertical) {
        // The translation keeps both pages stacked in place while they turn, 180 degrees per page
        // of offset. A page shows only while it is less than half a page away, which is while it
        // has turned under 90 degrees, and at exactly 0.5 both pages are hidden.
        page.setTranslationX(-position * page.getWidth());
        if (vertical) {
            page.setRotationX(180 * position);
        } else {
            page.setRotationY(180 * position);
        }
        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
    }

    public static boolean isCustomKeyboardEnabled() {
        // The stored custom_keyboard flag, or false when it was never saved.
        return Preferences.instance.store.getBoolean("custom_keyboard", false);
    }

    /** Size in sp, the colour six hex digits without '#', with a shadow of shadowColor. */
    public static void styleText(TextView view, int size, int shadowColor, String color, Typeface typeface, int style) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // Shadow of radius 2, offset one pixel right and down. The size is in scaled sp, and
        // asking for a style the typeface lacks makes the platform imitate it.
        view.setShadowLayer(2, 1, 1, shadowColor);
        view.setTextColor(Color.parseColor("#" + color));
        view.setTypeface(typeface, style);
    }

    public static int getNavigationBarHeight() {
        Resources resources = Launcher.instance.getResources();
        // Looks up the platform dimension by name; when the name is not found the id is 0 and so
        // is the result. It reads a resource, not a bar measured on screen.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A widget's event: "BIND_VIEW" lets the user choose the app that the widget opens. */
    public static void postEvent(WidgetBinding event, String action) {
        if ("BIND_VIEW".equals(action)) {
            Launcher.instance.chooseWidgetApp(event.name);
        }
    }

    public static void launchPackage(String packageName) {
        // Null when the package is not installed or has no launcher activity, and then nothing
        // starts.
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    /** Starts the app: its activity when named, else its package's launch activity. A locked app is not started. */
    public static void launchApp(LaunchInfo info, View view) {
        // Locked apps are stored as activityName##packageName. The check runs first, so an app is
        // blocked even when it has no activity name, in which case the key is built with the text
        // null.
        if (LauncherDbHelper.instance.getLockedApps().contains(info.activityName + "##" + info.packageName)) {
            Toast.makeText(Launcher.instance, Launcher.instance.getString(R.string.locked_app) + ": " + info.name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (info.activityName == null || info.activityName.isEmpty()) {
            launchPackage(info.packageName);
            return;
        }
        // An explicit component started in a new task. If the component is gone, startActivity
        // throws ActivityNotFoundException to the caller.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(info.packageName, info.activityName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    /** The locale of a stored language code such as "en", "zh-rCN" or "iw". */
    public static Locale toLocale(String code) {
        // Splits on "-r": "zh-rCN" gives language zh with country CN, and "en" gives language en
        // alone. A null code throws.
        String[] parts = code.split("-r");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static String translate(String english, String[] englishNames, String[] names) {
        // A linear, case-insensitive search. Both arrays come from DateFormatSymbols in the same
        // order, so "march" matches index 2 in English and returns index 2 of the chosen language,
        // März for de. An unknown name comes back unchanged.
        for (int i = 0; i < englishNames.length; i++) {
            if (englishNames[i].equalsIgnoreCase(english)) {
                return names[i];
            }
        }
        return english;
    }

    /** An English month name in the app's language. */
    public static String formatMonthName(String month) {
        return translate(month, DateFormatSymbols.getInstance(Locale.ENGLISH).getMonths(),
                DateFormatSymbols.getInstance(toLocale(Preferences.instance.getLanguage())).getMonths());
    }

    /** An English weekday name in the app's language. */
    public static String formatDayName(String day) {
        return translate(day, DateFormatSymbols.getInstance(Locale.ENGLISH).getWeekdays(),
                DateFormatSymbols.getInstance(toLocale(Preferences.instance.getLanguage())).getWeekdays());
    }

    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size for the data partition, computed in long so that large
        // volumes do not overflow.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the blocks open to ordinary apps, so the result can be less than the free
        // space.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** Bytes as a size to read, such as "512 MB" or "3.2 GB". */
    public static String formatSize(long bytes) {
        // Units are 1024-based. Below one GiB the megabytes are truncated to a whole number, so
        // 536870912 gives 512 MB and 1048575 gives 0 MB. Above that, one decimal with a US point:
        // 3435973837 gives 3.2 GB.
        if (bytes < 1024L * 1024 * 1024) {
            return bytes / (1024 * 1024) + " MB";
        }
        return String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    /** Opens a web search for the weather in the stored city. */
    public static void launchWeather() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The query is the localised weather word, a space and the stored city; when no app
        // handles web searches, nothing starts.
        intent.putExtra(SearchManager.QUERY, Launcher.instance.getString(R.string.weather) + " " + Preferences.instance.getCityName());
        if (intent.resolveActivity(Launcher.instance.getPackageManager()) != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    /** Percent 0 to 100 as two hex digits of an alpha byte, e.g. 50 gives "80". */
    public static String toHex(int percent) {
        // Rounded and then clamped to 0..255: 50 gives 127.5, rounded to 128, which is 80 in hex,
        // while 150 gives FF and -10 gives 00.
        int alpha = Math.max(0, Math.min(255, Math.round(percent * 255 / 100f)));
        return String.format(Locale.US, "%02X", alpha);
    }

    public static int toFahrenheit(int celsius) {
        // celsius*9 is int arithmetic and the division is float: 21 gives 69.8, rounded to 70, and
        // -40 stays -40.
        return Math.round(celsius * 9 / 5f + 32);
    }
}
