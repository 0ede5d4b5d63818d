package clock;

/** The digital clock of the home page. */
public interface ClockView {
}
