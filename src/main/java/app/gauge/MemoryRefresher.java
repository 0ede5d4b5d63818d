/*
 * Posted 350 ms after a MemoryView attaches; reloads its storage figures and redraws, skipping a
 * view already detached.
 */
package app.gauge;

public final  class MemoryRefresher implements Runnable {

    public final MemoryView view;

    @Override
    public final void run() {
        if (!this.view.attached) {
            return;

        }
        this.view.refreshValues();
        this.view.invalidate();
    }

    public MemoryRefresher(MemoryView view) {
        this.view = view;
    }
}
