/*
 * Runs when the user confirms the delete dialog. It removes the named PDF from the private_pdfs
 * folder under the app's internal files directory, then hides the activity's delete card once the
 * activity's current file no longer exists.
 */
package com.ralraren.cbseclass2;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

public final class DeletePdfClickListener implements DialogInterface.OnClickListener
{
    public final DeletePdfDialogListener owner;
    public final String fileName;

    public DeletePdfClickListener(DeletePdfDialogListener owner, String fileName)
    {
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface paramDialogInterface, final int paramInt)
    {
        DeletePdfDialogListener dlg = this.owner;
        File dir = new File(dlg.activity.getFilesDir() + "/private_pdfs/");
        File file = new File(dir, fileName);
        // The boolean returned by delete() is not checked. The existence test below decides what
        // the UI shows.
        file.delete();
        String file_path = dlg.activity.getApplicationContext().getFilesDir()+ "/private_pdfs/"+dlg.activity.saveFileName;
        File file1 = new File(file_path);
        // The test uses the activity's saveFileName, not fileName. If a different file was
        // deleted, the card stays visible while the current PDF still exists.
        if(!file1.exists())
        {
            dlg.activity.dltCard.setVisibility(View.GONE);
        }
    }
}
