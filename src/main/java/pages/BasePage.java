/*
 * Builds the shared frame of a settings page from Launcher.instance. initLayout copies the
 * launcher's preferences, screen size, shadow colour, typeface and theme colour into fields and
 * derives sizes from the screen width. It then creates a black full-screen RelativeLayout with a
 * header of a back icon and a bold title. Subclasses call initLayout first and add their content
 * below the header; setTitle and any use of rootLayout or toggleButton need it to have run,
 * because those fields are null until then.
 */
package pages;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import util.HexFormatter;
import util.Preferences;

/** A settings page: a full-screen layout with a header of a back button and a title. */
public class BasePage {
    public Context launcher;
    public Activity activity;
    public Preferences settings;
    public RelativeLayout rootLayout;
    public ImageView toggleButton;
    public TextView titleView;
    public int screenWidth, screenHeight, baseSize, topOffset, topMargin, previewOffset;
    /** The shadow colour of the page's texts. */
    public int shadowColor;
    public Typeface typeface;
    /** Colours: six hex digits without '#'. */
    public String idleColor, selectedColor, footerColor, backgroundColor, label;

    public void initLayout() {
        Launcher main = Launcher.instance;
        launcher = main;
        activity = main;
        settings = main.preferences;
        screenWidth = main.screenWidth;
        screenHeight = main.screenHeight;
        // Sizes follow the screen width: 1080 pixels gives a baseSize of 36 and a topOffset of
        // 180, which is the header's height and the side of the back icon's square.
        baseSize = screenWidth / 30;
        topOffset = screenWidth / 6;
        topMargin = topOffset;
        previewOffset = baseSize;
        shadowColor = main.getTextColor();
        typeface = main.getThemeTypeface();
        selectedColor = main.getThemeColor();
        label = selectedColor;
        footerColor = "000000";
        backgroundColor = "000000";
        rootLayout = new RelativeLayout(main);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.BLACK);
        // A clickable root consumes taps on its empty space, so they do not fall through to the
        // views behind the page.
        rootLayout.setClickable(true);
        LinearLayout header = new LinearLayout(main);
        header.setGravity(Gravity.CENTER_VERTICAL);
        toggleButton = new ImageView(main);
        toggleButton.setImageResource(R.drawable.ic_back);
        // A quarter of topOffset on each side, so at 180 pixels the arrow is drawn in the middle
        // 90.
        toggleButton.setPadding(topOffset / 4, topOffset / 4, topOffset / 4, topOffset / 4);
        header.addView(toggleButton, new LinearLayout.LayoutParams(topOffset, topOffset));
        titleView = new TextView(main);
        HexFormatter.styleText(titleView, 18, shadowColor, "FFFFFF", typeface, Typeface.BOLD);
        header.addView(titleView);
        rootLayout.addView(header, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, topOffset));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
