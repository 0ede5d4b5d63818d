/*
 * Back handler that closes the dialog on both back and home, returning true for back and false for
 * home.
 */
package app.clicks;

import o6.BackKeyHandler;
import util.HexFormatter;

public final class DialogResultHandler implements BackKeyHandler {
    @Override
    public boolean onBack() {
        HexFormatter.closeDialog();
        return true;
    }

    @Override
    public boolean onHome() {
        HexFormatter.closeDialog();
        return false;
    }
}
