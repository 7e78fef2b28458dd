/*
 * Feeds a category grid from the list its activity owns. The constructor keeps the reference
 * without copying it, so getItemCount and binding always see the activity's current rows. A tap is
 * routed through MainAdapter.openRow, so a category row opens its screen with the same extras a
 * main row would.
 */
package com.ralraren.cbseclass2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Binds CategoryModel rows to cards. A tap opens the row's notes, videos or next level.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    List<CategoryModel> data1List;
    Context context;

    public CategoryAdapter(Context context, List<CategoryModel> data1List) {
        this.context = context;
        this.data1List = data1List;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryModel model = data1List.get(position);
        holder.categoryName.setText(model.getCategoryName());
        // If the image fails to load, the error drawable takes its place in the card.
        Glide.with(context).load(model.getImageUrl()).listener(new GlideProgressListener(holder.progressBar, 0))
                .error(R.drawable.ic_baseline_error_24).into(holder.categoryImage);
        // Views are recycled, so the click listener is set again on every bind. This makes it
        // carry the model now at this position, not the one the view showed before.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, model, 0));
    }

    @Override
    public int getItemCount() {
        return data1List.size();
    }

    public static void onItemClicked(CategoryAdapter categoryAdapter, CategoryModel model, View view) {
        MainAdapter.openRow(categoryAdapter.context, model);
    }
}
