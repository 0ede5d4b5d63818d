/*
 * Click handler that moves the launcher's shared view pager to page index 2. The null check skips
 * the click if the pager is not set up yet.
 */
package app.launcher.widgets;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lw.trendylauncher3.Launcher;

public final class ShowPageClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ViewPager pager = Launcher.instance.viewPager;
        if (pager != null) {
            pager.setCurrentItem(2);
        }
    }
}
