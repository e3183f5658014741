/*
 * Gathers the device's manufacturer, model and serial number when constructed, and turns them into
 * a Base64 identifier string. The constructor asks each serial source in turn and keeps the first
 * usable answer. createDeviceUUID then writes the serial, vendor, model and the fixed appName as
 * Properties text and encodes it. The result is returned and also kept in deviceUuidString.
 */
package rs.launcher3.license;

import android.device.DeviceManager;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Properties;

import rs.launcher3.logger.Logger;

/**
 * This class collect os and hardware information from device and forms serial number of device
 * SerialNumber sequence(with preference of first one and go down)
 *  - DeviceManager.getDeviceId()
 *  - DeviceManager.getTIDSN()
 *  - DeviceManager.getSettingProperty("ro.serialno")
 *  - DeviceManager.getSettingProperty("ro.boot.serialno")
 *  - DeviceManager.getSettingProperty("persist.sys.product.serialno")
 *  - DeviceManager.getSettingProperty("persist.sys.device.sn")
 *  - Build.SERIAL / Build.getSerial()
 *
 *  All above if unknow/null/empty/"" use next until valid serial is found
 */

public class DeviceLicenseInfo {
    private final String TAG = "RSLauncherDeviceLicInf";

    //TODO shoul'd be config
    public static final String appName = "rslauncher3";

    /**
     * Stays "unknown" when no candidate passes the filter at the end of the constructor; otherwise
     * it is always a non-null, non-empty string.
     */
    public String serialNumber = "unknown";  //device serial number
    public String manufacture = "";  //device manufacture
    public String model = "";  //device base model name
    /**
     * Empty until createDeviceUUID succeeds, which overwrites it on every call.
     */
    private String deviceUuidString = "";

    public DeviceLicenseInfo() {
        manufacture = Build.MANUFACTURER;
        model = Build.MODEL;

        // The result of this check is only logged; the constructor goes on to use DeviceManager
        // either way.
        try {
            Class.forName("android.device.DeviceManager");
            Logger.d(TAG, "Class.forName(\"android.device.DeviceManager\"): SUCCESSFUL");
        }
        catch (Exception | Error e) {
            Logger.e(TAG, "Class.forName(\"android.device.DeviceManager\"): ", e);
        }

        // Candidates are added in priority order, including null or placeholder results, and are
        // filtered only after all sources have been queried.
        ArrayList<String> serialCandi = new ArrayList<String>();

        //Each source is queried in turn and its result added to the candidate list
        //If a call fails (e.g. missing permission) the error is logged and the source is skipped

        DeviceManager dm = new DeviceManager();

        try {
            final String result = dm.getDeviceId();
            Logger.d(TAG, "getDeviceId: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "getDeviceId: ", e);
        }

        try {
            final String result = dm.getTIDSN();
            Logger.d(TAG, "getTIDSN: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "getTIDSN: ", e);
        }

        try {
            final String result = dm.getSettingProperty("ro.serialno");
            Logger.d(TAG, "ro.serialno: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "ro.serialno: ", e);
        }

        try {
            final String result = dm.getSettingProperty("ro.boot.serialno");
            Logger.d(TAG, "ro.boot.serialno: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "ro.boot.serialno: ", e);
        }

        try {
            final String result = dm.getSettingProperty("persist.sys.product.serialno");
            Logger.d(TAG, "persist.sys.product.serialno: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "persist.sys.product.serialno: ", e);
        }

        try {
            final String result = dm.getSettingProperty("persist.sys.device.sn");
            Logger.d(TAG, "persist.sys.device.sn: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "persist.sys.device.sn: ", e);
        }

        try {
            final String result = Build.SERIAL;
            Logger.d(TAG, "Build.SERIAL: " + result);
            serialCandi.add(result);
        }
        catch (Throwable e) {
            Logger.e(TAG, "Build.SERIAL: ", e);
        }

        try {
            // Build.getSerial exists only from API 26 (O), so older devices rely on Build.SERIAL
            // and the earlier sources.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String result = Build.getSerial();
                Logger.d(TAG, "Build.getSerial: " + result);
                serialCandi.add(result);
            }
        }
        catch (Throwable e) {
            Logger.e(TAG, "Build.getSerial: ", e);
        }

        // The first candidate that is non-null, non-empty and not "null" or "unknown" (any case)
        // wins. For example, getDeviceId "Unknown", getTIDSN "" and ro.serialno "ABC123" give
        // serialNumber "ABC123".
        for(String s : serialCandi) {
            if(s != null && !s.isEmpty() && !s.equalsIgnoreCase("null") && !s.equalsIgnoreCase("unknown")) {
                serialNumber = s;
                break;
            }
        }
    }

    /**
     * Builds the identifier from the fields set by the constructor. It returns "" if writing or
     * encoding fails.
     */
    public String createDeviceUUID() {
        String convertedUUID = "";

        Properties prop = new Properties();
        // Properties rejects null values with a NullPointerException; serialNumber cannot be null
        // here because the constructor only assigns non-null candidates.
        prop.setProperty("serial", serialNumber);
        prop.setProperty("vendor", manufacture);
        prop.setProperty("product", appName);
        prop.setProperty("model", model);

        Logger.d(TAG, "serial: " + serialNumber);
        Logger.d(TAG, "manufacture: " + manufacture);
        Logger.d(TAG, "appName: " + appName);
        Logger.d(TAG, "model: " + model);

        StringWriter writer = new StringWriter();

        try {
            // Properties.store writes the "store" comment and a current date-time comment line
            // before the key=value lines. The encoded output therefore differs between calls even
            // for the same device.
            prop.store(writer, "store");
        } catch (IOException e) {
            e.printStackTrace();
            return convertedUUID;
        }

        String propertiesString = writer.getBuffer().toString();

        try {
            byte[] propertiesBytes = propertiesString.getBytes("UTF-8");
            // NO_WRAP produces one line with no line breaks inside the encoded string.
            deviceUuidString = Base64.encodeToString(propertiesBytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG, "createDeviceUUID: ", e);
            return convertedUUID;
        }

        Logger.d(TAG, deviceUuidString);
        return deviceUuidString;
    }

}
