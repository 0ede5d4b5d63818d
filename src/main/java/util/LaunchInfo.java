/*
 * Mutable holder for one launch target: label, package, activity and a shortcut flag.
 */
package util;

/** What to start: a package, and an activity of it when known. */
public final class LaunchInfo {
    public String name;
    public String packageName;
    public String activityName;
    public boolean isShortcut;
}
