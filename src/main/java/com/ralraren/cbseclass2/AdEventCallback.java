/*
 * Routes full-screen ad events back to the load callback that created this instance, then moves
 * the user on to the content the ad was in front of. The integer kind picks the delegate type: 0
 * means a PdfAdLoadCallback and any other value a VideoAdLoadCallback, and the delegate is cast to
 * that type on every event. When the ad is shown, the activity's stored interstitial is cleared.
 * When the ad fails to show or is dismissed, the PDF path opens PdfSecureActivity or
 * PdfViewerActivity according to the delegate's secureFlag, and the video path opens the
 * activity's vUrl through an ACTION_VIEW intent.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import fullscreen.FullScreenCallback;
import interstitial.InterstitialLoadCallback;

public final class AdEventCallback extends FullScreenCallback
{
    /**
     * Load callback that created this instance. Its concrete type must match kind, or the casts in
     * the event handlers throw ClassCastException.
     */
    public final InterstitialLoadCallback delegate;
    /**
     * 0 selects the PDF handling and any other value selects the video handling.
     */
    public final int kind;

    public AdEventCallback(InterstitialLoadCallback delegate, int kind)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onShown()
    {
        // Called when fullscreen content is shown.
        switch(kind)
        {
            case 0:
            {
                PdfAdLoadCallback callback = ((PdfAdLoadCallback)delegate);
                // Drops the activity's reference, so once this ad has appeared the activity holds
                // no stored interstitial.
                callback.activity.mInterstitialAd = null;
                Log.e("TAG", "The ad was shown.");
                break;
            }
            default:
            {
                VideoAdLoadCallback callback = ((VideoAdLoadCallback)delegate);
                callback.activity.mInterstitialAd = null;
                Log.e("TAG", "The ad was shown.");
            }
        }
    }
    @Override
    public final void onShowFailed()
    {
        // Called when ad fails to show.
        switch(kind)
        {
            case 0:
            {
                PdfAdLoadCallback callback = ((PdfAdLoadCallback)delegate);
                // secureFlag 1 opens PdfSecureActivity with the remote PDF_URL. Any other value
                // opens PdfViewerActivity with the local saveFileName, so a failed show still
                // leads to the document.
                if(callback.secureFlag == 1)
                {
                    Intent intent = new Intent(callback.activity, PdfSecureActivity.class);
                    intent.putExtra("pdf_url", callback.activity.PDF_URL);
                    callback.activity.startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(callback.activity,PdfViewerActivity.class);
                    intent.putExtra("saveFileName", callback.activity.saveFileName);
                    callback.activity.startActivity(intent);
                }
                Log.e("TAG", "The ad failed to show.");
                break;
            }
            default:
            {
                VideoAdLoadCallback callback = ((VideoAdLoadCallback)delegate);
                // Opens vUrl through an ACTION_VIEW intent, so the video is still reached when the
                // ad cannot show.
                callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(callback.activity.vUrl)));
                Log.e("TAG", "The ad failed to show.");
            }
        }
    }
    @Override
    public final void onDismissed()
    {
        // Called when fullscreen content is dismissed.
        switch(kind)
        {
            case 0:
            {
                PdfAdLoadCallback callback = ((PdfAdLoadCallback)delegate);
                // Same navigation as onShowFailed: closing the ad leads to the secure viewer or
                // the local viewer according to secureFlag.
                if(callback.secureFlag == 1)
                {
                    Intent intent = new Intent(callback.activity, PdfSecureActivity.class);
                    intent.putExtra("pdf_url", callback.activity.PDF_URL);
                    callback.activity.startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(callback.activity,PdfViewerActivity.class);
                    intent.putExtra("saveFileName", callback.activity.saveFileName);
                    callback.activity.startActivity(intent);
                }
                Log.e("TAG", "The ad was dismissed.");
                break;
            }
            default:
            {
                VideoAdLoadCallback callback = ((VideoAdLoadCallback)delegate);
                // Closing the ad before a video opens vUrl the same way as a failed show does.
                callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(callback.activity.vUrl)));
                Log.e("TAG", "The ad was dismissed.");
            }
        }
    }
    @Override
    public final void onImpression()
    {
        // Both branches log the same message, so kind does not change how impressions are handled.
        switch(kind)
        {
            case 0:
            {
                Log.e("TAG", "Impression Count");
                break;
            }
            default:
            {
                Log.e("TAG", "Impression Count");
            }
        }
    }
}
