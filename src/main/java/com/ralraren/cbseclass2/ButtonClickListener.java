package com.ralraren.cbseclass2;

import android.view.View;

/**
 * The video screen's play button (index 1): the interstitial shows first, then the video opens.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final VideoShowActivity activity;
    public final int index;

    public ButtonClickListener(VideoShowActivity videoShowActivity, int i) {
        this.index = i;
        this.activity = videoShowActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.interstitialAd();
    }
}
