/*
 * Runtime type annotation giving the table name plus strings for unique constraints.
 */
package cs.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface DBTable {
	String name();
	String[] unique(); // unique indices
}
