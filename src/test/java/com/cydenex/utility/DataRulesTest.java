/*
 * Plain JUnit checks of small data rules used by the app. They cover the bit order of
 * Utility.byteToBit, when RealmList change listeners fire, and the firmware rule of
 * CameraUtils.isSupportDaikinTypeC.
 */
package com.cydenex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

public class DataRulesTest {
    @Test
    public void byteToBitListsBit0First() {
        // HouseModeWithHotkey reads house-mode push as bit 0 of (push_event >> 8)
        List<Boolean> bits = Utility.byteToBit((byte) (0x0181 >> 8));
        // 0x0181 >> 8 is 0x01, so only the first entry is true; 0x80 sets only entry 7, and 0x0081
        // >> 8 is 0, so entry 0 is false.
        assertEquals(8, bits.size());
        assertTrue(bits.get(0));
        for (int i = 1; i < 8; i++) assertFalse(bits.get(i));
        assertTrue(Utility.byteToBit((byte) 0x80).get(7));
        assertFalse(Utility.byteToBit((byte) (0x0081 >> 8)).get(0));
    }

    @Test
    public void aRealmListListenerFiresOnEachChangeUntilRemoved() {
        RealmList<String> list = new RealmList<>();
        List<Integer> sizes = new ArrayList<>();
        list.addChangeListener(l -> sizes.add(l.size()));
        // Expected sizes: add a gives 1 and add b gives 2, removing c (absent) fires nothing,
        // remove(0) gives 1, set gives 1 and clear gives 0.
        list.add("a");
        list.add("b");
        list.remove("c");
        list.remove(0);
        list.set(0, "d");
        list.clear();
        // Clearing an already empty list must not fire, and after removeAllChangeListeners the add
        // of e must not fire either.
        list.clear();
        list.removeAllChangeListeners();
        list.add("e");
        assertEquals(List.of(1, 2, 1, 1, 0), sizes);
    }

    @Test
    public void daikinTypeCNeedsFirmware210() {
        assertTrue(CameraUtils.isSupportDaikinTypeC("2.1.0"));
        // Versions are compared part by part as numbers: 10.0 passes even though the string "10.0"
        // sorts before "2.1.0".
        assertTrue(CameraUtils.isSupportDaikinTypeC("10.0"));
        assertFalse(CameraUtils.isSupportDaikinTypeC("2.0.9"));
        assertFalse(CameraUtils.isSupportDaikinTypeC("1.9.12"));
        assertFalse(CameraUtils.isSupportDaikinTypeC(null));
    }
}
