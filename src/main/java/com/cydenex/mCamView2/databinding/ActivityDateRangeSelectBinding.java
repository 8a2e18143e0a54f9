/*
 * Binds the date-range selection screen's views and its UserDetailActivityViewModel. Each view is
 * a final field set once by the constructor. The layout has four choice groups, always, day, week
 * and fixed, each made of a LinearLayout, a Button and a TextView. The static inflate and bind
 * factories either inflate R.layout.activity_date_range_select or wrap a view already inflated
 * from it. Overloads without a component argument fetch DataBindingUtil's default component and
 * pass it to the overloads that take one. A concrete subclass must supply setViewModel.
 */
package com.cydenex.mCamView2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydenex.mCamView2.R;
import com.cydenex.viewmodel.UserDetailActivityViewModel;

/**
 * The fields are public and final, so callers reach the views directly instead of looking them up
 * by id.
 */
public abstract class ActivityDateRangeSelectBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout alwaysLayout;

    @NonNull
    public final TextView alwaysText;

    @NonNull
    public final TextView chooseOne;

    @NonNull
    public final LinearLayout dayLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final LinearLayout fixLayout;

    @NonNull
    public final TextView fixText;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final LinearLayout relayout;

    @NonNull
    public final HorizontalScrollView scrollView1;

    @NonNull
    public final LinearLayout timeLinearLayout;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final LinearLayout weekLayout;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final Button zwaveAlways;

    @NonNull
    public final Button zwaveBack;

    @NonNull
    public final Button zwaveDayButton;

    @NonNull
    public final Button zwaveFixedButton;

    @NonNull
    public final Button zwaveWeekButton;

    /**
     * Null until setViewModel stores a value, and getViewModel returns whatever was last stored.
     */
    @Bindable
    protected UserDetailActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0. The view arguments are stored unchanged in the order given.
     */
    protected ActivityDateRangeSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout alwaysLayout, TextView alwaysText, TextView chooseOne,
        LinearLayout dayLayout, TextView dayText, LinearLayout fixLayout, TextView fixText,
        RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, LinearLayout relayout,
        HorizontalScrollView scrollView1, LinearLayout timeLinearLayout, TextView titleTextView,
        LinearLayout weekLayout, TextView weekText, Button zwaveAlways, Button zwaveBack,
        Button zwaveDayButton, Button zwaveFixedButton, Button zwaveWeekButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alwaysLayout = alwaysLayout;
        this.alwaysText = alwaysText;
        this.chooseOne = chooseOne;
        this.dayLayout = dayLayout;
        this.dayText = dayText;
        this.fixLayout = fixLayout;
        this.fixText = fixText;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relayout = relayout;
        this.scrollView1 = scrollView1;
        this.timeLinearLayout = timeLinearLayout;
        this.titleTextView = titleTextView;
        this.weekLayout = weekLayout;
        this.weekText = weekText;
        this.zwaveAlways = zwaveAlways;
        this.zwaveBack = zwaveBack;
        this.zwaveDayButton = zwaveDayButton;
        this.zwaveFixedButton = zwaveFixedButton;
        this.zwaveWeekButton = zwaveWeekButton;
    }

    /**
     * The subclass decides whether storing a view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UserDetailActivityViewModel viewModel);

    @Nullable
    public UserDetailActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates a fresh copy of the layout for root. With attachToRoot true, the new views are also
     * added to root.
     */
    @NonNull
    public static ActivityDateRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDateRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument fixes the returned type. inflateInternal inflates
        // R.layout.activity_date_range_select and creates the binding that matches it.
        return ViewDataBinding.<ActivityDateRangeSelectBinding>inflateInternal(inflater, R.layout.activity_date_range_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDateRangeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and falls through to the overload below, which inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDateRangeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree comes back unattached, and the
        // caller must add the binding's root view to a parent.
        return ViewDataBinding.<ActivityDateRangeSelectBinding>inflateInternal(inflater, R.layout.activity_date_range_select, null, false, component);
    }

    /**
     * For a view that already exists, typically one an activity inflated itself from this layout.
     */
    public static ActivityDateRangeSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDateRangeSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from activity_date_range_select, since the binding is
        // chosen by that layout id.
        return (ActivityDateRangeSelectBinding)bind(component, view, R.layout.activity_date_range_select);
    }
}
