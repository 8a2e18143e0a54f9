/*
 * Lists the actions of the hotkey being edited in a RecyclerView, followed by one trailing tile
 * for adding an action. Both kinds of tile use the same layout and view holder; only the bind call
 * differs. Counts and types come from the view model's action list on each call, so the adapter
 * keeps no copy.
 */
package com.cydenex.mCamView2.hotkey;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.databinding.HotkeyListItemUiBinding;
import com.cydenex.viewmodel.ZwaveHotkeyMainPageModel;

/** The selected hotkey's actions, then the add tile. */
public class HotkeyListAdapter extends RecyclerView.Adapter<HotkeyItemViewHolder> {
    private static final int TYPE_ACTION = 0;
    private static final int TYPE_ADD = 1;
    private final ZwaveHotkeyMainPageModel viewModel;
    /**
     * Passed to every action tile's bind.
     */
    private final String camId;

    public HotkeyListAdapter(ZwaveHotkeyMainPageModel viewModel, String camId) {
        this.viewModel = viewModel;
        this.camId = camId;
    }

    @NonNull
    @Override
    public HotkeyItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotkeyItemViewHolder(HotkeyListItemUiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotkeyItemViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ACTION) {
            // Only reached for positions below the action count, so get(position) stays in range.
            holder.bind(viewModel.getAllAction().get(position), viewModel, camId);
        } else {
            holder.bindAddAction(viewModel);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 actions, positions 0–2 are actions and position 3 is the add tile.
        return position < viewModel.getAllAction().size() ? TYPE_ACTION : TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // The extra slot means an empty action list still shows the add tile.
        return viewModel.getAllAction().size() + 1;
    }
}
