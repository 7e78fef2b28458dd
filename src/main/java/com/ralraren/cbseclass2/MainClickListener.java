/*
 * Forwards clicks to one of two static MainActivity handlers chosen by kind. 0 goes to
 * onPrimaryClick and any other value goes to onSecondaryClick, each receiving the activity and the
 * clicked view.
 */
package com.ralraren.cbseclass2;

import android.view.View;

public final class MainClickListener implements View.OnClickListener
{
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
    switch (kind)
    {
        case 0:
        {
            MainActivity.onPrimaryClick(activity,v);
            return;
        }default:
            MainActivity.onSecondaryClick(activity,v);
    }
    }
}
