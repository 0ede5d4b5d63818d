/*
 * Hides the notes block and reveals the host's toggle view in its place. onClick acts only when
 * both host.animatedView and actionView are visible. It then starts exit animations, makes
 * animatedView, actionView and noteView invisible, and fades toggleView in.
 * ToggleNotesClickListener runs the reverse step, acting only while toggleView is visible.
 */
package app.launcher.widgets;

import android.view.View;
import android.view.animation.Animation;

import app.gauge.ClockFaceView;
import app.gauge.ClockHandsView;

public final class HideNotesClickListener implements View.OnClickListener {
    public final HomeScreenPage host;
    public final ClockFaceView actionView;
    public final Animation hideAnim;
    public final Animation showAnim;
    public final ClockHandsView noteView;
    public final Animation fadeAnim;
    /**
     * All six references are supplied by the caller and kept for the listener's lifetime. Unlike
     * ToggleNotesClickListener's constructor, actionView comes before hideAnim here.
     */
    public HideNotesClickListener(HomeScreenPage host, ClockFaceView actionView, Animation hideAnim, Animation showAnim, ClockHandsView noteView, Animation fadeAnim) {
        this.host = host;
        this.actionView = actionView;
        this.hideAnim = hideAnim;
        this.showAnim = showAnim;
        this.noteView = noteView;
        this.fadeAnim = fadeAnim;
    }

    @Override
    public final void onClick(View view) {
        // Requiring both views to be visible makes a second click while hidden do nothing, so the
        // animations are not replayed.
        if (this.host.animatedView.getVisibility() == View.VISIBLE && this.actionView.getVisibility() == View.VISIBLE) {
            this.host.animatedView.startAnimation(this.hideAnim);
            this.actionView.startAnimation(this.showAnim);
            this.host.animatedView.setVisibility(View.INVISIBLE);
            // The same showAnim instance is started on both actionView and noteView.
            this.noteView.startAnimation(this.showAnim);
            this.noteView.setVisibility(View.INVISIBLE);
            this.actionView.setVisibility(View.INVISIBLE);
            this.host.toggleView.setVisibility(View.VISIBLE);
            this.host.toggleView.startAnimation(this.fadeAnim);
        }
    }
}
