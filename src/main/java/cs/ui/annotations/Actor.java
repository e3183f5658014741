/*
 * Callback interface that receives a model object and an int action code.
 */
package cs.ui.annotations;

public interface Actor {
    void onAction(Object model,int action);
}
