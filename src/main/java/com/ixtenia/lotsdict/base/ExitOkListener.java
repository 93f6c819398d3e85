/*
 * Confirm handler for the first exit prompt: it dismisses the prompt, records the exit through
 * AppUtil and finishes the activity. TitledActivity reads that flag on later back presses and
 * shows ExitDialogManager's dialog instead.
 */
package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;

import com.ixtenia.lotsdict.util.AppUtil;

class ExitOkListener implements DialogInterface.OnClickListener 
{
    final TitledActivity activity;

    ExitOkListener(TitledActivity activity) 
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dlg, int which)
    {
        if (dlg != null)
            dlg.dismiss();
        AppUtil.setExited(activity, true);
        activity.finish();
    }
}
