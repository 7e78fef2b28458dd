/*
 * Receives a loaded native ad for VideoShowActivity and shows it in the my_template view with
 * default styles. If the activity has already been destroyed, the ad is destroyed instead and any
 * RemoteException is logged, so no view of the finished activity is touched.
 */
package com.ralraren.cbseclass2;

import android.os.RemoteException;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import adlogging.AdLogger;
import nativead.NativeAd;
import nativead.NativeAdLoadedListener;
import templates.TemplateStyle;

public final class VideoNativeAdListener implements NativeAdLoadedListener
{
    public final VideoShowActivity activity;

    public VideoNativeAdListener(VideoShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd)
    {
        if (activity.isDestroyed())
        {
            try
            {
                unifiedNativeAd.destroy();
                return;
            }

            catch (RemoteException e)
            {
                AdLogger.error("", e);
                return;
            }
        }
        // An empty builder gives the template its default styling. The view is made visible before
        // the ad is bound to it.
        TemplateStyle styles = new TemplateStyle.Builder().build();
        TemplateView template = activity.findViewById(R.id.my_template);
        template.setStyles(styles);
        template.setVisibility(View.VISIBLE);
        template.setNativeAd(unifiedNativeAd);
    }
}
