package app.util;

/** Base of the app's collection helpers. */
public class CollectionBase {
}
