/*
 * Saves one startup frame for inspection; the class comment below gives the steps.
 */
package com.lw.trendylauncher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the Launcher at a phone-sized screen, as after its terms were
 * accepted, lets the first refreshes run, saves the screen as target/screen.png and prints which
 * page is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class StartScreen {
    @Test
    public void start() throws Exception {
        Launcher launcher = Launch.start();
        View screen = launcher.getWindow().getDecorView();
        // The bitmap takes the decor view's own size, so at xxhdpi it holds 1080 by 2100 pixels
        // for the 360dp by 700dp screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The names follow pager positions 0 to 2; a current item outside that range would throw
        // when it is looked up.
        String[] names = {"notes and quotes", "home", "app list"};
        System.out.println("Screen " + screen.getWidth() + "x" + screen.getHeight() + " saved to " + file.getAbsolutePath()
                + "; page shown: " + launcher.viewPager.getCurrentItem() + " (" + names[launcher.viewPager.getCurrentItem()] + ")");
    }
}
