/*
 * Declares one no-argument callback, onWaiterOver, with no return value.
 */
package rs.launcher3.license.listeners;

public interface LicenseWaitingListener {
    void onWaiterOver();
}
