/*
 * Handles a pick in the font-size dialog: shows the chosen name in the setting row and stores the
 * picked index under "font".
 */
package com.ixtenia.lotsdict.search;

import android.content.DialogInterface;

import com.ixtenia.lotsdict.util.Prefs;

class FontSizeClickListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    FontSizeClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.fontText.setText(fragment.fontSizeNames[which]);
        Prefs.putInt("font", which);
    }
}
