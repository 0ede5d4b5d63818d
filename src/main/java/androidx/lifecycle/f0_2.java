package androidx.lifecycle;

import app.progress.ArcRingView;
import app.progress.FilledCircleView;
import app.progress.PolygonView;
import com.lw.trendylauncher3.Launcher;
import icon.AppIconView;
import model.IconSize;

/** The app's outlined icon-view factory. */
public final class f0_2 {
    /** A new app icon view in the shape that iconOptions names: 0 polygon, 1 filled circle, 2 arc ring. */
    public static AppIconView g(Launcher launcher, IconSize size, int iconOptions) {
        if (size.size == 0) {
            size.size = Math.min(size.width, size.height);
        }
        if (size.themeColor == null) {
            size.themeColor = launcher.getThemeColor();
        }
        if (iconOptions == 1) {
            return new FilledCircleView(launcher, size);
        }
        if (iconOptions == 2) {
            return new ArcRingView(launcher, size);
        }
        return new PolygonView(launcher, size);
    }
}
