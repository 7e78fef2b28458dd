package com.ralraren.cbseclass2;

import android.os.RemoteException;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.ln;

/**
 * Shows a loaded native ad in the settings screen's template view.
 */
public final class NativeAdLoadListener implements p5.b_2 {
    public final SettingsActivity activity;

    public NativeAdLoadListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void s(ln nativeAd) {
        SettingsActivity settingsActivity = this.activity;
        // If the screen was destroyed before the ad arrived, this calls nativeAd.a.u() and returns
        // without touching any view.
        if (settingsActivity.isDestroyed()) {
            try {
                // keeps the checked RemoteException catch valid against the compiled ad library
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAd.a.u();
            } catch (RemoteException e) {
                k5.e0_2.h("", e);
            }
            return;
        }
        m4.a_2 styles = (m4.a_2) new q9.c_2(18).v;
        // The layout must contain R.id.my_template, or the next line throws NullPointerException.
        TemplateView templateView = (TemplateView) settingsActivity.findViewById(R.id.my_template);
        templateView.setStyles(styles);
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
    }
}
