/*
 * Back-icon handler: it closes the current page, then replaces the system bar colors that
 * buildView set.
 */
package app.settings2;

import android.view.View;

import util.HexFormatter;

public final class ResetThemeListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HexFormatter.closePage();
        HexFormatter.setSystemBarColors("00000000", "00000000");
    }
}
