// Stand-in for the PDF view library's configurator: load() opens the document with PDFBox and
// calls the listeners with its real page count, or the error listener when it can't be read.
package pdfconfig;

import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.pdmodel.PDDocument;

import pdfevents.ErrorListener;
import pdfevents.LoadCompleteListener;
import pdfevents.PageChangeListener;
import pdfevents.TapListener;
import scrolling.ScrollHandle;
import sources.DocumentSource;

public final class PdfConfigurator {
    public boolean swipeEnabled;
    public boolean horizontalSwipe;
    public boolean doubleTapEnabled;
    public int defaultPage;
    public int pageSpacing;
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
        int pageCount;
        try (PDDocument document = source.open()) {
            pageCount = document.getNumberOfPages();
        } catch (Exception e) {
            if (errorListener != null) {
                errorListener.onError(e);
            } else {
                Log.e("PDFView", "load pdf error", e);
            }
            return;
        }
        view.setOnClickListener(tapListener == null ? null : v -> tapListener.onTap());
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(defaultPage, pageCount);
        }
        if (loadCompleteListener != null) {
            loadCompleteListener.loadComplete(pageCount);
        }
    }
}
