/*
 * Shows a folder's apps as a RecyclerView list of AppIconView cells and handles taps and long
 * presses on them. onCreateViewHolder builds every cell at the fixed IconSize with a left margin.
 * onBindViewHolder stores the app's label, package and activity as tags on the cell, and the
 * holder's click handler reads those tags back to build a LaunchInfo. A long press builds a popup
 * in the container through the shared FolderOverlay, with a snapshot of the icon, its name and two
 * menu rows. Removal is wired to the pressed icon and the folder's source icon, and info to the
 * pressed icon.
 */
package app.folder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import java.util.List;

import ui.decor.OrnamentView;

import util.HexFormatter;
import model.IconSize;
import util.LaunchInfo;

import u4.AppInfo;

import icon.AppIconView;
import util.Geometry;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The folder's apps in display order; getItemCount and onBindViewHolder both read this same
     * list, so adapter positions index straight into it.
     */
    public final List<AppInfo> apps;
    /**
     * Folder tile that opened this folder; it is handed to RemoveFromFolderListener along with the
     * pressed icon.
     */
    public final AppIconView sourceIcon;
    public final IconSize sizes;
    /**
     * Left margin in pixels applied to every created cell; no other margin is set.
     */
    public final int leftMargin;

    /**
     * Parent view to which a long press adds the popup overlay.
     */
    public RelativeLayout container;
    /**
     * Shared popup state: onLongClick stores the new overlay in its overlay field and uses it to
     * build the menu rows.
     */
    public FolderOverlay popup;

    public FolderAdapter(List<AppInfo> apps, IconSize sizes, int leftMargin, AppIconView sourceIcon, RelativeLayout container, FolderOverlay popup) {
        this.apps = apps;
        this.sizes = sizes;
        this.leftMargin = leftMargin;
        this.sourceIcon = sourceIcon;
        this.container = container;
        this.popup = popup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Launcher launcher = Launcher.instance;
        // viewType is ignored, so one holder type with the same AppIconView shape serves every
        // row.
        AppIconView view = AppIconView.ofShape(launcher, this.sizes, launcher.iconOptions);
        // Layout params must be set here first, because the next line casts getLayoutParams to
        // RelativeLayout.LayoutParams to add the margin.
        view.setLayoutParams(new RelativeLayout.LayoutParams(sizes.width, sizes.height));
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).setMargins(leftMargin, 0, 0, 0);

        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own adapter position instead of the position argument. Binding is
        // skipped when that position is out of range, for example -1 after a removal, and the cell
        // keeps its old content.
        int pos = holder.getAdapterPosition();

        if (apps != null && (pos >= 0 && pos < apps.size())) {
            ((AppViewHolder) holder).appIcon.setConfiguredApp(apps.get(pos));
            // These tags are the only data the click handler reads, so any new launch field must
            // be tagged here as well.
            holder.itemView.setTag(R.string.TAG_APP_NAME, apps.get(pos).label);
            holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, apps.get(pos).packageName);
            holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, apps.get(pos).activityName);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    //
    // This class is the view holder that will hold the view and holder details of each item in the Folder.
    //
    public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppIconView appIcon;

        public AppViewHolder(AppIconView appIconView) {
            super(appIconView);
            this.appIcon = appIconView;

            // The holder is both listeners, so a click or long click on the cell goes to the
            // methods below.
            appIconView.setOnClickListener(this);
            appIconView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads back the tags set in onBindViewHolder; a cell that was never bound yields
            // nulls here.
            String appName = (String) v.getTag(R.string.TAG_APP_NAME);
            String appPackageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
            String appActivityName = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);

            HexFormatter.performFeedback();
            HexFormatter.hideOverlays();

            LaunchInfo launchInfo = new LaunchInfo();
            launchInfo.name = appName;
            launchInfo.packageName = appPackageName;
            launchInfo.activityName = appActivityName;
            // Marked as a plain app launch rather than a shortcut.
            launchInfo.isShortcut = false;
            HexFormatter.launchApp(launchInfo, Launcher.instance.overlayView);
        }

        @Override
        public boolean onLongClick(View v) {
            HexFormatter.performFeedback();
            AppIconView icon = (AppIconView) v;
            HexFormatter.setSystemBarColors("D9000000", "D9000000");
            Launcher launcher = Launcher.instance;
            int textColor = launcher.getTextColor();
            int screenWidth = Launcher.instance.screenWidth;
            // All popup sizes scale from screen width. For example, 1080 px gives gap 27, a 900 x
            // 855 dialog and 720 x 128 menu rows.
            int gap = screenWidth / 40;
            int dialogWidth = screenWidth - screenWidth / 6;
            int dialogHeight = dialogWidth * 95 / 100;
            int itemWidth = dialogWidth - dialogWidth / 5;
            int itemHeight = dialogWidth / 7;

            //
            // Dimmed full screen overlay that closes the popup when tapped
            //
            Geometry.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT,
                    popup.overlay = new RelativeLayout(launcher));
            popup.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
            // Tapping the dimmed area around the panel goes to OverlayDismissListener with the
            // popup.
            popup.overlay.setOnClickListener(new OverlayDismissListener(popup));

            OrnamentView panel = new OrnamentView(launcher, dialogWidth, dialogHeight, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
            panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            panel.setLayoutParams(panelParams);
            // A clickable panel consumes its own taps, so they do not reach the overlay's dismiss
            // listener.
            panel.setClickable(true);
            panel.setBackgroundColor(0);

            //
            // Snapshot of the long pressed icon
            //
            ImageView iconImage = new ImageView(launcher);
            int imageSize;
            // Square image one gap wider than the icon; at 1080 px it is 27 px wider.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageSize = sizes.width + gap, imageSize);
            int doubleGap = gap * 2;
            imageParams.setMargins(0, doubleGap, 0, 0);
            imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            iconImage.setLayoutParams(imageParams);
            // The drawing cache is enabled only around the bitmap creation that captures the
            // icon's current rendering.
            icon.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(icon.getDrawingCache());
            icon.setDrawingCacheEnabled(false);
            iconImage.setImageBitmap(bitmap);
            panel.addView(iconImage);

            TextView nameView = new TextView(launcher);
            RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int quadGap = gap * 4;
            // The top margin puts the name under the image. The image spans from 2 gaps to width
            // plus 3 gaps, so the name starts at width plus 4 gaps, one gap lower.
            nameParams.setMargins(gap, sizes.width + quadGap, gap, gap);
            nameView.setLayoutParams(nameParams);
            // The rule goes onto the same params object already set on the view, so it still takes
            // effect at layout.
            nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nameView.setText(icon.getAppName());
            nameView.setGravity(Gravity.CENTER);
            HexFormatter.styleText(nameView, 16, textColor, "FFFFFF", Launcher.instance.getThemeTypeface(), 1);
            panel.addView(nameView);

            View removeItem = popup.createMenuItem(launcher, gap, dialogWidth, itemWidth, itemHeight, R.drawable.ic_delete,
                    launcher.getResources().getString(R.string.remove_from_folder));
            float panelHeight = dialogHeight;
            float rowHeight = itemHeight;
            // Rows are placed up from the panel bottom. With a height of 855, rows of 128 and a
            // gap of 27, remove sits at 855-320-108=427 and info at 855-192-54=609, which leaves
            // 54 px between them.
            removeItem.setY(panelHeight - 2.5F * rowHeight - quadGap);
            panel.addView(removeItem);

            View infoItem = popup.createMenuItem(launcher, gap, dialogWidth, itemWidth, itemHeight, R.drawable.ic_appinfo,
                    launcher.getResources().getString(R.string.appInfo));
            infoItem.setY(panelHeight - rowHeight * 1.5F - doubleGap);
            panel.addView(infoItem);

            // Removal gets both the pressed icon and the folder tile, while info gets only the
            // pressed icon.
            removeItem.setOnClickListener(new RemoveFromFolderListener(popup, icon, sourceIcon));
            infoItem.setOnClickListener(new AppInfoClickListener(icon));
            popup.overlay.addView(panel);
            // The overlay is attached only after the panel is complete. Returning true consumes
            // the long press, so no click follows it.
            container.addView(popup.overlay);
            return true;
        }
    }

}
