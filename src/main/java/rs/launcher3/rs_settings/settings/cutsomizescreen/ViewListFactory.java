package rs.launcher3.rs_settings.settings.cutsomizescreen;

import java.util.List;

/**
 * Simple way to create lists in one line.
 */
public final class ViewListFactory {

    /**
     * Raw list of five items; the elements are not type-checked, so callers cast them on read.
     */
    public static List of(Object v1, Object v2, Object v3, Object v4, Object v5) {
        return UnmodifiableListFactory.fromArray(new Object[]{v1, v2, v3, v4, v5});
    }
}
