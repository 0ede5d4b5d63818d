/*
 * Back handler that returns true for both events; back does nothing else, while home first closes
 * the dialog.
 */
package app.clicks;

import o6.BackKeyHandler;
import util.HexFormatter;

public final class AlwaysConfirmHandler implements BackKeyHandler {
    @Override
    public boolean onBack() {
        return true;
    }

    @Override
    public boolean onHome() {
        HexFormatter.closeDialog();
        return true;
    }
}
