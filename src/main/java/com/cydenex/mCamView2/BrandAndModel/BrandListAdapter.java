/*
 * Binds the view model's current list (getListItems) to brand_model_item rows and reads the page
 * type from getSelectPageEvent each time a row is bound. A row click sets the brand event on the
 * BRAND page and the model event on any other page. The adapter keeps no copy of the list, so
 * getItemCount and onBindViewHolder always read the view model's list as it stands, and the
 * adapter must be notified whenever that list changes.
 */
package com.cydenex.mCamView2.BrandAndModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenex.mCamView2.R;
import com.cydenex.viewmodel.BrandAndModelViewModel;

/**
 * Shows the list of the view model's current page. A brand row posts the brand event, a model
 * row the model event; model rows show their picture on the MODEL page only.
 */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.model_picture);
            name = itemView.findViewById(R.id.item_name);
        }
    }

    private final BrandAndModelViewModel viewModel;

    public BrandListAdapter(BrandAndModelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_model_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BrandAndModelManager.Item item = viewModel.getListItems().get(position);
        // The page is read once per bind, and the click listener below captures it, so a click
        // acts on the page that was showing when the row was bound.
        BandModelSelectType page = viewModel.getSelectPageEvent().getValue();
        holder.name.setText(item.name);
        // getIdentifier returns 0 when no drawable has that name, and an empty picture name skips
        // the lookup and also gives 0, so either case leaves pictureId at 0 and the picture
        // hidden.
        int pictureId = item.picture.isEmpty() ? 0 : holder.itemView.getResources().getIdentifier(item.picture, "drawable", holder.itemView.getContext().getPackageName());
        if (page == BandModelSelectType.MODEL && pictureId != 0) {
            holder.picture.setImageResource(pictureId);
            holder.picture.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the picture must be hidden explicitly here; otherwise a row
            // reused from a model with a picture would keep showing it.
            holder.picture.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            if (page == BandModelSelectType.BRAND) {
                viewModel.getSelectBrandEvent().setValue(item.name);
            } else {
                viewModel.getSelectModelEvent().setValue(item.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return viewModel.getListItems().size();
    }
}
