/*
 * Concrete binding for the scene item layout: a static table gives each view id a slot, and the
 * public constructor fills a 19-slot array in one tree walk. The private constructor casts the
 * slots into the parent and schedules the first rebind. A dirty-flag word guarded by this object's
 * monitor records whether a rebind is pending; executeBindings clears it without touching any
 * view.
 */
package com.cydenex.mCamView2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

public class ZwaveNewSceneItemUiBindingImpl extends ZwaveNewSceneItemUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen ids in slots 1 to 18 plus the root in slot 0 give the 19 slots; for example,
        // R.id.scene_action_button is slot 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout1, 1);
        sViewsWithIds.put(R.id.zwave_scene_name, 2);
        sViewsWithIds.put(R.id.relativeLayout9, 3);
        sViewsWithIds.put(R.id.scene_icon_layout, 4);
        sViewsWithIds.put(R.id.zwave_scene_info_icon, 5);
        sViewsWithIds.put(R.id.zwave_scene_info_icon_left, 6);
        sViewsWithIds.put(R.id.zwave_scene_info_icon_right, 7);
        sViewsWithIds.put(R.id.scene_triggered_image_view, 8);
        sViewsWithIds.put(R.id.zwaveIFText, 9);
        sViewsWithIds.put(R.id.zwaveTHENText, 10);
        sViewsWithIds.put(R.id.zwave_scene_info_icon_left_txt, 11);
        sViewsWithIds.put(R.id.zwave_scene_info_icon_right_txt, 12);
        sViewsWithIds.put(R.id.scene_function_layout, 13);
        sViewsWithIds.put(R.id.scene_triggered_btn, 14);
        sViewsWithIds.put(R.id.zwave_scene_edit_button, 15);
        sViewsWithIds.put(R.id.scene_action_button, 16);
        sViewsWithIds.put(R.id.scene_alarm_button, 17);
        sViewsWithIds.put(R.id.delete_img, 18);
    }

    public ZwaveNewSceneItemUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Every instance shares the same sIncludes and sViewsWithIds; only the array built here
        // belongs to a single binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ZwaveNewSceneItemUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order: slot 18 (R.id.delete_img) becomes
        // deleteImg, and slot 0, the root, becomes relayout as a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears relayout's tag so that setRootTag can store this binding on the root in its
        // place.
        this.relayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit. requestRebind is called outside the lock, so
                // scheduling does not run while the lock is held.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value.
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
        // Reading and zeroing under one lock stops a concurrent invalidateAll from being cleared
        // without ever being read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
