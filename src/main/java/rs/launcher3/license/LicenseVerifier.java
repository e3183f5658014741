/*
 * Tracks whether this device is licensed by asking a remote server, keyed by a device UUID. Each
 * outcome is written to LicenseDBHelper under "license", mirrored in licenseState and then passed
 * to the LicenseVerifyListener. The constructor registers a network callback: gaining an
 * internet-capable network starts checkDeviceLicense, and losing one forces the unknown state. The
 * HTTP request runs on a new thread, so onVerified can arrive off the main thread. A DemoTimer
 * drives repeat checks: startTimer arms it once, and onTimeOver clears the running flag and checks
 * again.
 */
package rs.launcher3.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.net.HttpURLConnection;
import java.net.URL;

import rs.launcher3.Launcher;
import rs.launcher3.license.listeners.LicenseVerifyListener;
import rs.launcher3.license.timer.DemoTimer;
import rs.launcher3.license.timer.DemoTimerListener;
import rs.launcher3.logger.Logger;

public class LicenseVerifier implements DemoTimerListener {

    private final String TAG = "RSLauncherLicVerify";

    /**
     * Passed to DemoTimer.startDemoTimer by the no-argument startTimer.
     */
    private final long defaultTimerDelay = 600000L; //10 minutes

    private final LicenseVerifyListener licenseVerifyListener;

    private final Context appContext;

    private final LicenseDBHelper licenseDBHelper;

    DemoTimer demoTimer;
    /**
     * Guards startTimer against arming the DemoTimer twice; only onTimeOver sets it back to false.
     */
    private boolean isTimerRunning = false;

    private final ConnectivityManager connectivityManager;

    /**
     * Written by the network callback and setConnected; while it is false, checkDeviceLicense
     * makes no request and reports unknown instead.
     */
    private boolean isConnected = false;

    /**
     * Read from a system property with a built-in default; the device UUID is appended directly,
     * so the default ends with an id query parameter that the UUID completes.
     */
    private final String licenseServerURL = System.getProperty("rs.launcher3.licenseServerURL", "https://check-device.vendor.example/verify/check?id=");

    private LicenseState licenseState = LicenseState.LICENSE_UNKNOWN;
    /**
     * onAvailable starts a new check each time any matching network appears, so several networks
     * can start several concurrent checks.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            Logger.d(TAG, "Network: onAvailable");
            isConnected = true;
            checkDeviceLicense();
        }
        @Override
        public void onLost(Network network) {
            super.onLost(network);
            Logger.d(TAG, "Network: onLost");
            isConnected = false;
            // Losing any network drops the state to unknown rather than keeping the last server
            // answer.
            setUnknownLicense();
        }
    };

    /**
     * The activity is used only to look up the connectivity service; the context is kept for the
     * database, the DemoTimer and finishActivities.
     */
    public LicenseVerifier(Activity activity, Context context, LicenseVerifyListener licenseVerifyListener) {

        Logger.d(TAG, "LicenseVerifier init");
        appContext = context;
        this.licenseVerifyListener = licenseVerifyListener;

        licenseDBHelper = new LicenseDBHelper(context);

        demoTimer = new DemoTimer(context, this);

        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only networks with internet capability match; a network that is already up is also
        // reported through onAvailable, so a check can begin without an explicit call.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                networkCallback);
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean getConnected() {
        return isConnected;
    }

    public void setLicenseState(LicenseState licenseState) {
        this.licenseState = licenseState;
    }

    public LicenseState getLicenseState() {
        return licenseState;
    }

    public void checkDeviceLicense() {
        Logger.d(TAG, "checkDeviceLicense: ");
        if (!isConnected) {
            Logger.d(TAG, "checkDeviceLicense: NOT CONNECTED");
            setUnknownLicense();
            return;
        }
        // Android forbids network I/O on the main thread, so each call runs the request on its own
        // new thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Logger.d(TAG, "checkDeviceLicense: try");
                    DeviceLicenseInfo deviceLicenseInfo = new DeviceLicenseInfo();
                    String test = deviceLicenseInfo.createDeviceUUID();
                    Logger.d(TAG, "deviceLicenseInfo: " + test);
                    String fullLicenseServerURL = licenseServerURL + test;
                    URL url = new URL(fullLicenseServerURL);
                    Logger.d(TAG, "url: " + url);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Each timeout is 3000 ms; a timeout throws, which lands in the catch and
                    // gives the unknown state.
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);
                    final int responseCode = connection.getResponseCode();

                    // Only 200 and 404 carry meaning: 200 gives licensed and 404 gives not
                    // licensed; any other code, e.g. 500, gives unknown and neither branch below
                    // runs.
                    if (responseCode != HttpURLConnection.HTTP_NOT_FOUND && responseCode != HttpURLConnection.HTTP_OK) {
                        Logger.d(TAG, "checkDeviceLicense: response code: " + responseCode);
                        setUnknownLicense();
                    }
                    if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        Logger.d(TAG, "checkDeviceLicense: HTTP_NOT_FOUND");
                        final String headerUUID = connection.getHeaderField("uuid");
                        Logger.d(TAG, "uuid: " + headerUUID);

                        // A missing, empty or literal "null" header is ignored, so the stored uuid
                        // is overwritten only with a real value.
                        if (headerUUID != null && !headerUUID.isEmpty() && !headerUUID.equals("null")) {
                            Logger.d(TAG, "checkDeviceLicense: first uuid: " + headerUUID);
                            licenseDBHelper.updateValueByName("uuid", headerUUID);
                        }
                        setNotLicensed();
                    } else if (responseCode == HttpURLConnection.HTTP_OK) {
                        Logger.d(TAG, "checkDeviceLicense: HTTP_OK");

                        final String headerUUID = connection.getHeaderField("uuid");
                        final String databaseUUID = licenseDBHelper.getValueByName("uuid");
                        Logger.d(TAG, "checkDeviceLicense: HTTP_OK:\nheader uuid: " + headerUUID + "\ndatabase uuid: " + databaseUUID);

                        // A header uuid is stored only when none is stored yet; a different one is
                        // just logged and never replaces the stored value, and the result is
                        // licensed either way.
                        if (headerUUID != null && !headerUUID.isEmpty() && !headerUUID.equals("null")) {
                            if (databaseUUID.isEmpty()) {
                                // if database uuid is empty
                                licenseDBHelper.updateValueByName("uuid", headerUUID);
                            } else if (headerUUID.equals(databaseUUID)) {
                                // if header and database uuids are the same
                                Logger.d(TAG, "Header UUID and DATABASE UUID are the same");
                            } else {
                                // if header and database uuids are different
                                Logger.w(TAG, "Header UUID and DATABASE UUID are different");
                            }
                        }

                        setLicensed();
                    }
                } catch (Exception ex) {
                    // Any failure, such as a malformed URL, an unreachable host or a timeout,
                    // reports unknown.
                    Logger.d(TAG, "checkDeviceLicense: ", ex);
                    setUnknownLicense();
                }
            }
        }).start();
    }

    /**
     * Each set* method writes the "license" row, updates licenseState and then calls the listener;
     * this one is public so the network callback and other callers can force unknown.
     */
    public void setUnknownLicense() {
        licenseDBHelper.updateValueByName("license", "unknown_licensed");
        setLicenseState(LicenseState.LICENSE_UNKNOWN);
        licenseVerifyListener.onVerified(LicenseState.LICENSE_UNKNOWN);
    }

    private void setLicensed() {
        licenseDBHelper.updateValueByName("license", "licensed");
        setLicenseState(LicenseState.LICENSED);
        licenseVerifyListener.onVerified(LicenseState.LICENSED);
    }

    private void setNotLicensed() {
        licenseDBHelper.updateValueByName("license", "not_licensed");
        setLicenseState(LicenseState.NOT_LICENSED);
        licenseVerifyListener.onVerified(LicenseState.NOT_LICENSED);
    }

    public void finishActivities() {
        Logger.d(TAG, "finishActivities");
        Intent intent = new Intent(appContext, Launcher.class);
        // NEW_TASK is required when starting an activity from a non-activity context, and
        // CLEAR_TOP finishes activities above an existing Launcher, which receives EXIT=true.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXIT", true);
        appContext.startActivity(intent);
    }

    public void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            demoTimer.startDemoTimer(defaultTimerDelay);
        } else {
            Logger.d(TAG, "Timer is already started");
        }
    }

    /**
     * A call while a timer is armed is ignored, not rescheduled with the new delay.
     */
    public void startTimer(long time) {
        if (!isTimerRunning) {
            isTimerRunning = true;
            demoTimer.startDemoTimer(time);
        } else {
            Logger.d(TAG, "Timer is already started");
        }
    }

    public void stopTimer() {
        if (demoTimer != null)
            demoTimer.cancelDemoTimer();
    }

    public void onTimeOver() {
        // Clearing the flag first lets startTimer arm the timer again afterwards.
        isTimerRunning = false;
        checkDeviceLicense();
    }

    public void clearTimerData() {
        licenseDBHelper.updateValueByName("demo_start_timer", "0");
        licenseDBHelper.updateValueByName("demo_end_timer", "0");
    }

    /**
     * Both values are stored as decimal strings, e.g. 600000 becomes "600000".
     */
    public void setTimerData(long beginTimer, long endTimer) {
        licenseDBHelper.updateValueByName("demo_start_timer", String.valueOf(beginTimer));
        licenseDBHelper.updateValueByName("demo_end_timer", String.valueOf(endTimer));
    }
}
