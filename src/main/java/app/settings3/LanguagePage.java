/*
 * Settings page that lists the launcher's interface languages and hands the selection to
 * LanguageAdapter. buildView fills the languages list with display name and code pairs and adds a
 * centered panel below the page's top margin. It then sets the page title and puts a single-column
 * vertical RecyclerView in the panel, bound to an adapter that shares the list and the page's
 * settings, width, label, shadow color and typeface. Back, home and the header button each close
 * settings when settings run standalone. Otherwise home and the header button return to the main
 * settings screen, while back only hides overlays, which it does in both cases.
 */
package app.settings3;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.trendylauncher3.Launcher;
import com.lw.trendylauncher3.R;

import java.util.ArrayList;

import pages.BasePage;

import util.HexFormatter;
import o6.BackKeyHandler;

public final class LanguagePage extends BasePage implements BackKeyHandler {
    /**
     * Filled by buildView and passed by reference to the adapter, so rows appear in the order of
     * the add calls.
     */
    public ArrayList<LanguageItem> languages;

    public LanguagePage() {
        this.languages = new ArrayList<>();
    }

    @Override
    public boolean onBack() {
        // Returns false in both cases, unlike onHome, which returns true.
        if(settings.isStandaloneSettings()) {
            Launcher.instance.closeSettings();
        }
        HexFormatter.hideOverlays();
        return false;
    }

    @Override
    public boolean onHome() {
        if(settings.isStandaloneSettings()) {
            Launcher.instance.closeSettings();
        } else {
            Launcher.instance.backToSettings();
        }
        return true;
    }

    public final View buildView() {
        // Called before the inherited rootLayout, title and toggleButton are used below.
        initLayout();

        // Each code is passed unchanged to applyLanguage and stored as the language code
        // preference, so region forms such as zh-rCN keep this exact spelling.
        languages.add(new LanguageItem("\u0627\u0644\u0639\u0631\u0628\u064a\u0629(Arabic) ", "ar"));
        languages.add(new LanguageItem("Az\u0259rbaycan (Azerbaijani)", "az"));
        languages.add(new LanguageItem("\u7b80\u4f53\u4e2d\u6587 (Chinese simplified)", "zh-rCN"));
        languages.add(new LanguageItem("\u4e2d\u570b\u50b3\u7d71\u7684 (Chinese traditional)", "zh-rTW"));
        languages.add(new LanguageItem("Hrvatski (Croatian)", "hr"));
        languages.add(new LanguageItem("\u010de\u0161tina (Czech)", "cs"));
        languages.add(new LanguageItem("dansk (Danish)", "da"));
        languages.add(new LanguageItem("English", "en"));
        languages.add(new LanguageItem("Pilipino (Filipino)", "fil"));
        languages.add(new LanguageItem("Vied\u00e4 loppuun (Finish)", "fi"));
        languages.add(new LanguageItem("fran\u00e7ais (French)", "fr"));
        languages.add(new LanguageItem("\u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8 (Georgian)", "ka"));
        languages.add(new LanguageItem("Deutsche (German)", "de"));
        languages.add(new LanguageItem("\u03b5\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac (Greek)", "el"));
        languages.add(new LanguageItem("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea (Hebrew)", "iw"));
        languages.add(new LanguageItem("\u0939\u093f\u0902\u0926\u0940 (Hindi)", "hi"));
        languages.add(new LanguageItem("Magyar (Hungarian)", "hu"));
        languages.add(new LanguageItem("bahasa Indonesia (Indonesian)", "in"));
        languages.add(new LanguageItem("italiano (Italian)", "it"));
        languages.add(new LanguageItem("\u65e5\u672c\u8a9e (Japanese)", "ja"));
        languages.add(new LanguageItem("\ud55c\uad6d\uc5b4 (Korean)", "ko"));
        languages.add(new LanguageItem("\u0ea5\u0eb2\u0ea7 (Lao)", "lo"));
        languages.add(new LanguageItem("Latvietis (Latvian)", "lv"));
        languages.add(new LanguageItem("Lietuvis (Lithuanian)", "lt"));
        languages.add(new LanguageItem("\u041c\u0430\u043a\u0435\u0434\u043e\u043d\u0441\u043a\u0438 (Macedonian)", "mk"));
        languages.add(new LanguageItem("Melayu (Malay)", "ms"));
        languages.add(new LanguageItem("norsk (Norwegian)", "no"));
        languages.add(new LanguageItem("\u0641\u0627\u0631\u0633\u06cc(Persian)", "fa"));
        languages.add(new LanguageItem("Polskie (Polish)", "pl"));
        languages.add(new LanguageItem("portugu\u00eas (Portugues)", "pt"));
        languages.add(new LanguageItem("Rom\u00e2n\u0103 (Romanian)", "ro"));
        languages.add(new LanguageItem("\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)", "ru"));
        languages.add(new LanguageItem("\u0421\u0440\u043f\u0441\u043a\u0438 (Serbian)", "sr"));
        languages.add(new LanguageItem("slovensk\u00fd (Slovak)", "sk"));
        languages.add(new LanguageItem("svenska (Swedish)", "sv"));
        languages.add(new LanguageItem("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd (Tamil)", "ta"));
        languages.add(new LanguageItem("\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41 (Telugu)", "te"));
        languages.add(new LanguageItem("Espa\u00f1ol (Spanish)", "es"));
        languages.add(new LanguageItem("\u0e44\u0e17\u0e22 (Thai)", "th"));
        languages.add(new LanguageItem("T\u00fcrk (Turkish)", "tr"));
        languages.add(new LanguageItem("\u0443\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0438\u0439 (Ukrainian)", "uk"));
        languages.add(new LanguageItem("Ti\u1ebfng Vi\u1ec7t (Vietnamese)", "vi"));

        RelativeLayout layout = new RelativeLayout(launcher);
        // The panel is 96% of screen width (1036 px at 1080) and full height. It is centered and
        // pushed down by topMargin, both set on the params object already attached to the view.
        RelativeLayout.LayoutParams lpRl = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lpRl);
        lpRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lpRl.setMargins(0, topMargin, 0, 0);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        rootLayout.addView(layout);

        // The title text comes from resources in the current language.
        setTitle(launcher.getResources().getString(R.string.language));

        //
        // Configure the RecyclerView
        //
        RecyclerView recyclerView = new RecyclerView(Launcher.instance);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        layout.addView(recyclerView);
        // A span count of 1 with vertical orientation gives one language per row.
        GridLayoutManager layoutManager = new GridLayoutManager(Launcher.instance, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //
        // Set the adapter
        //
        recyclerView.setAdapter(new LanguageAdapter(launcher, activity, screenWidth, label, shadowColor, languages, settings, typeface));

        // Same rule as onHome: close standalone settings, otherwise go back to the main settings
        // screen.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settings.isStandaloneSettings()) {
                    Launcher.instance.closeSettings();
                } else {
                    Launcher.instance.backToSettings();
                }
            }
        });

        // Returns the inherited root layout that holds the panel, not the panel itself.
        return rootLayout;
    }

    /**
     * A pair of display name, which is shown in the list and saved as the language name, and code,
     * which is saved and applied as the language.
     */
    public static final class LanguageItem {
        public String name;
        public String code;

        public LanguageItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
