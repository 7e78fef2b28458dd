/*
 * Shows a saved PDF from files/private_pdfs, named by the "saveFileName" extra, with vertical
 * swipes, double-tap, a page spacing of 15, a scroll handle and a start page of pageNo. The night
 * button flips ngtPDF between 1 and 2 and reloads the whole document in night or day mode each
 * time. Each load gives PdfViewerListener its own pair of codes for page changes and taps: 0 and 1
 * for the first load, 2 and 3 for day, 4 and 5 for night. hideSystemUI and showSystemUI only hide
 * and show the toolbar.
 */
package com.ralraren.cbseclass2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import pdfconfig.PdfConfigurator;
import scrolling.ScrollHandle;
import sources.FileHolder;

public class PdfViewerActivity extends AppCompatActivity {

    PDFView pdfView;
    Toolbar toolbar;
    TextView pageCnt;
    ImageButton nightPDF;
    int cnt = 1;
    String saveFileName;
    TextView title;
    ImageButton btn_back;
    /**
     * ngtPDF is 1 while the day view is shown and 2 while the night view is shown; pageNo is the
     * start page for every load and stays 0 in this class.
     */
    int ngtPDF = 1, pageNo = 0;

    private void onBackButtonClicked(View v) {
        finish();
    }

    public static void onBackButtonClicked(PdfViewerActivity pdfViewerActivity, View view) {
        pdfViewerActivity.onBackButtonClicked(view);
    }

    final void hideSystemUI() {
        // Hide UI
        toolbar.setVisibility(View.GONE);
    }

    final void loadPDFDay(File filePath) {
        // Builds a fresh configuration instead of changing the current one, so the document
        // reloads from pageNo.
        PdfConfigurator configurator = new PdfConfigurator(pdfView, new FileHolder(filePath, 17));
        configurator.swipeEnabled = true;
        configurator.horizontalSwipe = false;
        configurator.doubleTapEnabled = true;
        configurator.defaultPage = pageNo;
        configurator.pageSpacing = 15;
        configurator.tapListener = new PdfViewerListener(this, 3);
        configurator.pageChangeListener = new PdfViewerListener(this, 2);
        configurator.scrollHandle = new ScrollHandle(this);
        configurator.load();
    }

    final void loadPDFNight(File filePath) {
        PdfConfigurator configurator = new PdfConfigurator(pdfView, new FileHolder(filePath, 17));
        configurator.swipeEnabled = true;
        configurator.horizontalSwipe = false;
        configurator.doubleTapEnabled = true;
        configurator.defaultPage = pageNo;
        configurator.pageSpacing = 15;
        // Apart from the listener codes, night mode is the only setting that differs from
        // loadPDFDay.
        configurator.nightMode = true;
        configurator.tapListener = new PdfViewerListener(this, 5);
        configurator.pageChangeListener = new PdfViewerListener(this, 4);
        configurator.scrollHandle = new ScrollHandle(this);
        configurator.load();
    }

    final void showSystemUI() {
        // Show UI
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        pdfView = findViewById(R.id.pdfView);
        title = findViewById(R.id.tv_actionbar_title);
        toolbar = findViewById(R.id.toolbar);
        btn_back = findViewById(R.id.btn_back_note);
        pageCnt = findViewById(R.id.page_cnt_tx);
        nightPDF = findViewById(R.id.night_pdf);

        // getExtras is null when the intent has no extras, so the "saveFileName" extra must be
        // present.
        Bundle extras = getIntent().getExtras();
        saveFileName = extras.getString("saveFileName");

        title.setText("PDF");
        btn_back.setOnClickListener(this::onBackButtonClicked);


        // This is the same folder and name rule that PdfShowActivity downloads into.
        File filePath = new File(getFilesDir(), "private_pdfs/" + saveFileName);

        PdfConfigurator configurator = new PdfConfigurator(pdfView, new FileHolder(filePath, 17));
        configurator.swipeEnabled = true;
        configurator.horizontalSwipe = false;
        configurator.doubleTapEnabled = true;
        configurator.defaultPage = pageNo;
        configurator.pageSpacing = 15;
        configurator.tapListener = new PdfViewerListener(this, 1);
        configurator.pageChangeListener = new PdfViewerListener(this, 0);
        configurator.scrollHandle = new ScrollHandle(this);
        configurator.load();
        pdfView.setBackgroundColor(Color.parseColor("#f5f5f5"));

        nightPDF.setOnClickListener(view -> {

            // The first press switches to night and sets 2; the next press switches back to day
            // and sets 1.
            if (ngtPDF == 1) {

                loadPDFNight(filePath);
                ngtPDF = 2;

            } else if (ngtPDF == 2) {

                loadPDFDay(filePath);
                ngtPDF = 1;
            }
        });
    }
}
