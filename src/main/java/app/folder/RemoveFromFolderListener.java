package app.folder;

import android.view.View;

import com.lw.trendylauncher3.Launcher;

import icon.AppIconView;
import launcher.db.LauncherDbHelper;
import u4.AppInfo;
import util.HexFormatter;

/**
 * Takes the app out of its folder and saves the layout; a folder left with one app becomes that
 * app's tile.
 */
public final class RemoveFromFolderListener implements View.OnClickListener {
    public final FolderOverlay popup;
    public final AppIconView icon;
    public final AppIconView folderTile;

    public RemoveFromFolderListener(FolderOverlay popup, AppIconView icon, AppIconView folderTile) {
        this.popup = popup;
        this.icon = icon;
        this.folderTile = folderTile;
    }

    @Override
    public void onClick(View v) {
        Launcher launcher = Launcher.instance;
        AppInfo folder = folderTile.getConfiguredApp();
        folder.folderItems.remove(icon.getConfiguredApp());
        LauncherDbHelper.instance.saveAppLayout(launcher.dockApps, launcher, launcher.preferences);
        if (folder.folderItems.size() == 1) {
            AppIconUpdater.replaceIcon(folderTile);
            launcher.dockApps.set(launcher.dockApps.indexOf(folder), folderTile.getConfiguredApp());
        }
        HexFormatter.hideOverlays();
        HexFormatter.setSystemBarColors("00000000", "00000000");
    }
}
