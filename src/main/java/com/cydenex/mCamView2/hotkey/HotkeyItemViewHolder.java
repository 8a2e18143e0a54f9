/*
 * Holds one tile of a draggable hotkey action list. The tile either shows an action or acts as the
 * add tile. bind fills the tile from a HotkeyActionInfo through the HotkeyActionViewCreater
 * helpers and routes click and long click to the page model as edit and delete events.
 * bindAddAction hides the action parts and shows the add button, or collapses the tile once the
 * model holds the maximum number of actions. Holders are recycled between both uses, so bind shows
 * the button, hides the icon mask and hides addBtn, while bindAddAction sets these three back the
 * other way.
 */
package com.cydenex.mCamView2.hotkey;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.cydenex.hotkeyApi.HotkeyDialogFactory;
import com.cydenex.mCamView2.DevicePageUtils.DeviceCreater;
import com.cydenex.mCamView2.R;
import com.cydenex.mCamView2.databinding.HotkeyListItemUiBinding;
import com.cydenex.utility.AppUtils;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;
import com.cydenex.viewmodel.models.hotkey.HotkeyActionInfo;

public class HotkeyItemViewHolder extends AbstractDraggableItemViewHolder {
    private HotkeyListItemUiBinding binding;

    public HotkeyItemViewHolder(@NonNull HotkeyListItemUiBinding binding) {
        super(binding.getRoot());

        this.binding = binding;

        // The custom typeface is applied once here, so a recycled holder keeps it across later
        // binds.
        setTextFont(binding.relayout, AppUtils.getTypefaceByCustom(binding.getRoot().getResources().getAssets()));
    }

    /**
     * Walks the view tree depth first and sets the typeface on every text view found, however
     * deeply it is nested.
     */
    private void setTextFont(ViewGroup viewGroup, Typeface typeface) {
        int mCount = viewGroup.getChildCount();
        for (int i = 0; i < mCount; i++) {
            View mChild = viewGroup.getChildAt(i);
            // EditText and Button both extend TextView, so the first test alone already matches
            // them, and the cast is valid for all three.
            if (mChild instanceof TextView || mChild instanceof EditText || mChild instanceof Button) {
                ((TextView) mChild).setTypeface(typeface);
            } else if (mChild instanceof ViewGroup) {
                setTextFont((ViewGroup) mChild, typeface);
            }
        }
    }

    public void bind(HotkeyActionInfo actionInfo, ZwaveHotkeyMainPageModel hotkeyMainPageModel, String cameraIDFull) {
        binding.sceneThenButton.setVisibility(View.VISIBLE);
        binding.zwaveIconMask.setVisibility(View.GONE);
        HotkeyActionViewCreater.setFiliter(binding.relayout, actionInfo, hotkeyMainPageModel);
        HotkeyActionViewCreater.setIconView(binding.sceneThenButton, actionInfo, hotkeyMainPageModel);
        HotkeyActionViewCreater.setColorMask(binding.zwaveColorImage, actionInfo);
        HotkeyActionViewCreater.checkNeedToShowMask(binding.zwaveSelectView, actionInfo);
        HotkeyActionViewCreater.setActionName(binding.sceneThenNodeName, actionInfo, hotkeyMainPageModel);
        // Listeners are replaced on every bind so a recycled holder reports the action it now
        // shows, not an earlier one.
        binding.sceneThenButton.setOnClickListener(v -> {
            hotkeyMainPageModel.setClickHotkeyEdit(actionInfo);

        });

        binding.sceneThenButton.setOnLongClickListener(v -> {
            // remove
            hotkeyMainPageModel.setDeleteHotkeyEvent(actionInfo);
            // Returning true marks the long press as handled, so the click listener does not also
            // fire and open the editor.
            return true;
        });

        // Every action except house mode gets the switch mask type.
        if (actionInfo.getCamera_value() != HotkeyDialogFactory.HOUSE_MODE)
            DeviceCreater.setMaskType(binding.zwaveIconMask, DeviceCreater.DeviceType.SWITCH);

        // Hides the add button that bindAddAction may have shown on this recycled holder.
        binding.addBtn.setVisibility(View.GONE);

    }

    public void bindAddAction(ZwaveHotkeyMainPageModel hotkeyMainPageModel) {

        // At MAX_ACTIONS (12) or more actions the add tile is collapsed to 0 by 0 as well as
        // hidden. The path below restores its size when a recycled holder is used under the limit.
        if (hotkeyMainPageModel.getAllAction().size() >= ZwaveHotkeyMainPageModel.MAX_ACTIONS) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.relayout.getLayoutParams();
            params.height = 0;
            params.width = 0;
            binding.relayout.setVisibility(View.GONE);
            // The new size only takes effect once the params are set again on the view.
            binding.relayout.setLayoutParams(params);
            Log.d("DevTest", "bindAddAction: is over to 12, so gone the UI");
            return;
        }
        binding.relayout.setVisibility(View.VISIBLE);
        // Clears the name left over from an action that this holder showed before.
        binding.sceneThenNodeName.setText("");

        // INVISIBLE rather than GONE keeps the space of these parts, so the add tile keeps the
        // same size as an action tile.
        binding.zwaveColorImage.setVisibility(View.INVISIBLE);
        binding.zwaveSelectView.setVisibility(View.INVISIBLE);
        binding.sceneThenButton.setVisibility(View.INVISIBLE);
        binding.zwaveIconMask.setVisibility(View.INVISIBLE);

        binding.sceneThenButton.setBackgroundResource(R.drawable.zwave_scene_room_open_s);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.relayout.getLayoutParams();
        // Undoes the 0 by 0 size from the over-limit path.
        params.height = RecyclerView.LayoutParams.MATCH_PARENT;
        params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
        binding.relayout.setLayoutParams(params);

        binding.addBtn.setOnClickListener(view -> {
            hotkeyMainPageModel.callAddActionEvent();
        });

        binding.addBtn.setVisibility(View.VISIBLE);
    }

}
