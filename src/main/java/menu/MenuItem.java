/*
 * Plain row data; MenuAdapter reads title, key and iconRes when it binds a row.
 */
package menu;

/** A row of the settings list; key names what a tap opens. */
public final class MenuItem {
    public String title;
    public String key;
    public int iconRes;
    public boolean checked;
    public boolean enabled;
}
