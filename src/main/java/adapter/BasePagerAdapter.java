package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** A PagerAdapter whose item position and removal do not depend on the item. */
public abstract class BasePagerAdapter extends PagerAdapter {
    public abstract int getItemPosition();

    public abstract void destroyItem(ViewGroup container, Object object);

    @Override
    public final int getItemPosition(Object object) {
        return getItemPosition();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(container, object);
    }

    @Override
    public abstract boolean isViewFromObject(View view, Object object);
}
