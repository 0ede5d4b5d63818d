/*
 * Posted once after attach, it reloads the CalendarView's date text and redraws it, unless the
 * view has detached.
 */
package app.gauge;

public final  class CalendarRefresher implements Runnable {
    public final CalendarView view;

    @Override
    public final void run() {
        if (!this.view.attached) {
            return;
        }

        this.view.refreshDate();
        this.view.invalidate();
    }

    public CalendarRefresher(CalendarView view) {
        this.view = view;
    }
}
