/*
 * Refills a screen's list from a Realtime Database snapshot and then tells its adapter to redraw.
 * The mode picks the host: 0 a CategoryActivity, 1 a NotesActivity, and any other value a
 * VideoActivity. It writes that activity's data1List and adapter fields directly. Each call
 * rebuilds the whole list, so items from an earlier snapshot do not remain.
 */
package com.ralraren.cbseclass2;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public final class FirebaseListListener implements ValueEventListener {
    public final AppCompatActivity activity;
    public final int mode;

    public FirebaseListListener(AppCompatActivity hostActivity, int i) {
        this.mode = i;
        this.activity = hostActivity;
    }

    /**
     * Database errors are dropped, and the list keeps whatever the last delivered snapshot put in
     * it.
     */
    @Override // ValueEventListener
    public final void onCancelled(DatabaseError databaseError) {
    }

    @Override // ValueEventListener
    public final void onDataChange(DataSnapshot dataSnapshot) {
        CategoryModel categoryModel;
        NotesModel notesModel;
        VideoModel videoModel;
        int i = this.mode;
        switch (i) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) activity;
                // The list is cleared first so it mirrors only this snapshot. With no children it
                // ends up empty, and the adapter is still refreshed.
                categoryActivity.data1List.clear();
                Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
                while (it.hasNext()) {
                    DataSnapshot next = it.next();
                    // Only children whose value arrives as a HashMap, meaning an object node, are
                    // mapped. Plain strings, numbers or lists under the same parent are skipped.
                    if (next.getValue().getClass().getName().equals("java.util.HashMap")) {
                        Log.i("ContentValues", "Hurray a map found");
                        // getValue(Class) fills the model's properties from the node's keys of the
                        // same names.
                        categoryModel = next.getValue(CategoryModel.class);
                        categoryActivity.data1List.add(categoryModel);
                    }
                }
                // Runs once after the loop, so a single full rebind covers the whole new list.
                // Modes 1 and 2 follow the same steps for their own model type.
                categoryActivity.adapter.notifyDataSetChanged();
                return;
            case 1:
                NotesActivity notesActivity = (NotesActivity) activity;
                notesActivity.data1List.clear();
                Iterator<DataSnapshot> it2 = dataSnapshot.getChildren().iterator();
                while (it2.hasNext()) {
                    DataSnapshot next2 = it2.next();
                    if (next2.getValue().getClass().getName().equals("java.util.HashMap")) {
                        notesModel = next2.getValue(NotesModel.class);
                        notesActivity.data1List.add(notesModel);
                    }
                }
                notesActivity.adapter.notifyDataSetChanged();
                return;
            default:
                VideoActivity videoActivity = (VideoActivity) activity;
                videoActivity.data1List.clear();
                Iterator<DataSnapshot> it3 = dataSnapshot.getChildren().iterator();
                while (it3.hasNext()) {
                    DataSnapshot next3 = it3.next();
                    if (next3.getValue().getClass().getName().equals("java.util.HashMap")) {
                        videoModel = next3.getValue(VideoModel.class);
                        videoActivity.data1List.add(videoModel);
                    }
                }
                videoActivity.adapter.notifyDataSetChanged();
                return;
        }
    }
}
