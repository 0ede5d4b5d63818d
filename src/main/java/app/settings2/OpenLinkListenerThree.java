/*
 * A click on the theme dialog's second link starts an ACTION_VIEW intent from the panel's
 * activity, using the URI parsed from the h0_2.d result.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.h0_2;

public final class OpenLinkListenerThree implements View.OnClickListener {
    public final SettingsMenuPanel panel;

    @Override
    public final void onClick(View view) {
        try {
            this.panel.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(h0_2.d("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
        } catch (Exception e) {
            // Failures such as ActivityNotFoundException are only printed, so a tap can never
            // crash the page.
            e.printStackTrace();
        }
    }

    public OpenLinkListenerThree(SettingsMenuPanel panel) {
        this.panel = panel;
    }
}
