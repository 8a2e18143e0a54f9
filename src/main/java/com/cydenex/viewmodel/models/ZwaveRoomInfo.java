package com.cydenex.viewmodel.models;

/** A room, or a group of devices when is_group is set. (Minimal until the local-data issue's model lands.) */
public class ZwaveRoomInfo {
    public int room_id;
    public String name;
    public boolean is_group;
}
