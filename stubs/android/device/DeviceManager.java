// Stand-in for the scanner-terminal maker's android.device.DeviceManager platform class; not the
// real class; only the members this project calls.
package android.device;

import android.os.SystemProperties;

public class DeviceManager {

    /**
     * Last value passed to enableStatusBar by any instance; true until something disables it.
     */
    public static boolean statusBarEnabled = true;

    public DeviceManager() {
    }

    /** No device id on a plain build. */
    public String getDeviceId() {
        return null;
    }

    /** No terminal serial on a plain build. */
    public String getTIDSN() {
        return null;
    }

    /** Reads the system property; an unset key gives an empty string. */
    public String getSettingProperty(String key) {
        return SystemProperties.get(key);
    }

    public void enableStatusBar(boolean enable) {
        statusBarEnabled = enable;
    }
}
