package lists;

import java.util.Collections;
import java.util.List;

public final class ListHelper {
    public static List unmodifiable(List list) {
        return Collections.unmodifiableList(list);
    }
}
