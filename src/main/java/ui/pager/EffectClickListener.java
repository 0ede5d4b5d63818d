/*
 * Handles a tap on one effect cell. It builds a fresh two-page preview adapter and records the
 * tapped number as the pending selection, saving it to settings. It then sets the page effect that
 * HexFormatter derives from the stored animation setting, re-highlights the grid and starts a
 * repeating preview timer.
 */
package ui.pager;

import android.view.View;

import com.lw.trendylauncher3.R;

import java.util.Timer;

import util.HexFormatter;

public final class EffectClickListener implements View.OnClickListener {
    public final PagerEffectPanel owner;
    public final int position;

    public EffectClickListener(PagerEffectPanel panel, int pos) {
        owner = panel;
        position = pos;
    }

    @Override
    public final void onClick(View v) {
        owner.previewAdapter = owner.new EffectPagerAdapter();
        PagerEffectPanel.pager.setAdapter(owner.previewAdapter);
        owner.selectedEffect = position;
        owner.selectionPending = true;
        owner.settings.putInt(R.string.pref_key__pager_animation_number, position);

        if (PagerEffectPanel.pager != null) {
            PagerEffectPanel.pager.setAdapter(null);
            PagerEffectPanel.pager.setAdapter(owner.previewAdapter);
        }

        PagerEffectPanel.pager.setPageEffect(HexFormatter.transformerFor(owner.settings.getPagerAnimation()));
        owner.applyEffectTheme(position);

        PagerEffectPanel.currentPage = 0;

        PreviewCycle timerTask = new PreviewCycle();
        Timer timer = new Timer();
        // The task first runs after 200 ms, then every 1000 ms, on the Timer's own background
        // thread rather than the UI thread.
        timer.schedule(new PreviewCycleTask(timerTask, timer), 200L, 1000L);
    }
}
