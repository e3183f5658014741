/*
 * Validation contract for a field's current text, with a default that enforces the BindTo required
 * flag.
 */
package cs.ui.annotations;

import android.content.Context;

import cs.U;

import java.lang.reflect.Field;

public interface Validator {
    Validator DEFAULT = new Validator() {
        @Override
        public boolean isCorrect(String currentValue, Field field, Context context, Object model) {
           boolean ok = true;
           if(field.isAnnotationPresent(BindTo.class) && field.getAnnotation(BindTo.class).required()){
               // Only fields marked required are checked, and trim() makes whitespace-only text
               // count as missing.
               ok = !currentValue.trim().isEmpty();
           }
           if(!ok){
               U.notify(context,"Значение не указано!");
           }
           return ok;
        }
    };
    boolean isCorrect(String currentValue, Field field, Context context, Object model);
}
