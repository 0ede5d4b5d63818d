package app.settings2;

import android.view.View;
import android.view.ViewGroup;

/** A tap outside the links dialog closes it. */
public final class OverlayClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
