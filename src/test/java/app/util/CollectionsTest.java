/*
 * Two unit tests: one iterates a SafeIterableMap while removing entries, and one checks that
 * IterableToList keeps order and returns an unmodifiable list.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import app.util.collect.SafeIterableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void safeIterableMapKeepsIteratingWhenAnEntryIsRemoved() {
        SafeIterableMap<String, Integer> map = new SafeIterableMap<>();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        map.putIfAbsent("d", 4);
        List<String> seen = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : map) {
            seen.add(entry.getKey());
            if (entry.getKey().equals("b")) {
                // Removing the current entry and the next one mid-loop must not throw; the
                // iterator skips the removed "c" and goes on to "d".
                map.remove("b");
                map.remove("c");
            }
        }
        assertEquals(Arrays.asList("a", "b", "d"), seen);
        // size is read as a field: four puts minus two removals gives 2.
        assertEquals(2, map.size);
    }

    @Test(expected = UnsupportedOperationException.class)
    public void iterableToListKeepsOrderAndCannotBeChanged() {
        List<String> source = Arrays.asList("x", "y", "z");
        List list = IterableToList.toList(() -> source.iterator());
        assertEquals(source, list);
        // The test passes only if this add throws, and the equality check above must hold first.
        list.add("w");
    }
}
