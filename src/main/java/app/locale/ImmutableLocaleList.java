/*
 * Holds a fixed ordered list of locales and a comma-separated language-tag string built once in
 * the constructor. The constructor rejects null entries, drops duplicates and stores clones.
 * equals, hashCode and toString all walk the array in order, so two lists with the same locales in
 * a different order are unequal.
 */
package app.locale;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class ImmutableLocaleList implements LocaleList {
    public final Locale[] locales;

    public static final Locale[] EMPTY_LOCALES = new Locale[0];

    public final String languageTags;

    /**
     * An array passed as null itself fails at the length check with NullPointerException. An empty
     * call shares the static empty array.
     */
    public ImmutableLocaleList(Locale... localeList) {
        if (localeList.length == 0) {
            this.locales = EMPTY_LOCALES;
            this.languageTags = "";
        } else {
            List<Locale> localeList2 = new ArrayList<>();
            HashSet<Locale> seenLocales = new HashSet<>();
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < localeList.length; i++) {
                Locale locale = localeList[i];
                if (locale == null) {
                    // The message names the offending index, so (en, null) reports "list[1] is
                    // null".
                    throw new NullPointerException("list[" + i + "] is null");
                }
                // Duplicates are found by Locale.equals and only the first is kept, so (en_US, fr,
                // en_US) gives locales [en_US, fr] and tags "en-US,fr".
                if (!seenLocales.contains(locale)) {
                    Locale copiedLocale = (Locale) locale.clone();
                    // The comma goes in before every kept locale except the first, so the tag
                    // string never starts or ends with a comma.
                    if (!localeList2.isEmpty()) {
                        sb.append(',');
                    }
                    localeList2.add(copiedLocale);
                    // Only language and country are written, so locales differing only in variant
                    // produce identical tags while both stay in the list.
                    sb.append(copiedLocale.getLanguage());
                    String country = copiedLocale.getCountry();
                    if (country != null && !country.isEmpty()) {
                        sb.append('-');
                        sb.append(copiedLocale.getCountry());
                    }
                    seenLocales.add(copiedLocale);
                }
            }
            this.locales = localeList2.toArray(new Locale[0]);
            this.languageTags = sb.toString();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImmutableLocaleList)) {
            return false;
        }
        Locale[] otherLocales = ((ImmutableLocaleList) obj).locales;
        if (this.locales.length != otherLocales.length) {
            return false;
        }
        for (int i = 0; i < this.locales.length; i++) {
            if (!this.locales[i].equals(otherLocales[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in each element with multiplier 31, consistent with the order-sensitive equals; an
        // empty list hashes to 1.
        int result = 1;
        for (Locale locale : locales) {
            result = (result * 31) + locale.hashCode();

        }
        return result;
    }

    @Override
    public String toString() {
        // Uses Locale.toString for each element, so (en_US, fr) prints as "[en_US,fr]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < locales.length; i++) {
            sb.append(locales[i]);
            if (i < locales.length - 1) {
                sb.append(',');
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public String getLanguageTags() {
        return languageTags;
    }

    @Override
    public Object getLocaleMetadata() {
        return null;
    }

    @Override
    public Locale get(int index) {
        // An out-of-range index returns null instead of throwing, so callers must check the
        // result.
        if (index >= 0 && index < locales.length) {
            return locales[index];
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public int size() {
        return locales.length;
    }

    static {
        Locale locale = new Locale("en", "XA");
        Locale locale2 = new Locale("ar", "XB");
        // Runs once, when the class is first initialised, before any instance exists.
        LocaleUtils.initialize();
    }

}
