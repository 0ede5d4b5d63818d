package app.locale;

import java.util.Locale;

/** A read-only list of locales. */
public interface LocaleList {
    String getLanguageTags();

    Object getLocaleMetadata();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
