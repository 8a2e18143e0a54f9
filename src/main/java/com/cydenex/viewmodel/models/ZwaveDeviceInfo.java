package com.cydenex.viewmodel.models;

/** A Z-Wave device (node) in a room. (Minimal until the local-data issue's model lands.) */
public class ZwaveDeviceInfo {
    public int node_id;
    public int room_id;
    public String name;
    public int cmd_class;
    public int value;
}
