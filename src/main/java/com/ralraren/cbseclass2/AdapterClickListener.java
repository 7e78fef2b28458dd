/*
 * Forwards a list-row click to the static onItemClicked of one of three adapters, picked by index,
 * passing the bound adapter and that row's model.
 */
package com.ralraren.cbseclass2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * 0 selects CategoryAdapter with CategoryModel, 1 selects MainAdapter with MainModel, and any
     * other value selects NotesAdapter with NotesModel; both objects are cast to match, so they
     * must fit the index.
     */
    public final int index;
    public final RecyclerView.Adapter adapter;
    public final Object model;

    public AdapterClickListener(RecyclerView.Adapter hostAdapter, Object obj, int i) {
        this.index = i;
        this.adapter = hostAdapter;
        this.model = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CategoryAdapter.onItemClicked((CategoryAdapter) this.adapter, (CategoryModel) this.model, view);
                return;
            case 1:
                MainAdapter.onItemClicked((MainAdapter) this.adapter, (MainModel) this.model, view);
                return;
            default:
                NotesAdapter.onItemClicked((NotesAdapter) this.adapter, (NotesModel) this.model, view);
                return;
        }
    }
}
