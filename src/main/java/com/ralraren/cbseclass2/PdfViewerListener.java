/*
 * Handles taps and page changes from the PDF view for a PdfViewerActivity. A tap flips the system
 * bars using the activity's cnt counter. A page change records the current page and writes it into
 * the page-count label. The mode is stored, but every case does the same thing, so any value
 * behaves alike.
 */
package com.ralraren.cbseclass2;

import pdfevents.PageChangeListener;
import pdfevents.TapListener;

public final class PdfViewerListener implements TapListener, PageChangeListener {
    public final int mode;
    public final PdfViewerActivity viewer;

    public PdfViewerListener(PdfViewerActivity pdfViewerActivity, int i) {
        this.mode = i;
        this.viewer = pdfViewerActivity;
    }

    @Override
    public final void onTap() {
        switch (this.mode) {
            case 0:
                PdfViewerActivity activity = this.viewer;
                // cnt is raised before the test. From 0, the first tap makes 1 and shows the bars,
                // and the second makes 2 and hides them. The counter lives on the activity, so
                // listeners of different modes share its parity.
                int i = activity.cnt + 1;
                activity.cnt = i;
                if (i % 2 == 0) {
                    activity.hideSystemUI();
                    return;
                } else {
                    activity.showSystemUI();
                    return;
                }
            case 1:
                PdfViewerActivity activity2 = this.viewer;
                int i2 = activity2.cnt + 1;
                activity2.cnt = i2;
                if (i2 % 2 == 0) {
                    activity2.hideSystemUI();
                    return;
                } else {
                    activity2.showSystemUI();
                    return;
                }
            default:
                PdfViewerActivity activity3 = this.viewer;
                int i3 = activity3.cnt + 1;
                activity3.cnt = i3;
                if (i3 % 2 == 0) {
                    activity3.hideSystemUI();
                    return;
                } else {
                    activity3.showSystemUI();
                    return;
                }
        }
    }

    @Override
    public final void onPageChanged(int pageNo, int pageCount) {
        switch (this.mode) {
            case 0:
                PdfViewerActivity activity = this.viewer;
                // The callback's page number is zero-based, so it is stored as is and shown plus
                // one: page index 4 of 10 prints (5 / 10).
                activity.pageNo = pageNo;
                activity.pageCnt.setText("(" + (pageNo + 1) + " / " + pageCount + ")");
                return;
            case 1:
                PdfViewerActivity activity2 = this.viewer;
                activity2.pageNo = pageNo;
                activity2.pageCnt.setText("(" + (pageNo + 1) + " / " + pageCount + ")");
                return;
            default:
                PdfViewerActivity activity3 = this.viewer;
                activity3.pageNo = pageNo;
                activity3.pageCnt.setText("(" + (pageNo + 1) + " / " + pageCount + ")");
                return;
        }
    }
}
