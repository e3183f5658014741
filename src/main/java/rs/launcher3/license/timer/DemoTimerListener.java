/*
 * Callback that DemoTimer calls on the main thread when its countdown ends.
 */
package rs.launcher3.license.timer;

public interface DemoTimerListener {
    void onTimeOver();
}
