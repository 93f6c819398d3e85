/*
 * Builds the settings tab: every option row is wired to this fragment's onClick, which opens a
 * dialog, another activity or a market link. The language and font dialogs hand picks to
 * LanguageClickListener and FontSizeClickListener, which read langNames and fontSizeNames and
 * write langText and fontText, so initViews must run before those dialogs open. A language pick
 * calls applyLocale and then restartActivity, so the screens are rebuilt in the new locale. The
 * hidden flag, kept by onHiddenChanged, makes onResume call refreshData only while the tab is
 * shown.
 */
package com.ixtenia.lotsdict.search;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.ActivityAbout;
import com.ixtenia.lotsdict.ActivityInfo;
import com.ixtenia.lotsdict.DonateActivity;
import com.ixtenia.lotsdict.WordRecite;
import com.ixtenia.lotsdict.base.TitledFragment;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.Prefs;

import java.util.Locale;

/**
 * The implement of the personal information nav item
 */
public class SettingFragment extends TitledFragment implements View.OnClickListener {
    private RelativeLayout newWordLayout; // to access the new word list
    private RelativeLayout historyLayout; // to access the history record list
    private RelativeLayout langLayout; // to choose the language
    private RelativeLayout fontLayout; // to choose the font size
    private RelativeLayout appLayout; // to visit other apps
    private RelativeLayout feedbackLayout; // to send feedback
    private RelativeLayout donateLayout; // to donate us
    private RelativeLayout aboutLayout; // about page
    private RelativeLayout rateLayout; // to rate the app in the market
    private RelativeLayout info1Layout; // history news
    private RelativeLayout info2Layout; //Chinese history

    @Override
    protected void onFragmentCreated() {
    }

    /**
     * apply the locale change
     */
    public void applyLocale(int index) {
        // Changes the shared Resources configuration in place. The index picks from locales, where
        // LanguageClickListener passes only 0 or 1, and an index above 3 throws
        // ArrayIndexOutOfBoundsException.
        Resources resources = getResources();
        Configuration changeConfig = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        changeConfig.locale = locales[index];
        // Text already on screen keeps the old language until its views are recreated, which is
        // why restartActivity follows the change.
        resources.updateConfiguration(changeConfig, dm);
    }

    // locales of supported languages
    private Locale[] locales = new Locale[]{
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE,
            Locale.ENGLISH,
            Locale.JAPANESE
    };

    // TV to display the chosen language
    TextView langText;
    // language names
    String[] langNames = new String[]{
            "自动检测",
            "简体中文",
            "繁体中文"
    };

    // TV to display the chosen font size
    TextView fontText;
    // available font sizes
    String[] fontSizeNames = new String[]{
            "小",
            "中",
            "大",
            "特大"
    };

    @Override
    protected void onFragmentStarted() {
    }

    @Override
    protected void onFragmentStopped() {
    }

    @Override
    protected void initFragment() {
        // initViews calls getView(), so the layout from getLayoutId must already be inflated when
        // this runs.
        showTitleRes(R.string.tabname_personal);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_setting;
    }

    /**
     * initialise the views in the setting fragment
     */
    public void initViews() {
        // Each lookup is cast to RelativeLayout, so these ids in layout_setting must be
        // RelativeLayouts or the cast throws.
        newWordLayout = (RelativeLayout) getView().findViewById(R.id.me_newword);
        historyLayout = (RelativeLayout) getView().findViewById(R.id.me_historyword);
        langLayout = (RelativeLayout) getView().findViewById(R.id.me_lang);
        fontLayout = (RelativeLayout) getView().findViewById(R.id.me_font);
        appLayout = (RelativeLayout) getView().findViewById(R.id.me_app);
        feedbackLayout = (RelativeLayout) getView().findViewById(R.id.me_feedback);
        donateLayout = (RelativeLayout) getView().findViewById(R.id.me_donate);
        aboutLayout = (RelativeLayout) getView().findViewById(R.id.me_about);
        rateLayout = (RelativeLayout) getView().findViewById(R.id.me_rate);
        info1Layout = (RelativeLayout) getView().findViewById(R.id.me_info_1);
        info2Layout = (RelativeLayout) getView().findViewById(R.id.me_info_2);

        // langText and fontText are package-visible because the dialog listeners set their text
        // directly.
        langText = (TextView) getView().findViewById(R.id.tv_tw);
        fontText = (TextView) getView().findViewById(R.id.tv_font);

        // All rows share this fragment as listener, and onClick tells them apart by view id.
        newWordLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        langLayout.setOnClickListener(this);
        fontLayout.setOnClickListener(this);
        appLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        donateLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        info1Layout.setOnClickListener(this);
        info2Layout.setOnClickListener(this);

        // A missing preference defaults to "cn", which gives index 1. A value ending in "tw" gives
        // 2, and anything else, such as "auto", gives 0. The "cn" test ignores case; the "tw" test
        // does not.
        String language = Prefs.getString("language", "cn");
        int index = 0;

        if (language.equalsIgnoreCase("cn")) {
    	   index = 1;
    	} else if (language.endsWith("tw")) {
            index = 2;
        }
        langText.setText(langNames[index]);
    }

    public void refreshData() {
    }

    /**
     * Restart the current activity to make the language setting
     * apply
     */
    public void restartActivity() {
        // Relaunches the activity with the intent it was started with. Transitions are zeroed
        // before and after finish so the swap shows no animation. Any exception is swallowed and
        // the activity stays as it is.
        try {
        	Intent intent = getActivity().getIntent();
    		getActivity().overridePendingTransition(0, 0);
    		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    		getActivity().finish();
    		getActivity().overridePendingTransition(0, 0);
    		startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * On click listener of options in setting panel
     */
	@Override
	public void onClick(View view) {
		Intent intent;
		// Ids not listed here do nothing.
		switch (view.getId()) {
            case R.id.me_font:
                // FontSizeClickListener stores the picked index. The dialog marks no current size,
                // since setItems shows a plain list.
                new AlertDialog.Builder(getActivity())
                        .setTitle("设置字体大小")
                        .setItems(fontSizeNames, new FontSizeClickListener(this))
                        .create()
                        .show();
				break;
            // The new-word and history rows open the same WordRecite screen, told apart by the
            // comeType extra: 0 here, and 1 for history.
            case R.id.me_newword:
                intent = new Intent();
                intent.setClass(getActivity(), WordRecite.class);
                intent.putExtra("comeType", 0);
                startActivity(intent);
                applyLeftTransition();
                break;
            case R.id.me_historyword:
                intent = new Intent();
                intent.setClass(getActivity(), WordRecite.class);
                intent.putExtra("comeType", 1);
                startActivity(intent);
                applyLeftTransition();
                break;
            case R.id.me_app:
                c.a.b_2.a(getActivity()).c(getActivity(), "YOUR_APP_ID");
                break;
            case R.id.me_feedback:
                com.feedback.a_2.a(getActivity());
                break;
            case R.id.me_lang:
                // Unlike the font dialog, the language dialog has no title, and picks go to
                // LanguageClickListener.
                new AlertDialog.Builder(getActivity())
                        .setItems(langNames, new LanguageClickListener(this))
                        .create()
                        .show();
                break;
            case R.id.me_donate:
                intent = new Intent();
                intent.setClass(getActivity(), DonateActivity.class);
                startActivity(intent);
                applyLeftTransition();
                break;
            case R.id.me_about:
                intent = new Intent();
                intent.setClass(getActivity(), ActivityAbout.class);
                startActivity(intent);
                applyLeftTransition();
                break;
            case R.id.me_rate:
                // Builds a market: URI from this app's package name, so the store page opened is
                // this app's own.
                AppUtil.openUrl(getActivity(), "market://details?id=" + getActivity().getPackageName());
                break;
            case R.id.me_info_1:
                // Both info rows open ActivityInfo and differ only in the title extra and the
                // comeId extra.
                intent = new Intent(getActivity(), ActivityInfo.class);
                intent.putExtra("title", "历史资讯");
                intent.putExtra("comeId", "e20146a957a04264919fed57963a4be5");
                startActivity(intent);
                applyLeftTransition();
                break;
            case R.id.me_info_2:
                intent = new Intent(getActivity(), ActivityInfo.class);
                intent.putExtra("title", "中国历史");
                intent.putExtra("comeId", "7d186708b641486a82de1f2c3f16e360");
                startActivity(intent);
                applyLeftTransition();
                break;
        }
	}

    /**
     * Records the hidden state so onResume skips refreshData while another tab is showing. Showing
     * this tab again refreshes at once.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refreshData();
        }
    }

	private boolean hidden;

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refreshData();
        }
    }
}
