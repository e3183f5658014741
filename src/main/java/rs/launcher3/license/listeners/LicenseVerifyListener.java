/*
 * Callback that receives each license check outcome from LicenseVerifier.
 */
package rs.launcher3.license.listeners;

import rs.launcher3.license.LicenseState;

public interface LicenseVerifyListener {
    void onVerified(LicenseState licenseState);
}
