package com.ralraren.cbseclass2;

import android.os.RemoteException;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

import adlogging.AdLogger;
import nativead.NativeAd;
import nativead.NativeAdLoadedListener;
import templates.TemplateStyle;

/**
 * Shows a loaded native ad in the settings screen's template view.
 */
public final class NativeAdLoadListener implements NativeAdLoadedListener {
    public final SettingsActivity activity;

    public NativeAdLoadListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        SettingsActivity settingsActivity = this.activity;
        // If the screen was destroyed before the ad arrived, this calls nativeAd.destroy() and returns
        // without touching any view.
        if (settingsActivity.isDestroyed()) {
            try {
                // keeps the checked RemoteException catch valid against the compiled ad library
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAd.destroy();
            } catch (RemoteException e) {
                AdLogger.error("", e);
            }
            return;
        }
        TemplateStyle styles = new TemplateStyle.Builder().build();
        // The layout must contain R.id.my_template, or the next line throws NullPointerException.
        TemplateView templateView = (TemplateView) settingsActivity.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
    }
}
