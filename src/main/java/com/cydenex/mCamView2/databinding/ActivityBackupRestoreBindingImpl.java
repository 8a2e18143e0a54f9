/*
 * Concrete binding for the backup-and-restore layout. It maps views out of the inflated tree and
 * routes clicks on four views to view-model methods. It also keeps the toggle's checked state and
 * the update button's visibility in step with two ObservableBoolean fields of the view model.
 * Every change sets bits in mDirtyFlags while holding the lock on this: setViewModel, the
 * field-change callbacks and invalidateAll all do so and then request a rebind. executeBindings
 * later takes and clears the bits and touches only the views whose inputs changed.
 */
package com.cydenex.mCamView2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.cydenex.mCamView2.R;

public class ActivityBackupRestoreBindingImpl extends ActivityBackupRestoreBinding implements com.cydenex.mCamView2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here; they are the
     * five views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonlayout, 5);
        sViewsWithIds.put(R.id.relativeLayout1, 6);
        sViewsWithIds.put(R.id.textView1, 7);
        sViewsWithIds.put(R.id.other_settings_back, 8);
        sViewsWithIds.put(R.id.RelativeLayout_timedisplayonvideo, 9);
        sViewsWithIds.put(R.id.autoBackupTitle, 10);
    }
    /**
     * Each callback wraps this with a number, and that number is the sourceId that
     * _internalCallbackOnClick switches on. Here 3 means backup now, 1 update, 4 restore and 2 the
     * auto-backup toggle.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings fills an array of 11 slots, 0 to 10, which matches the indices the private
     * constructor casts.
     */
    public ActivityBackupRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBackupRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: updateable at local id 0 and autoBackupStatus at
        // local id 1, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            );
        // Tags on the five tagged views are cleared once they have been mapped into the array.
        this.autoBackupBtn.setTag(null);
        this.backupNowBtn.setTag(null);
        this.relayout.setTag(null);
        this.restoreBtn.setTag(null);
        this.updateBtn.setTag(null);
        // Marks the root with this binding so the binding can be looked up later from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 3);
        // The listeners are built before invalidateAll, so the first executeBindings pass finds
        // non-null callbacks to attach.
        mCallback33 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.cydenex.mCamView2.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x8 alone replaces the all-ones starting value. 0x8 passes every mask
                // executeBindings tests (0xf, 0xd, 0xe and 0x8), so a full pass refreshes
                // visibility and checked state and also attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel returns false: the variable is not used here.
        if (BR.viewModel == variableId) {
            setViewModel((com.cydenex.viewmodel.BackupRestoreActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydenex.viewmodel.BackupRestoreActivityViewModel ViewModel) {
        // The field is assigned before the lock is taken. The dirty bit then makes the next pass
        // read this new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 passes the 0xd and 0xe masks but not the 0x8 test. So both observable fields are
            // reread and re-registered, while the click listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the bindable viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the ids passed to updateRegistration. A true result asks
        // the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUpdateable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAutoBackupStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUpdateable(androidx.databinding.ObservableBoolean ViewModelUpdateable, int fieldId) {
        // Only fieldId 0 is handled. Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes the 0xd mask but not 0xe. So only updateable is reread and only
                    // the update button's visibility is reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoBackupStatus(androidx.databinding.ObservableBoolean ViewModelAutoBackupStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 passes 0xe but not 0xd. So only the toggle's checked state is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelUpdateableViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelAutoBackupStatusInViewViewModelAutoBackupStatusGet = false;
        androidx.databinding.ObservableBoolean viewModelUpdateable = null;
        com.cydenex.viewmodel.BackupRestoreActivityViewModel viewModel = mViewModel;
        boolean viewModelUpdateableGet = false;
        androidx.databinding.ObservableBoolean viewModelAutoBackupStatus = null;

        // 0xf covers bits 0 to 3, which is any input change.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: updateable changed, a new view model, or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateable
                        viewModelUpdateable = viewModel.getUpdateable();
                    }
                    // Points observation slot 0 at the current ObservableBoolean, even when it is
                    // null, so that later set calls come back through onFieldChange.
                    updateRegistration(0, viewModelUpdateable);


                    if (viewModelUpdateable != null) {
                        // read viewModel.updateable.get()
                        viewModelUpdateableGet = viewModelUpdateable.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelUpdateableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.updateable.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelUpdateableViewVISIBLEViewINVISIBLE = ((viewModelUpdateableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0xe is bits 1, 2 and 3: autoBackupStatus changed, a new view model, or full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoBackupStatus
                        viewModelAutoBackupStatus = viewModel.getAutoBackupStatus();
                    }
                    updateRegistration(1, viewModelAutoBackupStatus);


                    // A null view model or null field leaves the value false, which unchecks the
                    // toggle.
                    if (viewModelAutoBackupStatus != null) {
                        // read viewModel.autoBackupStatus.get()
                        viewModelAutoBackupStatusInViewViewModelAutoBackupStatusGet = viewModelAutoBackupStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoBackupBtn, viewModelAutoBackupStatusInViewViewModelAutoBackupStatusGet);
        }
        // Listeners are attached only on full invalidation. The callbacks read mViewModel at click
        // time, so changing the view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.autoBackupBtn.setOnClickListener(mCallback34);
            this.backupNowBtn.setOnClickListener(mCallback35);
            this.restoreBtn.setOnClickListener(mCallback36);
            this.updateBtn.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.updateBtn.setVisibility(viewModelUpdateableViewVISIBLEViewINVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model when the click happens. While it is null, every click is
        // ignored.
        com.cydenex.viewmodel.BackupRestoreActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doBackupNow();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.doUpdate();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.callShowRestoreEvent();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked view, which is the auto-backup toggle.
                    viewModel.changeAutoBackupStatus(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.updateable
        flag 1 (0x2L): viewModel.autoBackupStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.updateable.get() ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.updateable.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
