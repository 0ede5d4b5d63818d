/*
 * Runs on the Timer's own thread, so it posts each flip to PagerEffectPanel.uiHandler rather than
 * running it there. Four flips bring the pager back to the page it began on.
 */
package ui.pager;

import java.util.Timer;
import java.util.TimerTask;

/** Runs the preview's flips on the UI thread, and stops its timer after four. */
public final class PreviewCycleTask extends TimerTask {
    public static final int FLIPS = 4;
    public final PreviewCycle cycle;
    public final Timer timer;

    public PreviewCycleTask(PreviewCycle cycle, Timer timer) {
        this.cycle = cycle;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (cycle.flips >= FLIPS) {
            timer.cancel();
        } else {
            PagerEffectPanel.uiHandler.post(cycle);
        }
    }
}
