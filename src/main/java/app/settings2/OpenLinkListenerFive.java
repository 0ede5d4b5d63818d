/*
 * A click on the theme dialog's fourth link starts an ACTION_VIEW intent from the panel's
 * activity, using the URI parsed from the h0_2.d result.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.h0_2;

public final class OpenLinkListenerFive implements View.OnClickListener {
    public final SettingsMenuPanel panel;

    @Override
    public final void onClick(View view) {
        try {
            this.panel.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(h0_2.d("ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4="))));
        } catch (Exception e) {
            // Failures such as ActivityNotFoundException are only printed, so a tap can never
            // crash the page.
            e.printStackTrace();
        }
    }

    public OpenLinkListenerFive(SettingsMenuPanel panel) {
        this.panel = panel;
    }
}
