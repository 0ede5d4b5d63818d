/*
 * Robolectric tests check the weather path: a local WeatherServer serves temperatures from a CSV
 * file, the stored address and city lead the launcher's request to it, and the gauges show the
 * answer. awaitWeather joins the launcher's request thread and then idles, so results posted back
 * reach the views before any assertion. changeCity imitates typing a city and pressing Done, which
 * starts a new request. The tests also cover the unit switch, an unknown city and a stopped
 * service.
 */
package com.lw.trendylauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.gauge.TemperatureGauge;
import app.gauge.TemperatureGaugeView;
import app.settings2.SettingsMenuPanel;
import pages.ChoicePage;
import weather.WeatherServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h700dp-port-xxhdpi")
public class WeatherTest {
    private static void awaitWeather(Launcher launcher) throws InterruptedException {
        // Joining the request thread alone is not enough; the idle lets work it posted to the main
        // thread run.
        launcher.weatherRequest.join();
        Launch.idle(100);
    }

    private static void changeCity(EditText city, String name) {
        city.setText(name);
        // The IME Done action is what submits the city; setText alone does not start a request.
        city.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void theManifestLetsTheWeatherRequestReachTheService() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.INTERNET));
        // The service address is plain http, so both the INTERNET permission and the cleartext
        // flag must be in the manifest.
        assertTrue((info.applicationInfo.flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
    }

    @Test
    public void gaugesFollowTheServiceForTheStoredCityItsChangeAndTheUnit() throws Exception {
        File data = File.createTempFile("cities", ".csv");
        // Each CSV line is city, temperature, description; only Lisbon and Oslo exist.
        Files.write(data.toPath(), "Lisbon,21,Sunny\nOslo,-3,Snow\n".getBytes());
        // Built with port 0; the address stored below takes its port from service.port() rather
        // than a fixed number.
        WeatherServer service = new WeatherServer(0, data.getPath());
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE).edit()
                    .putString("weather_address", "http://127.0.0.1:" + service.port()).putString("city", "Lisbon").commit();
            Launcher launcher = Launch.start();
            awaitWeather(launcher);
            TemperatureGaugeView gauge = (TemperatureGaugeView) Launcher.viewRegistry.weatherViews.get(0);
            assertEquals("21°C", gauge.displayText);
            assertEquals("Sunny", gauge.bottomLabel);

            SettingsMenuPanel panel = new SettingsMenuPanel();
            panel.menuItems = new ArrayList<>();
            launcher.openSettings(panel);
            launcher.openSetting("WEATHER");
            ChoicePage page = (ChoicePage) launcher.activePage;
            EditText city = (EditText) page.rows.getChildAt(0);
            changeCity(city, "Oslo");
            awaitWeather(launcher);
            assertEquals("-3°C", gauge.displayText);
            assertEquals("Oslo", gauge.topLabel);

            page.rows.getChildAt(1).performClick();
            // The unit row switches to Fahrenheit: -3 × 9/5 + 32 = 26.6, shown rounded as 27°F on
            // both gauges.
            assertEquals("27°F", gauge.displayText);
            assertEquals("27°F", ((TemperatureGauge) Launcher.viewRegistry.weatherViews.get(1)).displayText);

            // Atlantis is not in the data file, so the stored temperature, description and city
            // stay at Oslo's values.
            changeCity(city, "Atlantis");
            awaitWeather(launcher);
            assertEquals(-3, launcher.preferences.getTemperature());
            assertEquals("Snow", launcher.preferences.getWeatherDescription());
            assertEquals("Oslo", launcher.preferences.getCityName());
            // With the service stopped, a request for Lisbon fails, and a fresh start still shows
            // the stored Oslo.
            service.stop();
            changeCity(city, "Lisbon");
            awaitWeather(launcher);
            assertEquals("Oslo", ((TemperatureGaugeView) Launch.start().homeScreenPage.animatedView).topLabel);
            assertEquals("Snow", launcher.preferences.getWeatherDescription());
            // Puts the unit back to C and drops the address and city.
            launcher.preferences.store.edit().putString("unit", "C").remove("weather_address").remove("city").commit();
        } finally {
            // Stops the server even when an assertion fails earlier.
            service.stop();
        }
    }
}
