/*
 * Runnable that, when run, updates the text of its TemperatureGauge and requests a redraw, but
 * only while the gauge is attached.
 */
package app.gauge;

public final class SecondaryRefreshTask implements Runnable {
    public final TemperatureGauge temperatureGauge;

    public SecondaryRefreshTask(TemperatureGauge temperatureGauge) {
        this.temperatureGauge = temperatureGauge;
    }

    @Override
    public void run() {
        if (!temperatureGauge.attached) return;
        temperatureGauge.updateText();
        temperatureGauge.invalidate();
    }
}
