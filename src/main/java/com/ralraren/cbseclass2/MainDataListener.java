/*
 * Firebase Realtime Database listener that feeds MainActivity in one of two modes chosen by kind.
 * With 0 it reads a single string as the header image URL, stores it on the activity and loads
 * that image. Otherwise it rebuilds the activity's data1List from the snapshot's children and
 * tells the adapter to redraw. Read failures are ignored, and the list keeps its previous
 * contents.
 */
package com.ralraren.cbseclass2;

import android.util.Log;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class MainDataListener implements ValueEventListener
{
    public final MainActivity activity;
    public final int kind;

    public MainDataListener(MainActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancelled(DatabaseError failure)
    {
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot)
    {
        switch (kind)
        {
            case 0:
            {
                activity.firebase_img_url = snapshot.getValue(String.class);
                activity.headerImageLoad(activity.firebase_img_url);
                break;
            }
            default:
            {
                // Clearing first makes the list mirror the latest snapshot. Without it, every
                // change would append the same rows again.
                activity.data1List.clear();
                // The list spinner is hidden as soon as data arrives, even when the snapshot has
                // no children.
                activity.progressBarRecycler.setVisibility(View.GONE);
                for (final DataSnapshot children : snapshot.getChildren())
                {
                    // Only map entries can be read as MainModel
                    if (children.getValue().getClass().getName().equals("java.util.HashMap"))
                    {
                        Log.i("MainActivity", "Hurray a map found");
                        // Example: for children {map, "text", map}, two MainModel rows are added
                        // and the string child is skipped.
                        MainModel value = children.getValue(MainModel.class);
                        activity.data1List.add(value);
                    }
                }

                // A single full refresh after the loop covers removed rows as well as added ones.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
