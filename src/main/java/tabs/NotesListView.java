/*
 * Fills itself with one colour given as hex digits without '#'. Color.parseColor throws
 * IllegalArgumentException on a malformed value.
 */
package tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** The mark under the notes tab, shown while the notes page is selected. */
public final class NotesListView extends View {
    public NotesListView(Context context, String color) {
        super(context);
        setBackgroundColor(Color.parseColor("#" + color));
    }
}
