package com.cydenex.utility;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class AppUtils {
    private static Typeface customTypeface;

    /** The app's own font, from assets (a copy of DejaVu Sans). */
    public static Typeface getTypefaceByCustom(AssetManager assets) {
        if (customTypeface == null) customTypeface = Typeface.createFromAsset(assets, "fonts/DejaVuSans.ttf");
        return customTypeface;
    }
}
