/*
 * Checks that an ADFCriteriaSymbology written to a Parcel and read back through its CREATOR keeps
 * symAll, symId and ruleID. The copy's symbology map is expected to arrive empty, so the map does
 * not travel with the parcel.
 */
package com.quariza.sdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADFCriteriaSymbologyTest {

    @Test
    public void crossesAParcelWithItsIdsButNotItsMap() {
        ADFCriteriaSymbology symbology = new ADFCriteriaSymbology();
        symbology.setSymAll(1);
        symbology.setSymId(12);
        symbology.setRuleID(3);
        symbology.getSymMap().put(ADFCriteriaSymbology.SYM_QR, 1);
        Parcel parcel = Parcel.obtain();
        symbology.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading. Otherwise createFromParcel would start at the
        // end of the data just written.
        parcel.setDataPosition(0);

        ADFCriteriaSymbology copy = ADFCriteriaSymbology.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1, copy.getSymAll());
        assertEquals(12, copy.getSymId());
        assertEquals(3, copy.getRuleID());
        assertTrue(copy.getSymMap().isEmpty());
    }
}
