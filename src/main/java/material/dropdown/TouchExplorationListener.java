/*
 * Hides the end icon from accessibility services while touch exploration is on, but only for a
 * text field that is not editable, and exposes the icon again when exploration turns off. The
 * wrapped listener is cast to DropdownHolder to reach the shared state's edit text and end icon,
 * so any wrapper passed in must be one. Equality and hash come from the wrapper, so two instances
 * around the same wrapper count as one listener.
 */
package material.dropdown;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;

import textfield.DropdownHolder;
import util.AccessibilityUtils;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationStateListener wrapper;

    public TouchExplorationListener(TouchExplorationStateListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        final AutoCompleteTextView editText = ((DropdownHolder) wrapper).state.editText;
        // No change is made while the edit text is still unset or when the field is editable; for
        // example, enabled true marks the icon as not important.
        if (editText != null && !AccessibilityUtils.isEditable(editText)) {
            ViewCompat.setImportantForAccessibility(((DropdownHolder) wrapper).state.endIconView,
                    enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener that = (TouchExplorationListener) o;
        return wrapper.equals(that.wrapper);
    }

    @Override
    public int hashCode() {
        return wrapper.hashCode();
    }
}
