/*
 * Robolectric tests with native graphics check the look settings: wallpaper designs and palettes,
 * gallery images, theme colour, font and icon shape. Each test starts a Launcher, opens a
 * ChoicePage through open, clicks its rows by child index and checks views, the static
 * viewRegistry and stored preferences. Several tests call Launch.start a second time to prove the
 * choice survives a restart. The @After method removes every look key from the "launcher"
 * preferences so later tests start from the defaults.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.gauge.NextLabelView;
import app.gauge.TemperatureGauge;
import app.glyph.BaseView;
import app.glyph.GlowWallpaper;
import app.progress.ArcRingView;
import app.settings2.SettingsMenuPanel;
import i5.MusicPlayerView;
import icon.AppIconView;
import pages.ChoicePage;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class WallpaperAndThemeTest {
    @After
    public void defaultLookAgain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE).edit()
                .remove("wallpaper").remove("wallpaper_palette").remove("wallpaper_brightness").remove("gallery_image")
                .remove("theme_color").remove("typeface").remove("icon_options").commit();
    }

    private static ChoicePage open(Launcher launcher, String key) {
        // Works like openList in SettingsTest but skips idling, and casts the opened page to
        // ChoicePage, so the key must open that page type or the cast throws.
        SettingsMenuPanel panel = new SettingsMenuPanel();
        panel.menuItems = new ArrayList<>();
        launcher.openSettings(panel);
        launcher.openSetting(key);
        return (ChoicePage) launcher.activePage;
    }

    @Test
    public void aChosenWallpaperShowsRecoloursBrightensKeepsMovingAndSurvivesARestart() {
        Launcher launcher = Launch.start();
        ChoicePage page = open(launcher, "WALLPAPER");
        // Child 5 picks the glow design, which must span the launcher's full screen width.
        page.rows.getChildAt(5).performClick();
        GlowWallpaper glow = (GlowWallpaper) launcher.wallpaperView;
        assertEquals(launcher.screenWidth, glow.getLayoutParams().width);
        SeekBar brightness = (SeekBar) page.rows.getChildAt(13);
        assertEquals(glow.getDefaultBrightness(), brightness.getProgress());
        LinearLayout swatches = (LinearLayout) page.rows.getChildAt(12);
        // The swatch row holds one child more than the palette list, so child 3 stores palette 2:
        // the indices are shifted by one extra swatch.
        assertEquals(glow.getPossibleColorList().size() + 1, swatches.getChildCount());
        swatches.getChildAt(3).performClick();
        assertEquals(2, launcher.preferences.store.getInt("wallpaper_palette", 0));
        glow = (GlowWallpaper) launcher.wallpaperView;
        assertEquals(glow.getPossibleColorList().get(2)[1], glow.colors[1]);
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 80, true);
        assertEquals("#CC" + BaseView.rgbOf(null, glow.getPossibleColorList().get(2)), glow.colors[2]);

        launcher.closeSettings();
        // Each frame clears the invalidation flag and idles 100, so every pass proves the
        // wallpaper asked for a redraw again after settings closed.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(glow).clearWasInvalidated();
            Launch.idle(100);
            assertTrue(shadowOf(glow).wasInvalidated());
        }
        assertTrue(Launch.start().wallpaperView instanceof GlowWallpaper);
    }

    @Test
    public void everyDesignDrawsWithEachPaletteACustomColourAndEachBrightness() {
        Launcher launcher = Launch.start();
        Bitmap bitmap = Bitmap.createBitmap(launcher.screenWidth, launcher.screenHeight, Bitmap.Config.ARGB_8888);
        Bitmap empty = Bitmap.createBitmap(launcher.screenWidth, launcher.screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int design = 0; design < 12; design++) {
            // Design 0's palette count is read from a view built with palette 0, then palette runs
            // from -1 up to that count.
            int palettes = launcher.createDesign(design, 0).getPossibleColorList().size();
            for (int palette = -1; palette < palettes; palette++) {
                BaseView view = launcher.createDesign(design, palette);
                view.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
                for (int frame = 0; frame < 3; frame++) {
                    // Frames 0 and 1 draw at the view's starting brightness; frame 2 draws after
                    // setBrightness with the default.
                    if (frame == 2) {
                        view.setBrightness(view.getDefaultBrightness());
                    }
                    // The bitmap is erased before each draw and compared with a blank bitmap of
                    // the same size, so any frame that draws nothing fails with
                    // design/palette/frame in the message.
                    bitmap.eraseColor(Color.TRANSPARENT);
                    view.draw(canvas);
                    assertFalse(design + "/" + palette + "/" + frame, bitmap.sameAs(empty));
                }
            }
        }
    }

    @Test
    public void aGalleryImageBecomesTheBackground() throws Exception {
        Launcher launcher = Launch.start();
        open(launcher, "GALLERY");
        // Opening GALLERY must start a content picker limited to images.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // A real 8 by 8 PNG is written to a temp file so the result Intent points at a decodable
        // image.
        java.io.File image = java.io.File.createTempFile("picked", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is simulated by calling onActivityResult with the gallery request
        // code and RESULT_OK.
        launcher.onActivityResult(Launcher.GALLERY_REQUEST, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(launcher.wallpaperView instanceof ImageView);
        assertTrue(Launch.start().wallpaperView instanceof ImageView);
    }

    @Test
    public void aThemeColourAndAFontReachTheViewsAtOnceAndAfterARestart() {
        Launcher launcher = Launch.start();
        // Row 1 of the theme page gives FF0000, which must reach the second weather gauge, the
        // keyboard's static colour and the calendar at once.
        open(launcher, "THEME").rows.getChildAt(1).performClick();
        assertEquals("FF0000", launcher.getThemeColor());
        assertEquals("FF0000", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).label);
        assertEquals("FF0000", com.lw.trendylauncher3.customkeyboard.CustomKeyboardView.color);
        assertEquals("FF0000", Launcher.viewRegistry.calendarView.colorHex);
        // Returns to the list before the font page is opened.
        launcher.backToSettings();
        // Row 2 of the font page gives the serif typeface.
        open(launcher, "FONT_TYPE").rows.getChildAt(2).performClick();
        NextLabelView next = Launch.find(launcher.pages[0], NextLabelView.class);
        Typeface serif = Typeface.create("serif", Typeface.NORMAL);
        assertEquals(serif, next.typeface);
        assertEquals(serif, Launcher.viewRegistry.calendarView.typeface);
        assertEquals(serif, Launcher.viewRegistry.digitalClockView.typeface);
        assertEquals(serif, Launcher.viewRegistry.memoryView.typeface);

        launcher = Launch.start();
        assertEquals("FF0000", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).label);
        assertEquals(Typeface.create("serif", Typeface.NORMAL), launcher.getThemeTypeface());
    }

    @Test
    public void theIconShapeShowsInTheDockAndAfterARestart() {
        // An installed app gives the dock and the app list an icon to check.
        Launch.install("org.example.alpha", "org.example.alpha.Main", "Alpha");
        Launcher launcher = Launch.start();
        // Row 2 of the icon page makes icons ArcRingView in the dock and on page 2.
        open(launcher, "ICONPACK").rows.getChildAt(2).performClick();
        assertTrue(Launch.find(launcher.homeScreenPage.barLayout, AppIconView.class) instanceof ArcRingView);
        assertTrue(Launch.find(launcher.pages[2], AppIconView.class) instanceof ArcRingView);
        launcher = Launch.start();
        assertTrue(Launch.find(launcher.homeScreenPage.barLayout, AppIconView.class) instanceof ArcRingView);
    }

    @Test
    public void aRebuiltHomePageLooksAndHoldsItsRegistriesAsAtStart() {
        Launcher launcher = Launch.start();
        MusicPlayerView music = app.launcher.widgets.HomeScreenPage.viewHolder.musicView;
        // The music widget's parts are captured before the rebuild, so the same objects' x
        // positions can be compared after it.
        View[] placed = {music.getSongNameView(), music.getSongStartTimeView(), music.getSeekBarView(), music.getPlayButtonView()};
        float[] xs = new float[placed.length];
        for (int i = 0; i < placed.length; i++) {
            xs[i] = placed[i].getX();
        }
        int widgets = Launcher.viewRegistry.listWidgets.size();
        ChoicePage shapes = open(launcher, "ICONPACK");
        // Clicking all three shape rows rebuilds the home page three times in a row.
        for (int i = 0; i < 3; i++) {
            shapes.rows.getChildAt(i).performClick();
            Launch.idle(100);
        }
        for (int i = 0; i < placed.length; i++) {
            assertEquals(xs[i], placed[i].getX(), 0);
        }
        // The registries must hold exactly what a fresh start holds: one unrotated chevron, two
        // weather views and the original widget count, each still attached, so rebuilds replace
        // entries rather than add them.
        assertEquals(0f, ((View) Launcher.viewRegistry.chevronViews.get(0)).getRotation(), 0);
        assertEquals(1, Launcher.viewRegistry.chevronViews.size());
        assertEquals(2, Launcher.viewRegistry.weatherViews.size());
        assertEquals(widgets, Launcher.viewRegistry.listWidgets.size());
        for (theme.ListRefreshable view : Launcher.viewRegistry.listWidgets) {
            assertTrue(((View) view).isAttachedToWindow());
        }
    }
}
