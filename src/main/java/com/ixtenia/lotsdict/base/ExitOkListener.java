package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;

import com.ixtenia.lotsdict.util.AppUtil;

/**
 * Confirms the exit. It records the exited flag first, so later back presses go to
 * ExitDialogManager, then finishes the activity.
 */
class ExitOkListener implements DialogInterface.OnClickListener 
{
    final TitledActivity net;

    ExitOkListener(TitledActivity n) 
    {
        net = n;
    }

    public void onClick(DialogInterface dlg, int which)
    {
        if (dlg != null)
            dlg.dismiss();
        AppUtil.setExited(net, true);
        net.finish();
    }
}
