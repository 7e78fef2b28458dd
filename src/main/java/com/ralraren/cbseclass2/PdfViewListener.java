/*
 * One listener class shared by PDF viewer events and a Firebase read, with owner typed as Object.
 * Tap and page-change events expect owner to be a PdfDownloadTask and reach PdfSecureActivity
 * through it. onDataChange expects a SettingsActivity and loads that activity's native ad from the
 * string it reads. An owner of the wrong type for an event throws ClassCastException.
 */
package com.ralraren.cbseclass2;

import android.view.View;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import pdfevents.PageChangeListener;
import pdfevents.TapListener;

public final class PdfViewListener implements TapListener, PageChangeListener, ValueEventListener
{
    public final Object owner;

    public PdfViewListener(Object owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onTap()
    {
        // Every other tap hides the toolbar
        PdfDownloadTask task = (PdfDownloadTask)owner;
        // cnt lives on the activity, so the toggle carries on across taps: cnt 1 shows the
        // toolbar, 2 hides it and 3 shows it again.
        task.activity.cnt = task.activity.cnt + 1;
        if (task.activity.cnt % 2 == 0)
        {
            task.activity.toolbar.setVisibility(View.GONE);
        }
        else
        {
            task.activity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override

    public final void onPageChanged(int cpage, int npage)
    {
        // cpage is zero-based, so page 0 of 12 is shown as (1 / 12).
        int page = cpage + 1;
        PdfDownloadTask task = (PdfDownloadTask)owner;
        task.activity.pageCnt.setText("(" + page + " / " + npage + ")");
    }

    @Override
    public final void onCancelled(FirebaseError firebaseError) {}

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot)
    {
        SettingsActivity activity = (SettingsActivity)owner;
        // Stores the ad unit string on the settings screen before asking it to load the native ad.
        activity.nativeFirebase = dataSnapshot.getValue(String.class);
        activity.nativeAd(activity.nativeFirebase);
    }
}
