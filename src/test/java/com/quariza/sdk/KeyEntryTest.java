/*
 * Checks that a KeyEntry written to a Parcel and read back through CREATOR keeps its type, keycode
 * and meta.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.InputDevice;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyEntryTest {

    @Test
    public void crossesAParcelWithItsFields() {
        KeyEntry entry = new KeyEntry();
        entry.type = InputDevice.KEYBOARD_TYPE_ALPHABETIC;
        entry.keycode = KeyEvent.KEYCODE_ENTER;
        entry.meta = "scan";
        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        // Reading starts from the current position, so the parcel is rewound before
        // createFromParcel.
        parcel.setDataPosition(0);

        KeyEntry copy = KeyEntry.CREATOR.createFromParcel(parcel);
        // The parcel is returned once the copy is built; the assertions read only the copy.
        parcel.recycle();
        assertEquals(InputDevice.KEYBOARD_TYPE_ALPHABETIC, copy.getType());
        assertEquals(KeyEvent.KEYCODE_ENTER, copy.getKeycode());
        assertEquals("scan", copy.getMeta());
    }
}
