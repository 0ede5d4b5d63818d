/*
 * Checks that TouchExplorationListener hides the holder's end icon from accessibility while touch
 * exploration is on, but only when the field's input type is TYPE_NULL. The icon is made important
 * again when exploration goes off, and it stays important for an editable field.
 */
package material.dropdown;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import textfield.DropdownHolder;

@RunWith(RobolectricTestRunner.class)
public class TouchExplorationListenerTest {
    @Test
    public void endIconFollowsTouchExplorationOnlyForANonEditableField() {
        // The holder's state is filled in by hand with a bare edit text and icon view, so no text
        // field layout is needed.
        DropdownHolder holder = new DropdownHolder();
        holder.state.editText = new AutoCompleteTextView(RuntimeEnvironment.getApplication());
        holder.state.endIconView = new View(RuntimeEnvironment.getApplication());
        TouchExplorationListener listener = new TouchExplorationListener(holder);

        // TYPE_NULL makes the field non-editable, the case in which the icon is hidden.
        holder.state.editText.setInputType(InputType.TYPE_NULL);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, holder.state.endIconView.getImportantForAccessibility());
        listener.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, holder.state.endIconView.getImportantForAccessibility());

        // With an editable text type, turning exploration on must leave the icon important for
        // accessibility.
        holder.state.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, holder.state.endIconView.getImportantForAccessibility());
    }
}
