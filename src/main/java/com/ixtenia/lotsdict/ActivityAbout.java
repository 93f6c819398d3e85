/*
 * Shows the about screen. onCreate sets the layout, writes "v" plus the version name into the
 * version text, and gives the check-update button an AboutClickListener tied to this activity.
 */
package com.ixtenia.lotsdict;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.BaseActivity;

/**
 * 关于应用的Activity
 * */
public class ActivityAbout extends BaseActivity {
	private TextView versionText;
	private Button checkUpdateButton;
	
	/**
	 * Get the name of this application's version.
	 *
	 * @return
	 *     The version name.
	 */
	public String getVersionName() {
	    // Reads this package's version name from the package manager. If the lookup fails in any
	    // way, the fixed string below is returned instead.
	    try {
	        return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	    }
	    catch (Exception e) {
	        return "0.1.1";
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about);
		versionText = (TextView) findViewById(R.id.version_tv_id);
		checkUpdateButton = (Button) findViewById(R.id.button_check_update);
		versionText.setText("v" + getVersionName());
		checkUpdateButton.setOnClickListener(new AboutClickListener(this));
	}

	@Override
	protected void onDelayedInit() {
	}
}
