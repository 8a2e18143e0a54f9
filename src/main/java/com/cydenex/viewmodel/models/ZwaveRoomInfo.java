package com.cydenex.viewmodel.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A room, or a group of devices when is_group is set. */
public class ZwaveRoomInfo extends RealmObject {
    @PrimaryKey
    public int room_id;
    public String name;
    public boolean is_group;
}
