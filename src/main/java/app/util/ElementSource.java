package app.util;

import java.util.Iterator;

/** A source of elements that can be walked in order. */
public interface ElementSource {
    Iterator iterator();
}
