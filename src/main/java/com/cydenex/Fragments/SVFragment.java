package com.cydenex.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydenex.utility.AppUtils;
import com.cydenex.utility.SVBaseActivity;
import com.cydenex.utility.ZwaveShareData;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragment screens. A fragment started with startFragmentForResult lies on top of
 * its starter in the given container; its setResult/finish removes it and hands the result to the
 * starter's onActivityResult. A root fragment (SVBaseActivity.setRootFragment) closes its activity
 * with that result instead. The hosting SVBaseActivity hands Back to the top SVFragment that has
 * not called unregisterBackPressedEvent(); onBackPressed() itself does nothing.
 */
public class SVFragment extends Fragment {
    private View svView;
    private SVFragment starter;
    private int requestCode;
    private int resultCode = 0;
    private Intent resultData;
    private boolean finished;

    /** The view findViewById searches (the one onCreateView returns). */
    public void setSVFragmentView(View view) {
        svView = view;
    }

    public View findViewById(int id) {
        View root = svView != null ? svView : getView();
        return root == null ? null : root.findViewById(id);
    }

    public void setupCustomTextFont(ViewGroup viewGroup) {
        ZwaveShareData.instance().setFont(viewGroup, AppUtils.getTypefaceByCustom(requireActivity().getAssets()));
    }

    /** Adds the fragment on top in containerId; its finish() calls this one's onActivityResult. */
    public void startFragmentForResult(int containerId, SVFragment fragment, int requestCode) {
        fragment.starter = this;
        fragment.requestCode = requestCode;
        getParentFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void finish() {
        if (finished || !isAdded()) return;
        finished = true;
        if (starter == null && getId() == android.R.id.content) {
            requireActivity().setResult(resultCode, resultData);
            requireActivity().finish();
            return;
        }
        getParentFragmentManager().beginTransaction().remove(this).commit();
        if (starter != null) starter.onActivityResult(requestCode, resultCode, resultData);
    }

    /** Called by the hosting activity on Back; does nothing by itself. */
    public void onBackPressed() {
    }

    /** Back is no longer handed to this fragment. */
    public void unregisterBackPressedEvent() {
        if (getActivity() instanceof SVBaseActivity) ((SVBaseActivity) getActivity()).removeBackPressedFragment(this);
    }

    /** The hosting activity hands no key-down events to fragments: nothing is left to receive. */
    public void unregisterKeyDownEvent() {
    }

    /** The hosting SVBaseActivity's loading dialog. */
    public void showLoadingDialog() {
        if (getActivity() instanceof SVBaseActivity) ((SVBaseActivity) getActivity()).showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof SVBaseActivity) ((SVBaseActivity) getActivity()).dismissLoadingDialog();
    }

    public void sendMessageByEventBus(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    /** Analytics is a service this app has no part of: the event is only logged. */
    public void logEventToFirebase(String name, Bundle params) {
        Log.i("SVFragment", "event " + name + " " + params);
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof SVBaseActivity) ((SVBaseActivity) context).addBackPressedFragment(this);
    }

    @Override
    public void onDetach() {
        if (getActivity() instanceof SVBaseActivity) ((SVBaseActivity) getActivity()).removeBackPressedFragment(this);
        super.onDetach();
    }
}
