/*
 * Realm-stored hotkey action. Its private fields are set by the five-argument constructor, by
 * setValue, or by the reflective fill in LocalData, which matches JSON keys to these exact field
 * names. Only value can change afterwards.
 */
package com.cydenex.viewmodel.models.hotkey;

import io.realm.RealmObject;

/** One action of a hotkey: a room (node_id 0), a device, or a camera function (camera_value). */
public class HotkeyActionInfo extends RealmObject {
    private int room_id;
    private int node_id;
    private int camera_value;
    private int cmd_class;
    private int value;

    /**
     * Realm and fill both create actions through this no-argument constructor.
     */
    public HotkeyActionInfo() {
    }

    public HotkeyActionInfo(int room_id, int node_id, int camera_value, int cmd_class, int value) {
        this.room_id = room_id;
        this.node_id = node_id;
        this.camera_value = camera_value;
        this.cmd_class = cmd_class;
        this.value = value;
    }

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

    public void setValue(int value) {
        this.value = value;
    }
}
