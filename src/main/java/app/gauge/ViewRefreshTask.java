/*
 * Runnable posted 350 ms after a TemperatureGaugeView attaches; it reloads the temperature and
 * redraws only if the view is still attached.
 */
package app.gauge;

public final class ViewRefreshTask implements Runnable {
    public final TemperatureGaugeView view;

    public ViewRefreshTask(TemperatureGaugeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.attached) return;
        view.updateTemperature();
        view.invalidate();
    }
}
