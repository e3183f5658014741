/*
 * Runtime marker annotation for fields; it has no elements, so only its presence counts.
 */
package cs.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DBIndexField {
}
