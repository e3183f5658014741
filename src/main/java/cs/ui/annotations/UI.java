/*
 * Annotation giving a view type, EditText by default, plus a label, validator class and order.
 */
package cs.ui.annotations;

import android.view.View;
import android.widget.EditText;

public @interface UI {
    Class<? extends View> type() default EditText.class;
    int labelId() default 0;
    String labelString() default "";
    Class<? extends Validator> validate() default Validator.class;
    int order() default -1;
}
