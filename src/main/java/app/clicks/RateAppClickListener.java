package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.trendylauncher3.Launcher;

import util.HexFormatter;

public final class RateAppClickListener implements View.OnClickListener {
    public final DialogResultHandler callback;

    public RateAppClickListener(DialogResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Launcher launcher = Launcher.instance;

        // If no store handler exists, the exception is printed and the dialog still closes.
        try {
            launcher.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + Launcher.instance.appPackage)
            ));
            // Reached only when the store page started without throwing.
            HexFormatter.logEvent(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HexFormatter.closeDialog();
    }
}
