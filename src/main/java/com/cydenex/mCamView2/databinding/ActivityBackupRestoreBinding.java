/*
 * Binds the backup-and-restore screen's views and its BackupRestoreActivityViewModel. Each view is
 * a final field set once by the constructor. The static inflate and bind factories either inflate
 * R.layout.activity_backup_restore or wrap a view already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the overloads that
 * take one, and those do the work through ViewDataBinding. A concrete subclass must supply
 * setViewModel, which is where view updates get scheduled.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;
import com.cydenex.viewmodel.BackupRestoreActivityViewModel;

public abstract class ActivityBackupRestoreBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout RelativeLayoutTimedisplayonvideo;

    @NonNull
    public final ToggleButton autoBackupBtn;

    @NonNull
    public final TextView autoBackupTitle;

    @NonNull
    public final Button backupNowBtn;

    @NonNull
    public final LinearLayout buttonlayout;

    @NonNull
    public final Button otherSettingsBack;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final LinearLayout relayout;

    @NonNull
    public final Button restoreBtn;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final Button updateBtn;

    /**
     * Null until setViewModel runs. getViewModel returns it as it is, and the subclass reads it
     * both when binding views and when a click arrives.
     */
    @Bindable
    protected BackupRestoreActivityViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches. The
     * view arguments are stored unchanged, in the order the subclass passes them.
     */
    protected ActivityBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout RelativeLayoutTimedisplayonvideo, ToggleButton autoBackupBtn,
        TextView autoBackupTitle, Button backupNowBtn, LinearLayout buttonlayout,
        Button otherSettingsBack, RelativeLayout relativeLayout1, LinearLayout relayout,
        Button restoreBtn, TextView textView1, Button updateBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RelativeLayoutTimedisplayonvideo = RelativeLayoutTimedisplayonvideo;
        this.autoBackupBtn = autoBackupBtn;
        this.autoBackupTitle = autoBackupTitle;
        this.backupNowBtn = backupNowBtn;
        this.buttonlayout = buttonlayout;
        this.otherSettingsBack = otherSettingsBack;
        this.relativeLayout1 = relativeLayout1;
        this.relayout = relayout;
        this.restoreBtn = restoreBtn;
        this.textView1 = textView1;
        this.updateBtn = updateBtn;
    }

    public abstract void setViewModel(@Nullable BackupRestoreActivityViewModel viewModel);

    @Nullable
    public BackupRestoreActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a fresh copy of the layout for root. With attachToRoot true, the new views are also
     * added to root.
     */
    @NonNull
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument fixes the returned type. inflateInternal inflates
        // R.layout.activity_backup_restore and creates the binding that matches it.
        return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated tree comes back unattached and the caller must add
        // the binding's root view to a parent itself.
        return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, null, false, component);
    }

    public static ActivityBackupRestoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBackupRestoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from activity_backup_restore, since the binding
        // is chosen by that layout id.
        return (ActivityBackupRestoreBinding)bind(component, view, R.layout.activity_backup_restore);
    }
}
