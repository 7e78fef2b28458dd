// Stand-in for the PDF view library's error listener, under the method name its caller
// (PdfDownloadTask) gives it; the configurator logs the error itself.
package pdfevents;

public interface ErrorListener {
    void showDownloadError();
}
