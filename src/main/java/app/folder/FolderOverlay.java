package app.folder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.trendylauncher3.Launcher;

import icon.AppIconView;
import model.IconSize;
import util.HexFormatter;

/** The folder popup: the folder's apps in a grid over a dimmed launcher; a tap outside closes it. */
public final class FolderOverlay {
    /** The app menu shown over the folder on a long press. */
    public RelativeLayout overlay;

    /** Shows the apps of the folder that the tile holds. */
    public void show(AppIconView folderTile) {
        Launcher launcher = Launcher.instance;
        RelativeLayout container = launcher.overlayView;
        container.removeAllViews();
        container.setBackgroundColor(Color.parseColor("#B3000000"));
        container.setOnClickListener(v -> HexFormatter.hideOverlays());
        int cell = launcher.screenWidth / 4;
        IconSize sizes = new IconSize();
        sizes.width = cell - launcher.spacing * 2;
        sizes.height = sizes.width + sizes.width / 3;
        sizes.size = sizes.width;
        sizes.showLabel = true;
        sizes.labelColor = "FFFFFF";
        sizes.textColor = launcher.getTextColor();
        sizes.typeface = launcher.getThemeTypeface();
        RecyclerView grid = new RecyclerView(launcher);
        grid.setLayoutManager(new GridLayoutManager(launcher, 4));
        grid.setAdapter(new FolderAdapter(folderTile.getConfiguredApp().folderItems, sizes, launcher.spacing, folderTile, container, this));
        grid.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(grid, params);
        container.setVisibility(View.VISIBLE);
    }

    /** One row of the app menu: an icon and a label. */
    public View createMenuItem(Context context, int gap, int dialogWidth, int itemWidth, int itemHeight, int icon, String text) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
        row.setX((dialogWidth - itemWidth) / 2f);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        image.setPadding(gap, gap, gap, gap);
        row.addView(image, new LinearLayout.LayoutParams(itemHeight, itemHeight));
        TextView label = new TextView(context);
        label.setText(text);
        HexFormatter.styleText(label, 16, Launcher.instance.getTextColor(), "FFFFFF", Launcher.instance.getThemeTypeface(), Typeface.NORMAL);
        row.addView(label);
        return row;
    }
}
