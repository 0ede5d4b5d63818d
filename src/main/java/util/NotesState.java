/*
 * Static fields shared across the app; the lists start null and isScaled false until other code
 * sets them.
 */
package util;

import java.util.List;

import j5.Note;
import j5.Quote;

/** The notes and quotes loaded from the database, and whether the home pager is shrunk. */
public final class NotesState {
    public static List<Note> notes;
    public static List<Quote> quotes;
    public static boolean isScaled;
}
