/*
 * Passes the notes string resource to TabTitleView, which draws it centred.
 */
package tabs;

import android.content.Context;
import android.graphics.Typeface;

import com.lw.trendylauncher3.R;

/** The notes tab. */
public final class TabTwoTheme extends TabTitleView {
    public TabTwoTheme(Context context, Typeface typeface) {
        super(context, R.string.notes, typeface);
    }
}
