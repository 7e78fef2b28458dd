package com.ralraren.cbseclass2;

import android.graphics.drawable.Drawable;
import android.view.View;

import compat.CompatActivity;
import imageload.ImageRequestListener;
import imagesource.ImageDataSource;
import imagetarget.ImageTarget;

/**
 * Kind 0 means target is a MainActivity. Any other kind casts it to VideoShowActivity, so a
 * mismatched pair throws ClassCastException.
 */
public final class ImageLoadListener implements ImageRequestListener
{
    public final CompatActivity target;
    public final int kind;

    public ImageLoadListener(CompatActivity target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The progress bar is hidden on failure too, so it does not keep spinning.
     */
    @Override
    public final void onLoadFailed()
    {
        switch (kind)
        {
            case 0:
            {
                ((MainActivity)target).progressBar.setVisibility(View.GONE);
                break;
            }
            default:
            {
                ((VideoShowActivity)target).progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both kinds end the same way, by hiding the progress bar of their activity.
     */
    @Override
    public final void onResourceReady(Object resource, Object model, ImageTarget imageTarget, ImageDataSource dataSource, boolean isFirstResource)
    {
        switch (kind)
        {
            case 0:
            {
                Drawable drawable = (Drawable)resource;
                hideProgressBar();
                return;
            }
            default:
            {
                Drawable drawable = (Drawable)resource;
                hideProgressBar();
                return;
            }
        }
    }
    /**
     * Uses the same kind-to-activity cast as the callbacks above.
     */
    public final void hideProgressBar()
    {
        switch (kind)
        {
            case 0:
            {
                ((MainActivity)target).progressBar.setVisibility(View.GONE);
                break;
            }
            default:
            {
                ((VideoShowActivity)target).progressBar.setVisibility(View.GONE);
            }
        }
    }
}
