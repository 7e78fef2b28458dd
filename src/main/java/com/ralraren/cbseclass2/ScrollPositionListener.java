/*
 * Gives the host screen a record of how far its grid has scrolled, updated on every scroll state
 * transition.
 */
package com.ralraren.cbseclass2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * On scroll state changes, stores layoutManager.findFirstVisibleItemPosition() into the host's lastPosition. Mode 0 expects
 * CategoryActivity and any other mode NotesActivity.
 */
public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final AppCompatActivity activity;
    public final GridLayoutManager layoutManager;
    public final int mode;

    /**
     * The layout manager must be the one attached to the watched RecyclerView, since the position
     * is read from it and not from the view passed to the callback.
     */
    public ScrollPositionListener(AppCompatActivity hostActivity, GridLayoutManager gridLayoutManager, int i) {
        this.mode = i;
        this.activity = hostActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0:
                ((CategoryActivity) this.activity).lastPosition = this.layoutManager.findFirstVisibleItemPosition();
                return;
            default:
                ((NotesActivity) this.activity).lastPosition = this.layoutManager.findFirstVisibleItemPosition();
                return;
        }
    }
}
