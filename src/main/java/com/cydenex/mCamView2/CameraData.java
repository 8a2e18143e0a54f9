package com.cydenex.mCamView2;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The camera (also the Z-Wave gateway) as kept in the local data. house_mode: 1 home, 2 sleep,
 * 4 away, 0 none. Bit 8 of push_event is the house-mode push.
 */
public class CameraData extends RealmObject implements Serializable {
    @PrimaryKey
    public String camId;
    public String name;
    public int function_bits;
    public int push_event;
    public String firmware_version;
    public int home_alarm_status;
    public int house_mode;
    public int authority;

    public int getFunction_bits() {
        return function_bits;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public int getHome_alarm_status() {
        return home_alarm_status;
    }
}
