/*
 * Declares two callbacks through which an implementer receives touch events, for handling or for
 * interception.
 */
package rs.launcher3.util;

import android.view.MotionEvent;

public interface TouchController {
    boolean onControllerTouchEvent(MotionEvent mv);
    boolean onControllerInterceptTouchEvent(MotionEvent mv);
}
