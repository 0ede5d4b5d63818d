/*
 * Provides a RelativeLayout whose touch handling is a GaugeTouchListener subclass that turns
 * recognised gestures into calls on the shared Launcher instance. Swipes and double tap become
 * Launcher.handleGesture codes, and a long press shrinks the launcher's view pager. The shared
 * NotesState.isScaled flag links this layout to other code that reads or clears the scaled state.
 */
package app.launcher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.trendylauncher3.Launcher;

import util.GaugeTouchListener;
import util.NotesState;

public final class GestureLayout extends RelativeLayout {

    public GestureLayout(Context context) {
        super(context);
        // Gesture codes sent to handleGesture: swipe up 1, swipe down 2, swipe left 3, swipe right
        // 4, double tap 5.
        setOnTouchListener(new GaugeTouchListener(context) {
            @Override
            public final void onDoubleTap() {
                Launcher.instance.handleGesture(5);
            }

            @Override
            public final void handleTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    motionEvent.getX();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    motionEvent.getY();
                }
            }

            @Override
            public final void onLongPress() {
                // shrink the pager only once
                if (!NotesState.isScaled) {
                    // The flag is set only after scaleView is called, so an exception thrown there
                    // leaves the flag false and a later long press will try again.
                    Launcher.scaleView(Launcher.instance.viewPager, 1.0F, 0.8F, true);
                    NotesState.isScaled = true;
                }
            }

            @Override
            public final void onSwipeUp() {
                Launcher.instance.handleGesture(1);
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
            public final void onSwipeLeft() {
                Launcher.instance.handleGesture(3);
            }
        });
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
