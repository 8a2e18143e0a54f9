/*
 * Generated binding that resolves the layout's 21 views into slots and wires six click callbacks.
 * It keeps the alarm button's background and its tablet-only visibility in step with the view
 * model. Setting the view model, or invalidating, marks dirty bits and requests a rebind.
 * executeBindings then reads and clears those bits and applies only the work each bit covers.
 * Every click reaches _internalCallbackOnClick, which switches on the callback's id to call the
 * view model.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

/**
 * Clicks of the house-mode buttons, add (button and empty-list area) and edit go to the view
 * model; the alarm button shows on tablets, in the camera's alarm-notification state.
 */
public class ActivityHouseModeWithHotkeyBindingImpl extends ActivityHouseModeWithHotkeyBinding implements com.cydenex.mCamView2.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 7 are the root and the views with expressions, found by tag. Slots 8 to 20
        // are found by id.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exitLayout, 8);
        sViewsWithIds.put(R.id.exit, 9);
        sViewsWithIds.put(R.id.homeLayout, 10);
        sViewsWithIds.put(R.id.houseModeHomeText, 11);
        sViewsWithIds.put(R.id.homeModeStatus, 12);
        sViewsWithIds.put(R.id.awayLayout, 13);
        sViewsWithIds.put(R.id.houseModeAwayText, 14);
        sViewsWithIds.put(R.id.awayModeStatus, 15);
        sViewsWithIds.put(R.id.sleepLayout, 16);
        sViewsWithIds.put(R.id.houseModeSleepText, 17);
        sViewsWithIds.put(R.id.sleepModeStatus, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.hotkeyViewpager, 20);
    }
    /**
     * Callback ids: 1 home, 2 away, 3 sleep, 4 add button, 5 edit, 6 empty-list add area, as
     * dispatched in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 21 slots: 0 to 7 from tags, plus 8 to 20 from sViewsWithIds.
     */
    public ActivityHouseModeWithHotkeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityHouseModeWithHotkeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, then hands each slot to its field: 1 home, 2 away and 3 sleep
        // buttons, 4 add, 5 edit, 6 add area, 7 alarm button. The other views come from the
        // id-mapped slots.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // The tags used to locate these views are cleared once the views are bound.
        this.addhotkey.setTag(null);
        this.bigAddLayout.setTag(null);
        this.edithotkey.setTag(null);
        this.houseModeAway.setTag(null);
        this.houseModeHome.setTag(null);
        this.houseModeSleep.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushBtn.setTag(null);
        // Marks the root view so this binding can be found from it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 6);
        // Forces the first full bind, which installs the listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 also falls inside the 0x3 mask, so a full
                // rebind recomputes the alarm drawable too.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied dirty bit means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (11) is accepted; any other id, including BR.viewmodel (12), returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes only the alarm background; listeners and visibility wait for bit
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the count is 0 in the constructor), so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change made during this bind
            // requests another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydenex.mCamView2.CameraData viewModelCurrentCameraDataFromRealm = null;
        int viewModelCurrentCameraDataFromRealmHomeAlarmStatus = 0;
        android.graphics.drawable.Drawable viewModelCurrentCameraDataFromRealmHomeAlarmStatusInt1AlarmOnAlarmOff = null;
        com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel viewModel = mViewModel;

        // Example: a camera with home_alarm_status 1 gets alarm_on. Status 0, no camera data or no
        // view model leave the value at 0 and give alarm_off.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentCameraDataFromRealm
                    viewModelCurrentCameraDataFromRealm = viewModel.getCurrentCameraDataFromRealm();
                }
                if (viewModelCurrentCameraDataFromRealm != null) {
                    // read viewModel.currentCameraDataFromRealm.home_alarm_status
                    viewModelCurrentCameraDataFromRealmHomeAlarmStatus = viewModelCurrentCameraDataFromRealm.home_alarm_status;
                }

                // read viewModel.currentCameraDataFromRealm.home_alarm_status == 1 ? @drawable/new_home_btn_alarm_on : @drawable/new_home_btn_alarm_off
                viewModelCurrentCameraDataFromRealmHomeAlarmStatusInt1AlarmOnAlarmOff = ((viewModelCurrentCameraDataFromRealmHomeAlarmStatus == 1) ? (getDrawableFromResource(pushBtn, R.drawable.new_home_btn_alarm_on)) : (getDrawableFromResource(pushBtn, R.drawable.new_home_btn_alarm_off)));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set only on a full rebind. They need no view model at this point,
            // because each click reads mViewModel when it happens.
            this.addhotkey.setOnClickListener(mCallback4);
            this.bigAddLayout.setOnClickListener(mCallback6);
            this.edithotkey.setOnClickListener(mCallback5);
            this.houseModeAway.setOnClickListener(mCallback2);
            this.houseModeHome.setOnClickListener(mCallback1);
            this.houseModeSleep.setOnClickListener(mCallback3);
            // SplashScreen.isTablet ? View.VISIBLE : View.GONE
            this.pushBtn.setVisibility(((com.cydenex.mCamView2.SplashScreen.isTablet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pushBtn.setBackground(viewModelCurrentCameraDataFromRealmHomeAlarmStatusInt1AlarmOnAlarmOff);
        }
    }

    private static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        // Resolves the drawable through the view's context, so it follows that context's theme and
        // configuration.
        return view.getContext().getDrawable(resourceId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, every click is dropped.
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.changeHouseMode(com.cydenex.mCamView2.hotkey.HouseMode.HOME);
                break;
            }
            case 2: {
                viewModel.changeHouseMode(com.cydenex.mCamView2.hotkey.HouseMode.AWAY);
                break;
            }
            case 3: {
                viewModel.changeHouseMode(com.cydenex.mCamView2.hotkey.HouseMode.SLEEP);
                break;
            }
            // The add button and the empty-list area trigger the same action.
            case 4:
            case 6: {
                viewModel.addHotkey();
                break;
            }
            case 5: {
                viewModel.changeEditMode();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
