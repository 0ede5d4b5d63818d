package app.clicks;

import core.BackKeyHandler;
import core.HexFormatter;

/**
 * Both methods return true; only cancel closes the dialog.
 */
public final class AlwaysConfirmHandler implements BackKeyHandler {
    @Override
    public boolean onConfirm() {
        return true;
    }

    @Override
    public boolean onCancel() {
        HexFormatter.closeDialog();
        return true;
    }
}
