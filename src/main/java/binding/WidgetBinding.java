package binding;

/** Names the home-page widget ("CALENDER", "MEMORY" or "CLOCK") that an event is about. */
public final class WidgetBinding {
    public String name;

    public WidgetBinding build(String name) {
        this.name = name;
        return this;
    }
}
