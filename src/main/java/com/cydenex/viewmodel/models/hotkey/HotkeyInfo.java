package com.cydenex.viewmodel.models.hotkey;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A hotkey and its actions. Bit 0 of added_function means its sequencer is running. */
public class HotkeyInfo extends RealmObject {
    @PrimaryKey
    private int hotkeyID;
    private String hotkeyName;
    private int backgroundColor;
    private int added_function;
    private RealmList<HotkeyActionInfo> actionList = new RealmList<>();
    /** Set on the hotkey the page that opens the next one picked (LocalData.selectHotkey). */
    public boolean selected;

    public int getHotkeyID() {
        return hotkeyID;
    }

    public String getHotkeyName() {
        return hotkeyName;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getAdded_function() {
        return added_function;
    }

    public RealmList<HotkeyActionInfo> getActionList() {
        return actionList;
    }
}
