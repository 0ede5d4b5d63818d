/*
 * Click listener whose sole action, for any clicked view, is HexFormatter.closeDialog.
 */
package app.clicks;

import android.view.View;

import util.HexFormatter;

public final class CloseDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        HexFormatter.closeDialog();
    }
}
