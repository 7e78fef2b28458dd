/*
 * Ends the splash screen when its timer fires by launching MainActivity and then finishing the
 * splash activity, so pressing Back on the main screen does not return to it.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;

import java.util.TimerTask;

public final class SplashTask extends TimerTask {
    public final SplashScreenActivity activity;

    public SplashTask(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void run() {
        SplashScreenActivity splashScreenActivity = this.activity;
        splashScreenActivity.startActivity(new Intent(splashScreenActivity, MainActivity.class));
        splashScreenActivity.finish();
    }
}
