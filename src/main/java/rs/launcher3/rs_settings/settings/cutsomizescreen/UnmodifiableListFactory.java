/*
 * Copies an array into a read-only list and rejects null elements.
 */
package rs.launcher3.rs_settings.settings.cutsomizescreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableListFactory {

    /**
     * Returns an unmodifiable list containing exactly the provided elements.
     */
    public static List fromArray(Object[] elements) {
        List<Object> list = new ArrayList<>(elements.length);
        for (Object value : elements) {
            // A null element throws NullPointerException, so no list is returned.
            list.add(Objects.requireNonNull(value));
        }
        return Collections.unmodifiableList(list);
    }
}
