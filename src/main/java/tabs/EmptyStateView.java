/*
 * A plain View filled with one colour. color is hex digits without '#', and a malformed value
 * makes Color.parseColor throw.
 */
package tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The mark under the quotes tab, shown while the quotes page is selected. */
public final class EmptyStateView extends View {
    public EmptyStateView(Context context, String color) {
        super(context);
        setBackgroundColor(Color.parseColor("#" + color));
    }
}
