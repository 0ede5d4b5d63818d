package androidx.appcompat.widget;

import android.graphics.Path;
import android.view.View;
import android.widget.RelativeLayout;

/** The app's outlined layout helpers. */
public final class a_2 {
    public static void e(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    public static void f(int width, int height, View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    }
}
