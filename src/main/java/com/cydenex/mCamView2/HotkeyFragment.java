/*
 * Shows one coloured text row per stored hotkey. It rebuilds the rows when an EventBus message
 * addressed to this class asks for a refresh. The subscription lasts from view creation until
 * onDestroyView.
 */
package com.cydenex.mCamView2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenex.Fragments.EventMessage;
import com.cydenex.Fragments.SVFragment;
import com.cydenex.utility.LocalData;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.realm.Realm;

/** The tablet home page's hotkey list, read from the local data; "RefreshHotkey" reloads it. */
public class HotkeyFragment extends SVFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotkey_fragment, container, false);
        setSVFragmentView(view);
        // A panel of the home page: Back is the page's own.
        unregisterBackPressedEvent();
        showHotkeys();
        // Registered after the first fill and unregistered in onDestroyView, so refresh events
        // only reach a view that exists.
        EventBus.getDefault().register(this);
        return view;
    }

    private void showHotkeys() {
        // Returns when the fragment is not attached, so a late refresh event does nothing.
        if (!isAdded()) return;
        LinearLayout list = (LinearLayout) findViewById(R.id.hotkeyList);
        // The list is cleared first, so each refresh replaces the rows instead of adding to them.
        list.removeAllViews();
        for (HotkeyInfo hotkey : Realm.getDefaultInstance().where(HotkeyInfo.class).findAll()) {
            TextView item = new TextView(getActivity());
            item.setText(hotkey.getHotkeyName());
            item.setTextSize(18);
            // The text is always white; only the background comes from the hotkey.
            item.setTextColor(0xFFFFFFFF);
            item.setBackgroundColor(hotkey.getBackgroundColor());
            item.setPadding(16, 16, 16, 16);
            list.addView(item);
        }
        setupCustomTextFont(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Needs both the recipient class name and a true RefreshHotkey flag.
        if (getClass().getName().equals(message.getTo()) && message.getBoolean("RefreshHotkey")) {
            showHotkeys();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
