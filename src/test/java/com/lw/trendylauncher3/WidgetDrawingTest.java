/*
 * Robolectric tests that start the launcher on a fixed 360x700dp portrait xxhdpi screen and
 * exercise its gauge and decoration views directly. One test checks the storage readout and its
 * tap, one checks that views draw in the theme colour, and one checks that views drawn at zero
 * size or built with a zero unit finish drawing without error. Each test first gets a running
 * Launcher from Launch.start(). Colour checks draw into real bitmaps and scan them with
 * countPixels.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.view.View;

import app.gauge.BlinkChevronView;
import app.gauge.BookIconView;
import app.gauge.ClockFaceView;
import app.gauge.ClockHandsView;
import app.gauge.MemoryView;
import app.gauge.NextLabelView;
import app.gauge.PreviousLabelView;
import app.gauge.QuoteLabelView;
import app.gauge.TemperatureGauge;
import app.gauge.TemperatureGaugeView;
import app.glyph.GridWallpaper;
import app.glyph.KeyboardPatternView;
import app.glyph.WindGlyphView;
import app.launcher.widgets.ArcSpinnerView;
import app.progress.ArcProgressView;
import app.progress.RingProgressView;
import ui.decor.OrnamentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * NATIVE graphics mode makes Canvas calls write real pixels into the bitmaps, which the pixel
 * counts below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class WidgetDrawingTest {
    @Test
    public void storageViewShowsTheDeviceStorageAndATapOpensStorageSettings() {
        // Registers the data directory as 1048576 blocks in all, with 262144 free and 262144
        // available, before the launcher starts. At the 4096-byte block size ShadowStatFs reports,
        // the total is 4 GiB, which the view shows as ": 4.0 GB".
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024 * 1024, 262144, 262144);
        Launcher launcher = Launch.start();
        MemoryView memory = Launcher.viewRegistry.memoryView;
        // Re-reads the values so the assertions see the registered figures.
        memory.refreshValues();
        assertEquals(": 4.0 GB", memory.totalValue);
        assertEquals(": 1.0 GB", memory.usedValue);
        assertEquals(": 3.0 GB", memory.freeValue);

        // Prepares the storage-settings intent before the tap, since the tap is expected to start
        // it.
        Launch.resolvable(new Intent("android.settings.INTERNAL_STORAGE_SETTINGS"));
        // Touches down and up at the same point, x 10 on the row at memory.rowY, so it reads as a
        // tap on that row.
        Launch.touch(memory, 10, memory.rowY, 10, memory.rowY, 0);
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void bookIconAndArcSpinnerDrawInTheThemeColour() {
        Launcher launcher = Launch.start();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The colour is passed as hex digits without a leading '#'.
        BookIconView book = new BookIconView(launcher, 200, 200, "FF0000");
        book.layout(0, 0, 200, 200);
        book.draw(new Canvas(bitmap));
        assertNotEquals(0, countPixels(bitmap, Color.RED));

        Bitmap spinner = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The theme colour is committed before the spinner is built and drawn, so the spinner sees
        // "00FF00" and not whatever value was stored before.
        launcher.preferences.store.edit().putString("theme_color", "00FF00").commit();
        // drawSpinner is called with its own bounds rectangle, so the view needs no layout pass.
        new ArcSpinnerView(launcher).drawSpinner(new Canvas(spinner), new Paint(), new RectF(0, 0, 200, 200));
        assertNotEquals(0, countPixels(spinner, Color.GREEN));
    }

    @Test
    public void viewsBuiltAtZeroSizeAndDesignsNarrowerThanTheirUnitDraw() {
        Launcher launcher = Launch.start();
        Canvas canvas = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // Every view here is built with width and height 0. The loop below passes only if drawing
        // them throws nothing, since nothing is asserted about their output.
        View[] zeroSize = {new ClockFaceView(launcher, "FFFFFF", 0, 0), new ArcProgressView(launcher, 0, 0, "FFFFFF"),
                new RingProgressView(launcher, "FFFFFF", 0, 0), new TemperatureGauge(launcher, 0, 0, "FFFFFF", null, launcher.preferences),
                new TemperatureGaugeView(launcher, 0, 0, "FFFFFF", null, launcher.preferences), new OrnamentView(launcher, 0, 0, "FFFFFF"),
                new NextLabelView(launcher, 0, 0, null), new PreviousLabelView(launcher, 0, 0, null), new QuoteLabelView(launcher, 0, 0, null),
                new BlinkChevronView(launcher, 0, 0, "FFFFFF", false), new ClockHandsView(launcher, 0, 0, "FFFFFF")};
        for (View view : zeroSize) {
            view.draw(canvas);
        }

        // A unit of 0 would keep the designs' loops from advancing.
        WindGlyphView wind = new WindGlyphView(launcher, 20, 40, 0, null);
        KeyboardPatternView keys = new KeyboardPatternView(launcher, 20, 40, 0, null);
        GridWallpaper grid = new GridWallpaper(launcher, 50, 40, 0, null);
        // Each view was given a unit of 0, yet each must end up with a positive unit of its own.
        assertTrue(wind.strokeUnit > 0 && keys.cellSize > 0 && grid.cellSize > 0);
        // These must lay out at 40x40 and finish drawing. A loop that could not advance would hang
        // the test here.
        for (View view : new View[]{wind, keys, grid}) {
            view.layout(0, 0, 40, 40);
            view.draw(canvas);
        }
    }

    /**
     * Counts pixels whose colour matches exactly, whatever their alpha, as long as the pixel is
     * not fully transparent. ORing in 0xFF000000 forces alpha to full before the compare. A
     * half-transparent red, 0x80FF0000, therefore becomes 0xFFFF0000, equal to Color.RED, and
     * counts. A fully transparent pixel is skipped by the alpha check. Blended edge pixels with
     * other RGB values never count.
     */
    private static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if ((bitmap.getPixel(x, y) | 0xFF000000) == color && Color.alpha(bitmap.getPixel(x, y)) > 0) {
                    count++;
                }
            }
        }
        return count;
    }
}
