/*
 * Shows a chosen video's title and thumbnail before playback, and runs this screen's ad loading.
 * The title, video URL and thumbnail address arrive as intent extras written by VideoAdapter.
 * While the screen is started it listens to the /Ad/Native database path through
 * VideoShowDataListener mode 0, and interstitialAd reads /Ad once through mode 1. nativeAd and
 * loadAds take an ad unit id and request a native ad or an interstitial. showAds displays
 * mInterstitialAd only when it has been set.
 */
package com.ralraren.cbseclass2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.client.Firebase;
import com.firebase.client.ValueEventListener;

import adinit.AdsSdk;
import adlogging.AdLogger;
import adrequest.AdRequest;
import interstitial.LoadedInterstitial;
import nativead.NativeAdLoader;

public class VideoShowActivity extends AppCompatActivity {

    Button play_btn;
    ImageButton btn_back;
    TextView title;
    TextView videTitle;
    ImageView video_image;
    String vUrl;
    String vTitle;
    String vImage;
    String nativeFirebase;
    Firebase nativeRoot;
    ValueEventListener nativeListener;
    ProgressBar progressBar;
    LoadedInterstitial mInterstitialAd;
    ProgressDialog loadingDialog;
    int i = 0;
    String[] arr = new String[2];

    public static void onBackButtonClicked(VideoShowActivity videoShowActivity, View view) {
        videoShowActivity.handleCloseClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_show);


        btn_back = findViewById(R.id.btn_back);
        title = findViewById(R.id.tv_actionbar_title);
        videTitle = findViewById(R.id.video_title);
        play_btn = findViewById(R.id.play_btn);
        video_image = findViewById(R.id.video_img);
        progressBar = findViewById(R.id.progress_video_show);
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent has none, so this screen must be opened with an
        // intent that carries these keys, as VideoAdapter does.
        vUrl = extras.getString("videUrl");
        vTitle = extras.getString("videTitle");
        vImage = extras.getString("videoImgUrl");


        title.setText(vTitle);
        videTitle.setText(vTitle);
        // Index 6 selects VideoShowActivity in ActivityClickListener, whose handler finishes this
        // screen.
        btn_back.setOnClickListener(new ActivityClickListener(this, 6));
        imageLoad(vImage, video_image);
        play_btn.setOnClickListener(new ButtonClickListener(this, 1));






        AdsSdk.initialize(this, new PlaceholderListener(1));
    }

    private void imageLoad(String img_url, ImageView img) {

        // The image is requested at a fixed 1280 by 720 size and cropped to fill the view. Using
        // the application context ties the request to the app rather than to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(img_url).apply(new RequestOptions().override(1280, 720))
                .listener(new ImageLoadListener(this, 1)).error(R.drawable.ic_baseline_error_24)
                .placeholder(R.drawable.ic_baseline_perm_device_information_24)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
    }


    public void showAds() {
        if (mInterstitialAd != null) {
            // The null check covers the case where no ad has been stored yet; nothing is shown and
            // only a debug line is logged.
            mInterstitialAd.show(VideoShowActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    private void handleCloseClick(View view) {
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
        // setAndroidContext is called before any Firebase reference is created.
        Firebase.setAndroidContext(this);
        nativeRoot = new Firebase(getString(R.string.firebase_database_url) + "/Ad/Native");
        // Mode 0 of the data listener. onStop removes it, so that each start holds one.
        nativeListener = nativeRoot.addValueEventListener(new VideoShowDataListener(this,0));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the handle returned in onStart; onStop always follows an onStart, so nativeListener
        // is set by the time this runs.
        nativeRoot.removeEventListener(nativeListener);
    }


    final void nativeAd(String id) {
        // The SDK is initialized again here, with no completion listener, before the loader is
        // built.
        AdsSdk.initialize(this, null);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, id);
        VideoNativeAdListener nativeAdListener = new VideoNativeAdListener(this);
        try {
            // keeps the checked RemoteException catch valid against the compiled ad library
            if (false) {
                throw (RemoteException) null;
            }
            // Registers the listener that receives the loaded native ad.
            builder.forNativeAd(nativeAdListener);
        } catch (RemoteException e) {
            AdLogger.warning("Failed to add google native ad listener", e);
        }

        NativeAdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = builder.build();
        } catch (RemoteException e) {
            AdLogger.error("Failed to build AdLoader.", e);
            // If building fails, a bare loader is made so the loadAd call below still has an
            // object to call.
            adLoader = new NativeAdLoader(this, null);
        }

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adLoader.loadAd(adRequest.build());
    }

    final void interstitialAd() {
        Firebase.setAndroidContext(this);
        Firebase references = new Firebase(getString(R.string.firebase_database_url) + "/Ad");
        // This is a single-value read that fires once and then detaches, so unlike the onStart
        // listener nothing needs removing in onStop.
        references.addListenerForSingleValueEvent(new VideoShowDataListener(this,1));
    }

    final void loadAds(String id) {
        // The dialog is only opened while the activity is not finishing, since it needs a live
        // window; otherwise loadingDialog keeps its old value, which may be null. It is
        // indeterminate and not cancelable, so it stays until code dismisses it.
        if (!this.isFinishing()){
            loadingDialog = ProgressDialog.show(this, "", "Please wait...", true, false);
        }

        AdRequest.Builder adRequest = new AdRequest.Builder();
        // VideoAdLoadCallback receives the load result for this activity.
        LoadedInterstitial.load(
                this,
                id,
                adRequest.build(),
                new VideoAdLoadCallback(this));


    }


}
