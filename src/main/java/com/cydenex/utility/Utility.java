package com.cydenex.utility;

import java.util.ArrayList;
import java.util.List;

public final class Utility {
    private Utility() {
    }

    /** The 8 bits of b, index 0 = bit 0 (the lowest). */
    public static List<Boolean> byteToBit(byte b) {
        List<Boolean> bits = new ArrayList<>(8);
        for (int i = 0; i < 8; i++) bits.add(((b >> i) & 1) == 1);
        return bits;
    }
}
