// Stand-in for the PDF view library's view: PdfConfigurator reads the document (PDFBox) and this
// view passes taps on and keeps the night mode of the last load; no page is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
