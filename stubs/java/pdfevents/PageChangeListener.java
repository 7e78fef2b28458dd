// Stand-in for the PDF view library's listener of the same role.
package pdfevents;

public interface PageChangeListener {
    void onPageChanged(int page, int pageCount);
}
