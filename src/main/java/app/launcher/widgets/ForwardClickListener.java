/*
 * Click handler that ignores the clicked view and calls the static HexFormatter.goForward.
 */
package app.launcher.widgets;

import android.view.View;

import util.HexFormatter;

public final class ForwardClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HexFormatter.goForward();
    }
}
