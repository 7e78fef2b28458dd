/*
 * Routes a back-button click to the static onBackButtonClicked handler of one activity type,
 * chosen by an index fixed at construction. Each screen builds one instance with its own index and
 * sets it on its back button, so one class serves many screens. The stored activity is cast to the
 * type the index names, so the index and the real activity must agree.
 */
package com.ralraren.cbseclass2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Values 0 to 7 name fixed activity types and any other value falls to the webView case;
     * VideoShowActivity passes 6 and WebViewPdfActivity passes 7.
     */
    public final int index;

    public ActivityClickListener(AppCompatActivity hostActivity, int i) {
        this.index = i;
        this.activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        // A wrong index for the given activity throws ClassCastException only when the click
        // happens, not at construction.
        switch (this.index) {
            case 0:
                CategoryActivity.onBackButtonClicked((CategoryActivity) this.activity, view);
                return;
            case 1:
                NotesActivity.onBackButtonClicked((NotesActivity) this.activity, view);
                return;
            case 2:
                PdfSecureActivity.onBackButtonClicked((PdfSecureActivity) this.activity, view);
                return;
            case 3:
                PdfShowActivity.onBackButtonClicked((PdfShowActivity) this.activity, view);
                return;
            case 4:
                PdfViewerActivity.onBackButtonClicked((PdfViewerActivity) this.activity, view);
                return;
            case 5:
                VideoActivity.onBackButtonClicked((VideoActivity) this.activity, view);
                return;
            case 6:
                VideoShowActivity.onBackButtonClicked((VideoShowActivity) this.activity, view);
                return;
            case 7:
                WebViewPdfActivity.onBackButtonClicked((WebViewPdfActivity) this.activity, view);
                return;
            default:
                webView.onBackButtonClicked((webView) this.activity, view);
                return;
        }
    }
}
