/*
 * A click on the theme dialog's fifth link starts an ACTION_VIEW intent from the panel's activity,
 * using the URI parsed from the h0_2.d result.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.h0_2;

public final class OpenLinkListenerOne implements View.OnClickListener {
    public final SettingsMenuPanel panel;

    @Override
    public final void onClick(View view) {
        try {
            this.panel.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(h0_2.d("mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U="))));
        } catch (Exception e) {
            // Failures such as ActivityNotFoundException are only printed, so the tap cannot
            // crash.
            e.printStackTrace();
        }
    }

    public OpenLinkListenerOne(SettingsMenuPanel panel) {
        this.panel = panel;
    }
}
