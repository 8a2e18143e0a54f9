/*
 * Drives hot_key_main from a ZwaveHotkeyMainPageModel through two dirty bits. Bit 0x1 is set when
 * setViewModel stores a new model, and bit 0x2 when invalidateAll asks for everything. Setters and
 * invalidateAll only mark bits and call requestRebind; the view updates happen later in
 * executeBindings, which takes and clears the bits. mDirtyFlags is read or written only inside
 * synchronized(this) blocks. Save-button clicks come back through _internalCallbackOnClick with
 * source id 1.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.AbusUtils.AbusButtonBinding;
import com.cydenex.mCamView2.R;

/**
 * The save button (zwaveUpdate) is styled by AbusButtonBinding.setUpdateStyle and saves through
 * the view model; the list and its empty-state view follow the number of actions on binding.
 */
public class HotKeyMainBindingImpl extends HotKeyMainBinding implements com.cydenex.mCamView2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 are the root and the views with expressions, located by tag.
        sIncludes = null;
        // Slots 5 and 6 are views with ids but no expressions, giving 7 slots in total for
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zwave_back, 5);
        sViewsWithIds.put(R.id.title_textView, 6);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public HotKeyMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HotKeyMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order: slot 2 is addThen, slot 4 is
        // recyclerView, slot 0 is the root RelativeLayout and slot 1 is zwaveUpdate.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            );
        // Tags of the views found by tag are cleared once they are mapped. setRootTag then ties
        // the root to this binding.
        this.addThen.setTag(null);
        this.recyclerView.setTag(null);
        this.relayout.setTag(null);
        this.sceneAddThen.setTag(null);
        this.zwaveUpdate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 exists, because the first pass installs it on the save
        // button. The 1 given to it is the sourceId later passed to _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. It also satisfies mask 0x3, so the visibility block
                // runs on the same pass.
                mDirtyFlags = 0x2L;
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
        // BR.viewModel is the only variable. Any other id returns false and leaves mViewModel
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.cydenex.viewmodel.ZwaveHotkeyMainPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydenex.viewmodel.ZwaveHotkeyMainPageModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass recomputes the visibilities but neither
            // restyles the button nor reinstalls its listener.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of BR.viewModel on this binding that it changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field (local field count 0). Changes inside the model, such
        // as a new action list, appear only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs while this pass is working sets a new bit, which is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAllActionSizeInt0ViewGONEViewVISIBLE = 0;
        int viewModelAllActionSizeInt0ViewVISIBLEViewGONE = 0;
        java.util.List<com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo> viewModelAllAction = null;
        int viewModelAllActionSize = 0;
        boolean viewModelAllActionSizeInt0 = false;
        com.cydenex.viewmodel.ZwaveHotkeyMainPageModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model and a null list both leave the size at 0, which counts as empty.
                if (viewModel != null) {
                    // read viewModel.allAction
                    viewModelAllAction = viewModel.getAllAction();
                }
                if (viewModelAllAction != null) {
                    // read viewModel.allAction.size()
                    viewModelAllActionSize = viewModelAllAction.size();
                }
                // read viewModel.allAction.size() == 0
                viewModelAllActionSizeInt0 = (viewModelAllActionSize) == (0);
                // Worked example: 3 actions give a size of 3, so addThen and recyclerView are
                // VISIBLE and sceneAddThen is GONE. Zero actions, or no model, give the reverse.
                viewModelAllActionSizeInt0ViewGONEViewVISIBLE = ((viewModelAllActionSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModelAllActionSizeInt0ViewVISIBLEViewGONE = ((viewModelAllActionSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.addThen.setVisibility(viewModelAllActionSizeInt0ViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelAllActionSizeInt0ViewGONEViewVISIBLE);
            this.sceneAddThen.setVisibility(viewModelAllActionSizeInt0ViewVISIBLEViewGONE);
        }
        // The style and the listener are set only on a full rebind; the listener reads mViewModel
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            AbusButtonBinding.setUpdateStyle(this.zwaveUpdate, "update");
            this.zwaveUpdate.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local so that the null check and the call use the same model even if
        // setViewModel runs in between.
        com.cydenex.viewmodel.ZwaveHotkeyMainPageModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, a click does nothing. sourceId is not checked because mCallback1 is
        // the only listener this binding creates.
        if (viewModelJavaLangObjectNull) {

            viewModel.updataHotkeyByHotkeyId();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
