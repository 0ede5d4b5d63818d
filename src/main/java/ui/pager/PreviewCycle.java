/*
 * Toggles PagerEffectPanel.currentPage between 0 and 1, smooth-scrolls the pager there and counts
 * the flip. It changes views, so it must run on the UI thread.
 */
package ui.pager;

/** Flips the preview pager to its other page; counts its flips. */
public final class PreviewCycle implements Runnable {
    public int flips;

    @Override
    public void run() {
        PagerEffectPanel.currentPage = 1 - PagerEffectPanel.currentPage;
        PagerEffectPanel.pager.setCurrentItem(PagerEffectPanel.currentPage, true);
        flips++;
    }
}
