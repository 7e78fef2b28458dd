/*
 * Handles the result of loading an interstitial ad before a video is opened from
 * VideoShowActivity. A loaded ad is stored, the loading dialog is closed, and the ad is shown with
 * an AdEventCallback of kind 1, which opens vUrl once the ad ends or cannot show. A failed load
 * clears the stored ad and opens vUrl directly through ACTION_VIEW.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import adrequest.AdLoadError;
import interstitial.InterstitialLoadCallback;
import interstitial.LoadedInterstitial;

public final class VideoAdLoadCallback extends InterstitialLoadCallback
{
    public final VideoShowActivity activity;
    public VideoAdLoadCallback(VideoShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(Object loadedAd)
    {
        LoadedInterstitial interstitialAd = (LoadedInterstitial) loadedAd;
        // The mInterstitialAd reference will be null until
        // an ad is loaded.
        activity.mInterstitialAd = interstitialAd;
        Log.e("TAG", "interstitialAd onAdLoaded");
        activity.loadingDialog.dismiss();
        activity.showAds();
        // Kind 1 makes AdEventCallback take its video branch and cast this object back to
        // VideoAdLoadCallback.
        activity.mInterstitialAd.setContentCallback(new AdEventCallback(VideoAdLoadCallback.this, 1));
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError)
    {
        // Handle the error
        activity.loadingDialog.dismiss();
        activity.mInterstitialAd = null;
        // Without an ad, the video URL opens immediately in whatever app handles ACTION_VIEW for
        // it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.vUrl)));

    }
}
