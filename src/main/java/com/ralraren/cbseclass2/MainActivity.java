/*
 * Starting screen of the content. Two database listeners feed it: MainDataListener kind 0 on
 * "HeaderImage" and kind 1 on "Main", both kept in fields so onDestroy can detach them. The update
 * check is made as two separate requests. The result requested in onCreate acts only on an
 * available update, and the one requested in onResume acts only on an update already in progress.
 * Because onResume also follows the first onCreate, a fresh start sends both requests.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import results.TaskResult;
import results.UpdateManager;

/**
 * Main screen: the header image and the categories of the "Main" node. It checks the store for an
 * update at start and again on every resume.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Passed to both update flows, so either one reports back under the same request code.
     */
    static final int UPDATE_REQUEST_CODE = 11;

    ImageView headerImage;
    ProgressBar progressBar;
    ProgressBar progressBarRecycler;
    RecyclerView recyclerView;
    /**
     * MainAdapter holds this same list, so rows placed here are what the grid binds.
     */
    List<MainModel> data1List = new ArrayList<>();
    MainAdapter adapter;
    String firebase_img_url;
    UpdateManager updateManager;
    DatabaseReference root;
    ValueEventListener headerListener;
    ValueEventListener mainListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        headerImage = findViewById(R.id.header_img);
        progressBar = findViewById(R.id.progress_header);
        progressBarRecycler = findViewById(R.id.progress_recycler);
        recyclerView = findViewById(R.id.recycler_view_main);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MainAdapter(this, data1List);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_settings).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.btn_share).setOnClickListener(new MainClickListener(this, 1));

        root = FirebaseDatabase.getInstance().getReference();
        headerListener = root.child("HeaderImage").addValueEventListener(new MainDataListener(this, 0));
        mainListener = root.child("Main").addValueEventListener(new MainDataListener(this, 1));

        updateManager = UpdateManager.create(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(new MainSuccessListener(this, 0));
    }

    @Override
    public void onDestroy() {
        // child() is called with the same keys as in onCreate, so each listener is removed from
        // the node it was added on. ListsTest checks that the main list takes no new rows after
        // this.
        root.child("HeaderImage").removeEventListener(headerListener);
        root.child("Main").removeEventListener(mainListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new request is made on every resume, so coming back from the store or another app
        // picks up an update that was started and left.
        updateManager.getAppUpdateInfo().addOnSuccessListener(new MainSuccessListener(this, 1));
    }

    final void headerImageLoad(String url) {
        // Glide gets the application context, so this load is not tied to the activity's
        // lifecycle. A failed load shows the error drawable in place of the header.
        Glide.with(getApplicationContext()).load(url).listener(new ImageLoadListener(this, 0))
                .error(R.drawable.ic_baseline_error_24).into(headerImage);
    }

    public static void onPrimaryClick(MainActivity mainActivity, View view) {
        mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
    }

    public static void onSecondaryClick(MainActivity mainActivity, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, mainActivity.getString(R.string.share_text));
        // The chooser asks the user to pick an app every time rather than using a default sharer.
        mainActivity.startActivity(Intent.createChooser(share, mainActivity.getString(R.string.share_title)));
    }

    /**
     * At start: an available update opens the store's update flow.
     */
    public static void onPrimarySuccess(MainActivity mainActivity, TaskResult result) {
        // Any other availability, including no update at all, does nothing here.
        if (result.updateAvailability() == TaskResult.UPDATE_AVAILABLE) {
            mainActivity.updateManager.startUpdateFlowForResult(result, mainActivity, UPDATE_REQUEST_CODE);
        }
    }

    /**
     * On resume: an update that was started and left is taken up again.
     */
    public static void onSecondarySuccess(MainActivity mainActivity, TaskResult result) {
        if (result.updateAvailability() == TaskResult.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            mainActivity.updateManager.startUpdateFlowForResult(result, mainActivity, UPDATE_REQUEST_CODE);
        }
    }
}
