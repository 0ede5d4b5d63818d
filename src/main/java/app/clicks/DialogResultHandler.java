package app.clicks;

import core.BackKeyHandler;
import core.HexFormatter;

/**
 * Both outcomes close the dialog; confirm returns true and cancel returns false.
 */
public final class DialogResultHandler implements BackKeyHandler {
    @Override
    public boolean onConfirm() {
        HexFormatter.closeDialog();
        return true;
    }

    @Override
    public boolean onCancel() {
        HexFormatter.closeDialog();
        return false;
    }
}
