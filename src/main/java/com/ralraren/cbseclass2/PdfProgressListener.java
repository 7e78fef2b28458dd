/*
 * Serves PdfShowActivity in two roles. As a Firebase listener it reads the native ad unit string,
 * stores it in nativeFirebase and requests the native ad. As a download progress listener it turns
 * byte counts into a percentage for the progress dialog. Firebase cancellations are ignored.
 */
package com.ralraren.cbseclass2;

import android.os.Build;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import downloads.DownloadProgress;
import downloads.ProgressListener;

public final class PdfProgressListener implements ValueEventListener, ProgressListener
{
    public final PdfShowActivity activity;

    public PdfProgressListener(PdfShowActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot)
    {
        activity.nativeFirebase = dataSnapshot.getValue(String.class);
        activity.nativeAd(activity.nativeFirebase);
    }

    @Override
    public final void updateProgress(DownloadProgress download)
    {
        // Multiplying before dividing keeps the integer result exact to the percent. For example,
        // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
        long ratio = (download.currentBytes * 100L) / download.totalBytes;
        activity.mProgressDialog.setMessage("Opening... " + ratio + " %");
        activity.mProgressDialog.setIndeterminate(false);
        activity.mProgressDialog.setMax(100);
        int progress;
        // The numeric progress bar is updated only on API 24 and above. Older devices see only the
        // percentage text.
        if(Build.VERSION.SDK_INT >= 24)
        {
            progress = (int) ratio;
            // The cast changes the value only when ratio is outside the int range, and in that
            // case an exception is thrown instead of showing a wrapped number.
            if(ratio != progress)
            {
                throw new ArithmeticException();
            }
            else
            {
                activity.mProgressDialog.setProgress(progress);
            }
        }
    }

    @Override
    public final void onCancelled(FirebaseError firebaseError)
    {

    }
}
