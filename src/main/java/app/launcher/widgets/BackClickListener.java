/*
 * Click handler that ignores the clicked view and calls HexFormatter.goBack.
 */
package app.launcher.widgets;

import android.view.View;

import util.HexFormatter;

public final class BackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HexFormatter.goBack();
    }
}
