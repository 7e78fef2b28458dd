package com.ralraren.cbseclass2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides the progress bar when an image request ends. The mode value does not change behaviour.
 */
public final class GlideProgressListener implements q3.e_2 {
    public final ProgressBar progressBar;
    public final int mode;

    public GlideProgressListener(ProgressBar progressBar2, int i) {
        this.mode = i;
        this.progressBar = progressBar2;
    }

    @Override
    public final void b(Object obj, Object model, r3.e_2 target, a3.a_2 source, boolean z) {
        Drawable drawable = (Drawable) obj;
        switch (this.mode) {
            case 0:
                hideProgress();
                return;
            case 1:
                hideProgress();
                return;
            default:
                hideProgress();
                return;
        }
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                this.progressBar.setVisibility(View.GONE);
                return;
            default:
                this.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    public final void hideProgress() {
        switch (mode) {
            case 0:
                progressBar.setVisibility(View.GONE);
                return;
            case 1:
                progressBar.setVisibility(View.GONE);
                return;
            default:
                progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
