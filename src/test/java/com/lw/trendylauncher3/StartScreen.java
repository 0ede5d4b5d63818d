package com.lw.trendylauncher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command: starts the Launcher at a phone-sized screen, lets the first refreshes run,
 * saves the screen as target/screen.png and prints which page is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class StartScreen {
    @Test
    public void start() throws Exception {
        // The chevron's blink repeats forever: frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View screen = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] names = {"notes and quotes", "home", "app list"};
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + " saved to " + file.getAbsolutePath()
                + "; page shown: " + launcher.viewPager.getCurrentItem() + " (" + names[launcher.viewPager.getCurrentItem()] + ")");
    }
}
