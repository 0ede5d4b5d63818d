/*
 * Carries one State, created with the holder and never replaced; its editText and endIconView are
 * null until assigned.
 */
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

import material.dropdown.TouchExplorationStateListener;

/** A dropdown field: its text field and its end icon. */
public class DropdownHolder implements TouchExplorationStateListener {
    public final State state = new State();

    public static final class State {
        public AutoCompleteTextView editText;
        public View endIconView;
    }
}
