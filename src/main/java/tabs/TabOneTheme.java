/*
 * Passes the today_quotes string resource to TabTitleView, which draws it centred.
 */
package tabs;

import android.content.Context;
import android.graphics.Typeface;

import com.lw.trendylauncher3.R;

/** The quotes tab. */
public final class TabOneTheme extends TabTitleView {
    public TabOneTheme(Context context, Typeface typeface) {
        super(context, R.string.today_quotes, typeface);
    }
}
