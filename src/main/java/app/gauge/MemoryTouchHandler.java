/*
 * Handles touches on the storage gauge: swipes and double taps pass fixed codes to
 * Launcher.instance.handleGesture, a long press posts a BIND_VIEW event for "MEMORY", and a press
 * on the text rows opens storage settings or a user-chosen app.
 */
package app.gauge;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import binding.WidgetBinding;
import util.GaugeTouchListener;
import util.HexFormatter;
import util.Preferences;

public final  class MemoryTouchHandler extends GaugeTouchListener {
    public final MemoryView view;
    public final int width;

    @Override
    public final void onSwipeLeft() {
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onDoubleTap() {
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onSwipeRight() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onLongPress() {
        HexFormatter.postEvent(new WidgetBinding().build("MEMORY"), "BIND_VIEW");
    }

    @Override
    public final void handleTouch(MotionEvent event) {
        if (event.getAction() == 0) {
            MemoryView view = this.view;
            view.touchX = event.getX();
            view.touchY = event.getY();
            // Hit band: x strictly inside 0..width, y between rowY - leftX and rowY + rowSpacing2.
            // With width 400 and a MemoryView rowSpacing argument of 200 that is y from 10 to 210.
            if (view.touchX > 0.0F && view.touchX < (float)this.width && view.touchY > (float)(view.rowY - view.leftX) && view.touchY < (float)(view.rowY + view.rowSpacing2)) {
                if (Preferences.instance.getBoolean(R.string.pref_key__is_default_memory_changed, false)) {
                    // An empty string is launched when the stored package is missing.
                    HexFormatter.launchPackage(Preferences.instance.getString(R.string.pref_key__default_memory_activity_pkg, ""));
                } else {
                    final Context context = this.view.context;

                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.INTERNAL_STORAGE_SETTINGS");
                        // NEW_TASK lets startActivity run from a context that is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Settings start only when some activity resolves the intent; otherwise
                        // the press does nothing.
                        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {
                        // Any failure above falls back to the main settings screen, started from
                        // the launcher.
                        Intent intent = new Intent("android.settings.SETTINGS");
                        Launcher.instance.startActivity(intent);
                    }
                }
            }

        }

    }

    public MemoryTouchHandler(MemoryView view, Context context, int width) {
        super(context);
        this.view = view;
        this.width = width;
    }
}
