package com.ralraren.cbseclass2;

import android.util.Log;
import android.view.View;

import database.DatabaseFailure;
import database.Snapshot;
import database.ValueListener;

public final class MainDataListener implements ValueListener
{
    public final MainActivity activity;
    public final int kind;

    public MainDataListener(MainActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancelled(DatabaseFailure failure)
    {
    }

    @Override
    public final void onDataChange(Snapshot snapshot)
    {
        // Kind 0 loads the header image URL. Any other kind rebuilds the list.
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
                // Cleared first so each snapshot replaces the list instead of adding to it.
                activity.data1List.clear();
                // Hidden even when the snapshot has no children.
                activity.progressBarRecycler.setVisibility(View.GONE);
                for (final Snapshot children : snapshot.getChildren())
                {
                    // Only map entries can be read as MainModel
                    if (children.indexedNode.node.getValue().getClass().getName().equals("java.util.HashMap"))
                    {
                        Log.i("MainActivity", "Hurray a map found");
                        MainModel value = children.getValue(MainModel.class);
                        activity.data1List.add(value);
                    }
                }

                // One full refresh after every row is added.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
