package com.ralraren.cbseclass2;

import android.util.Log;

import java.util.Iterator;

/**
 * Rebuilds a host screen's list from a database snapshot and refreshes its adapter. Mode 0 is
 * CategoryActivity, mode 1 NotesActivity, and any other mode VideoActivity.
 */
public final class FirebaseListListener implements n8.n_2 {
    public final g.s_2 activity;
    public final int mode;

    public FirebaseListListener(g.s_2 hostActivity, int i) {
        this.mode = i;
        this.activity = hostActivity;
    }

    @Override // n8.n_2
    public final void onCancelled(n8.d_2 databaseError) {
    }

    @Override // n8.n_2
    public final void onDataChange(n8.c_2 dataSnapshot) {
        CategoryModel categoryModel;
        NotesModel notesModel;
        VideoModel videoModel;
        int i = this.mode;
        g.s_2 activity = this.activity;
        switch (i) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) activity;
                // Clearing first makes each snapshot replace the list, so repeated updates do not
                // duplicate rows.
                categoryActivity.data1List.clear();
                Iterator it = dataSnapshot.b().iterator();
                while (((p8.e_2) it).hasNext()) {
                    n8.c_2 next = (n8.c_2) ((p8.e_2) it).next();
                    // Only children whose value is exactly java.util.HashMap are converted. Scalar
                    // children and other map classes are skipped.
                    if (next.a.i.getValue().getClass().getName().equals("java.util.HashMap")) {
                        Log.i("ContentValues", "Hurray a map found");
                        categoryModel = (CategoryModel) next.e(CategoryModel.class);
                        categoryActivity.data1List.add(categoryModel);
                    }
                }
                // A full refresh is used because rows may have been added, removed or reordered.
                categoryActivity.adapter.notifyDataSetChanged();
                return;
            case 1:
                NotesActivity notesActivity = (NotesActivity) activity;
                notesActivity.data1List.clear();
                Iterator it2 = dataSnapshot.b().iterator();
                while (((p8.e_2) it2).hasNext()) {
                    n8.c_2 next2 = (n8.c_2) ((p8.e_2) it2).next();
                    if (next2.a.i.getValue().getClass().getName().equals("java.util.HashMap")) {
                        notesModel = (NotesModel) next2.e(NotesModel.class);
                        notesActivity.data1List.add(notesModel);
                    }
                }
                notesActivity.adapter.notifyDataSetChanged();
                return;
            default:
                VideoActivity videoActivity = (VideoActivity) activity;
                videoActivity.data1List.clear();
                Iterator it3 = dataSnapshot.b().iterator();
                while (((p8.e_2) it3).hasNext()) {
                    n8.c_2 next3 = (n8.c_2) ((p8.e_2) it3).next();
                    if (next3.a.i.getValue().getClass().getName().equals("java.util.HashMap")) {
                        videoModel = (VideoModel) next3.e(VideoModel.class);
                        videoActivity.data1List.add(videoModel);
                    }
                }
                videoActivity.adapter.notifyDataSetChanged();
                return;
        }
    }
}
