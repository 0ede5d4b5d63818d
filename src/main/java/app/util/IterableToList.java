package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class IterableToList extends CollectionBase {

    /**
     * Copies the elements in iteration order into a new list, then wraps it with
     * Collections.unmodifiableList.
     */
    public static final List toList(ElementSource source) {
        List list = new ArrayList<>();

        for (Iterator iterator = source.iterator(); iterator.hasNext();) {
            list.add(iterator.next());
        }

        return Collections.unmodifiableList(list);
    }
}
