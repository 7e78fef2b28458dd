package com.ralraren.cbseclass2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.firebase.client.Firebase;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.measurement.o1_2;

import i5.j2_2;
import i5.n2_2;
import i5.o2_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import l1.w0_2;

/**
 * Shows one note's details. Downloads go through the ad check first and land in files/private_pdfs
 * under saveFileName.
 */
public class PdfShowActivity extends AppCompatActivity {
    String PDF_URL;
    String saveFileName;
    ProgressDialog mProgressDialog;
    ProgressDialog loadingDialog;
    int downloadId;
    String catName;
    String nativeFirebase;
    String secureOrNot = "no";
    l5.a_2 mInterstitialAd;
    String[] arr = new String[2];
    Button dnlod_btn;
    ImageButton btn_back;
    TextView title;
    CardView dltCard;
    ImageButton dltImageBtn;
    int i = 0;

    /**
     * Drops the first 31 characters. A shorter string throws StringIndexOutOfBoundsException.
     */
    public String removeFirstChar(String s) {
        return s.substring(31);
    }


    private void onBackButtonClicked(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show);
        dnlod_btn = findViewById(R.id.download);
        btn_back = findViewById(R.id.btn_back_note);
        title = findViewById(R.id.tv_actionbar_title);
        dltCard = findViewById(R.id.card_dlt_btn);
        dltCard.setVisibility(View.GONE);
        dltImageBtn = findViewById(R.id.dlt_btn);

        mProgressDialog = new ProgressDialog(PdfShowActivity.this);
        mProgressDialog.setMessage("Opening...");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // Set up the downloader: timeouts, user agent and HTTP client
        getApplicationContext();
        z3.a_2 downloader = new z3.a_2();
        a4.a_2 config = a4.a_2.f;
        config.a = 20000;
        config.b = 20000;
        config.c = "PRDownloader";
        config.d = downloader;
        config.e = new j3.b0_2(8);
        a4.b_2.x();

        Bundle extras = getIntent().getExtras();
        PDF_URL = extras.getString("pdfUrl");
        catName = extras.getString("catName");
        // Without this extra, the default "no" stays.
        if (extras.getString("secure") != null) {
            secureOrNot = extras.getString("secure");
        }

        title.setText(extras.getString("pdfName"));

        btn_back.setOnClickListener(this::onBackButtonClicked);

        // Same naming rule as NotesAdapter.changeSavedColor. A mismatch would hide both the saved
        // colour and the delete button.
        saveFileName = catName + "_" + extras.getString("pdfName") + ".pdf";

        PlaceholderListener listener = new PlaceholderListener(0);

        // Initialize the Google Mobile Ads SDK.
        j2_2.e().f(this, listener);

        dltImageBtn.setOnClickListener(new DeletePdfDialogListener(this, saveFileName));

        dnlod_btn.setOnClickListener(view -> {
            checkPDF();
        });
    }

    @Override
    public void onDestroy() {

        // Dismissed before super.onDestroy() so the dialog window does not outlive the activity.
        mProgressDialog.dismiss();
        na.k_2.b(downloadId);
        super.onDestroy();
    }

    @Override
    public void onStart() {

        super.onStart();

        String path = getApplicationContext().getFilesDir() + "/" + "private_pdfs/" + saveFileName;

        File file = new File(path);

        // Checked on every start, so the delete button appears after returning from a finished
        // download.
        boolean exists = file.exists();
        if (exists) {
            dltCard.setVisibility(View.VISIBLE);
        }

        Firebase.setAndroidContext(this);
        Firebase root = new Firebase("https://notes-app-db.example/Ad/Native");
        root.addValueEventListener(new PdfProgressListener(this));
    }

    final void nativeAd(String nativeLink) {
        j2_2.e().f(this, null);
        android.support.v4.media.b_2 clientFactory = i5.o_2.f.b;
        ll adapterCreator = new ll();
        i5.e0_2 adLoaderBuilder = (i5.e0_2) new i5.j_2(clientFactory, this, nativeLink, adapterCreator).d(this, false);

        try {
            adLoaderBuilder.Z0(new li(new PdfNativeAdListener(this), 1));
        } catch (RemoteException e) {
            k5.e0_2.k("Failed to add google native ad listener", e);
        }

        b5.e_2 adLoader;
        try {
            adLoader = new b5.e_2(this, adLoaderBuilder.c());
        } catch (RemoteException e) {
            k5.e0_2.h("Failed to build AdLoader.", e);
            o2_2 builder1 = new o2_2();
            adLoader = new b5.e_2(this, new n2_2(builder1));
        }

        q9.c_2 f = new q9.c_2(19);
        adLoader.a(new b5.f_2(f));
    }

    final void loadAds(String adId, int count, int adType) {
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped then.
        if (!this.isFinishing()) {
            loadingDialog = ProgressDialog.show(PdfShowActivity.this, "", "Please wait...", true, false);
        }

        q9.c_2 f = new q9.c_2(19);
        l5.a_2.a(PdfShowActivity.this, adId, new b5.f_2(f), new PdfAdLoadCallback(this, count, adType));
    }

    final void interstitialAd(int isDownloaded, int adType) {
        Firebase.setAndroidContext(this);
        Firebase root = new Firebase("https://notes-app-db.example/Ad");
        root.addValueEventListener(new PdfLoadListener(this, isDownloaded, adType));
    }

    public void showAds() {
        // Until the load callback has set mInterstitialAd, nothing is shown and this only logs.
        if (mInterstitialAd != null) {
            mInterstitialAd.c(PdfShowActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    final void checkPDF() {


        String path = getApplicationContext().getFilesDir() + "/" + "private_pdfs/" + saveFileName;

        File file = new File(path);

        boolean exists = file.exists();
        // The first argument is 1 when the file is already saved and 0 otherwise. The ad type
        // passed from here is always 0.
        if (exists) {
            interstitialAd(1, 0);
        } else {
            interstitialAd(0, 0);
        }
    }

    final void downloadPDF(String adFirebase) {
        File root = new File(getFilesDir(), "private_pdfs");
        String url = PDF_URL;
        String dirPath = root.getPath();
        String fileName = saveFileName;

        w0_2 modelFileCacheManager = new w0_2(url, dirPath, fileName);
        b4.b_2 downloader = new b4.b_2(modelFileCacheManager);

        // Set the download callbacks
        downloader.n = new PdfProgressListener(this);
        downloader.o = new PdfProgressListener(this);
        downloader.p = new PdfProgressListener(this);
        downloader.l = new PdfProgressListener(this);
        downloader.m = new PdfDownloadListener(this, adFirebase);

        // The download id is the hash of the MD5 of url, directory and file name
        StringBuilder builder = o1_2.j(downloader.b);
        String separator = File.separator;
        String idSource = builder.append(separator).append(downloader.c).append(separator).append(downloader.d).toString();
        byte[] digest;
        try {
            // MD5 and UTF-8 are required on every Java platform, so these catches should never
            // run.
            digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        // Pads each byte to two hex digits, so the 16-byte digest always gives 32 characters. For
        // example, byte 0x0a becomes "0a", not "a".
        for (byte b : digest) {
            int value = b & 0xff;
            if (value < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(value));
        }
        // This is String.hashCode of that text. The same url, folder and name always give the same
        // id, which may be negative.
        downloader.q = hex.toString().hashCode();

        // Queue the request and start it
        a4.b_2 queue = a4.b_2.x();
        ((Map) queue.v).put(downloader.q, downloader);
        downloader.s = 1;
        downloader.e = ((AtomicInteger) queue.w).incrementAndGet();
        downloader.f = x3.a_2.a().a.a.submit(new a4.c_2(downloader));
        // Stored before the Cancel button and onDestroy use it. Until the first download it stays
        // 0.
        downloadId = downloader.q;

        mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            na.k_2.b(downloadId);
            mProgressDialog.dismiss();
        });
        // Same finishing check as in loadAds.
        if (!this.isFinishing()) {
            mProgressDialog.show();
        }
    }

}
