/*
 * Holds one quote's author and text, both fixed when it is built.
 */
package j5;

/** A row of TAB_QUOTES. */
public final class Quote {
    public final String author;
    public final String text;

    public Quote(String author, String text) {
        this.author = author;
        this.text = text;
    }
}
