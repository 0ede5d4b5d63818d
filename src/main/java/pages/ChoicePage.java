/*
 * A concrete settings page. The constructor runs initLayout, puts a vertical LinearLayout inside a
 * ScrollView below the header, and routes the back icon through onBack. addRow and addSwitch
 * append styled entries in call order and return them so that the caller can change them later.
 * The back and home keys reach the page through BackKeyHandler.
 */
package pages;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lw.trendylauncher3.Launcher;

import o6.BackKeyHandler;
import util.HexFormatter;

/** A settings page of rows: choices to tap and switches. Back returns to the settings list. */
public final class ChoicePage extends BasePage implements BackKeyHandler {
    public final LinearLayout rows;

    public ChoicePage(String title) {
        // Must come first: it sets launcher, rootLayout and toggleButton, which everything below
        // uses.
        initLayout();
        setTitle(title);
        rows = new LinearLayout(launcher);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(launcher);
        scroll.addView(rows);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Equal to the header's height, so the list starts just under the header.
        params.topMargin = topOffset;
        rootLayout.addView(scroll, params);
        toggleButton.setOnClickListener(v -> {
            if (!onBack()) {
                Launcher.instance.backToSettings();
            }
        });
    }

    public TextView addRow(String text, View.OnClickListener click) {
        TextView row = new TextView(launcher);
        row.setText(text);
        HexFormatter.styleText(row, 16, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
        // Twice baseSize at the sides: with a baseSize of 36 that is 72 pixels left and right and
        // 36 above and below.
        row.setPadding(baseSize * 2, baseSize, baseSize * 2, baseSize);
        row.setOnClickListener(click);
        rows.addView(row);
        return row;
    }

    public CheckBox addSwitch(String text, boolean on, View.OnClickListener click) {
        CheckBox box = new CheckBox(launcher);
        box.setText(text);
        box.setChecked(on);
        HexFormatter.styleText(box, 16, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
        box.setPadding(baseSize, baseSize, baseSize, baseSize);
        // A CheckBox flips its checked state before its click listener runs, so click already sees
        // the new state.
        box.setOnClickListener(click);
        rows.addView(box);
        return box;
    }

    /** A page opened on its own closes settings; one opened from the list goes back to it. */
    @Override
    public boolean onBack() {
        if (settings.isStandaloneSettings()) {
            Launcher.instance.closeSettings();
            return true;
        }
        return false;
    }

    @Override
    public boolean onHome() {
        Launcher.instance.closeSettings();
        return true;
    }
}
