package com.ralraren.cbseclass2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l1.t0_2;

/**
 * On scroll state changes, stores layoutManager.O0() into the host's lastPosition. Mode 0 expects
 * CategoryActivity and any other mode NotesActivity.
 */
public final class ScrollPositionListener extends t0_2 {
    public final g.s_2 activity;
    public final GridLayoutManager layoutManager;
    public final int mode;

    public ScrollPositionListener(g.s_2 hostActivity, GridLayoutManager gridLayoutManager, int i) {
        this.mode = i;
        this.activity = hostActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void a(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0:
                ((CategoryActivity) this.activity).lastPosition = this.layoutManager.O0();
                return;
            default:
                ((NotesActivity) this.activity).lastPosition = this.layoutManager.O0();
                return;
        }
    }
}
