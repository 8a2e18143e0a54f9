package com.cydenex.utility;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cydenex.Fragments.SVFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that hosts SVFragments: Back goes to the top one that takes Back events (the last
 * attached that did not unregister), else to the activity itself. Also the loading dialog.
 */
public class SVBaseActivity extends FragmentActivity {
    private final List<SVFragment> backPressedFragments = new ArrayList<>();
    private CustomProgressDialog loadingDialog;

    /** Shows the fragment full screen, with this activity's intent extras as its arguments. */
    public void setRootFragment(SVFragment fragment) {
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras != null ? extras : new Bundle());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    public void addBackPressedFragment(SVFragment fragment) {
        if (!backPressedFragments.contains(fragment)) backPressedFragments.add(fragment);
    }

    public void removeBackPressedFragment(SVFragment fragment) {
        backPressedFragments.remove(fragment);
    }

    @Override
    public void onBackPressed() {
        if (backPressedFragments.isEmpty()) {
            super.onBackPressed();
        } else {
            backPressedFragments.get(backPressedFragments.size() - 1).onBackPressed();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = CustomProgressDialog.createDialog(this);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }
}
