/*
 * Firebase listener for VideoShowActivity with two modes chosen by kind. With 0 it stores a native
 * ad unit string in nativeFirebase and requests that ad. Otherwise it copies up to two child
 * strings into the activity's arr and resets the shared counter i. Then, when no interstitial is
 * stored, it starts loading one with a randomly chosen entry. Cancellations are ignored.
 */
package com.ralraren.cbseclass2;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.Random;

public final class VideoShowDataListener implements ValueEventListener
{
    public final VideoShowActivity activity;
    public final int kind;

    public VideoShowDataListener(VideoShowActivity activity, final int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot)
    {
        switch(kind)
        {
            case 0:
            {
                activity.nativeFirebase = dataSnapshot.getValue(String.class);
                activity.nativeAd(activity.nativeFirebase);
                break;
            }
            default:
            {
                for ( DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    // Example: with three children, arr gets the first two and the third is
                    // skipped once i reaches 2.
                    if(activity.i < 2)
                    {
                        activity.arr[activity.i] = postSnapshot.getValue(String.class);
                        activity.i = activity.i + 1;
                    }
                }
                // Resetting i lets the next snapshot fill arr from index 0 again.
                activity.i = 0;
                Random random = new Random();

                // With a two-element arr, nextInt picks index 0 or 1.
                int randomNum = random.nextInt(activity.arr.length);
                // A new load starts only when no interstitial is stored on the activity.
                if(activity.mInterstitialAd == null)
                {
                    activity.loadAds(activity.arr[randomNum]);
                }
                break;
            }
        }
    }

    @Override
    public final void onCancelled(FirebaseError firebaseError) {}
}
