/*
 * Negative-button handler that closes the exit prompt and leaves the activity open. It does
 * nothing if given a null dialog.
 */
package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener
{
    final TitledActivity activity;

    ExitCancelListener(TitledActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dlg, int which)
    {
        if (dlg != null)
            dlg.dismiss();
    }
}
