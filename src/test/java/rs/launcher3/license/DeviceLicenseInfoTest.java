/*
 * Checks how DeviceLicenseInfo reads the serial number from a chain of system properties before
 * falling back to Build's serial. It also checks that createDeviceUUID's result is Base64 text of
 * a Properties file holding the serial, vendor, product and model.
 */
package rs.launcher3.license;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class DeviceLicenseInfoTest {

    @Test
    public void firstUsableSerialWins() {
        // The first three properties hold "unknown", an empty string and "NULL", which are
        // skipped, so the fourth wins over Build's serial.
        ShadowSystemProperties.override("ro.serialno", "unknown");
        ShadowSystemProperties.override("ro.boot.serialno", "");
        ShadowSystemProperties.override("persist.sys.product.serialno", "NULL");
        ShadowSystemProperties.override("persist.sys.device.sn", "SN-4");
        ShadowBuild.setSerial("SN-8");
        assertEquals("SN-4", new DeviceLicenseInfo().serialNumber);

        ShadowSystemProperties.override("persist.sys.device.sn", "");
        // With the fourth property empty too, Build's serial is used.
        assertEquals("SN-8", new DeviceLicenseInfo().serialNumber);
    }

    @Test
    public void uuidEncodesSerialVendorProductAndModel() throws Exception {
        ShadowSystemProperties.override("ro.serialno", "SN-1");
        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("T1");
        String uuid = new DeviceLicenseInfo().createDeviceUUID();

        Properties read = new Properties();
        // Decoded without line wrapping as UTF-8, then parsed as key=value lines.
        read.load(new StringReader(new String(Base64.decode(uuid, Base64.NO_WRAP), StandardCharsets.UTF_8)));
        assertEquals("SN-1", read.getProperty("serial"));
        assertEquals("Maker", read.getProperty("vendor"));
        // product is the class's appName, not a Build field.
        assertEquals(DeviceLicenseInfo.appName, read.getProperty("product"));
        assertEquals("T1", read.getProperty("model"));
    }
}
