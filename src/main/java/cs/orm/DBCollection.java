/*
 * Runtime field annotation naming a link field, the item class and an order that defaults to -1.
 */
package cs.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DBCollection {
	String linkField();
	Class<?> itemClass();
	int order() default -1;
}
