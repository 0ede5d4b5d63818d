/*
 * Routes key presses from an on-screen KeyboardView into a registered EditText, in place of the
 * system soft keyboard. The constructor builds the view inside a panel that starts hidden.
 * registerEditText hooks focus and clicks, so show records the target field, dismisses the system
 * keyboard and attaches the panel at the bottom of the launcher's frame. onKey then edits that
 * shared field at its selection start, so show must run before any key press.
 */
package com.lw.trendylauncher3.customkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.lw.trendylauncher3.Launcher;

/**
 * The app's own keyboard: the fields registered with it show it instead of the system keyboard,
 * and its keys type into the focused field.
 */
public final class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {
    public final FragmentManager fragmentManager;
    public final Context context;
    public final CustomKeyboardView keyboardView;
    public final CustomKeyboardPanel panel;
    /** The registered field that has the focus. */
    public EditText field;

    public CustomKeyboard(FragmentManager fragmentManager, Context context, int layoutRes) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        keyboardView = new CustomKeyboardView(context);
        keyboardView.setKeyboard(new Keyboard(context, layoutRes));
        // Key previews are off, so pressing a key shows no popup above it.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        panel = new CustomKeyboardPanel(context);
        panel.addView(keyboardView);
        // The panel has no parent until the first show attaches it.
        panel.setVisibility(View.GONE);
    }

    public void registerEditText(EditText editText) {
        // Stops the system keyboard from opening on focus; show also hides one that is already
        // open.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show(v);
            } else {
                hide();
            }
        });
        // A click on a field that already has focus brings no focus change, so the click shows the
        // panel again, for example after Done hid it.
        editText.setOnClickListener(this::show);
    }

    /** Gives the field back to the system keyboard. */
    public void unregisterEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(true);
        editText.setOnFocusChangeListener(null);
        editText.setOnClickListener(null);
        hide();
    }

    public void show(View focused) {
        field = (EditText) focused;
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focused.getWindowToken(), 0);
        // Attaches the panel only once; later calls just make it visible again.
        if (panel.getParent() == null) {
            Launcher.instance.frame.addView(panel, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        panel.setVisibility(View.VISIBLE);
    }

    public void hide() {
        panel.setVisibility(View.GONE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = field.getText();
        // A negative selection start is clamped to 0, so input then goes to the front of the text.
        int start = Math.max(0, field.getSelectionStart());
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Delete removes the character before the cursor, so "abc" with the cursor at 2
            // becomes "ac"; at 0 nothing is removed.
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hide();
        } else {
            // Any other key inserts its code as one character at the cursor, so code 65 inserts
            // 'A'.
            text.insert(start, String.valueOf((char) primaryCode));
        }
    }

    /**
     * The remaining listener callbacks are empty, so all input goes through onKey.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
