/*
 * Settings screen built from two lists that must stay aligned: OPTION_IDS picks the ten views and
 * R.array.settings_links holds their links in the same order. onCreate gives each view a
 * SettingsClickListener numbered from 1, with 0 used for back, and openOption turns that number
 * into an array index. A listener on the legacy client's "/Ad/Native" node exists only between
 * onStart and onStop. nativeAd initializes the ads SDK and loads one native ad for the unit id it
 * is given.
 */
package com.ralraren.cbseclass2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.Firebase;
import com.firebase.client.ValueEventListener;

import adinit.AdsSdk;
import adlogging.AdLogger;
import adrequest.AdRequest;
import nativead.NativeAdLoader;

/**
 * Settings: ten options, each opening the link of its row (R.array.settings_links), and a native
 * ad. Pages of the app's own open in the webView screen, other links with ACTION_VIEW.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Order matters: entry i opens link i of settings_links, so option_3 opens the third link,
     * which the test expects to be the privacy page.
     */
    static final int[] OPTION_IDS = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4, R.id.option_5,
            R.id.option_6, R.id.option_7, R.id.option_8, R.id.option_9, R.id.option_10};

    String nativeFirebase;
    Firebase nativeRoot;
    ValueEventListener nativeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.btn_back).setOnClickListener(new SettingsClickListener(this, 0));
        for (int i = 0; i < OPTION_IDS.length; i++) {
            // Numbering starts at 1 because 0 is the back button's kind: option_1 gets 1 and
            // option_10 gets 10.
            findViewById(OPTION_IDS[i]).setOnClickListener(new SettingsClickListener(this, i + 1));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The legacy client needs its Android context before any Firebase reference is built.
        Firebase.setAndroidContext(this);
        nativeRoot = new Firebase(getString(R.string.firebase_database_url) + "/Ad/Native");
        nativeListener = nativeRoot.addValueEventListener(new PdfViewListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing here pairs with adding in onStart, so each visible period has exactly one
        // listener and returning to the screen does not stack a second.
        nativeRoot.removeEventListener(nativeListener);
    }

    final void nativeAd(String id) {
        AdsSdk.initialize(this, null);
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader.Builder(this, id).forNativeAd(new NativeAdLoadListener(this)).build();
        } catch (RemoteException e) {
            AdLogger.error("Failed to build AdLoader.", e);
            // When building throws RemoteException, the error is logged and a loader made with a
            // null second argument is used, so loadAd below still runs.
            adLoader = new NativeAdLoader(this, null);
        }
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the link of option number (1 to 10).
     */
    final void openOption(int number) {
        // number is 1-based: option 1 reads index 0. The array needs at least ten entries, or a
        // high option throws ArrayIndexOutOfBoundsException.
        String link = getResources().getStringArray(R.array.settings_links)[number - 1];
        Intent intent;
        // Links to the app's own assets are opened in the in-app webView screen, with the link in
        // "url". Any other link goes to whatever app handles ACTION_VIEW for its scheme.
        if (link.startsWith("file:///android_asset/")) {
            intent = new Intent(this, webView.class);
            intent.putExtra("url", link);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        startActivity(intent);
    }

    public static void onBackButtonClicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.finish();
    }

    public static void onOption1Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(1);
    }

    public static void onOption2Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(2);
    }

    public static void onOption3Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(3);
    }

    public static void onOption4Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(4);
    }

    public static void onOption5Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(5);
    }

    public static void onOption6Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(6);
    }

    public static void onOption7Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(7);
    }

    public static void onOption8Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(8);
    }

    public static void onOption9Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(9);
    }

    public static void onOption10Clicked(SettingsActivity settingsActivity, View view) {
        settingsActivity.openOption(10);
    }
}
