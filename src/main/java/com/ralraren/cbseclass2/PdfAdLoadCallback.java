/*
 * Handles the result of loading an interstitial ad before a PDF is opened from PdfShowActivity. On
 * success it stores the ad, closes the loading dialog, then either shows the ad or starts the
 * download. It also attaches an AdEventCallback of kind 0, which opens the PDF after the ad closes
 * or fails to show. On failure it skips the ad and goes straight to the secure viewer or the
 * download. adType and secureFlag decide which path is taken.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.util.Log;

import adrequest.AdLoadError;
import interstitial.InterstitialLoadCallback;
import interstitial.LoadedInterstitial;

public final class PdfAdLoadCallback extends InterstitialLoadCallback
{
    public final PdfShowActivity activity;
    public final int adType;
    public final int secureFlag;
    public PdfAdLoadCallback(PdfShowActivity activity, int adType, int secureFlag)
    {
        this.activity = activity;
        this.adType = adType;
        this.secureFlag = secureFlag;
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
        // Example: adType 0 with secureFlag 1 shows the ad, and adType 0 with secureFlag 0
        // downloads. A pair such as adType 2 with secureFlag 0 does neither here.
        if((adType == 1) || (secureFlag == 1))
        {
            activity.showAds();
        }
        else if((adType == 0) && (secureFlag == 0))
        {
            activity.downloadPDF("ad");
        }
        // Kind 0 makes AdEventCallback cast this object back to PdfAdLoadCallback and read its
        // secureFlag when the ad ends.
        activity.mInterstitialAd.setContentCallback(new AdEventCallback(this, 0));
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError)
    {
        // Handle the error
        activity.loadingDialog.dismiss();
        // Clearing the reference marks that no ad is available on the activity.
        activity.mInterstitialAd = null;
        // secureFlag 1 opens the remote PDF_URL in PdfSecureActivity. Otherwise downloadPDF runs
        // with a tag that names the failed load.
        if(secureFlag == 1)
        {
            Intent intent = new Intent(activity, PdfSecureActivity.class);
            intent.putExtra("pdf_url", activity.PDF_URL);
            activity.startActivity(intent);
        }
        else
        {
            activity.downloadPDF("AdLoadFailed");
        }
    }
}
