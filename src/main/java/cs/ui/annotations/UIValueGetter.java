/*
 * Supplies a value from an instance plus an extra argument of any type.
 */
package cs.ui.annotations;

public interface UIValueGetter {
    Object getValueOf(Object instance,Object extra);
}
