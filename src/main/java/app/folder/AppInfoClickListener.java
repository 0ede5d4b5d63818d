package app.folder;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.lw.trendylauncher3.Launcher;

import icon.AppIconView;

/** Opens the system's details screen of the app. */
public final class AppInfoClickListener implements View.OnClickListener {
    public final AppIconView icon;

    public AppInfoClickListener(AppIconView icon) {
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        Launcher.instance.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", icon.getConfiguredApp().packageName, null)));
    }
}
