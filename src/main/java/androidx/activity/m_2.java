package androidx.activity;

import com.lw.trendylauncher3.Launcher;
import u4.AppInfo;
import util.Preferences;

import java.util.List;

/** The app's outlined layout helper. */
public final class m_2 {
    /** After a save, the saved list becomes the launcher's current dock apps. */
    public static void f(List<AppInfo> list, Preferences preferences) {
        Launcher.instance.dockApps = list;
    }
}
