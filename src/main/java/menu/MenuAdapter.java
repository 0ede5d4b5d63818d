/*
 * Builds each settings row in code. onCreateViewHolder lays out a vertical LinearLayout that holds
 * a line with a tinted icon and a styled title, above a three-pixel divider, and keeps the icon
 * and title in a Row so that binding need not search the view tree. onBindViewHolder then fills in
 * the icon and title and sets a click that hands the item's key to Launcher.openSetting. items is
 * the caller's list itself, not a copy, so changes to it show only after the adapter is notified.
 */
package menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.trendylauncher3.Launcher;

import java.util.ArrayList;

import util.HexFormatter;
import util.Preferences;

/** The rows of the settings list: tinted icon, title and divider; a tap opens the row's key. */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Row> {
    public final ArrayList<MenuItem> items;
    public final Launcher launcher;
    public final int width, shadowColor, rowHeight;
    public final Typeface typeface;
    public final String textColor, dividerColor, iconTint, pageName;
    public final Preferences preferences;

    public MenuAdapter(ArrayList<MenuItem> items, Launcher launcher, int width, Typeface typeface, int shadowColor, int rowHeight,
                       String textColor, String dividerColor, String iconTint, Preferences preferences, String pageName) {
        this.items = items;
        this.launcher = launcher;
        this.width = width;
        this.typeface = typeface;
        this.shadowColor = shadowColor;
        // Stored doubled, and every size below uses this value: a rowHeight of 40 gives an
        // 80-pixel icon cell and an 83-pixel row.
        this.rowHeight = rowHeight * 2;
        this.textColor = textColor;
        this.dividerColor = dividerColor;
        this.iconTint = iconTint;
        this.preferences = preferences;
        this.pageName = pageName;
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Row(LinearLayout view, ImageView icon, TextView title) {
            super(view);
            this.icon = icon;
            this.title = title;
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(launcher);
        row.setOrientation(LinearLayout.VERTICAL);
        // Three pixels beyond rowHeight leave room for the divider, which is added last.
        row.setLayoutParams(new RecyclerView.LayoutParams(width, rowHeight + 3));
        LinearLayout line = new LinearLayout(launcher);
        line.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(launcher);
        // The padding is a quarter of the cell on each side, so with rowHeight 80 the 80-pixel
        // icon view draws its image in the middle 40 pixels.
        icon.setPadding(rowHeight / 4, rowHeight / 4, rowHeight / 4, rowHeight / 4);
        // iconTint and dividerColor must be hex digits without '#'; Color.parseColor throws
        // IllegalArgumentException on anything else.
        icon.setColorFilter(Color.parseColor("#" + iconTint));
        line.addView(icon, new LinearLayout.LayoutParams(rowHeight, rowHeight));
        TextView title = new TextView(launcher);
        HexFormatter.styleText(title, 15, shadowColor, textColor, typeface, Typeface.NORMAL);
        line.addView(title);
        row.addView(line, new LinearLayout.LayoutParams(width, rowHeight));
        View divider = new View(launcher);
        divider.setBackgroundColor(Color.parseColor("#" + dividerColor));
        row.addView(divider, new LinearLayout.LayoutParams(width, 3));
        return new Row(row, icon, title);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        MenuItem item = items.get(position);
        row.icon.setImageResource(item.iconRes);
        row.title.setText(item.title);
        // The click is set on every bind because a recycled Row may have shown another item; the
        // lambda captures the item at this position.
        row.itemView.setOnClickListener(v -> launcher.openSetting(item.key));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
