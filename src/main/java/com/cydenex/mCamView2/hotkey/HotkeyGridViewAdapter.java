/*
 * Serves one fixed page of hotkey tiles to a GridView, mapping each grid position to an index in
 * the full hotkey list. The page number is set at construction, and the count is worked out from
 * the list's current size on each call.
 */
package com.cydenex.mCamView2.hotkey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cydenex.mCamView2.databinding.HotkeyItemBinding;

/** One page (eight tiles) of hotkeys for a GridView in the hotkey pager. */
public class HotkeyGridViewAdapter extends BaseAdapter {
    private static final int PAGE_SIZE = 8;
    private final Context context;
    private final int page;
    private final HouseModeWithHotkeyViewModel viewModel;

    public HotkeyGridViewAdapter(Context context, int page, HouseModeWithHotkeyViewModel viewModel) {
        this.context = context;
        this.page = page;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        // Example: with 19 hotkeys, page 2 holds 19 − 16 = 3 tiles and page 3 gives −5, clamped to
        // 0; full pages hold 8.
        return Math.max(0, Math.min(PAGE_SIZE, viewModel.getTotalHotkey().size() - page * PAGE_SIZE));
    }

    @Override
    public Object getItem(int position) {
        // Positions are offset by the page start; item 2 on page 1 is hotkey 10.
        return viewModel.getTotalHotkey().get(page * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        // The absolute index serves as id, so ids stay distinct across pages.
        return page * PAGE_SIZE + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new tile is inflated and bound on each call; convertView is not reused.
        HotkeyItemBinding binding = HotkeyItemBinding.inflate(LayoutInflater.from(context), parent, false);
        new HotkeyViewHolder(binding).bind(viewModel.getTotalHotkey().get(page * PAGE_SIZE + position), viewModel,
                viewModel.getCurrentCameraDataFromRealm());
        return binding.getRoot();
    }
}
