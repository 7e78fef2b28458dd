// Stand-in for the PDF view library's listener of the same role.
package pdfevents;

public interface ErrorListener {
    void onError(Throwable error);
}
