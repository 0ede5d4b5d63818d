/*
 * Holds one note's id, title and text as NotesWidget lists and edits them.
 */
package j5;

/** A row of TAB_NOTES. */
public final class Note {
    public int id;
    public String title;
    public String data;
}
