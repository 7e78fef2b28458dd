/*
 * Shows the notes of one database folder as a one-column list, taking the folder path and title
 * from the launching intent. A value listener on that path, ordered by "notepriority", refills the
 * list the adapter shares and redraws it after each change. While the user scrolls, the first
 * visible row is tracked; it is saved per path in default preferences on pause and restored on the
 * next create. The listener is kept so onDestroy can detach it.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends AppCompatActivity {

    ImageButton btn_back;
    TextView title;
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so clearing and refilling it here is what the
     * adapter shows after notifyDataSetChanged.
     */
    List<NotesModel> data1List = new ArrayList<>();
    NotesAdapter adapter;
    String childId = "";
    String fileName = "";
    String folderName = "", fileData = "";
    /**
     * First visible row, updated by the scroll listener and written to preferences in onPause.
     */
    int lastPosition;
    DatabaseReference databaseHomeFiles;
    ValueEventListener notesListener;
    String path = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);

        Intent intent = getIntent();
        childId = intent.getStringExtra("childId");
        fileName = intent.getStringExtra("categoryName");
        folderName = intent.getStringExtra("priority");
        fileData = intent.getStringExtra("imageUrl");
        // The path names the database node to list, keys the saved scroll position and is handed
        // to the adapter.
        path = intent.getStringExtra("path");

        databaseHomeFiles = FirebaseDatabase.getInstance().getReference().child(path);

        title = findViewById(R.id.notes_folder_title);
        // The title shows the "categoryName" extra, which the adapter also uses as the saved-file
        // prefix.
        title.setText(fileName);

        recyclerView = findViewById(R.id.recycler_view_notes_page);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Each folder keeps its position under "lastPos" and its path. The default is 0.
        lastPosition = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt("lastPos" + path, 0);
        recyclerView.scrollToPosition(lastPosition);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When no row is visible this is RecyclerView.NO_POSITION (-1), and onPause would
                // then store -1.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                lastPosition = firstVisibleItemPosition;
            }
        });


        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> finish());

        adapter = new NotesAdapter(NotesActivity.this, data1List, path, fileName);
        recyclerView.setAdapter(adapter);


        // The listener object is kept so onDestroy can remove it; the ordering key matches
        // NotesModel's "notepriority" property.
        notesListener = databaseHomeFiles.orderByChild("notepriority").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing first makes each snapshot replace the list instead of appending to it,
                // so rows never appear twice.
                data1List.clear();

                for (DataSnapshot ds : snapshot.getChildren()) {
                    // The client builds each model with NotesModel's no-arg constructor and
                    // setters from the child's fields.
                    NotesModel model = ds.getValue(NotesModel.class);
                    assert model != null;
                    data1List.add(model);

                }

                // A full redraw, because the list may have changed anywhere, not only at the end.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    /**
     * Static helper that closes the given activity, with the same effect as the back button.
     */
    public static void onBackButtonClicked(NotesActivity notesActivity, View view) {
        notesActivity.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The key is "lastPos" plus the path, so each folder keeps its own position; apply writes
        // in the background.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
        editor.putInt("lastPos" + path, lastPosition);
        editor.apply();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds the rows, so that a PDF saved meanwhile shows as saved, and keeps the scroll position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Removing it from the node removes it from the ordered query too.
        databaseHomeFiles.removeEventListener(notesListener);
        super.onDestroy();
    }
}
