package com.cydenex.mCamView2.BrandAndModel;

/**
 * The page the brand screen's list shows: the brands, the models of the chosen brand with their
 * pictures, or the models as text only.
 */
public enum BandModelSelectType {
    BRAND, MODEL, NO_PICTURE_MODEL
}
