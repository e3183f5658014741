/*
 * Runtime-retained field annotation linking a field to one or more ui ids, which have no default
 * and must be given; the other elements carry text options, flags, helper classes and an order.
 */
package cs.ui.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BindTo {
    int[] ui();
    String format() default "";
    String ignore() default "";
    String choice() default "";
    String title() default "";
    // Validator.DEFAULT reads this flag and then rejects blank or whitespace-only values.
    boolean required() default false;
    boolean readOnly() default false;
    // Defaults to the UIValueGetter interface itself, as onSet and validate default to theirs.
    Class<? extends UIValueGetter> getValue() default UIValueGetter.class;
    Class<? extends UIFieldHelper> onSet() default UIFieldHelper.class;
    Class<? extends Validator> validate() default Validator.class;
    int UIOrder() default 0;
}
