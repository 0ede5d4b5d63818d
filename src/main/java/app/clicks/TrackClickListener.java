/*
 * On click, logs event (0, 1) through HexFormatter and then closes the dialog.
 */
package app.clicks;

import android.view.View;

import util.HexFormatter;

public final class TrackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        HexFormatter.logEvent(0, 1);
        HexFormatter.closeDialog();
    }
}
