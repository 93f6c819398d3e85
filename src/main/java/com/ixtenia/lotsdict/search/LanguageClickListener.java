/*
 * Handles a pick in the language dialog that SettingFragment opens, writing the choice to Prefs
 * and, for a fixed language, switching locale.
 */
package com.ixtenia.lotsdict.search;

import android.content.DialogInterface;

import com.ixtenia.lotsdict.util.Prefs;

/**
 * onClick listener for choosing language
 */
// language selection items click handler
class LanguageClickListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;
    LanguageClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.langText.setText(fragment.langNames[which]);
        // Item 0 is auto-detect, which only records the preference, with no locale change or
        // restart.
        if (which == 0) {
            Prefs.putBoolean("auto_language", true);
            Prefs.putString("language", "auto");
        } else {
            // Item 1 stores "cn" and applies locales[0], and item 2 stores "tw" and applies
            // locales[1]. The restart then rebuilds the screens in that locale.
            Prefs.putString("language", which == 1 ? "cn" : "tw");
            fragment.applyLocale(which - 1);
            Prefs.putBoolean("auto_language", false);
            fragment.restartActivity();
        }
    }
}
