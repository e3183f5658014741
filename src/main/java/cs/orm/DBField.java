/*
 * Runtime field annotation giving the column name, optional getter and setter FieldHelper classes,
 * and a type string that defaults to empty.
 */
package cs.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DBField {
	String name();
	Class<? extends FieldHelper> getter() default FieldHelper.class;
	Class<? extends FieldHelper> setter() default FieldHelper.class;
	String type() default "";
}
