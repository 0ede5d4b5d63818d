/*
 * Checks that the list keeps first occurrences in order, returns null past its end, joins tags
 * with commas, and rejects null entries.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

public class ImmutableLocaleListTest {
    @Test
    public void dropsDuplicatesAndBuildsLanguageTags() {
        // Given US, FRENCH, US, the repeat is dropped, so the size is 2 and FRENCH sits at index
        // 1.
        ImmutableLocaleList list = new ImmutableLocaleList(Locale.US, Locale.FRENCH, Locale.US);
        assertEquals(2, list.size());
        assertEquals(Locale.FRENCH, list.get(1));
        assertNull(list.get(2));
        assertEquals("en-US,fr", list.getLanguageTags());
        assertEquals("", new ImmutableLocaleList().getLanguageTags());
    }

    @Test(expected = NullPointerException.class)
    public void refusesANullEntry() {
        new ImmutableLocaleList(Locale.US, null);
    }
}
