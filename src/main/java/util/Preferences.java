/*
 * Wraps one private SharedPreferences file, "launcher", with typed getters and setters for the
 * launcher's settings. There are two kinds of key. Methods taking an int resolve it through
 * Context.getString, so the stored key is that resource's text. The named methods use fixed
 * literal keys. Every write goes through edit() then apply(), so later reads see the new value at
 * once and the file is written in the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launcher's stored settings. Keys named by the code are R.string ids whose text is the key;
 * the choices without such a key have their own names here.
 */
public final class Preferences {
    /**
     * Overwritten by every constructor call, so it points at the newest Preferences; it stays null
     * until one is built.
     */
    public static Preferences instance;

    public final Context context;
    public final SharedPreferences store;

    public Preferences(Context context) {
        this.context = context;
        this.store = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        instance = this;
    }

    public boolean getBoolean(int key, boolean defValue) {
        // The int is a string resource id, not a key; an id with no such resource makes
        // Context.getString throw Resources.NotFoundException.
        return store.getBoolean(context.getString(key), defValue);
    }

    public String getString(int key, String defValue) {
        return store.getString(context.getString(key), defValue);
    }

    public void putBoolean(int key, boolean value) {
        store.edit().putBoolean(context.getString(key), value).apply();
    }

    public void putString(int key, String value) {
        store.edit().putString(context.getString(key), value).apply();
    }

    /**
     * No getter here takes a resource id for ints; getPagerAnimation reads back one such value,
     * under R.string.pref_key__pager_animation_number.
     */
    public void putInt(int key, int value) {
        store.edit().putInt(context.getString(key), value).apply();
    }

    /** The main pager's page effect, 1 to 9 (9: none). */
    public int getPagerAnimation() {
        // Falls back to 9 when nothing was stored, so a fresh install gets the last value of the 1
        // to 9 range.
        return store.getInt(context.getString(com.lw.trendylauncher3.R.string.pref_key__pager_animation_number), 9);
    }

    /** Whether the settings list is dark. */
    public boolean isDarkTheme() {
        // Literal keys such as this one never go through a resource, so they can't be read with
        // getBoolean(int, ...).
        return store.getBoolean("dark_theme", true);
    }

    /** Whether the shown settings page was opened on its own, not from the settings list. */
    public boolean isStandaloneSettings() {
        return store.getBoolean("standalone_settings", false);
    }

    public void setStandaloneSettings(boolean standalone) {
        store.edit().putBoolean("standalone_settings", standalone).apply();
    }

    public void setLanguageChosen(boolean chosen) {
        store.edit().putBoolean("language_chosen", chosen).apply();
    }

    /** Whether the home page is to be rebuilt, after a change of language. */
    public boolean isRecreatePending() {
        return store.getBoolean("recreate_pending", false);
    }

    public void setRecreatePending(boolean pending) {
        store.edit().putBoolean("recreate_pending", pending).apply();
    }

    /** A colour: six hex digits without '#'. */
    public void putColor(int key, String color) {
        // Stored as a string under the resource key's text, exactly as putString does; no format
        // check is made.
        putString(key, color);
    }

    /** The icon pack's app filter. */
    public void setAppFilter(String name) {
        store.edit().putString("app_filter", name).apply();
    }

    public String getThemeColor() {
        return store.getString("theme_color", "00BCD4");
    }

    /** The typeface family: "default", "sans-serif", "serif" or "monospace". */
    public String getTypeface() {
        return store.getString("typeface", "default");
    }

    /** Which shape app icons take (0, 1 or 2). */
    public int getIconOptions() {
        return store.getInt("icon_options", 0);
    }

    /** The action stored for a gesture (1 up, 2 down, 3 left, 4 right, 5 double tap). */
    public int getGestureAction(int gesture) {
        // The key is "gesture_" plus the number, e.g. "gesture_3". With nothing stored, gesture 1
        // yields 1, gesture 2 yields 3, and every other gesture yields 0.
        return store.getInt("gesture_" + gesture, gesture == 1 ? 1 : gesture == 2 ? 3 : 0);
    }

    public boolean isPanelOpen() {
        return store.getBoolean("panel_open", true);
    }

    public boolean isAnimationEnabled() {
        return store.getBoolean("animation_enabled", true);
    }

    public boolean isRepeatOn() {
        return store.getBoolean("repeat", false);
    }

    public boolean isShuffleOn() {
        return store.getBoolean("shuffle", false);
    }

    public int getQuoteIndex() {
        return store.getInt("quote_index", 0);
    }

    public void setQuoteIndex(int index) {
        store.edit().putInt("quote_index", index).apply();
    }

    public String getLanguage() {
        // Unlike most named getters, this key comes from a resource, so it matches values written
        // by putString with the same id.
        return store.getString(context.getString(com.lw.trendylauncher3.R.string.pref_key__language_code), "en");
    }

    /** The last weather reading, in °C. */
    public int getTemperature() {
        return store.getInt("temperature", 0);
    }

    /** "C" or "F". */
    public String getUnit() {
        return store.getString("unit", "C");
    }

    public String getWeatherDescription() {
        return store.getString("weather_description", "");
    }

    /** The weather service's address, on this machine. */
    public String getWeatherAddress() {
        return store.getString("weather_address", "http://127.0.0.1:8642");
    }

    public String getCityName() {
        return store.getString("city", "");
    }
}
