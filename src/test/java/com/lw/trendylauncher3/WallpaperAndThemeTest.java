package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.gauge.NextLabelView;
import app.gauge.TemperatureGauge;
import app.glyph.BaseView;
import app.glyph.GlowWallpaper;
import app.progress.ArcRingView;
import app.settings2.SettingsMenuPanel;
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
        page.rows.getChildAt(5).performClick();
        GlowWallpaper glow = (GlowWallpaper) launcher.wallpaperView;
        assertEquals(launcher.screenWidth, glow.getLayoutParams().width);
        SeekBar brightness = (SeekBar) page.rows.getChildAt(13);
        assertEquals(glow.getDefaultBrightness(), brightness.getProgress());
        LinearLayout swatches = (LinearLayout) page.rows.getChildAt(12);
        assertEquals(glow.getPossibleColorList().size() + 1, swatches.getChildCount());
        swatches.getChildAt(3).performClick();
        assertEquals(2, launcher.preferences.store.getInt("wallpaper_palette", 0));
        glow = (GlowWallpaper) launcher.wallpaperView;
        assertEquals(glow.getPossibleColorList().get(2)[1], glow.colors[1]);
        shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 80, true);
        assertEquals("#CC" + BaseView.rgbOf(null, glow.getPossibleColorList().get(2)), glow.colors[2]);

        launcher.closeSettings();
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
        Canvas canvas = new Canvas(bitmap);
        for (int design = 0; design < 12; design++) {
            int palettes = launcher.createDesign(design, 0).getPossibleColorList().size();
            for (int palette = -1; palette < palettes; palette++) {
                BaseView view = launcher.createDesign(design, palette);
                view.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
                view.draw(canvas);
                view.draw(canvas);
                view.setBrightness(view.getDefaultBrightness());
                view.draw(canvas);
            }
        }
    }

    @Test
    public void aGalleryImageBecomesTheBackground() throws Exception {
        Launcher launcher = Launch.start();
        open(launcher, "GALLERY");
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        java.io.File image = java.io.File.createTempFile("picked", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        launcher.onActivityResult(Launcher.GALLERY_REQUEST, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(launcher.wallpaperView instanceof ImageView);
        assertTrue(Launch.start().wallpaperView instanceof ImageView);
    }

    @Test
    public void aThemeColourAndAFontReachTheViewsAtOnceAndAfterARestart() {
        Launcher launcher = Launch.start();
        open(launcher, "THEME").rows.getChildAt(1).performClick();
        assertEquals("FF0000", launcher.getThemeColor());
        assertEquals("FF0000", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).label);
        assertEquals("FF0000", com.lw.trendylauncher3.customkeyboard.CustomKeyboardView1.color);
        launcher.backToSettings();
        open(launcher, "FONT_TYPE").rows.getChildAt(2).performClick();
        NextLabelView next = Launch.find(launcher.pages[0], NextLabelView.class);
        assertEquals(Typeface.create("serif", Typeface.NORMAL), next.typeface);

        launcher = Launch.start();
        assertEquals("FF0000", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).label);
        assertEquals(Typeface.create("serif", Typeface.NORMAL), launcher.getThemeTypeface());
    }

    @Test
    public void theIconShapeShowsInTheDockAndAfterARestart() {
        Launch.install("org.example.alpha", "org.example.alpha.Main", "Alpha");
        Launcher launcher = Launch.start();
        open(launcher, "ICONPACK").rows.getChildAt(2).performClick();
        assertTrue(Launch.find(launcher.homeScreenPage.barLayout, AppIconView.class) instanceof ArcRingView);
        assertTrue(Launch.find(launcher.pages[2], AppIconView.class) instanceof ArcRingView);
        launcher = Launch.start();
        assertTrue(Launch.find(launcher.homeScreenPage.barLayout, AppIconView.class) instanceof ArcRingView);
    }
}
