package com.cydenex.utility;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A scene. schedule_method: 1 daily, 2 weekly, 4 fixed time, 8 always, 0x10 by house mode
 * (houseMode 1 home, 2 sleep, 4 away).
 */
public class ZwaveSceneAllInfoData extends RealmObject {
    @PrimaryKey
    public int scene_id;
    public String name;
    public int schedule_method;
    public int houseMode;
    /** Set on the scene the page that opens the next one picked. */
    public boolean selected;
}
