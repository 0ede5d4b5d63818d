package app.folder;

import android.view.View;
import android.view.ViewGroup;

import util.HexFormatter;

/** A tap outside the app menu closes it and gives the system bars back their colour. */
public final class OverlayDismissListener implements View.OnClickListener {
    public final FolderOverlay popup;

    public OverlayDismissListener(FolderOverlay popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) popup.overlay.getParent()).removeView(popup.overlay);
        HexFormatter.setSystemBarColors("00000000", "00000000");
    }
}
