/*
 * Declares typed references to the house-mode-with-hotkey layout's views and a bindable view model
 * slot. The generated subclass fills the references from the inflated views and implements
 * setViewModel. inflate goes through the data binding framework, which creates the concrete
 * binding for this layout.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel;

/**
 * Binding for the activity_house_mode_with_hotkey layout: the three house-mode tiles, the hotkey
 * buttons, the alarm button and the hotkey grid.
 */
public abstract class ActivityHouseModeWithHotkeyBinding extends ViewDataBinding {

    @NonNull
    public final Button addhotkey;

    @NonNull
    public final LinearLayout awayLayout;

    @NonNull
    public final TextView awayModeStatus;

    @NonNull
    public final LinearLayout bigAddLayout;

    @NonNull
    public final Button edithotkey;

    @NonNull
    public final Button exit;

    @NonNull
    public final RelativeLayout exitLayout;

    @NonNull
    public final LinearLayout homeLayout;

    @NonNull
    public final TextView homeModeStatus;

    /**
     * The pager and the grid below are referenced here, but the binding sets nothing on them.
     */
    @NonNull
    public final ViewPager hotkeyViewpager;

    @NonNull
    public final Button houseModeAway;

    @NonNull
    public final TextView houseModeAwayText;

    @NonNull
    public final Button houseModeHome;

    @NonNull
    public final TextView houseModeHomeText;

    @NonNull
    public final Button houseModeSleep;

    @NonNull
    public final TextView houseModeSleepText;

    /**
     * Alarm button: visible only on tablets, with a background that follows the camera's alarm
     * status.
     */
    @NonNull
    public final Button pushBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout sleepLayout;

    @NonNull
    public final TextView sleepModeStatus;

    /**
     * Read by the subclass when binding. While it is null, clicks are ignored and the alarm button
     * shows its off state.
     */
    @Bindable
    protected HouseModeWithHotkeyViewModel mViewModel;

    /**
     * Every view arrives already resolved, and each final field is assigned once here.
     */
    protected ActivityHouseModeWithHotkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addhotkey, LinearLayout awayLayout, TextView awayModeStatus, LinearLayout bigAddLayout,
        Button edithotkey, Button exit, RelativeLayout exitLayout, LinearLayout homeLayout,
        TextView homeModeStatus, ViewPager hotkeyViewpager, Button houseModeAway, TextView houseModeAwayText,
        Button houseModeHome, TextView houseModeHomeText, Button houseModeSleep, TextView houseModeSleepText,
        Button pushBtn, RecyclerView recyclerView, LinearLayout sleepLayout, TextView sleepModeStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addhotkey = addhotkey;
        this.awayLayout = awayLayout;
        this.awayModeStatus = awayModeStatus;
        this.bigAddLayout = bigAddLayout;
        this.edithotkey = edithotkey;
        this.exit = exit;
        this.exitLayout = exitLayout;
        this.homeLayout = homeLayout;
        this.homeModeStatus = homeModeStatus;
        this.hotkeyViewpager = hotkeyViewpager;
        this.houseModeAway = houseModeAway;
        this.houseModeAwayText = houseModeAwayText;
        this.houseModeHome = houseModeHome;
        this.houseModeHomeText = houseModeHomeText;
        this.houseModeSleep = houseModeSleep;
        this.houseModeSleepText = houseModeSleepText;
        this.pushBtn = pushBtn;
        this.recyclerView = recyclerView;
        this.sleepLayout = sleepLayout;
        this.sleepModeStatus = sleepModeStatus;
    }

    /**
     * Setting the view model schedules a rebind of the alarm background.
     */
    public abstract void setViewModel(@Nullable HouseModeWithHotkeyViewModel viewModel);

    /**
     * Inflates with no parent and without attaching, using the default binding component; the
     * caller adds the root view.
     */
    @NonNull
    public static ActivityHouseModeWithHotkeyBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityHouseModeWithHotkeyBinding>inflateInternal(inflater, R.layout.activity_house_mode_with_hotkey, null, false, DataBindingUtil.getDefaultComponent());
    }
}
