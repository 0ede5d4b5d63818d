package compat;

import android.view.View;

public final class ViewCompat {
    public static final class AccessibilityHelper {
        public static void setImportantForAccessibility(View view, int mode) {
            view.setImportantForAccessibility(mode);
        }
    }
}
