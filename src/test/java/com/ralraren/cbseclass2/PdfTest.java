/*
 * Drives the PDF notes screens through Robolectric against the local database and a local web
 * server. Each test opens the show screen the way a tapped "Maths" note does, by building it from
 * the intent the notes adapter starts, so its extras match the app's. It then checks download,
 * cancel, delete, secure and viewer behaviour through the files under the app's private_pdfs
 * folder and the screens started next. Static failure flags on LoadedInterstitial steer the
 * interstitial ad, and the teardown resets them.
 */
package com.ralraren.cbseclass2;

import static com.ralraren.cbseclass2.TestHosts.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import interstitial.LoadedInterstitial;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    /**
     * Started fresh before each test and stopped after it, so every test gets its own ephemeral
     * port.
     */
    private HttpServer server;

    @Before
    public void startApp() throws IOException {
        // Must run before any database write, because put goes through the Firebase client, which
        // needs the init provider set up.
        TestHosts.startApp();
        // Gives the screens interstitial and native ad ids to read. The native id "native-1" is
        // the value that readsTheNativeAdOnlyWhileStarted expects to see before it changes it.
        TestHosts.put("Ad", map("Interstitial1", "unit-1", "Interstitial2", "unit-2", "Native", "native-1"));
        // Any other path, such as /missing.pdf, gets a 404 from TestHosts.serve. The tests use
        // that to force a failed download.
        server = TestHosts.serve(Map.of("/three.pdf", pdf(3), "/text.pdf", "not a pdf".getBytes()));
    }

    @After
    public void stop() {
        // Stops the server immediately (zero-second delay) so its port and thread do not outlive
        // the test.
        server.stop(0);
        // The failure flags are static and would otherwise carry over into the next test in the
        // same JVM.
        LoadedInterstitial.failLoads = false;
        LoadedInterstitial.failShows = false;
    }

    /**
     * Builds a valid PDF of the given number of blank pages in memory. For example, pdf(3) yields
     * bytes that the viewer reports as "(1 / 3)".
     */
    static byte[] pdf(int pages) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The PDF screen as a tap on a note of the category "Maths" starts it. */
    private static ActivityController<PdfShowActivity> fromNotes(String name, String url, String secure) {
        // A plain set-up activity stands in as the notes list's context, so the intent the adapter
        // starts can be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotesModel note = new NotesModel("n", name, url, secure, 1);
        // Category "Maths" becomes the "Maths_" prefix of the saved file name, as checked by saved
        // and assertOpensViewer.
        NotesAdapter.onItemClicked(new NotesAdapter(host, new ArrayList<>(), "Notes/Maths", "Maths"), note, null);
        // The started intent carries the note's name, url and secure flag into the show screen.
        return Robolectric.buildActivity(PdfShowActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    private static File saved(String name) {
        // For the name "Unit 1" this gives filesDir/private_pdfs/Maths_Unit 1.pdf, the file the
        // tests create or expect.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "private_pdfs/Maths_" + name + ".pdf");
    }

    private static void assertOpensViewer(PdfShowActivity show, String name) {
        // Blocks until the show screen has queued a start, for up to the 10 s limit of waitUntil.
        Intent viewer = TestHosts.nextScreen(show);
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets only a file name, not a path, so it has to resolve the file itself.
        assertEquals("Maths_" + name + ".pdf", viewer.getStringExtra("saveFileName"));
    }

    @Test
    public void downloadBehindTheAdSavesThePdfAndOpensTheViewer() {
        PdfShowActivity show = fromNotes("Unit 1", TestHosts.base(server) + "/three.pdf", "no").get();
        // The note's name is shown as the screen title.
        assertEquals("Unit 1", show.title.getText().toString());
        show.dnlod_btn.performClick();
        // The viewer opens only once the ad flow has finished. The assertion waits for it rather
        // than expecting it at once.
        assertOpensViewer(show, "Unit 1");
        // Changing the interstitial unit after the viewer has opened must not cause a second
        // start. The null check below confirms that no extra screen was queued.
        TestHosts.put("Ad/Interstitial1", "unit-3");
        assertNull(shadowOf(show).getNextStartedActivity());
        assertTrue(saved("Unit 1").exists());
        // The final progress message reads 100 %, and the dialog is dismissed once the file is
        // saved.
        assertEquals("Opening... 100 %", shadowOf(show.mProgressDialog).getMessage());
        assertFalse(show.mProgressDialog.isShowing());
    }

    @Test
    public void aFailedAdStillDownloadsAndAFailedDownloadSaysSo() {
        // With the ad load failing, the download still goes ahead and the viewer still opens.
        LoadedInterstitial.failLoads = true;
        PdfShowActivity show = fromNotes("Unit 2", TestHosts.base(server) + "/three.pdf", "no").get();
        show.dnlod_btn.performClick();
        assertOpensViewer(show, "Unit 2");

        // /missing.pdf returns 404, so no file is saved, a toast appears and no screen starts.
        PdfShowActivity missing = fromNotes("Unit 3", TestHosts.base(server) + "/missing.pdf", "no").get();
        missing.dnlod_btn.performClick();
        TestHosts.waitUntil(() -> "Something went Wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved("Unit 3").exists());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void cancelStopsTheDownload() {
        server.createContext("/slow.pdf", exchange -> {
            // Announces 1 << 20 = 1,048,576 bytes. The loop sends exactly 64 × 16,384 of them with
            // 50 ms pauses, about 3.2 s in total, which leaves time to press cancel mid-download.
            exchange.sendResponseHeaders(200, 1 << 20);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 64; i++) {
                    out.write(new byte[16384]);
                    Thread.sleep(50);
                }
            } catch (IOException | InterruptedException e) {
                // the app hung up
            }
        });
        PdfShowActivity show = fromNotes("Slow", TestHosts.base(server) + "/slow.pdf", "no").get();
        show.dnlod_btn.performClick();
        // The "Opening... " prefix shows that the download is under way before cancel is pressed.
        TestHosts.waitUntil(() -> shadowOf(show.mProgressDialog).getMessage().toString().startsWith("Opening... "));
        // The progress dialog's negative button is the cancel action.
        show.mProgressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The partial download lives in a ".temp" file beside the target. Waiting for it to vanish
        // shows that the cancel cleaned up.
        TestHosts.waitUntil(() -> !new File(saved("Slow").getPath() + ".temp").exists());
        assertFalse(saved("Slow").exists());
        assertNull(shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void aSavedPdfShowsTheAdThenOpensEvenWhenTheAdFailsToShow() throws IOException {
        // Pre-saves a one-page PDF so the screen finds an existing copy.
        saved("Kept").getParentFile().mkdirs();
        Files.write(saved("Kept").toPath(), pdf(1));
        // The url points at a 404 path, so the viewer opening later proves the saved copy is used
        // without downloading.
        PdfShowActivity show = fromNotes("Kept", TestHosts.base(server) + "/missing.pdf", "no").get();
        // The delete card is visible because the saved file exists.
        assertEquals(View.VISIBLE, show.dltCard.getVisibility());
        show.dnlod_btn.performClick();
        assertOpensViewer(show, "Kept");

        // An ad that loads but fails to show must still lead to the viewer.
        LoadedInterstitial.failShows = true;
        show.dnlod_btn.performClick();
        assertOpensViewer(show, "Kept");
    }

    @Test
    public void aSecureNoteOpensTheSecureScreenInsteadOfDownloading() {
        // Port 1 is never contacted. A secure note hands its url to PdfSecureActivity instead of
        // downloading, so no file appears.
        PdfShowActivity show = fromNotes("Locked", "https://127.0.0.1:1/locked.pdf", "yes").get();
        show.dnlod_btn.performClick();
        Intent secure = TestHosts.nextScreen(show);
        assertEquals(PdfSecureActivity.class.getName(), secure.getComponent().getClassName());
        assertEquals("https://127.0.0.1:1/locked.pdf", secure.getStringExtra("pdf_url"));
        assertFalse(saved("Locked").exists());
    }

    @Test
    public void deleteAsksAndOnlyYesDeletes() throws IOException {
        saved("Old").getParentFile().mkdirs();
        Files.write(saved("Old").toPath(), pdf(1));
        PdfShowActivity show = fromNotes("Old", TestHosts.base(server) + "/three.pdf", "no").get();

        // The first round presses No and checks that the file and the delete card both stay.
        show.dltImageBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHosts.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(saved("Old").exists());
        assertEquals(View.VISIBLE, show.dltCard.getVisibility());

        // The second round presses Yes. The file is removed and the card is hidden.
        show.dltImageBtn.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHosts.waitUntil(() -> !saved("Old").exists());
        assertEquals(View.GONE, show.dltCard.getVisibility());
    }

    @Test
    public void theNativeAdFillsItsTemplate() {
        ActivityController<PdfShowActivity> controller = fromNotes("Ad", TestHosts.base(server) + "/three.pdf", "no");
        PdfShowActivity show = controller.get();
        // The template turns visible only after a native ad has loaded.
        TestHosts.waitUntil(() -> show.findViewById(R.id.my_template).getVisibility() == View.VISIBLE);
        // Reuses the shared check that the native ad id in the database is read on start but not
        // while the screen is stopped.
        TestHosts.readsTheNativeAdOnlyWhileStarted(controller, () -> show.nativeFirebase);
    }

    @Test
    public void viewerCountsPagesTogglesTheToolbarAndNightMode() throws IOException {
        saved("View").getParentFile().mkdirs();
        // Writes a three-page PDF under the name the viewer resolves from "Maths_View.pdf".
        Files.write(saved("View").toPath(), pdf(3));
        Intent intent = new Intent().putExtra("saveFileName", "Maths_View.pdf");
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // Page counts show as "(current / total)". The first render of this file gives "(1 / 3)".
        TestHosts.waitUntil(() -> "(1 / 3)".equals(viewer.pageCnt.getText().toString()));

        // Tapping the page hides the toolbar, and a second tap shows it again.
        viewer.pdfView.performClick();
        assertEquals(View.GONE, viewer.toolbar.getVisibility());
        viewer.pdfView.performClick();
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());

        // The first press sets ngtPDF to 2 with night mode on, and the second sets it back to 1
        // with night mode off.
        for (int mode : new int[] {2, 1}) {
            // Clearing the counter first means the wait below only passes once the PDF has been
            // rendered again after the toggle.
            viewer.pageCnt.setText("");
            viewer.nightPDF.performClick();
            assertEquals(mode, viewer.ngtPDF);
            TestHosts.waitUntil(() -> "(1 / 3)".equals(viewer.pageCnt.getText().toString()));
            assertEquals(mode == 2, viewer.pdfView.nightMode);
        }
    }

    @Test
    public void secureScreenStreamsHttpsAndToastsAFailure() throws Exception {
        // Only the unique temp name is kept. The file is removed so that keytool creates the store
        // at that path itself.
        File keys = File.createTempFile("keys", ".p12");
        keys.delete();
        keys.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", "secret").inheritIO().start();
        // Exit code 0 shows that keytool succeeded. Otherwise the keystore load below would fail.
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as the trust store, so the self-signed certificate is trusted.
        trust.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        // HttpsURLConnection connections opened afterwards in this JVM use this context and accept
        // the local certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 lets the system pick a free port, which is read back to form the base url.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        byte[] two = pdf(2);
        https.createContext("/two.pdf", exchange -> {
            exchange.sendResponseHeaders(200, two.length);
            exchange.getResponseBody().write(two);
            exchange.close();
        });
        https.start();
        String base = "https://127.0.0.1:" + https.getAddress().getPort();
        try {
            PdfSecureActivity secure = Robolectric.buildActivity(PdfSecureActivity.class,
                    new Intent().putExtra("pdf_url", base + "/two.pdf")).setup().get();
            // The progress bar hides once loading ends, whether it succeeded or failed. The
            // assertions that follow tell the two apart.
            TestHosts.waitUntil(() -> secure.progressBar.getVisibility() == View.GONE);
            // The two-page PDF streamed over HTTPS renders as "(1 / 2)".
            assertEquals("(1 / 2)", secure.pageCnt.getText().toString());
            secure.pdfView.performClick();
            assertEquals(View.GONE, secure.toolbar.getVisibility());

            // A 404 over HTTPS must end in the error toast.
            PdfSecureActivity missing = Robolectric.buildActivity(PdfSecureActivity.class,
                    new Intent().putExtra("pdf_url", base + "/missing.pdf")).setup().get();
            TestHosts.waitUntil(() -> missing.progressBar.getVisibility() == View.GONE);
            assertEquals("Something went Wrong!", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            https.stop(0);
        }
    }
}
