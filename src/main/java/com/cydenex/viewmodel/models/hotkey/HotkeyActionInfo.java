package com.cydenex.viewmodel.models.hotkey;

import io.realm.RealmObject;

/** One action of a hotkey: a room (node_id 0), a device, or a camera function (camera_value). */
public class HotkeyActionInfo extends RealmObject {
    private int room_id;
    private int node_id;
    private int camera_value;
    private int cmd_class;
    private int value;

    public int getRoom_id() {
        return room_id;
    }

    public int getNode_id() {
        return node_id;
    }

    public int getCamera_value() {
        return camera_value;
    }

    public int getCmd_class() {
        return cmd_class;
    }

    public int getValue() {
        return value;
    }
}
