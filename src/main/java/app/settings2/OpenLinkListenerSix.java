package app.settings2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.h0_2;

import com.lw.trendylauncher3.Launcher;

/** The links dialog's sixth entry, which holds its own hidden link. */
public final class OpenLinkListenerSix implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        try {
            Launcher.instance.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(h0_2.d(String.valueOf(((TextView) view).getText())))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
