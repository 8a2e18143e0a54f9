/*
 * Binds a room settings layout whose nineteen child views get fixed slots in a 20-entry array,
 * through the static id table and the constructor casts that read it. The constructor passes each
 * slot's view to the superclass, tags the root and marks the binding dirty. No variables or
 * observable fields are declared, so the remaining methods only set, test and clear the dirty
 * flags.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenex.mCamView2.R;

public class ZwaveRoomSettingsViewFunctionBindingImpl extends ZwaveRoomSettingsViewFunctionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot number (1 to 19) that the constructor reads back by index, so a
        // changed number must also change the matching cast, for example temp_spinner at 4 is cast
        // to Spinner from bindings[4]. Slot 0 is the only slot no id maps to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_name_et, 1);
        sViewsWithIds.put(R.id.room_name_txt, 2);
        sViewsWithIds.put(R.id.relativeLayout3, 3);
        sViewsWithIds.put(R.id.temp_spinner, 4);
        sViewsWithIds.put(R.id.temp_txt, 5);
        sViewsWithIds.put(R.id.humi_spinner, 6);
        sViewsWithIds.put(R.id.humi_txt, 7);
        sViewsWithIds.put(R.id.lumi_txt, 8);
        sViewsWithIds.put(R.id.lumi_spinner, 9);
        sViewsWithIds.put(R.id.cam_name_spinner_layout, 10);
        sViewsWithIds.put(R.id.cam_name_spinner, 11);
        sViewsWithIds.put(R.id.cam_name_txt, 12);
        sViewsWithIds.put(R.id.relativeLayout8, 13);
        sViewsWithIds.put(R.id.dveice_page_tile_text, 14);
        sViewsWithIds.put(R.id.warning_pw_error, 15);
        sViewsWithIds.put(R.id.room_edit_bt, 16);
        sViewsWithIds.put(R.id.room_function_layout, 17);
        sViewsWithIds.put(R.id.room_temp, 18);
        sViewsWithIds.put(R.id.room_schedule, 19);
    }

    public ZwaveRoomSettingsViewFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: the highest slot here, 19, plus one, so adding an id means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ZwaveRoomSettingsViewFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and the casts must follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.cydenex.utility.ClearableEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[15]
            );
        this.relayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, and no view updates follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run after the superclass constructor returns, so this all-ones value is
     * set first and then replaced by 0x1 in invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
