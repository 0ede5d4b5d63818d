/*
 * Tells whether an AutoCompleteTextView accepts typing, judged only by its input type.
 */
package util;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

public final class AccessibilityUtils {
    /** True when the field takes typed text. */
    public static boolean isEditable(AutoCompleteTextView editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
