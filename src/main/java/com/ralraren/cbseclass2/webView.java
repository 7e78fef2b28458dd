package com.ralraren.cbseclass2;

import android.os.Bundle;
import android.view.View;

/**
 * Shows a page of the app's own (opened from settings) the way WebViewPdfActivity shows a web
 * row's page; its back button goes through ActivityClickListener's default case.
 */
public class webView extends WebViewPdfActivity {

    public static void onBackButtonClicked(webView activity, View view) {
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btn_back.setOnClickListener(new ActivityClickListener(this, 8));
    }
}
