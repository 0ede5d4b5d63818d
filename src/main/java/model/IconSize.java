/*
 * Mutable options that HexFormatter.createDockAppView reads field by field. It sizes the tile from
 * width and height, adds each entry of rules as a RelativeLayout rule, offsets the tile by x and
 * y, and sets both click flags, so rules must not be null there.
 */
package model;

import android.graphics.Typeface;

/** How an app icon view is sized, placed and drawn. */
public final class IconSize {
    public int size;
    public String themeColor;
    public int paddingPercent;
    public int scalePercent;
    public int width, height, spacing;
    public int widthPercent, heightPercent, iconWidthPercent, iconHeightPercent;
    /** The label's shadow colour. */
    public int textColor;
    /** The label's colour, six hex digits without '#'. */
    public String labelColor;
    public Typeface typeface;
    public int fontStyle;
    public boolean showLabel;
    public int x, y;
    public int textSizePercent;
    public int[] rules;
    public boolean clickable, longClickable;
}
