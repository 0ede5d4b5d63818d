/*
 * A click on the theme dialog's third link starts an ACTION_VIEW intent from the panel's activity,
 * using the URI parsed from the h0_2.d result.
 */
package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.h0_2;

public final class OpenLinkListenerFour implements View.OnClickListener {
    public final SettingsMenuPanel panel;

    @Override
    public final void onClick(View view) {
        try {
            this.panel.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(h0_2.d("R3/7aiTV6B4Us73qjPQa2fz9/G7jaP541KtOO/JGQCEfofED9HN4EJggClE0mxBEG5bsdzmk1FCJUIBZQTMKPCe8HdPVSTPHO5wprwCfSqpjmRHhnzgYAiI+qSQ5f3owiTS7AevWY+0IZ2eZOqcmH7R0JUHOcqRwI+LnE1Teccs="))));
        } catch (Exception e) {
            // Failures such as ActivityNotFoundException are only printed, so a tap can never
            // crash the page.
            e.printStackTrace();
        }
    }

    public OpenLinkListenerFour(SettingsMenuPanel panel) {
        this.panel = panel;
    }
}
