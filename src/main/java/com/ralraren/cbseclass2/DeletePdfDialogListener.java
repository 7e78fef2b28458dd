package com.ralraren.cbseclass2;

import android.view.View;

import com.google.android.gms.internal.ads.cn0;

import compat.AlertParams;

public final class DeletePdfDialogListener implements View.OnClickListener
{
    public final PdfShowActivity activity;
    public final String fileName;

    public DeletePdfDialogListener(PdfShowActivity activity, String fileName)
    {
        this.activity = activity;
        this.fileName = fileName;
    }

    /**
     * Nothing is deleted here. The file goes only when Yes is pressed, and No just closes the
     * dialog.
     */
    @Override
    public final void onClick(View v)
    {
        cn0 param = new cn0(activity);

        AlertParams alertDialogParams = (AlertParams) param.w;
        alertDialogParams.iconId = R.drawable.ic_baseline_delete_24;
        alertDialogParams.title = ("Delete PDF");
        alertDialogParams.message = ("Are you sure, you want to delete this PDF?");
        // fileName is captured now, so Yes deletes the file chosen when the dialog opened.
        DeletePdfClickListener obj = new DeletePdfClickListener(this, fileName);
        alertDialogParams.positiveButtonText = ("Yes");
        alertDialogParams.positiveButtonListener = (obj);
        alertDialogParams.negativeButtonText = ("No");
        alertDialogParams.negativeButtonListener = (null);
        param.k().show();
    }
}
