/*
 * Landing screen for one note. It sets the shared downloader settings, builds the private file
 * name from category and note name, and on a download press runs checkPDF. checkPDF works out
 * whether the file is already saved and whether the note is secure, and interstitialAd reads "/Ad"
 * once and passes both flags to PdfLoadListener. downloadPDF queues the file into
 * files/private_pdfs with progress and completion listeners, and shows a cancelable progress
 * dialog. onStart shows the delete button when the file exists and listens on "/Ad/Native" until
 * onStop; onDestroy cancels the download by downloadId.
 */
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
import com.firebase.client.ValueEventListener;

import adinit.AdsSdk;
import adlogging.AdLogger;
import adrequest.AdRequest;
import downloads.DownloadConfig;
import downloads.DownloadExecutors;
import downloads.DownloadQueue;
import downloads.DownloadRequest;
import downloads.DownloadStore;
import downloads.HttpClient;
import interstitial.LoadedInterstitial;
import nativead.NativeAdLoader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PdfShowActivity extends AppCompatActivity {
    String PDF_URL;
    String saveFileName;
    ProgressDialog mProgressDialog;
    ProgressDialog loadingDialog;
    int downloadId;
    String catName;
    String nativeFirebase;
    Firebase nativeRoot;
    ValueEventListener nativeListener;
    /**
     * Stays "no" when the intent carries no "secure" extra.
     */
    String secureOrNot = "no";
    LoadedInterstitial mInterstitialAd;
    String[] arr = new String[2];
    Button dnlod_btn;
    ImageButton btn_back;
    TextView title;
    CardView dltCard;
    ImageButton dltImageBtn;
    int i = 0;

    /**
     * Returns s from index 31 onward and throws StringIndexOutOfBoundsException when s is shorter
     * than 31 characters.
     */
    public String removeFirstChar(String s) {
        return s.substring(31);
    }


    private void onBackButtonClicked(View v) {
        finish();
    }

    public static void onBackButtonClicked(PdfShowActivity pdfShowActivity, View view) {
        pdfShowActivity.onBackButtonClicked(view);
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
        HttpClient httpClient = new HttpClient();
        // INSTANCE is a static shared object, so these settings apply to whatever else reads it,
        // not only to this screen.
        DownloadConfig config = DownloadConfig.INSTANCE;
        // Both timeouts are 20000 ms, that is 20 seconds.
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";
        config.httpClient = httpClient;
        config.store = new DownloadStore();
        DownloadQueue.getInstance();

        Bundle extras = getIntent().getExtras();
        PDF_URL = extras.getString("pdfUrl");
        catName = extras.getString("catName");
        // Only a non-null extra replaces the "no" default, so equals in checkPDF never runs on
        // null.
        if (extras.getString("secure") != null) {
            secureOrNot = extras.getString("secure");
        }

        title.setText(extras.getString("pdfName"));

        btn_back.setOnClickListener(this::onBackButtonClicked);

        // Same rule as NotesAdapter.changeSavedColor, e.g. "Physics_Ch1.pdf"; a missing extra
        // becomes the text "null" in the name.
        saveFileName = catName + "_" + extras.getString("pdfName") + ".pdf";

        PlaceholderListener listener = new PlaceholderListener(0);

        // Initialize the Google Mobile Ads SDK.
        AdsSdk.initialize(this, listener);

        // The delete dialog listener gets the same file name that the download writes.
        dltImageBtn.setOnClickListener(new DeletePdfDialogListener(this, saveFileName));

        dnlod_btn.setOnClickListener(view -> {
            checkPDF();
        });
    }

    @Override
    public void onDestroy() {

        // Dismissing the dialog here keeps it from outliving the window. downloadId is still 0 if
        // downloadPDF never ran.
        mProgressDialog.dismiss();
        DownloadQueue.cancel(downloadId);
        super.onDestroy();
    }

    @Override
    public void onStart() {

        super.onStart();

        // This only makes the card visible; onCreate is what hides it.
        String path = getApplicationContext().getFilesDir() + "/" + "private_pdfs/" + saveFileName;

        File file = new File(path);

        boolean exists = file.exists();
        if (exists) {
            dltCard.setVisibility(View.VISIBLE);
        }

        Firebase.setAndroidContext(this);
        // The node URL is the configured database URL plus "/Ad/Native".
        nativeRoot = new Firebase(getString(R.string.firebase_database_url) + "/Ad/Native");
        nativeListener = nativeRoot.addValueEventListener(new PdfProgressListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener that onStart added, so that each start holds one.
        nativeRoot.removeEventListener(nativeListener);
    }

    /**
     * Builds a native ad loader for the given unit id. If adding the listener fails, the build
     * still runs without it, and if the build fails, a loader with no listener is used, so loadAd
     * is always reached.
     */
    final void nativeAd(String nativeLink) {
        AdsSdk.initialize(this, null);
        NativeAdLoader.Builder adLoaderBuilder = new NativeAdLoader.Builder(this, nativeLink);

        try {
            adLoaderBuilder.forNativeAd(new PdfNativeAdListener(this));
        } catch (RemoteException e) {
            AdLogger.warning("Failed to add google native ad listener", e);
        }

        NativeAdLoader adLoader;
        try {
            adLoader = adLoaderBuilder.build();
        } catch (RemoteException e) {
            AdLogger.error("Failed to build AdLoader.", e);
            adLoader = new NativeAdLoader(this, null);
        }

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adLoader.loadAd(adRequest.build());
    }

    /**
     * Shows a non-cancelable "Please wait..." dialog unless the activity is finishing, then loads
     * an interstitial, whose callback gets count and adType.
     */
    final void loadAds(String adId, int count, int adType) {
        if (!this.isFinishing()) {
            loadingDialog = ProgressDialog.show(PdfShowActivity.this, "", "Please wait...", true, false);
        }

        AdRequest.Builder adRequest = new AdRequest.Builder();
        LoadedInterstitial.load(PdfShowActivity.this, adId, adRequest.build(), new PdfAdLoadCallback(this, count, adType));
    }

    final void interstitialAd(int isDownloaded, int adType) {
        Firebase.setAndroidContext(this);
        Firebase root = new Firebase(getString(R.string.firebase_database_url) + "/Ad");
        root.addListenerForSingleValueEvent(new PdfLoadListener(this, isDownloaded, adType));
    }

    /**
     * Shows the interstitial only if one has been stored in mInterstitialAd; otherwise it just
     * logs.
     */
    public void showAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(PdfShowActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    final void checkPDF() {


        String path = getApplicationContext().getFilesDir() + "/" + "private_pdfs/" + saveFileName;

        File file = new File(path);

        boolean exists = file.exists();
        // The first argument is 1 when the file is already saved and 0 otherwise. The second is 1
        // for a secure note, which then opens in PdfSecureActivity instead of downloading.
        int secure = secureOrNot.equals("yes") ? 1 : 0;
        // For example, a saved file on a note marked "yes" gives interstitialAd(1, 1).
        if (exists) {
            interstitialAd(1, secure);
        } else {
            interstitialAd(0, secure);
        }
    }

    /**
     * adFirebase goes only to the completion listener, PdfDownloadListener.
     */
    final void downloadPDF(String adFirebase) {
        File root = new File(getFilesDir(), "private_pdfs");
        String url = PDF_URL;
        String dirPath = root.getPath();
        String fileName = saveFileName;

        DownloadRequest.Builder requestBuilder = new DownloadRequest.Builder(url, dirPath, fileName);
        DownloadRequest downloader = new DownloadRequest(requestBuilder);

        // Set the download callbacks
        downloader.n = new PdfProgressListener(this);
        downloader.o = new PdfProgressListener(this);
        downloader.p = new PdfProgressListener(this);
        downloader.l = new PdfProgressListener(this);
        downloader.m = new PdfDownloadListener(this, adFirebase);

        // The download id is the hash of the MD5 of url, directory and file name
        StringBuilder builder = new StringBuilder(downloader.b);
        String separator = File.separator;
        String idSource = builder.append(separator).append(downloader.c).append(separator).append(downloader.d).toString();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(idSource.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each byte is masked to 0 to 255, and values below 16 get a leading "0", so 0x0a gives
        // "0a" rather than "a" and a 16-byte digest gives 32 characters. hashCode then folds that
        // text into the int id, and two different texts can share one int.
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int value = b & 0xff;
            if (value < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(value));
        }
        downloader.q = hex.toString().hashCode();

        // Queue the request and start it
        DownloadQueue queue = DownloadQueue.getInstance();
        ((Map) queue.v).put(downloader.q, downloader);
        downloader.s = 1;
        downloader.e = ((AtomicInteger) queue.w).incrementAndGet();
        downloader.f = DownloadExecutors.DOWNLOADS.submit(downloader);
        // Kept for the dialog's Cancel button and for onDestroy.
        downloadId = downloader.q;

        mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            DownloadQueue.cancel(downloadId);
            mProgressDialog.dismiss();
        });
        // A dialog shown on a finishing activity can fail, so it is shown only while the activity
        // is alive.
        if (!this.isFinishing()) {
            mProgressDialog.show();
        }
    }

}
