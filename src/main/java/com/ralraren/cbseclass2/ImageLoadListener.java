/*
 * Glide request listener that hides a progress bar when an image load finishes, whether it
 * succeeds or fails. kind picks the activity type the target is cast to: 0 for MainActivity and
 * any other value for VideoShowActivity. The activity passed in must match kind, or the cast
 * throws.
 */
package com.ralraren.cbseclass2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable>
{
    public final AppCompatActivity target;
    public final int kind;

    public ImageLoadListener(AppCompatActivity target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> imageTarget, boolean isFirstResource)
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
        // Returning false lets Glide carry on with its normal failure handling, such as showing an
        // error drawable if one is set.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> imageTarget, DataSource dataSource, boolean isFirstResource)
    {
        switch (kind)
        {
            case 0:
            {
                Drawable drawable = (Drawable)resource;
                hideProgressBar();
                // Returning false tells Glide to set the image on its target as usual. This
                // listener only hides the spinner.
                return false;
            }
            default:
            {
                Drawable drawable = (Drawable)resource;
                hideProgressBar();
                return false;
            }
        }
    }
    /**
     * Called from onResourceReady. onLoadFailed performs the same switch inline.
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
