package app.clicks;

import android.view.View;

import com.lw.trendylauncher3.R;

import util.HexFormatter;
import util.Preferences;

public final class AcceptTermsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Order: clear the terms-open preference, close the dialog, then set the system bar colours.
        Preferences.instance.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        HexFormatter.closeDialog();
        HexFormatter.setSystemBarColors("00000000", "02000000");
    }
}
