/*
 * Builds the pager-animation settings screen: a preview pager on top and a three-by-three grid of
 * effect cells, numbered 1 to 9 row by row, in a footer below. Tapping a cell, through
 * EffectClickListener, records its number as a pending selection and saves it. The tap also swaps
 * in a new two-page preview adapter and recolors the grid so only that cell is highlighted. The
 * preview pager and current page index are static, so the click listener reaches the most recently
 * built panel's pager. Back, home and the title toggle each close the screen, passing the chosen
 * effect to the launcher only while a selection is pending.
 */
package ui.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import java.util.ArrayList;

import adapter.BasePagerAdapter;
import effects.EffectPreviewView;
import pages.BasePage;
import o6.BackKeyHandler;
import util.HexFormatter;
import util.Geometry;
import util.Texts;

public final class PagerEffectPanel extends BasePage implements BackKeyHandler {
    /**
     * Created at class load with the no-argument constructor, so it posts to the looper of
     * whichever thread first loads this class.
     */
    public static final Handler uiHandler = new Handler();
    /**
     * Replaced by each buildContent call; EffectClickListener resets its adapter and page effect
     * through this shared reference.
     */
    public static ScrollSpeedPager pager;
    /**
     * Reset to 0 on every cell tap, just before the preview timer starts.
     */
    public static int currentPage = 0;
    /**
     * Adapter currently set on the pager; a tap replaces it with a fresh instance, so both preview
     * pages are rebuilt as new views.
     */
    public EffectPagerAdapter previewAdapter;
    /**
     * One icon per effect number 1 to 9, assigned in createEffectCell; a later call for the same
     * number overwrites the field, and applyEffectTheme recolors only what these fields hold.
     */
    public ImageView zoomIcon, gateIcon, depthIcon, popIcon, verticalFlipIcon, horizontalFlipIcon,
            clockIcon, cubeIcon, noneIcon;
    /**
     * Labels matching the icons above, recolored together with them.
     */
    public TextView zoomLabel, gateLabel, depthLabel, popLabel, verticalFlipLabel, horizontalFlipLabel, clockLabel,
            cubeLabel, noneLabel;
    /**
     * True between a cell tap and the next back, home or toggle press; it decides whether closing
     * reports selectedEffect to the launcher.
     */
    public boolean selectionPending = false;
    /**
     * Effect number of the last tapped cell; read only while selectionPending is true.
     */
    public int selectedEffect;

    @Override
    public final boolean onBack() {
        if (selectionPending) {
            selectionPending = false;
            HexFormatter.hideOverlays();
            Launcher.instance.closePagerSettings(selectedEffect);
            return true;
        }
        HexFormatter.hideOverlays();
        return false;
    }

    @Override
    public final boolean onHome() {
        if (selectionPending) {
            selectionPending = false;
            HexFormatter.hideOverlays();
            Launcher.instance.closePagerSettings(selectedEffect);
        } else {
            Launcher.instance.closeSettingsPage();
        }
        return true;
    }

    /**
     * Builds one grid cell at offset xPos: a black box with an effect preview and centered icon in
     * its upper area and the label below. With cellHeight 300 and textSize 40, padding is 20 and
     * labelHeight is 100 + 30 = 130. The preview area is 300 - 130 = 170 tall and the square
     * preview is 150. The label starts at y 130 and is 130 tall, so it overlaps the bottom of the
     * preview area.
     */
    public final RelativeLayout createEffectCell(Context context, int cellWidth, int cellHeight, int xPos, int textSize,
                                            final int effectType) {
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams cellParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
        layout.setLayoutParams(cellParams);
        layout.setBackgroundColor(Color.BLACK);
        layout.setX(xPos);
        layout.setY(0);

        // Used for every effect type, only as a step toward labelHeight.
        int zoomHeight = cellHeight / 3;
        int padding = textSize / 2;
        int labelHeight = zoomHeight + cellHeight / 10;

        RelativeLayout previewContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(cellWidth, cellHeight - labelHeight);
        previewContainer.setLayoutParams(containerParams);
        previewContainer.setBackgroundColor(0);
        layout.addView(previewContainer);

        // Side is the preview area height less one padding, leaving padding / 2 above and below
        // once centered, e.g. (170 - 150) / 2 = 10.
        EffectPreviewView effectPreview = new EffectPreviewView(context, cellHeight - labelHeight - padding,
                cellHeight - labelHeight - padding, previewOffset, settings);
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                cellHeight - labelHeight - padding, cellHeight - labelHeight - padding);
        effectPreview.setLayoutParams(previewParams);
        effectPreview.setBackgroundColor(0);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewContainer.addView(effectPreview);

        // Each branch 1 to 9 fills that effect's icon and label fields with the same layout and a
        // different string; any other effectType yields a cell holding only the preview, with no
        // icon or label.
        if (effectType == 1) {
            zoomIcon = new ImageView(context);
            // Icon box is a third of the cell width wide and half of it tall, e.g. 120 by 180 for
            // a 360-wide cell, centered over the preview.
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(iconParams);
            zoomIcon.setPadding(padding, padding, padding, padding);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            zoomIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(zoomIcon);
            zoomLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            zoomLabel.setLayoutParams(textParams);
            zoomLabel.setTextColor(Color.LTGRAY);
            // A top padding of four paddings (80 for textSize 40) pushes the text down inside the
            // label box.
            zoomLabel.setPadding(padding, padding * 4, padding, padding);
            zoomLabel.setGravity(Gravity.CENTER);
            zoomLabel.setY(labelHeight);
            HexFormatter.styleText(zoomLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(zoomLabel);
            Texts.setText(context, R.string.zoom_effect, zoomLabel);
        } else if (effectType == 2) {
            gateIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(iconParams);
            gateIcon.setPadding(padding, padding, padding, padding);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(gateIcon);
            gateLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            gateLabel.setLayoutParams(textParams);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(padding, padding * 4, padding, padding);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(labelHeight);
            HexFormatter.styleText(gateLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(gateLabel);
            Texts.setText(context, R.string.gate_effect, gateLabel);
        } else if (effectType == 3) {
            depthIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(iconParams);
            depthIcon.setPadding(padding, padding, padding, padding);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(depthIcon);
            depthLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            depthLabel.setLayoutParams(textParams);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(padding, padding * 4, padding, padding);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(labelHeight);
            HexFormatter.styleText(depthLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(depthLabel);
            Texts.setText(context, R.string.depth_effect, depthLabel);
        } else if (effectType == 4) {
            popIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(iconParams);
            popIcon.setPadding(padding, padding, padding, padding);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(popIcon);
            popLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            popLabel.setLayoutParams(textParams);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(padding, padding * 4, padding, padding);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(labelHeight);
            HexFormatter.styleText(popLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(popLabel);
            Texts.setText(context, R.string.pop_effect, popLabel);
        } else if (effectType == 5) {
            verticalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(iconParams);
            verticalFlipIcon.setPadding(padding, padding, padding, padding);
            verticalFlipIcon.setBackgroundColor(0);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(verticalFlipIcon);
            verticalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            verticalFlipLabel.setLayoutParams(textParams);
            verticalFlipLabel.setY(labelHeight);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(padding, padding * 4, padding, padding);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            HexFormatter.styleText(verticalFlipLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(verticalFlipLabel);
            Texts.setText(context, R.string.vertical_flip_effect, verticalFlipLabel);
        } else if (effectType == 6) {
            horizontalFlipIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(iconParams);
            horizontalFlipIcon.setPadding(padding, padding, padding, padding);
            horizontalFlipIcon.setBackgroundColor(0);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(horizontalFlipIcon);
            horizontalFlipLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            horizontalFlipLabel.setLayoutParams(textParams);
            horizontalFlipLabel.setY(labelHeight);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(padding, padding * 4, padding, padding);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            HexFormatter.styleText(horizontalFlipLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(horizontalFlipLabel);
            Texts.setText(context, R.string.horizontal_flip_effect, horizontalFlipLabel);
        } else if (effectType == 7) {
            clockIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(iconParams);
            clockIcon.setPadding(padding, padding, padding, padding);
            clockIcon.setBackgroundColor(0);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(clockIcon);
            clockLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            clockLabel.setLayoutParams(textParams);
            clockLabel.setY(labelHeight);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(padding, padding * 4, padding, padding);
            clockLabel.setGravity(Gravity.CENTER);
            HexFormatter.styleText(clockLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(clockLabel);
            Texts.setText(context, R.string.clock_effect, clockLabel);
        } else if (effectType == 8) {
            cubeIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(iconParams);
            cubeIcon.setPadding(padding, padding, padding, padding);
            cubeIcon.setBackgroundColor(0);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(cubeIcon);
            cubeLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            cubeLabel.setLayoutParams(textParams);
            cubeLabel.setY(labelHeight);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(padding, padding * 4, padding, padding);
            cubeLabel.setGravity(Gravity.CENTER);
            HexFormatter.styleText(cubeLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(cubeLabel);
            Texts.setText(context, R.string.cube_effect, cubeLabel);
        } else if (effectType == 9) {
            noneIcon = new ImageView(context);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(cellWidth / 3, cellWidth / 2);
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(iconParams);
            noneIcon.setPadding(padding, padding, padding, padding);
            noneIcon.setBackgroundColor(0);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);
            previewContainer.addView(noneIcon);
            noneLabel = new TextView(context);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(cellWidth, labelHeight);
            noneLabel.setLayoutParams(textParams);
            noneLabel.setY(labelHeight);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(padding, padding * 4, padding, padding);
            noneLabel.setGravity(Gravity.CENTER);
            HexFormatter.styleText(noneLabel, 12, shadowColor, "FFFFFF", typeface, Typeface.NORMAL);
            layout.addView(noneLabel);
            Texts.setText(context, R.string.none, noneLabel);
        }
        // The listener carries effectType, so a tap saves exactly the number this cell was built
        // with.
        layout.setOnClickListener(new EffectClickListener(this, effectType));
        return layout;
    }

    public final View buildContent() {
        // Runs before the views below are built and added to rootLayout.
        initLayout();
        // Grey that applyEffectTheme gives every unselected cell; it has to be set before the
        // applyEffectTheme call near the end.
        idleColor = "787878";
        // Pager width adds a third of baseSize to the Geometry helper's result over two thirds of
        // the screen width; the outer layouts are then 110 percent of it, e.g. 900 gives 990.
        int pagerWidth = this.baseSize / 3 + Geometry.plusTimesOver(this.baseSize, 3, 2, screenWidth * 2 / 3);
        // The preview area takes 55 percent of the screen height and the footer 40 percent; a
        // 2000-pixel screen gives 1100 and 800, and each footer row gets 800 / 3 = 266.
        int previewHeight = (screenHeight * 55) / 100;
        int footerHeight = (screenHeight * 40) / 100;
        // Three cells per row at x 0, cellWidth and 2 * cellWidth; a 1080-wide screen gives 0, 360
        // and 720.
        int cellWidth = screenWidth / 3;

        // Marks this panel as the launcher's active page before any of its views exist.
        Launcher.instance.activePage = this;

        RelativeLayout mainLayout = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(110 * pagerWidth / 100, previewHeight);
        mainLayout.setLayoutParams(mainParams);
        mainParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.setBackgroundColor(0);
        rootLayout.addView(mainLayout);

        RelativeLayout controlsLayout = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams controlsParams = new RelativeLayout.LayoutParams(110 * pagerWidth / 100, previewHeight);
        controlsLayout.setLayoutParams(controlsParams);
        controlsLayout.setBackgroundColor(0);
        controlsParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        controlsLayout.setY(topOffset);
        mainLayout.addView(controlsLayout);

        // Stored in the static field so EffectClickListener can reach it; each rebuild replaces
        // the pager seen there.
        pager = new ScrollSpeedPager(launcher);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(pagerWidth, previewHeight);
        pager.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(topOffset / 4.0f);
        pager.setId(View.generateViewId());
        pager.setScrollDurationFactor(6.0);
        controlsLayout.addView(pager);
        // Initial adapter; a cell tap swaps in a new one.
        previewAdapter = new EffectPagerAdapter();
        pager.setAdapter(previewAdapter);

        // The edge overlay spans the same 110 percent width as the outer layouts and sits a little
        // lower than the controls, at 110 percent of topOffset.
        PageEdgeView edgeView = new PageEdgeView(launcher, 110 * pagerWidth / 100);
        RelativeLayout.LayoutParams edgeParams = new RelativeLayout.LayoutParams(110 * pagerWidth / 100, previewHeight);
        edgeView.setLayoutParams(edgeParams);
        edgeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        edgeView.setBackgroundColor(0);
        edgeView.setY(110 * topOffset / 100.0f);
        mainLayout.addView(edgeView);

        RelativeLayout footerLayout = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, footerHeight);
        footerLayout.setLayoutParams(footerParams);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The later call wins, so the footer ends up transparent, but footerColor is still parsed
        // here and must be a valid hex color for parseColor.
        footerLayout.setBackgroundColor(Color.parseColor("#" + footerColor));
        footerLayout.setBackgroundColor(Color.TRANSPARENT);
        footerLayout.setGravity(Gravity.CENTER);
        rootLayout.addView(footerLayout);

        // Three rows, each a third of the footer: the first stays at the top by default, the
        // second is centered vertically and the third is aligned to the bottom.
        RelativeLayout effectLayout1 = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams e1Params = new RelativeLayout.LayoutParams(screenWidth, footerHeight / 3);
        effectLayout1.setLayoutParams(e1Params);
        footerLayout.addView(effectLayout1);
        RelativeLayout effectLayout2 = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams e2Params = new RelativeLayout.LayoutParams(screenWidth, footerHeight / 3);
        effectLayout2.setLayoutParams(e2Params);
        footerLayout.addView(effectLayout2);
        effectLayout2.setBackgroundColor(0);
        e2Params.addRule(RelativeLayout.CENTER_VERTICAL);
        RelativeLayout effectLayout3 = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams e3Params = new RelativeLayout.LayoutParams(screenWidth, footerHeight / 3);
        effectLayout3.setLayoutParams(e3Params);
        footerLayout.addView(effectLayout3);
        effectLayout3.setBackgroundColor(0);
        e3Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Effect numbers run 1 to 9 row by row, matching the cases in applyEffectTheme and the
        // value saved on a tap.
        effectLayout1.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, 0, this.baseSize, 1));
        effectLayout1.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, cellWidth, this.baseSize, 2));
        effectLayout1.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, cellWidth * 2, this.baseSize, 3));

        effectLayout2.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, 0, this.baseSize, 4));
        effectLayout2.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, cellWidth, this.baseSize, 5));
        effectLayout2.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, cellWidth * 2, this.baseSize, 6));

        effectLayout3.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, 0, this.baseSize, 7));
        effectLayout3.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, cellWidth, this.baseSize, 8));
        effectLayout3.addView(createEffectCell(launcher, cellWidth, footerHeight / 3, cellWidth * 2, this.baseSize, 9));

        // Must follow all nine createEffectCell calls, since applyEffectTheme recolors every icon
        // and label field; it highlights the saved animation number.
        applyEffectTheme(settings.getPagerAnimation());
        setTitle(launcher.getResources().getString(R.string.pager_animation));
        // Same close logic as onHome, without the return value.
        toggleButton.setOnClickListener(v -> {
            if (selectionPending) {
                selectionPending = false;
                HexFormatter.hideOverlays();
                Launcher.instance.closePagerSettings(selectedEffect);
            } else {
                Launcher.instance.closeSettingsPage();
            }
        });
        // Shown only after the whole tree is built and the stored effect is highlighted.
        Launcher.instance.showSettingsPage();
        return rootLayout;
    }

    // Dims every effect cell, then highlights the one for the given effect number
    public final void applyEffectTheme(final int effect) {
        // idleColor and selectedColor hold hex digits without the leading '#', which is prepended
        // here before parsing.
        zoomIcon.setColorFilter(Color.parseColor("#" + idleColor));
        zoomLabel.setTextColor(Color.parseColor("#" + idleColor));
        gateIcon.setColorFilter(Color.parseColor("#" + idleColor));
        gateLabel.setTextColor(Color.parseColor("#" + idleColor));
        depthIcon.setColorFilter(Color.parseColor("#" + idleColor));
        depthLabel.setTextColor(Color.parseColor("#" + idleColor));
        popIcon.setColorFilter(Color.parseColor("#" + idleColor));
        popLabel.setTextColor(Color.parseColor("#" + idleColor));
        verticalFlipIcon.setColorFilter(Color.parseColor("#" + idleColor));
        verticalFlipLabel.setTextColor(Color.parseColor("#" + idleColor));
        horizontalFlipIcon.setColorFilter(Color.parseColor("#" + idleColor));
        horizontalFlipLabel.setTextColor(Color.parseColor("#" + idleColor));
        clockIcon.setColorFilter(Color.parseColor("#" + idleColor));
        clockLabel.setTextColor(Color.parseColor("#" + idleColor));
        cubeIcon.setColorFilter(Color.parseColor("#" + idleColor));
        cubeLabel.setTextColor(Color.parseColor("#" + idleColor));
        noneIcon.setColorFilter(Color.parseColor("#" + idleColor));
        noneLabel.setTextColor(Color.parseColor("#" + idleColor));

        // An effect number outside 1 to 9 leaves every cell dimmed.
        switch (effect) {
            case 1:
                zoomIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                zoomLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 2:
                gateIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                gateLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 3:
                depthIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                depthLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 4:
                popIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                popLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 5:
                verticalFlipIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                verticalFlipLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 6:
                horizontalFlipIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                horizontalFlipLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 7:
                clockIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                clockLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 8:
                cubeIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                cubeLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
            case 9:
                noneIcon.setColorFilter(Color.parseColor("#" + selectedColor));
                noneLabel.setTextColor(Color.parseColor("#" + selectedColor));
                break;
        }
    }

    /**
     * Two-page adapter whose pages are built once in the constructor and reused: instantiateItem
     * adds the stored view and returns it as its own key, and destroyItem removes it.
     */
    public final class EffectPagerAdapter extends BasePagerAdapter {
        public final ArrayList<RelativeLayout> pages = new ArrayList<>();

        public EffectPagerAdapter() {
            pages.clear();

            // Two preview pages, each holding a full-size page preview
            String[] pageTemplates = {
                    "#00FF00FF",
                    "#0000FF00"
            };

            // Both colors have 00 as the alpha byte in the #AARRGGBB form that parseColor reads,
            // so each page background is fully transparent.
            for (String template : pageTemplates) {
                RelativeLayout page = new RelativeLayout(Launcher.instance);
                page.setBackgroundColor(Color.parseColor(template));
                RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(0, 0);
                page.setY(0);
                page.setLayoutParams(pageParams);

                PagePreviewView pagePreview = new PagePreviewView(Launcher.instance);
                pagePreview.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                pagePreview.setY(0.0f);
                pagePreview.setBackgroundColor(Color.TRANSPARENT);
                page.addView(pagePreview);

                pages.add(page);
            }
        }

        @Override
        public final int getCount() {
            // Fixed at 2 to match the two templates in the constructor.
            return 2;
        }

        @Override
        public final int getItemPosition() {
            return -2;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Keys are the page views themselves, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // Reuses the stored view, so destroyItem must have removed it before it is added
            // again; a view that already has a parent cannot be added to another container.
            RelativeLayout layout = pages.get(position);
            container.addView(layout);
            return layout;
        }

        @Override
        public final void destroyItem(ViewGroup container, Object object) {
            // Detaching here lets instantiateItem add the same page again later.
            container.removeView((View) object);
        }
    }
}
