package calendar;

/** The calendar widget of the home page. */
public interface Widget {
}
