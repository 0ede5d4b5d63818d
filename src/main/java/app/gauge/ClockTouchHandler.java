/*
 * Touch handling for the digital clock. A finger-down in its upper-left region opens the clock app
 * chosen in preferences, or else the system alarms screen if one resolves. Swipes up, down, left
 * and right and a double tap go to Launcher.handleGesture as codes 1 to 5, and a long press posts
 * a BIND_VIEW event with a CLOCK widget binding.
 */
package app.gauge;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.MotionEvent;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import binding.WidgetBinding;
import util.GaugeTouchListener;
import util.HexFormatter;
import util.Preferences;

public final class ClockTouchHandler extends GaugeTouchListener {
    public final DigitalClockView clock;
    public final Context context;

    public ClockTouchHandler(DigitalClockView clock, Context ctx, Context appContext) {
        super(ctx);
        this.clock = clock;
        this.context = appContext;
    }


    @Override
    public void handleTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            DigitalClockView clock = this.clock;
            clock.touchX = motionEvent.getX();
            clock.touchY = motionEvent.getY();
            // Bounds are exclusive: x in (0, centerX) and y in (0, centerY + unit). A 500x200
            // clock with unit 10 accepts x below 250 and y below 110.
            if (clock.touchX > 0.0F && clock.touchX < (float) clock.centerX && clock.touchY > 0.0F && clock.touchY < (float) (clock.centerY + clock.unit)) {
                if (Preferences.instance.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                    HexFormatter.launchPackage(Preferences.instance.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                } else {
                    Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Without this check an unhandled ACTION_SHOW_ALARMS would make startActivity
                    // throw; here the tap just does nothing.
                    if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                        context.startActivity(intent);
                    }
                }
            }
        }

    }

    @Override
    public void onSwipeUp() {
        Launcher.instance.handleGesture(1);
    }


    @Override
    public void onSwipeDown() {
        Launcher.instance.handleGesture(2);
    }


    @Override
    public void onSwipeLeft() {
        Launcher.instance.handleGesture(3);
    }


    @Override
    public void onSwipeRight() {
        Launcher.instance.handleGesture(4);
    }


    @Override
    public void onLongPress() {
        HexFormatter.postEvent((new WidgetBinding()).build("CLOCK"), "BIND_VIEW");
    }


    @Override
    public void onDoubleTap() {
        Launcher.instance.handleGesture(5);
    }
}
