/*
 * Serves as the base of app and folder tiles. ofShape picks one of three shape subclasses and
 * fills in IconSize defaults. init turns IconSize into the shape's centre, box, corner and stroke
 * sizes. drawIcon, drawLabel and drawOverlay then paint on top of whatever the subclass draws. All
 * geometry is in pixels of a size-by-size square at the view's top left, with the label baseline
 * below that square. setConfiguredApp caches the app's icon, while a folder's icons are looked up
 * again on every draw.
 */
package icon;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.progress.ArcRingView;
import app.progress.FilledCircleView;
import app.progress.PolygonView;
import com.lw.trendylauncher3.Launcher;
import model.IconSize;
import u4.AppInfo;

/**
 * An app or folder tile: the subclass draws its shape, this class the app's icon, its label and,
 * for a folder, the number of apps in it.
 */
public class AppIconView extends View {
    public IconSize iconSize;
    public Paint paint;
    public Path path;
    /**
     * Set by init. They stay zero until it runs, so the draw methods need init to have been called
     * first.
     */
    public int centerX, centerY, shapeWidth, shapeHeight, shapeLeft, shapeTop;
    public int cornerSize, strokeWidth, padding, scaledSize;
    public AppInfo configuredApp;
    /**
     * Cached by setConfiguredApp. It is null when the app has no package or its package isn't
     * installed.
     */
    public Drawable icon;

    public AppIconView(Context context) {
        super(context);
    }

    /** A new app icon view in the shape that iconOptions names: 0 polygon, 1 filled circle, 2 arc ring. */
    public static AppIconView ofShape(Launcher launcher, IconSize size, int iconOptions) {
        // A size of 0 falls back to the smaller of width and height, e.g. 120 by 150 gives 120.
        // The IconSize passed in is changed in place.
        if (size.size == 0) {
            size.size = Math.min(size.width, size.height);
        }
        // Only a null themeColor is replaced, so a colour already set on the IconSize is kept.
        if (size.themeColor == null) {
            size.themeColor = launcher.getThemeColor();
        }
        if (iconOptions == 1) {
            return new FilledCircleView(launcher, size);
        }
        if (iconOptions == 2) {
            return new ArcRingView(launcher, size);
        }
        // Any option other than 1 or 2, including unknown values, gives the polygon.
        return new PolygonView(launcher, size);
    }

    /** Makes the paint and path and works out the shape's geometry from iconSize. */
    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        int size = iconSize.size;
        centerX = size / 2;
        centerY = size / 2;
        // A percent of 0 means 100. For size 120 and widthPercent 80, shapeWidth is 96 and
        // shapeLeft is 60 - 48 = 12.
        shapeWidth = size * (iconSize.widthPercent == 0 ? 100 : iconSize.widthPercent) / 100;
        shapeHeight = size * (iconSize.heightPercent == 0 ? 100 : iconSize.heightPercent) / 100;
        shapeLeft = centerX - shapeWidth / 2;
        shapeTop = centerY - shapeHeight / 2;
        // Both derive from the shape width with integer division. A width of 96 gives a 9-pixel
        // corner and a stroke of 96 / 40 = 2, and the stroke is never below 1.
        cornerSize = shapeWidth / 10;
        strokeWidth = Math.max(1, shapeWidth / 40);
    }

    public AppInfo getConfiguredApp() {
        return configuredApp;
    }

    public void setConfiguredApp(AppInfo app) {
        configuredApp = app;
        icon = loadIcon(app);
        // Redraws so the new icon and label show at once.
        invalidate();
    }

    public String getAppName() {
        return configuredApp == null ? "" : configuredApp.label;
    }

    public Drawable loadIcon(AppInfo app) {
        // A null app, or one with no package name, gets no icon rather than a lookup.
        if (app == null || app.packageName == null || app.packageName.isEmpty()) {
            return null;
        }
        PackageManager manager = getContext().getPackageManager();
        try {
            // With an activity name, that activity's own icon is used; otherwise the application's
            // icon is used. A name that isn't installed yields null instead of an exception.
            if (app.activityName != null && !app.activityName.isEmpty()) {
                return manager.getActivityIcon(new ComponentName(app.packageName, app.activityName));
            }
            return manager.getApplicationIcon(app.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's icon in the middle of the shape; a folder shows its first apps' icons. */
    public void drawIcon(Canvas canvas) {
        // A percent of 0 means 60. For size 120 that gives a 72-pixel icon centred on the shape.
        int iconPercent = iconSize.iconWidthPercent == 0 ? 60 : iconSize.iconWidthPercent;
        int side = iconSize.size * iconPercent / 100;
        // A folder with a null folderItems list falls through to the single-icon branch.
        if (configuredApp != null && "FOLDER".equals(configuredApp.type) && configuredApp.folderItems != null) {
            int cell = side / 2;
            for (int i = 0; i < Math.min(4, configuredApp.folderItems.size()); i++) {
                Drawable d = loadIcon(configuredApp.folderItems.get(i));
                if (d != null) {
                    // At most four icons, laid out in a 2 by 2 grid of half-side cells. For size
                    // 120, the side is 72 and cells are 36, so icons 0 to 3 start at (24,24),
                    // (60,24), (24,60) and (60,60). An icon that fails to load leaves its cell
                    // empty.
                    int left = centerX - cell + i % 2 * cell;
                    int top = centerY - cell + i / 2 * cell;
                    d.setBounds(left, top, left + cell, top + cell);
                    d.draw(canvas);
                }
            }
        } else if (icon != null) {
            icon.setBounds(centerX - side / 2, centerY - side / 2, centerX + side / 2, centerY + side / 2);
            icon.draw(canvas);
        }
    }

    /** The label under the shape, when the IconSize asks for it. */
    public void drawLabel(Canvas canvas) {
        if (!iconSize.showLabel || configuredApp == null) {
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null labelColor draws white. The shadow takes textColor, which is already a colour
        // int.
        text.setColor(Color.parseColor("#" + (iconSize.labelColor == null ? "FFFFFF" : iconSize.labelColor)));
        text.setShadowLayer(2, 1, 1, iconSize.textColor);
        text.setTypeface(Typeface.create(iconSize.typeface, iconSize.fontStyle));
        // The base size is a sixth of the icon size, scaled by the percent, where 0 means 100.
        // Size 120 therefore gives 20-pixel text.
        text.setTextSize(iconSize.size / 6f * (iconSize.textSizePercent == 0 ? 100 : iconSize.textSizePercent) / 100);
        text.setTextAlign(Paint.Align.CENTER);
        String label = String.valueOf(configuredApp.label);
        // Cuts the label to the characters that fit the view's width, or the icon size before
        // layout, so a long name is clipped rather than overflowing.
        int end = text.breakText(label, true, getWidth() == 0 ? iconSize.size : getWidth(), null);
        canvas.drawText(label, 0, end, (getWidth() == 0 ? iconSize.size : getWidth()) / 2f,
                iconSize.size + text.getTextSize(), text);
    }

    /** A folder's app count in a small badge at the top right. */
    public void drawOverlay(Canvas canvas) {
        if (configuredApp == null || !"FOLDER".equals(configuredApp.type) || configuredApp.folderItems == null) {
            return;
        }
        // For size 120, the radius is 15, so the badge is centred at (105,15) touching the top and
        // right edges. The count uses 21-pixel text with its baseline at 22.5.
        float radius = iconSize.size / 8f;
        Paint badge = new Paint(Paint.ANTI_ALIAS_FLAG);
        // themeColor must be set, as ofShape ensures, or parseColor fails here.
        badge.setColor(Color.parseColor("#" + iconSize.themeColor));
        canvas.drawCircle(iconSize.size - radius, radius, radius, badge);
        badge.setColor(Color.BLACK);
        badge.setTextSize(radius * 1.4f);
        badge.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(configuredApp.folderItems.size()), iconSize.size - radius, radius * 1.5f, badge);
    }
}
