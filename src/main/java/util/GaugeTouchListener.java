/*
 * Feeds every touch to a GestureDetector whose listener sorts the gestures and calls the
 * subclass's abstract handlers. onDown keeps a copy of each press, which a confirmed tap later
 * passes to handleTouch. Before that, onTouch keeps sideways swipes with the view when gesture
 * action 3 or 4 is set, then returns the detector's answer.
 */
package util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a view's touches into swipes, a double tap, a long press and a tap. Only a confirmed
 * single tap reaches handleTouch, with its press event.
 */
public abstract class GaugeTouchListener implements View.OnTouchListener {
    /**
     * Both limits are in pixels: a fling counts only when it travels at least 100 pixels along its
     * main axis at 100 pixels per second or faster.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    public final GestureDetector detector;
    /** The press of the touch under way: the event that a confirmed tap hands on. */
    private MotionEvent press;

    public GaugeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A copy is kept because the system recycles the event after dispatch; each new
                // press replaces the previous one.
                press = MotionEvent.obtain(e);
                // Returning true on the press keeps the rest of the gesture coming to this
                // listener; false would lose the fling, the tap and the long press.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap held past the double-tap timeout is confirmed with its release: hand on its press.
                handleTouch(press);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                GaugeTouchListener.this.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                GaugeTouchListener.this.onLongPress();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The larger movement picks the axis, and a tie goes vertical. A dx of -150 and dy
                // of 40 at velocityX -800 is a left swipe, while a dx of 80 fails the distance
                // test and returns false.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
                return true;
            }
        });
    }

    /** A sideways swipe that has an action of its own is kept from the pager, which would page. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Preferences settings = Preferences.instance;
        if (event.getAction() == MotionEvent.ACTION_DOWN && (settings.getGestureAction(3) != 0 || settings.getGestureAction(4) != 0)) {
            // Asked at the start of each touch, because the parent clears the request at the next
            // press.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return detector.onTouchEvent(event);
    }

    public abstract void handleTouch(MotionEvent event);

    public abstract void onSwipeUp();

    public abstract void onSwipeDown();

    public abstract void onSwipeLeft();

    public abstract void onSwipeRight();

    public abstract void onDoubleTap();

    public abstract void onLongPress();
}
