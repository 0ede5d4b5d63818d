/*
 * Brings the notes block back after HideNotesClickListener has hidden it. onClick acts only while
 * host.toggleView is visible. It makes animatedView, actionView and noteView visible with their
 * entry animations, then fades toggleView and sets it invisible. Its constructor takes hideAnim
 * before actionView, unlike HideNotesClickListener's, so caller arguments must follow this order.
 */
package app.launcher.widgets;

import android.view.View;
import android.view.animation.Animation;

import app.gauge.ClockFaceView;
import app.gauge.ClockHandsView;

public final class ToggleNotesClickListener implements View.OnClickListener {
    public final HomeScreenPage host;
    public final Animation hideAnim;
    public final ClockFaceView actionView;
    public final Animation showAnim;
    public final ClockHandsView noteView;
    public final Animation fadeAnim;
    public ToggleNotesClickListener(HomeScreenPage host, Animation hideAnim, ClockFaceView actionView, Animation showAnim, ClockHandsView noteView, Animation fadeAnim) {
        this.host = host;
        this.hideAnim = hideAnim;
        this.actionView = actionView;
        this.showAnim = showAnim;
        this.noteView = noteView;
        this.fadeAnim = fadeAnim;
    }

    @Override
    public final void onClick(View view) {
        // The guard ties the two listeners together, because only HideNotesClickListener makes
        // toggleView visible in the code shown.
        if (this.host.toggleView.getVisibility() == View.VISIBLE) {
            this.host.animatedView.setVisibility(View.VISIBLE);
            this.host.animatedView.startAnimation(this.hideAnim);
            this.actionView.setVisibility(View.VISIBLE);
            this.actionView.startAnimation(this.showAnim);
            this.noteView.setVisibility(View.VISIBLE);
            // actionView and noteView share one showAnim instance, as they do in
            // HideNotesClickListener.
            this.noteView.startAnimation(this.showAnim);
            this.host.toggleView.setVisibility(View.VISIBLE);
            this.host.toggleView.startAnimation(this.fadeAnim);
            // toggleView is set invisible right after fadeAnim starts on it. That ends in the
            // state HideNotesClickListener requires, with toggleView hidden and the notes views
            // visible.
            this.host.toggleView.setVisibility(View.INVISIBLE);
            this.actionView.getVisibility();
        }

    }
}
