/*
 * Opens a link overlay over the settings page when the title is tapped. A full-screen black layer
 * centres a white rounded box of six centred text links, with dividers from
 * SettingsMenuPanel.createDivider between them, and each link gets a listener that opens a URI.
 * The second to fifth links display the same h0_2.d argument that their listeners parse as the
 * URI. The overlay is stored in panel.overlayLayout and added last to rootLayout, so it relies on
 * buildView having set rootLayout and dividerColor.
 */
package app.settings2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.h0_2;

import util.HexFormatter;
import util.Geometry;

public final class ThemeDialogOpener implements View.OnClickListener {
    public final SettingsMenuPanel panel;

    @Override
    public final void onClick(View v) {
        // Nothing is built when clickGuard.canClick returns false.
        if (panel.clickGuard.canClick()) {
            SettingsMenuPanel thisPanel = this.panel;
            ViewGroup rootLayout = thisPanel.rootLayout;
            // All sizes derive from pageWidth. At 1080 px, lineWidth is 27 and the box width in
            // dividerWidth is 1080 - 180 = 900.
            int lineWidth = thisPanel.pageWidth / 40;
            int dividerWidth = thisPanel.pageWidth - (thisPanel.pageWidth / 6);
            // Each opening creates a new overlay and replaces panel.overlayLayout.
            Geometry.setRelativeSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT,
                    thisPanel.overlayLayout = new RelativeLayout(thisPanel.activity));
            thisPanel.overlayLayout.setBackgroundColor(Color.parseColor("#000000"));
            thisPanel.overlayLayout.setOnClickListener(new OverlayClickListener());
            LinearLayout dialogBox = new LinearLayout(thisPanel.activity);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(dividerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogBox.setLayoutParams(p);
            // A clickable box takes taps itself, so taps inside it do not reach the overlay's
            // listener.
            dialogBox.setClickable(true);
            dialogBox.setOrientation(LinearLayout.VERTICAL);
            // Passes white for both colors, 0, and lineWidth * 3, which is 81 for a 1080 px page.
            HexFormatter.setRoundedBackground(dialogBox, "FFFFFF", "FFFFFF", 0, lineWidth * 3);
            thisPanel.overlayLayout.addView(dialogBox);
            // The padding is 2% of page width, for example 2160/100 = 21 at 1080 px.
            int padding = (thisPanel.pageWidth * 2) / 100;
            TextView firstLink = new TextView(thisPanel.activity);
            // One params object is set on every link, and each link resets its margins before
            // taking it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The first link alone gets a doubled top margin, 42 px at 1080.
            params.setMargins(padding, padding * 2, padding, padding);
            firstLink.setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            firstLink.setGravity(Gravity.CENTER_HORIZONTAL);
            String firstLinkText = h0_2.d("de5tonNXCn/6UXKSo37+peHGRYGiJMIgZYgpPt9d7eiobFSIV0uXziEheGf9UDtjyjARHtElZvns/oWdBuOXYHL5Osdu7LWz7NIqj67gy95zZt7yYOtlAJ2YYPx2Fyhco2VJM4YFQHODQ1A33/f6T/5gxJfT06azP3fUlpJvw+E=");
            firstLink.setText(firstLinkText);
            firstLink.setTextColor(Color.BLACK);
            dialogBox.addView(firstLink);
            // OpenLinkListenerTwo parses the same argument as the second link's text, not this
            // link's text.
            firstLink.setOnClickListener(new OpenLinkListenerTwo(thisPanel));

            TextView secondLink = new TextView(thisPanel.activity);
            params.setMargins(padding, padding, padding, padding);
            secondLink.setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            secondLink.setGravity(Gravity.CENTER_HORIZONTAL);
            String secondLinkText = h0_2.d("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=");
            secondLink.setText(secondLinkText);
            secondLink.setTextColor(Color.BLACK);
            dialogBox.addView(secondLink);
            secondLink.setOnClickListener(new OpenLinkListenerThree(thisPanel));

            // Each divider is pageWidth wide and 3 px tall in the panel's dividerColor. No divider
            // separates the first two links.
            RelativeLayout hLine = thisPanel.createDivider(thisPanel.pageWidth);
            dialogBox.addView(hLine);

            // Each of the remaining links pairs its text with the listener that parses the same
            // argument: third with Four, fourth with Five, fifth with One.
            TextView thirdLink = new TextView(thisPanel.activity);
            params.setMargins(padding, padding, padding, padding);
            thirdLink.setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            thirdLink.setGravity(Gravity.CENTER_HORIZONTAL);
            String thirdLinkText = h0_2.d("R3/7aiTV6B4Us73qjPQa2fz9/G7jaP541KtOO/JGQCEfofED9HN4EJggClE0mxBEG5bsdzmk1FCJUIBZQTMKPCe8HdPVSTPHO5wprwCfSqpjmRHhnzgYAiI+qSQ5f3owiTS7AevWY+0IZ2eZOqcmH7R0JUHOcqRwI+LnE1Teccs=");
            thirdLink.setText(thirdLinkText);
            thirdLink.setTextColor(Color.BLACK);
            dialogBox.addView(thirdLink);
            thirdLink.setOnClickListener(new OpenLinkListenerFour(thisPanel));

            RelativeLayout hLine2 = thisPanel.createDivider(thisPanel.pageWidth);
            dialogBox.addView(hLine2);

            TextView fourthLink = new TextView(thisPanel.activity);
            params.setMargins(padding, padding, padding, padding);
            fourthLink.setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fourthLink.setGravity(Gravity.CENTER_HORIZONTAL);
            String fourthLinkText = h0_2.d("ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4=");
            fourthLink.setText(fourthLinkText);
            fourthLink.setTextColor(Color.BLACK);
            dialogBox.addView(fourthLink);
            fourthLink.setOnClickListener(new OpenLinkListenerFive(thisPanel));

            RelativeLayout hLine3 = thisPanel.createDivider(thisPanel.pageWidth);
            dialogBox.addView(hLine3);

            TextView fifthLink = new TextView(thisPanel.activity);
            params.setMargins(padding, padding, padding, padding);
            fifthLink.setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fifthLink.setGravity(Gravity.CENTER_HORIZONTAL);
            String fifthLinkText = h0_2.d("mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U=");
            fifthLink.setText(fifthLinkText);
            fifthLink.setTextColor(Color.BLACK);
            dialogBox.addView(fifthLink);
            fifthLink.setOnClickListener(new OpenLinkListenerOne(thisPanel));

            RelativeLayout hLine4 = thisPanel.createDivider(thisPanel.pageWidth);
            dialogBox.addView(hLine4);

            TextView sixthLink = new TextView(thisPanel.activity);
            params.setMargins(padding, padding, padding, padding);
            sixthLink.setLayoutParams(params);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sixthLink.setGravity(Gravity.CENTER_HORIZONTAL);
            String sixthLinkText = h0_2.d("KH8BbVI0f0VmjXLgyfBSrf8HZLZDVqKVhYDJOCmemYFeB91VBUCN2gor3TpBRXmvXWkuCpfEbGfk6wk54jiS+NZaB6t/ghWb0Asi0v8nJmJkslQ7uABOM/lMrsmH7tCIPDOADiT0b5HTq/90k8/pR9BWHES6eM8yv7j2pxwEnEU=");
            sixthLink.setText(sixthLinkText);
            sixthLink.setTextColor(Color.BLACK);
            dialogBox.addView(sixthLink);
            // OpenLinkListenerSix is built without the panel, unlike the other link listeners.
            sixthLink.setOnClickListener(new OpenLinkListenerSix());

            // Added last, the overlay draws above rootLayout's earlier children, covering the list
            // and toolbar.
            rootLayout.addView(thisPanel.overlayLayout);

        }
    }

    public ThemeDialogOpener(SettingsMenuPanel panel) {
        this.panel = panel;
    }
}
