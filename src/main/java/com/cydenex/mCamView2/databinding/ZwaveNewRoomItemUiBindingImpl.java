/*
 * Concrete binding for the room item layout: a static table gives each view id a slot, and the
 * constructor collects the views into those slots in one tree walk and hands them to the parent. A
 * dirty-flag word tracks whether a rebind is pending. executeBindings only takes and clears that
 * word, so a rebind leaves the views as found.
 */
package com.cydenex.mCamView2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

public class ZwaveNewRoomItemUiBindingImpl extends ZwaveNewRoomItemUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. Twelve ids plus the root make the 13
        // slots requested below; for example, R.id.delete_img lands in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zwave_icon_mask, 1);
        sViewsWithIds.put(R.id.zwave_info_icon, 2);
        sViewsWithIds.put(R.id.room_info, 3);
        sViewsWithIds.put(R.id.room_power, 4);
        sViewsWithIds.put(R.id.zwave_room_name, 5);
        sViewsWithIds.put(R.id.colorPicker, 6);
        sViewsWithIds.put(R.id.zwave_color_image, 7);
        sViewsWithIds.put(R.id.room_temp, 8);
        sViewsWithIds.put(R.id.room_hum, 9);
        sViewsWithIds.put(R.id.room_lum, 10);
        sViewsWithIds.put(R.id.delete_img, 11);
        sViewsWithIds.put(R.id.forware_image, 12);
    }

    public ZwaveNewRoomItemUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ZwaveNewRoomItemUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, so slot 6 becomes colorPicker and slot
        // 0, the root, becomes relayout. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so a binding lookup
        // on that view returns this instance.
        this.relayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single bit; requestRebind runs after the
                // lock is released.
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
        // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidate is either consumed here or left for the next pass. Afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
