package app.glyph;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A full-screen background design: it draws in one of its palettes, or in a custom colour, at a
 * brightness that can be changed.
 */
public abstract class BaseView extends View {
    public BaseView(Context context) {
        super(context);
    }

    /** Each palette as its colours, "#AARRGGBB". */
    public abstract List<String[]> getPossibleColorList();

    public abstract int getDefaultBrightness();

    /** The brightness of the colours, 0 to 100. */
    public abstract void setBrightness(int brightness);

    /** The custom colour, or else the six hex digits of the palette colour's red, green and blue. */
    public static String rgbOf(String custom, String[] palette) {
        return custom != null ? custom : palette[0].substring(palette[0].length() - 6);
    }

    /** Called when the design stops being shown. */
    public abstract void onReset();
}
