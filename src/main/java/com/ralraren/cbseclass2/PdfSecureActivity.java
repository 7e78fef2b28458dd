/*
 * Opens a PDF from the "pdf_url" extra without saving it to app storage. onCreate shows the
 * spinner, wires the back button and starts a PdfDownloadTask, handing it this activity and the
 * URL. The task is kept in mTask so onDestroy can cancel it.
 */
package com.ralraren.cbseclass2;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.InputStream;

public class PdfSecureActivity extends AppCompatActivity {

    PDFView pdfView;
    ProgressBar progressBar;
    TextView pageCnt;
    int cnt = 1;
    String PDF_URL;
    ImageButton btn_back;
    TextView title;

    Toolbar toolbar;

    AsyncTask<String, Void, InputStream> mTask;

    private void onBackButtonClicked(View v) {
        finish();
    }

    /**
     * Static helper that finishes the given activity through its private back handler.
     */
    public static void onBackButtonClicked(PdfSecureActivity pdfSecureActivity, View view) {
        pdfSecureActivity.onBackButtonClicked(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_secure);

        progressBar = findViewById(R.id.progress_circular);
        progressBar.setVisibility(View.VISIBLE);

        pdfView = findViewById(R.id.pdfView);
        title = findViewById(R.id.tv_actionbar_title);
        toolbar = findViewById(R.id.toolbar);
        btn_back = findViewById(R.id.btn_back_note);
        pageCnt = findViewById(R.id.page_cnt_tx);
        // getExtras returns null when the intent has no extras, so the next line needs at least
        // the "pdf_url" extra to be present.
        Bundle extras = getIntent().getExtras();
        PDF_URL = extras.getString("pdf_url");

        title.setText("PDF");
        btn_back.setOnClickListener(this::onBackButtonClicked);

        // execute returns the task itself, which is kept for cancelling.
        mTask = new PdfDownloadTask(this).execute(new String[] {PDF_URL});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true asks for the running background work to be interrupted, not only for its
        // result to be dropped.
        mTask.cancel(true);
    }
}
