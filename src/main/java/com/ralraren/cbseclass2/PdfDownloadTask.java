/*
 * Fetches a remote PDF over HTTPS in the background, then renders it in PdfSecureActivity's
 * PDFView. doInBackground opens the first URL and returns a buffered stream of the body, but only
 * on HTTP 200. onPostExecute, which runs on the UI thread, hands that stream to a PdfConfigurator
 * with swiping, double tap, page spacing, a scroll handle and PdfViewListener callbacks. It also
 * registers this task as the configurator's load-complete and error listener, whose methods then
 * update the activity's progress bar.
 */
package com.ralraren.cbseclass2;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import pdfconfig.PdfConfigurator;
import pdfevents.ErrorListener;
import pdfevents.LoadCompleteListener;
import scrolling.ScrollHandle;
import sources.StreamHolder;

public final class PdfDownloadTask extends AsyncTask implements LoadCompleteListener, ErrorListener
{
    public final PdfSecureActivity activity;

    public PdfDownloadTask(PdfSecureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
        // Only urls[0] is read, and any further arguments are ignored.
        String[] urls = (String[]) params;
        // If the task is already cancelled, the activity's mTask is cancelled as well. The request
        // below still runs afterwards.
        if (isCancelled())
        {
            activity.mTask.cancel(true);
        }

        BufferedInputStream stream = null;
        try
        {
            HttpsURLConnection connection = (HttpsURLConnection) new URL(urls[0]).openConnection();
            // Any status other than 200 leaves stream null. An IOException does the same after
            // printing its trace, so the result is null on every failure.
            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK)
            {
                stream = new BufferedInputStream(connection.getInputStream());
            }
        }

        catch (IOException e)
        {
            e.printStackTrace();
        }

        // The stream is not closed here because onPostExecute passes it on to the viewer.
        return stream;
    }

    @Override
    public final void onPostExecute(Object result)
    {
        InputStream stream = (InputStream) result;
        PDFView pdfView = activity.pdfView;
        // Load remote PDF from url
        PdfConfigurator configurator = new PdfConfigurator(pdfView, new StreamHolder(stream, 16));
        configurator.swipeEnabled = true;
        configurator.horizontalSwipe = false;
        configurator.doubleTapEnabled = true;
        configurator.pageSpacing = 15;
        // Two separate PdfViewListener instances with this task as owner, so their handlers can
        // reach the activity through task.activity.
        configurator.tapListener = new PdfViewListener(this);
        configurator.pageChangeListener = new PdfViewListener(this);
        configurator.scrollHandle = new ScrollHandle(activity);
        configurator.loadCompleteListener = this;
        configurator.errorListener = this;
        configurator.load();
        activity.pdfView.setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    public final void onCancelled()
    {
    }

    @Override
    public final void hideProgress()
    {
        // Hides the activity's progress bar without showing any message.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showDownloadError()
    {
        // Hides the progress bar and shows a short toast instead of the document.
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Something went Wrong!", Toast.LENGTH_SHORT).show();
    }

}
