/*
 * Backs the draggable RecyclerView of hotkey tiles, reading the hotkey list afresh from the view
 * model on every call. The drag library asks onCheckCanStartDrag, then reports moves through
 * onMoveItem, which passes them to the view model. The view model rewrites the stored order and
 * asks the gateway to keep it. Drag start and finish each redraw every tile.
 */
package com.cydenex.mCamView2.hotkey;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.databinding.HotkeyItemBinding;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

/**
 * The hotkey tiles of the house-mode page, in the local data's order. A long press drags a tile
 * (for users who may manage hotkeys); the drop moves it at the gateway.
 */
public class HotkeyDragAdapter extends RecyclerView.Adapter<HotkeyViewHolder> implements DraggableItemAdapter<HotkeyViewHolder> {
    private final HouseModeWithHotkeyViewModel viewModel;

    public HotkeyDragAdapter(HouseModeWithHotkeyViewModel viewModel) {
        this.viewModel = viewModel;
        // The drag manager needs stable ids.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are the hotkey ids, so they must be unique across the list for drag tracking
        // to follow the right tile.
        return viewModel.getTotalHotkey().get(position).getHotkeyID();
    }

    @NonNull
    @Override
    public HotkeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotkeyViewHolder(HotkeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotkeyViewHolder holder, int position) {
        // Camera data is re-read on each bind, so a tile shows the camera's current authority and
        // mode.
        holder.bind(viewModel.getTotalHotkey().get(position), viewModel, viewModel.getCurrentCameraDataFromRealm());
    }

    @Override
    public int getItemCount() {
        return viewModel.getTotalHotkey().size();
    }

    @Override
    public boolean onCheckCanStartDrag(@NonNull HotkeyViewHolder holder, int position, int x, int y) {
        // Only when the view model reports authority 0 (owner) can a drag start; other users' long
        // presses do nothing.
        return viewModel.checkSupportManagementAndCanSet();
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(@NonNull HotkeyViewHolder holder, int position) {
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // A drop in the same place is skipped, so no local rewrite or gateway request happens.
        if (fromPosition != toPosition) {
            viewModel.moveHotkey(fromPosition, toPosition);
        }
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted.
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Redraws every tile, for example to pick up drag state in their bindings.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Redraws after the drop so positions match the stored order; the result flag is not
        // consulted.
        notifyDataSetChanged();
    }
}
