package app.util;

import lists.ListHelper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IterableToList extends CollectionBase {

    /**
     * Copies the elements in iteration order into a new list, then wraps it with
     * ListHelper.unmodifiable.
     */
    public static final List toList(ElementSource source) {
        List list = new ArrayList<>();

        for (Iterator iterator = source.iterator(); iterator.hasNext();) {
            list.add(iterator.next());
        }

        return ListHelper.unmodifiable(list);
    }
}
