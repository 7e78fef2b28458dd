/*
 * Hides a thumbnail's progress bar once Glide finishes a request, whether the image arrived or
 * failed. Every mode takes the same branch, so the mode does not change behaviour; VideoAdapter
 * passes 2. Both callbacks return false, which leaves Glide to place the loaded drawable or the
 * error drawable on the target itself.
 */
package com.ralraren.cbseclass2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideProgressListener implements RequestListener<Drawable> {
    public final ProgressBar progressBar;
    public final int mode;

    public GlideProgressListener(ProgressBar progressBar2, int i) {
        this.mode = i;
        this.progressBar = progressBar2;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource source, boolean z) {
        Drawable drawable = (Drawable) obj;
        switch (this.mode) {
            case 0:
                hideProgress();
                return false;
            case 1:
                hideProgress();
                return false;
            default:
                hideProgress();
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean z) {
        switch (this.mode) {
            case 0:
                this.progressBar.setVisibility(View.GONE);
                return false;
            case 1:
                this.progressBar.setVisibility(View.GONE);
                return false;
            default:
                this.progressBar.setVisibility(View.GONE);
                return false;
        }
    }

    /**
     * GONE also removes the bar's layout space, so the image takes its full area.
     */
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
