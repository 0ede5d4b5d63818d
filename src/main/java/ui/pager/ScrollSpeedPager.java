/*
 * Changes the speed of page changes by swapping ViewPager's private mScroller, through reflection,
 * for a Scroller whose startScroll multiplies each requested duration by scrollDurationFactor. The
 * factor is read at every scroll, so setScrollDurationFactor takes effect on the next page change.
 */
package ui.pager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/** A ViewPager whose page changes take a set factor of the usual time, with a page effect. */
public final class ScrollSpeedPager extends ViewPager {
    public double scrollDurationFactor = 1;

    public ScrollSpeedPager(Context context) {
        super(context);
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // A factor of 3 turns a 250 ms scroll into 750 ms; the result is truncated to
                    // an int.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
                }
            });
        } catch (ReflectiveOperationException e) {
            // If the field is missing or cannot be set, the constructor fails instead of keeping
            // the usual timing.
            throw new IllegalStateException(e);
        }
    }

    public void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    public void setPageEffect(PageTransformer transformer) {
        setPageTransformer(false, transformer);
    }
}
