/*
 * Shows one node of videos as a single-column list and keeps no scroll position, unlike
 * CategoryActivity. The path is read once in onCreate and given to both VideoAdapter and the
 * database listener. Removing that listener in onDestroy stops further rows reaching data1List.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos under the database node named by the "path" extra.
 */
public class VideoActivity extends AppCompatActivity {

    ImageButton btn_back;
    TextView title;
    RecyclerView recyclerView;
    List<VideoModel> data1List = new ArrayList<>();
    VideoAdapter adapter;
    DatabaseReference listRef;
    ValueEventListener listListener;

    public static void onBackButtonClicked(VideoActivity videoActivity, View view) {
        videoActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notes layout, which is why the notes view ids are looked up below.
        setContentView(R.layout.activity_notes);

        Intent intent = getIntent();
        String path = intent.getStringExtra("path");
        title = findViewById(R.id.notes_folder_title);
        title.setText(intent.getStringExtra("categoryName"));
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new ActivityClickListener(this, 5));

        recyclerView = findViewById(R.id.recycler_view_notes_page);
        // One column, so each video row takes the full width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new VideoAdapter(this, data1List, path);
        recyclerView.setAdapter(adapter);

        listRef = FirebaseDatabase.getInstance().getReference().child(path);
        // This is kind 2 of the listener class that CategoryActivity uses as kind 0. The listener
        // kept here is the one onDestroy removes.
        listListener = listRef.addValueEventListener(new FirebaseListListener(this, 2));
    }

    @Override
    public void onDestroy() {
        listRef.removeEventListener(listListener);
        super.onDestroy();
    }
}
