package com.cydenex.mCamView2.hotkey;

/** The camera's house mode and its value at the gateway (CameraData.house_mode). */
public enum HouseMode {
    HOME(1),
    AWAY(4),
    SLEEP(2),
    NORMAL(0);

    private final int value;

    HouseMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
