/*
 * Runnable that refreshes a clock's time text and requests a redraw, skipping both once the clock
 * has been detached.
 */
package app.gauge;

public final class ClockTicker implements Runnable {
    public final DigitalClockView clock;

    public ClockTicker(DigitalClockView clock) {
        this.clock = clock;
    }


    @Override
    public void run() {
        if (this.clock.attached) {
            this.clock.updateTime();
            this.clock.invalidate();
        }
    }
}
