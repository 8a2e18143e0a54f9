/*
 * Shows one hotkey row. bind sets the hotkey and view model on the data binding and applies it at
 * once. If the hotkey object is valid and loaded, it then writes the name into both text views and
 * shows a running animation when the camera supports sequencers and the hotkey's added function
 * has bit 0 set.
 */
package com.cydenex.mCamView2.hotkey;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.cydenex.mCamView2.CameraData;
import com.cydenex.mCamView2.databinding.HotkeyItemBinding;
import com.cydenex.utility.CameraUtils;
import com.cydenex.viewmodel.models.hotkey.HotkeyInfo;

public class HotkeyViewHolder extends AbstractDraggableItemViewHolder {

    HotkeyItemBinding binding;

    AnimationDrawable runningAnimation;

    public HotkeyViewHolder(@NonNull HotkeyItemBinding binding) {

        super(binding.getRoot());

        this.binding = binding;

        // The background's animation is kept across binds, so start and stop on a recycled holder
        // act on the same drawable.
        runningAnimation = (AnimationDrawable) binding.hotkeyRunningStatus.getBackground();
    }


    public void bind(HotkeyInfo hotkeyInfo, HouseModeWithHotkeyViewModel viewModel, CameraData cd) {

        binding.setItem(hotkeyInfo);
        binding.setViewmodel(viewModel);
        // Applies the bound values now instead of waiting for the next frame.
        binding.executePendingBindings();

        // If either check fails nothing below runs, so the row keeps the names and running state
        // left by its previous bind.
        if (hotkeyInfo.isValid() && hotkeyInfo.isLoaded()) {
            binding.mainHotkeyName.setText(hotkeyInfo.getHotkeyName());
            binding.editHotkeyName.setText(hotkeyInfo.getHotkeyName());
            if (cd != null && CameraUtils.isSupportHotkeySequencer(cd.function_bits)) {
                // Dynamic running icon.
                Log.i("DevTest", "name:" + hotkeyInfo.getHotkeyName() + "," +
                        "hotkeyInfo.getAdded_function():" + hotkeyInfo.getAdded_function());
                // Only bit 0 counts: 0x03 shows the running icon, 0x02 hides it.
                if ((hotkeyInfo.getAdded_function() & 0x01) == 1) //Sequencer is running.
                {
                    binding.hotkeyRunningStatus.setVisibility(View.VISIBLE);
                    // The isRunning check keeps a second bind from restarting an animation that is
                    // already playing.
                    if (runningAnimation != null && !runningAnimation.isRunning()) {
                        runningAnimation.start();
                    }
                } else {
                    if (runningAnimation != null && runningAnimation.isRunning()) {
                        runningAnimation.stop();
                    }
                    binding.hotkeyRunningStatus.setVisibility(View.GONE);
                }
            } else {
                binding.hotkeyRunningStatus.setVisibility(View.GONE);
            }
        }

    }


}
