package com.ralraren.cbseclass2;

import android.content.Intent;
import android.widget.Toast;

import downloads.DownloadListener;

/**
 * Ends a PDF download. After "ad" the loaded interstitial shows and its dismissal opens the viewer
 * (AdEventCallback kind 0); after "AdLoadFailed" the viewer opens at once.
 */
public final class PdfDownloadListener implements DownloadListener {
    public final PdfShowActivity activity;
    public final String adFirebase;

    public PdfDownloadListener(PdfShowActivity activity, String adFirebase) {
        this.activity = activity;
        this.adFirebase = adFirebase;
    }

    @Override
    public final void onDownloadComplete() {
        activity.mProgressDialog.dismiss();
        if (adFirebase.equals("ad")) {
            activity.showAds();
        } else {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("saveFileName", activity.saveFileName);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onError(Exception error) {
        activity.mProgressDialog.dismiss();
        Toast.makeText(activity, "Something went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
