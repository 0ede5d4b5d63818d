/*
 * Restarts a given animation on an image view whenever the animation it is attached to ends, but
 * only while the HomeScreenPage settings have animation enabled. Attached to repeatAnim itself,
 * this makes a loop that stops at the next end once the setting is turned off.
 */
package app.launcher.widgets;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class RepeatingAnimationListener implements Animation.AnimationListener {
    public final ImageView imageView;
    public final Animation repeatAnim;

    public RepeatingAnimationListener(ImageView imageView, Animation repeatAnim) {
        this.imageView = imageView;
        this.repeatAnim = repeatAnim;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (HomeScreenPage.settings.isAnimationEnabled()) {
            this.imageView.startAnimation(this.repeatAnim);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
