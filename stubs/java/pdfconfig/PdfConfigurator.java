// Stand-in for the PDF view library's configurator: load() reads the document with PDFBox on a
// worker thread, as the library decodes in the background, then calls the listeners on the main
// thread with its real page count, or the error listener when it can't be read.
package pdfconfig;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.pdfbox.pdmodel.PDDocument;

import pdfevents.ErrorListener;
import pdfevents.LoadCompleteListener;
import pdfevents.PageChangeListener;
import pdfevents.TapListener;
import scrolling.ScrollHandle;
import sources.DocumentSource;

public final class PdfConfigurator {
    private static final Executor DECODER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean swipeEnabled;
    public boolean horizontalSwipe;
    public boolean doubleTapEnabled;
    public int defaultPage;
    public int pageSpacing;
    public boolean nightMode;
    public TapListener tapListener;
    public PageChangeListener pageChangeListener;
    public ScrollHandle scrollHandle;
    public LoadCompleteListener loadCompleteListener;
    public ErrorListener errorListener;

    private final PDFView view;
    private final DocumentSource source;

    public PdfConfigurator(PDFView view, DocumentSource source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        DECODER.execute(() -> {
            int pageCount;
            try (PDDocument document = source.open()) {
                pageCount = document.getNumberOfPages();
            } catch (Exception e) {
                Log.e("PDFView", "load pdf error", e);
                if (errorListener != null) {
                    MAIN.post(errorListener::showDownloadError);
                }
                return;
            }
            MAIN.post(() -> {
                view.nightMode = nightMode;
                view.setOnClickListener(tapListener == null ? null : v -> tapListener.onTap());
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChanged(defaultPage, pageCount);
                }
                if (loadCompleteListener != null) {
                    loadCompleteListener.hideProgress();
                }
            });
        });
    }
}
