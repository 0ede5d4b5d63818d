/*
 * A plain mutable record of one saved tile, which the dock helpers hand to
 * AppIconView.setConfiguredApp. folderItems holds further AppInfo entries, so a folder's apps use
 * the same type. Any field may be reassigned after construction.
 */
package u4;

import java.util.List;

/** A tile of the saved layout: an app ("ICON") or a folder ("FOLDER") with its apps. */
public final class AppInfo {
    public int iconNo;
    public String label;
    public String packageName;
    public String activityName;
    public String type;
    public String folderId;
    public List<AppInfo> folderItems;

    public AppInfo(int iconNo, String label, String packageName, String activityName, String type,
                   String folderId, List<AppInfo> folderItems) {
        this.iconNo = iconNo;
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.type = type;
        this.folderId = folderId;
        this.folderItems = folderItems;
    }
}
