/*
 * Runtime-retained method annotation holding a control id, a label as text or resource id, and an
 * order, defaulting to -1 or empty.
 */
package cs.ui.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Action {
    int controlId() default -1;
    String labelString() default "";
    int labelId() default -1;
    int order() default -1;
}
