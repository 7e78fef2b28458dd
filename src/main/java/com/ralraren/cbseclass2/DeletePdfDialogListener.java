/*
 * Asks the user to confirm before a stored PDF is deleted. The deletion itself is handed to
 * DeletePdfClickListener, which receives this listener as its owner so it can reach the activity
 * and its delete card.
 */
package com.ralraren.cbseclass2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeletePdfDialogListener implements View.OnClickListener
{
    public final PdfShowActivity activity;
    public final String fileName;

    public DeletePdfDialogListener(PdfShowActivity activity, String fileName)
    {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View v)
    {
        AlertDialog.Builder param = new AlertDialog.Builder(activity);

        param.setIcon(R.drawable.ic_baseline_delete_24);
        param.setTitle("Delete PDF");
        param.setMessage("Are you sure, you want to delete this PDF?");
        DeletePdfClickListener obj = new DeletePdfClickListener(this, fileName);
        param.setPositiveButton("Yes", obj);
        // A null listener on No means the button only closes the dialog and leaves the file in
        // place.
        param.setNegativeButton("No", null);
        param.create().show();
    }
}
