/*
 * Opens the address passed in the url extra in a WebView with JavaScript enabled, and closes when
 * the back button is pressed. Setting a WebViewClient keeps link navigation inside the view
 * instead of handing it to a browser.
 */
package com.ralraren.cbseclass2;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewPdfActivity extends AppCompatActivity {
    WebView webView;
    ImageButton btn_back;
    TextView title;
    String url;

    public static void onBackButtonClicked(WebViewPdfActivity webViewPdfActivity, View view) {
        webViewPdfActivity.handleCloseClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_pdf);
        webView = findViewById(R.id.webview);
        btn_back = findViewById(R.id.btn_back);
        title = findViewById(R.id.web_title);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new KeyIgnoringWebViewClient());
        // Index 7 selects this class in ActivityClickListener, which calls back into
        // handleCloseClick.
        btn_back.setOnClickListener(new ActivityClickListener(this, 7));

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with a url string; getExtras returns null when there are
        // none.
        url = extras.getString("url");
        webView.loadUrl(url);
    }

    private void handleCloseClick(View view) {
        finish();
    }
}
