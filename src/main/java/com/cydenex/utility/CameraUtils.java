package com.cydenex.utility;

/**
 * What a camera supports. function_bits: bit 0 (0x01) the hotkey sequencer, bit 1 (0x02) the S2
 * device adding process. Daikin type C devices need firmware 2.1.0 or later.
 */
public final class CameraUtils {
    private CameraUtils() {
    }

    public static boolean isSupportHotkeySequencer(int function_bits) {
        return (function_bits & 0x01) != 0;
    }

    public static boolean isSupportS2DeviceAddingProcess(int function_bits) {
        return (function_bits & 0x02) != 0;
    }

    public static boolean isSupportDaikinTypeC(String firmware_version) {
        if (firmware_version == null) return false;
        String[] parts = firmware_version.split("\\.");
        int[] least = {2, 1, 0};
        for (int i = 0; i < least.length; i++) {
            int v;
            try {
                v = i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
            } catch (NumberFormatException e) {
                return false;
            }
            if (v != least[i]) return v > least[i];
        }
        return true;
    }
}
