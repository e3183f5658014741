/*
 * Hook called with a model and one of its fields; it may throw any exception.
 */
package cs.ui.annotations;

import java.lang.reflect.Field;

public interface UIFieldHelper {
    void onSet(Object model, Field field) throws Exception;
}
