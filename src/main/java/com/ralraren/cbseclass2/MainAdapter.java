/*
 * Binds the top-level rows and holds the routing that both row kinds share. openRow is the one
 * place that maps a row's type to a screen and fills the extras, so this adapter and
 * CategoryAdapter stay in step. A new screen type has to be added there to be reachable from
 * either list.
 */
package com.ralraren.cbseclass2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Binds MainModel rows to cards. A tap opens the screen the row's type names.
 */
public class MainAdapter extends RecyclerView.Adapter<MainCategoryViewHolder> {
    List<MainModel> data1List;
    Context context;

    public MainAdapter(Context context, List<MainModel> data1List) {
        this.context = context;
        this.data1List = data1List;
    }

    @Override
    public MainCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
        return new MainCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainCategoryViewHolder holder, int position) {
        MainModel model = data1List.get(position);
        holder.categoryName.setText(model.getCategoryName());
        Glide.with(context).load(model.getImageUrl()).listener(new GlideProgressListener(holder.progressBar, 1))
                .error(R.drawable.ic_baseline_error_24).into(holder.categoryImage);
        // A recycled view still carries the previous row's listener, so it is replaced on each
        // bind with one holding the model at this position.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, model, 1));
    }

    @Override
    public int getItemCount() {
        return data1List.size();
    }

    public static void onItemClicked(MainAdapter mainAdapter, MainModel model, View view) {
        openRow(mainAdapter.context, model);
    }

    /**
     * Opens the screen the row's type names, with the extras those screens read. Category rows
     * open theirs the same way.
     */
    static void openRow(Context context, MainModel model) {
        Intent intent;
        // The literal comes first in each equals call, so a row with a null type fails every test
        // and opens notes instead of throwing.
        if ("category".equals(model.getType())) {
            intent = new Intent(context, CategoryActivity.class);
        } else if ("video".equals(model.getType())) {
            intent = new Intent(context, VideoActivity.class);
        } else if ("web".equals(model.getType())) {
            intent = new Intent(context, WebViewPdfActivity.class);
            intent.putExtra("url", model.getPath());
        } else {
            intent = new Intent(context, NotesActivity.class);
        }
        // All five extras are put whatever the type. CategoryActivity and VideoActivity read
        // "path" and "categoryName", and a null field just becomes a null extra.
        intent.putExtra("childId", model.getChildId());
        intent.putExtra("categoryName", model.getCategoryName());
        intent.putExtra("priority", model.getPriority());
        intent.putExtra("imageUrl", model.getImageUrl());
        intent.putExtra("path", model.getPath());
        context.startActivity(intent);
    }
}
