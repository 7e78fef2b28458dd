// Stand-in for the PDF view library's load-complete listener, under the method name its caller
// (PdfDownloadTask) gives it.
package pdfevents;

public interface LoadCompleteListener {
    void hideProgress();
}
