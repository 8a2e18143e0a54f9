package com.cydenex.viewmodel.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A Z-Wave device (node) in a room; value is its current level (0 off, 255 on, 1-99 dimmed). */
public class ZwaveDeviceInfo extends RealmObject {
    @PrimaryKey
    public int node_id;
    public int room_id;
    public String name;
    public int cmd_class;
    public int value;
}
