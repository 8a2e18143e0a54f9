/*
 * Concrete binding for the room screen layout: one walk of the view tree finds eighteen id-bearing
 * views plus the root, and the views are cast into the parent's constructor. A dirty-flag word
 * guarded by this object's monitor records pending rebinds. After construction invalidateAll
 * schedules a rebind, and executeBindings later clears the flags; setVariable and onFieldChange do
 * not touch the views.
 */
package com.cydenex.mCamView2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

public class ZwaveNewRoomViewBindingImpl extends ZwaveNewRoomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table and slot 0 is the root, giving the 19 slots requested
        // below. The two recycler views sit at slots 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonlayout_room, 1);
        sViewsWithIds.put(R.id.zwave_back, 2);
        sViewsWithIds.put(R.id.pw_error_warning, 3);
        sViewsWithIds.put(R.id.gotoroom, 4);
        sViewsWithIds.put(R.id.gotogroup, 5);
        sViewsWithIds.put(R.id.zwave_remove_room, 6);
        sViewsWithIds.put(R.id.zwave_add_room, 7);
        sViewsWithIds.put(R.id.relativeLayout2, 8);
        sViewsWithIds.put(R.id.room_half_screen_layout, 9);
        sViewsWithIds.put(R.id.textView1, 10);
        sViewsWithIds.put(R.id.pw_error_warning_half_screen, 11);
        sViewsWithIds.put(R.id.add_room_half_screen, 12);
        sViewsWithIds.put(R.id.remove_room_half_screen, 13);
        sViewsWithIds.put(R.id.recyclerRoomView, 14);
        sViewsWithIds.put(R.id.recyclerGroupView, 15);
        sViewsWithIds.put(R.id.bigAddLayout, 16);
        sViewsWithIds.put(R.id.bigAddGroup, 17);
        sViewsWithIds.put(R.id.add_info_txt, 18);
    }

    public ZwaveNewRoomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by view id, so a view the layout lacks leaves its slot null,
        // and the cast below passes that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ZwaveNewRoomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The first is slot 18,
        // R.id.add_info_txt as a TextView, and the root from slot 0 is passed thirteenth as a
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tag on relayout, then setRootTag attaches this binding to the root so lookups
        // from that view find this instance.
        this.relayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Non-zero means a rebind was requested and executeBindings has not run since.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a bit set by invalidateAll
        // is never lost between the read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
