/*
 * A plain holder for the panel's context, content view and title view, all null until assigned.
 */
package p4;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import o6.RecentAppsHolder;

/** The recent-apps panel's views, which a language change relabels when the panel exists. */
public final class RecentAppsView implements RecentAppsHolder {
    public Context context;
    public View contentView;
    public TextView titleView;
}
