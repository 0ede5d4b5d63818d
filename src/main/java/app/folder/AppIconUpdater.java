package app.folder;

import android.view.View;

import com.lw.trendylauncher3.Launcher;

import util.HexFormatter;
import icon.AppIconView;
import u4.AppInfo;
import launcher.db.LauncherDbHelper;

public final class AppIconUpdater {

    /**
     * Turns a folder icon into a plain app icon using the folder's first app. Nothing happens when
     * any link is null or the folder is empty, and overlays are then left as they were.
     */
    public static void replaceIcon(AppIconView sourceIcon) {
        //
        // Checking null to avoid unexpected cases
        //
        if (sourceIcon != null && sourceIcon.getConfiguredApp() != null && sourceIcon.getConfiguredApp().folderItems != null) {
            if (sourceIcon.getConfiguredApp().folderItems.size() > 0) {
                //
                // This means we are replacing this AppIconView with one of the apps from the folder
                //
                AppInfo _app = sourceIcon.getConfiguredApp().folderItems.get(0);

                // Keeps the source icon's id but takes name, package and activity from the first
                // folder app. The database row written is the folder tile's, and that app's folderId names the entries deleted.
                AppInfo newApp = new AppInfo(sourceIcon.getConfiguredApp().iconNo, _app.label, _app.packageName, _app.activityName, "ICON", null, null);
                LauncherDbHelper.instance.updateAppInfo(newApp, _app.folderId);
                sourceIcon.setConfiguredApp(newApp);
                if (Launcher.instance.overlayView != null) {
                    Launcher.instance.overlayView.setVisibility(View.VISIBLE);
                }
                HexFormatter.hideOverlays();
            }
        }
    }

}
