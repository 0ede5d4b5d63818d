package app.launcher.widgets;

import android.view.View;

import util.HexFormatter;

/** The weather gauge's ring button: opens the weather of the stored city. */
public final class WeatherClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        HexFormatter.launchWeather();
    }
}
