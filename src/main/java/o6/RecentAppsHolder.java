package o6;

/** The recent-apps panel, which this launcher does not have: AppState.recentApps stays null. */
public interface RecentAppsHolder {
}
