package util;

import android.widget.AutoCompleteTextView;

public final class AccessibilityUtils {
    /** True when the field takes typed text. */
    public static boolean isEditable(AutoCompleteTextView editText) {
        return editText.getInputType() != 0;
    }
}
