/*
 * Dispatches clicks on the settings screen to one of SettingsActivity's static handlers, so one
 * listener class serves the back button and each option row. The index given at construction
 * decides which handler runs.
 */
package com.ralraren.cbseclass2;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 is the back button and 1 to 9 go to the option handler of the same number. 10, and any
     * other value including negatives, falls to onOption10Clicked.
     */
    public final int index;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.index = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each handler receives the clicked view along with the activity.
        switch (this.index) {
            case 0:
                SettingsActivity.onBackButtonClicked(this.activity, view);
                return;
            case 1:
                SettingsActivity.onOption1Clicked(this.activity, view);
                return;
            case 2:
                SettingsActivity.onOption2Clicked(this.activity, view);
                return;
            case 3:
                SettingsActivity.onOption3Clicked(this.activity, view);
                return;
            case 4:
                SettingsActivity.onOption4Clicked(this.activity, view);
                return;
            case 5:
                SettingsActivity.onOption5Clicked(this.activity, view);
                return;
            case 6:
                SettingsActivity.onOption6Clicked(this.activity, view);
                return;
            case 7:
                SettingsActivity.onOption7Clicked(this.activity, view);
                return;
            case 8:
                SettingsActivity.onOption8Clicked(this.activity, view);
                return;
            case 9:
                SettingsActivity.onOption9Clicked(this.activity, view);
                return;
            default:
                SettingsActivity.onOption10Clicked(this.activity, view);
                return;
        }
    }
}
