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

import com.firebase.client.Firebase;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ll;

import i5.j2_2;
import i5.n2_2;
import i5.o2_2;

/**
 * Detail screen for one video. It shows the title and thumbnail passed in the intent and loads
 * ads.
 */
public class VideoShowActivity extends g.s_2 {

    Button play_btn;
    ImageButton btn_back;
    TextView title;
    TextView videTitle;
    ImageView video_image;
    String vUrl;
    String vTitle;
    String vImage;
    String nativeFirebase;
    ProgressBar progressBar;
    l5.a_2 mInterstitialAd;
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
        // getExtras() is null when started without extras, and the next line would throw.
        // VideoAdapter always supplies all three keys.
        Bundle extras = getIntent().getExtras();
        vUrl = extras.getString("videUrl");
        vTitle = extras.getString("videTitle");
        vImage = extras.getString("videoImgUrl");


        title.setText(vTitle);
        videTitle.setText(vTitle);
        btn_back.setOnClickListener(new ActivityClickListener(this, 6));
        imageLoad(vImage, video_image);
        play_btn.setOnClickListener(new ButtonClickListener(this, 1));






        j2_2.e().f(this, new PlaceholderListener(1));
    }

    private void imageLoad(String img_url, ImageView img) {

        // Requests the image at 1280 by 720.
        q3.f_2 gif = (q3.f_2) new q3.f_2().i(1280, 720);
        q3.a_2 drawableAnimator = (com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2
                .e(getApplicationContext()).j(img_url).t(gif)
                .y(new ImageLoadListener(this, 1)).e(R.drawable.ic_baseline_error_24))
                .f(R.drawable.ic_baseline_perm_device_information_24);


        j3.l_2 option = j3.m_2.a;
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) drawableAnimator.p(new j3.h_2())).d(c3.p_2.d)).w(img);


    }


    public void showAds() {
        // The interstitial can only be shown once a load has set mInterstitialAd; until then this
        // only logs.
        if (mInterstitialAd != null) {
            mInterstitialAd.c(VideoShowActivity.this);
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
        // setAndroidContext has to run before any Firebase reference is constructed.
        Firebase.setAndroidContext(this);
        Firebase references = new Firebase("https://app-database.example/Ad/Native");
        // Mode 0 of the data listener. Every onStart registers another listener on the same path.
        references.addValueEventListener(new VideoShowDataListener(this,0));
    }


    final void nativeAd(String id) {
        j2_2.e().f(this, null);
        android.support.v4.media.b_2 builderSource = i5.o_2.f.b;
        ll adapterCreator = new ll();
        i5.e0_2 builder = (i5.e0_2) new i5.j_2(builderSource, this, id, adapterCreator).d(this, false);
        VideoNativeAdListener nativeAdListener = new VideoNativeAdListener(this);
        try {
            // keeps the checked RemoteException catch valid against the compiled ad library
            if (false) {
                throw (RemoteException) null;
            }
            builder.Z0(new li(nativeAdListener, 1));
        } catch (RemoteException e) {
            k5.e0_2.k("Failed to add google native ad listener", e);
        }

        b5.e_2 adLoader;
        try {
            // Same compile-time guard as the one above.
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new b5.e_2(this, builder.c());
        } catch (RemoteException e) {
            k5.e0_2.h("Failed to build AdLoader.", e);
            o2_2 fallbackBuilder = new o2_2();
            adLoader = new b5.e_2(this, new n2_2(fallbackBuilder));
        }

        q9.c_2 adRequest = new q9.c_2(19);
        adLoader.a(new b5.f_2(adRequest));
    }

    final void interstitialAd() {
        Firebase.setAndroidContext(this);
        Firebase references = new Firebase("https://app-database.example/Ad");
        references.addValueEventListener(new VideoShowDataListener(this,1));
    }

    final void loadAds(String id) {
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped then. The ad load proceeds either way.
        if (!this.isFinishing()){
            loadingDialog = ProgressDialog.show(this, "", "Please wait...", true, false);
        }

        q9.c_2 adRequest = new q9.c_2(19);
        l5.a_2.a(
                this,
                id,
                new b5.f_2(adRequest),
                new VideoAdLoadCallback(this));


    }


}
