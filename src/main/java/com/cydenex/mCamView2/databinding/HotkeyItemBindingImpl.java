/*
 * Binds one hotkey tile to a HotkeyInfo and a HouseModeWithHotkeyViewModel through four dirty
 * bits. Bit 0x1 is set when the observed editMode flag changes, 0x2 for a new item, 0x4 for a new
 * model and 0x8 for a full rebind. executeBindings uses masks over those bits to choose which view
 * updates to run, and keeps an observer on the current model's editMode in local field slot 0.
 * Four click listeners, numbered 1 to 4 when created, all return to _internalCallbackOnClick,
 * which routes by that number to the model.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;

/**
 * A tile shows its name on its colour; a tap runs the hotkey. While viewmodel.editMode is set the
 * tile shows the name to rename, the actions button and the delete button instead.
 */
public class HotkeyItemBindingImpl extends HotkeyItemBinding implements com.cydenex.mCamView2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only hotkeyRunningStatus is found by id, in slot 7. Slots 1 to 6 are views with
        // expressions, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hotkeyRunningStatus, 7);
    }
    /**
     * Each listener's creation number, from 1 for mCallback7 up to 4 for mCallback10, is the
     * sourceId that _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HotkeyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, six views found by tag and hotkeyRunningStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The parent receives slot 6 as deleteHotkey, slot 1 as mainLayout, and so on, in its
     * parameter order.
     */
    private HotkeyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 follows viewmodel.editMode.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Tags are cleared once the views are mapped. setRootTag then ties the root to this
        // binding.
        this.deleteHotkey.setTag(null);
        this.editHotkeyName.setTag(null);
        this.editLayout.setTag(null);
        this.hotkeyDetail.setTag(null);
        this.mainHotkeyName.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 4);
        // Must run after the four listeners exist, because the first pass (bit 0x8) attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both mask 0xd and mask 0xa, so the first pass runs every
                // block. It reads editMode, sets the name and colour, attaches the listeners and
                // sets the visibilities.
                mDirtyFlags = 0x8L;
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
        // There are two variables, BR.item and BR.viewmodel. Any other id returns false and
        // changes nothing.
        if (BR.item == variableId) {
            setItem((com.cydenex.viewmodel.models.hotkey.HotkeyInfo) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cydenex.viewmodel.models.hotkey.HotkeyInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa but not 0xd, so only the name and colour are redone and the
            // visibilities keep their last values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd but not 0xa. The next pass re-registers the new model's
            // editMode and redoes the visibilities, but leaves the name and colour.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the editMode ObservableBoolean, is the only registered field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditMode(androidx.databinding.ObservableBoolean ViewmodelEditMode, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports. Returning true
        // after setting bit 0x1 makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHotkeyName = null;
        int itemBackgroundColor = 0;
        com.cydenex.viewmodel.models.hotkey.HotkeyInfo item = mItem;
        androidx.databinding.ObservableBoolean viewmodelEditMode = null;
        boolean viewmodelEditModeGet = false;
        int viewmodelEditModeGetViewGONEViewVISIBLE = 0;
        int viewmodelEditModeGetViewVISIBLEViewGONE = 0;
        com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel viewmodel = mViewmodel;

        // Mask 0xd covers editMode (0x1), viewmodel (0x4) and a full rebind (0x8). An item change
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.editMode
                    viewmodelEditMode = viewmodel.editMode;
                }
                // Runs even when the model or its flag is null. Registering null drops the
                // listener on the previous flag, so the tile stops following a model it no longer
                // has.
                updateRegistration(0, viewmodelEditMode);

                // A null model or a null flag counts as not editing.
                if (viewmodelEditMode != null) {
                    // read viewmodel.editMode.get()
                    viewmodelEditModeGet = viewmodelEditMode.get();
                }

                // read viewmodel.editMode.get() ? View.GONE : View.VISIBLE
                viewmodelEditModeGetViewGONEViewVISIBLE = ((viewmodelEditModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.editMode.get() ? View.VISIBLE : View.GONE
                viewmodelEditModeGetViewVISIBLEViewGONE = ((viewmodelEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa covers item (0x2) and a full rebind (0x8). A change of editMode alone does not
        // re-read the item.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.hotkeyName
                    itemHotkeyName = item.getHotkeyName();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // A null item gives null text, which TextView shows as empty.
            this.editHotkeyName.setText(itemHotkeyName);
            // Both layouts get a new ColorDrawable built from the packed colour int, so the edit
            // and normal faces of the tile share one colour.
            this.editLayout.setBackground(new android.graphics.drawable.ColorDrawable(itemBackgroundColor));
            this.mainHotkeyName.setText(itemHotkeyName);
            this.mainLayout.setBackground(new android.graphics.drawable.ColorDrawable(itemBackgroundColor));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full rebind. They read mItem and mViewmodel at
            // click time, so a later setItem needs no reattaching.
            this.deleteHotkey.setOnClickListener(mCallback10);
            this.editHotkeyName.setOnClickListener(mCallback8);
            this.hotkeyDetail.setOnClickListener(mCallback9);
            this.mainLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: editMode true makes editLayout VISIBLE and mainLayout GONE. false, or no
            // model, shows only mainLayout.
            this.editLayout.setVisibility(viewmodelEditModeGetViewVISIBLEViewGONE);
            this.mainLayout.setVisibility(viewmodelEditModeGetViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click. With no view model set, every click is ignored.
        com.cydenex.viewmodel.models.hotkey.HotkeyInfo item = mItem;
        com.cydenex.mCamView2.hotkey.HouseModeWithHotkeyViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (!viewmodelJavaLangObjectNull) {
            return;
        }
        // Example: a tap on editHotkeyName arrives as sourceId 2 and calls editHotkeyName. The
        // item is passed as it is, null included.
        switch(sourceId) {
            case 1: {
                // Source 1 is the mainLayout tap, which is possible only while mainLayout is
                // visible, that is, outside edit mode.
                viewmodel.actionHotkey(item);
                break;
            }
            case 2: {
                viewmodel.editHotkeyName(item);
                break;
            }
            case 3: {
                viewmodel.editHotkeyDetail(item);
                break;
            }
            case 4: {
                // Source 4 is the deleteHotkey button.
                viewmodel.deleteHotkey(item);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.editMode
        flag 1 (0x2L): item
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
