/*
 * Shows one level of the category tree as a two-column grid. onCreate reads the "path" and
 * "categoryName" extras that MainAdapter.openRow puts, binds the grid to data1List through
 * CategoryAdapter, and registers a database listener on the path node. onDestroy removes that same
 * listener. lastPosition links scrolling to onPause: it starts from the value saved for this path,
 * and onPause writes it back under the same key.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
 * Lists the categories under the database node named by the "path" extra, and remembers the
 * scroll position across pauses.
 */
public class CategoryActivity extends AppCompatActivity {

    ImageButton btn_back;
    TextView title;
    RecyclerView recyclerView;
    /**
     * The adapter holds this same list object, so the rows placed here are the rows the grid
     * binds.
     */
    List<CategoryModel> data1List = new ArrayList<>();
    CategoryAdapter adapter;
    int lastPosition;
    String path;
    DatabaseReference listRef;
    ValueEventListener listListener;

    public static void onBackButtonClicked(CategoryActivity categoryActivity, View view) {
        categoryActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);

        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        title = findViewById(R.id.notes_folder_title);
        title.setText(intent.getStringExtra("categoryName"));
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new ActivityClickListener(this, 0));

        recyclerView = findViewById(R.id.recycler_view_notes_page);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter(this, data1List);
        recyclerView.setAdapter(adapter);

        // The key includes the path, so each node keeps its own position. Path "Category/Long"
        // reads "lastPosCategoryCategory/Long", which is 0 for a node never opened before.
        lastPosition = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt("lastPosCategory" + path, 0);
        recyclerView.scrollToPosition(lastPosition);
        recyclerView.addOnScrollListener(new ScrollPositionListener(this, layoutManager, 0));

        listRef = FirebaseDatabase.getInstance().getReference().child(path);
        // The returned listener is kept so onDestroy can remove exactly this one. Without that,
        // database changes would keep reaching a finished screen.
        listListener = listRef.addValueEventListener(new FirebaseListListener(this, 0));
    }

    @Override
    public void onDestroy() {
        listRef.removeEventListener(listListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Written on every pause, so the position survives even if the screen is never resumed.
        PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putInt("lastPosCategory" + path, lastPosition).apply();
    }
}
