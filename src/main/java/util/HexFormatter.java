package util;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import binding.WidgetBinding;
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
        return apps != null && index < apps.size() && apps.get(index) != null;
    }

    /** The dock tile of apps[index], sized and placed by cfg; a tap opens it. */
    public static View createDockAppView(List<AppInfo> apps, int index, IconSize cfg) {
        Launcher launcher = Launcher.instance;
        AppIconView view = androidx.lifecycle.f0_2.g(launcher, cfg, launcher.iconOptions);
        view.setConfiguredApp(apps.get(index));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cfg.width, cfg.height);
        for (int rule : cfg.rules) {
            params.addRule(rule);
        }
        view.setLayoutParams(params);
        view.setX(cfg.x);
        view.setY(cfg.y);
        view.setClickable(cfg.clickable);
        view.setLongClickable(cfg.longClickable);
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

    public static boolean isCustomKeyboardEnabled() {
        return Preferences.instance.store.getBoolean("custom_keyboard", false);
    }

    /** Size in sp, the colour six hex digits without '#', with a shadow of shadowColor. */
    public static void styleText(TextView view, int size, int shadowColor, String color, Typeface typeface, int style) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setShadowLayer(2, 1, 1, shadowColor);
        view.setTextColor(Color.parseColor("#" + color));
        view.setTypeface(typeface, style);
    }

    public static int getNavigationBarHeight() {
        Resources resources = Launcher.instance.getResources();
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
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    /** Starts the app: its activity when named, else its package's launch activity. A locked app is not started. */
    public static void launchApp(LaunchInfo info, View view) {
        if (LauncherDbHelper.instance.getLockedApps().contains(info.activityName + "##" + info.packageName)) {
            Toast.makeText(Launcher.instance, Launcher.instance.getString(R.string.locked_app) + ": " + info.name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (info.activityName == null || info.activityName.isEmpty()) {
            launchPackage(info.packageName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(info.packageName, info.activityName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    /** The locale of a stored language code such as "en", "zh-rCN" or "iw". */
    public static Locale toLocale(String code) {
        String[] parts = code.split("-r");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static String translate(String english, String[] englishNames, String[] names) {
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
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** Bytes as a size to read, such as "512 MB" or "3.2 GB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024L * 1024 * 1024) {
            return bytes / (1024 * 1024) + " MB";
        }
        return String.format(Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    /** Opens a web search for the weather in the stored city. */
    public static void launchWeather() {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, Launcher.instance.getString(R.string.weather) + " " + Preferences.instance.getCityName());
        if (intent.resolveActivity(Launcher.instance.getPackageManager()) != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    public static int toFahrenheit(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }
}
