/*
 * Switches a PDF between night and day rendering on each click, using the viewer's ngtPDF counter
 * as the toggle state.
 */
package com.ralraren.cbseclass2;

import android.view.View;

import java.io.File;

public final class PdfNightToggleListener implements View.OnClickListener {
    public final File file;
    public final PdfViewerActivity viewer;

    public PdfNightToggleListener(PdfViewerActivity pdfViewerActivity, File file2) {
        this.viewer = pdfViewerActivity;
        this.file = file2;
    }

    @Override
    public final void onClick(View view) {
        PdfViewerActivity activity = this.viewer;
        // An odd count loads night and an even count loads day, and the count then rises. If it
        // starts at 1, the first click shows night and the second shows day.
        if (activity.ngtPDF % 2 == 1) {
            activity.loadPDFNight(this.file);
        } else {
            activity.loadPDFDay(this.file);
        }
        activity.ngtPDF++;
    }
}
