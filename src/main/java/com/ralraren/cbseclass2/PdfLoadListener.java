/*
 * Reads a list of ad unit strings from Firebase and starts loading an interstitial on
 * PdfShowActivity with one of them picked at random. mode and slot are passed through to loadAds
 * unchanged. The activity's i and arr fields serve as a shared cursor and buffer: at most the
 * first two children are copied into arr, then i is reset to 0 for the next read.
 */
package com.ralraren.cbseclass2;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.Random;

public final class PdfLoadListener implements ValueEventListener
{
    public final PdfShowActivity activity;
    public final int mode;
    public final int slot;

    public PdfLoadListener(PdfShowActivity activity, int mode, int slot)
    {
        this.activity = activity;
        this.mode = mode;
        this.slot = slot;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot)
    {
        for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
        {
            // Example: with three children, entries 0 and 1 are stored and the third is skipped
            // because i has reached 2.
            if(activity.i < 2)
            {
                activity.arr[activity.i] = postSnapshot.getValue(String.class);
                activity.i = activity.i + 1;
            }
        }
        activity.i = 0;
        Random random = new Random();
        // nextInt returns a value from 0 to arr.length - 1, so with a two-element arr either
        // stored id can be chosen.
        int randomNum = random.nextInt(activity.arr.length);

        // loadAds runs whether or not an ad is already stored on the activity.
        if(activity.mInterstitialAd == null)
        {
            activity.loadAds(activity.arr[randomNum], mode, slot);
        }
        else if(activity.mInterstitialAd != null)
        {
            activity.loadAds(activity.arr[randomNum], mode, slot);
        }
    }

    @Override
    public final void onCancelled(FirebaseError firebaseError)
    {
    }
}
