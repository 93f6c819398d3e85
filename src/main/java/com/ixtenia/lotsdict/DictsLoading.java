/*
 * Runs the startup screen. It settles the display language, the ad switches and the
 * translucent-bar preference, then picks and stores the main dictionary directory. If external
 * storage is available it starts a background LoadDictsTask; otherwise it shows the no-storage
 * error. unzipBeauty restores the dictionary data files from a bundled asset when checkDataFiles
 * finds them missing or short. goHome moves on to HomePage and finishes this screen.
 */
package com.ixtenia.lotsdict;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ads.sdk.AdSdk;

import com.googapp.lotsdict.R;
import com.tencent.mm.ui.MmLayout;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.util.DictInfo;
import com.ixtenia.lotsdict.util.DictPathUtils;
import com.ixtenia.lotsdict.util.FileUtils;
import com.ixtenia.lotsdict.util.Prefs;
import com.ixtenia.lotsdict.util.ResourceUtil;
import com.ixtenia.lotsdict.util.ScreenUtils;
import com.ixtenia.lotsdict.base.CommonAlertDialog;
import com.ixtenia.lotsdict.widget.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.ZipException;

/**
 * 启动程序时的加载页面，负责加载字典、显示广告等
 * 
 * */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class DictsLoading extends Activity {
	CommonAlertDialog dialog;
	
	/**
	 * 显示开机动画效果
	 * */
	private void showLogoAnimation() {
		LinearLayout logoLy = (LinearLayout) findViewById(R.id.logo);
		logoLy.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_enter_menu));
		ImageView spirit = (ImageView) findViewById(R.id.image_spirit);
		spirit.setVisibility(View.VISIBLE);
		spirit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_enter));
	}
	
	
	/**
	 * 检查字典数据库资源库文件是否齐备完整
	 * 
	 * @return
	 *     否齐备完整，存在返回真，反则假
	 * */
	final boolean checkDataFiles() {
		try {
			// Each of the three data files must exist and be at least the listed number of bytes.
			// The first file that fails makes the whole check false, and any exception is also
			// treated as missing data.
			File dataFile = new File(AppConfig.dataDir + "NXBZDXH.DAT");
			if (!dataFile.exists() || dataFile.length() < 45858816)
				return false;
			dataFile = new File(AppConfig.dataDir + "NXBXD.DAT");
			if (!dataFile.exists() || dataFile.length() < 15099904)
				return false;
			dataFile = new File(AppConfig.dataDir + "NXBChina.DAT");
			if (!dataFile.exists() || dataFile.length() < 4226048)
				return false;
		} catch (Exception e) {
			System.out.println("数据库不存在");
			return false;
		}
		return true;
	}
	
	/**
	 * 复制资源文件到缓存文件夹中的beauty.zip
	 * 
	 * @throws IOException
	 * */
	private void copyFontToCache() throws IOException {
		// Streams the bundled font asset into cacheDir/beauty.zip in 1024-byte chunks, creating
		// the cache directory and the file first. unzipBeauty later extracts this file into
		// dataDir.
		String filePath = AppConfig.cacheDir + "beauty.zip";
		File file = new File(AppConfig.cacheDir);
		if (!file.exists())
			file.mkdirs();
		file = new File(filePath);
		if (!file.exists())
			file.createNewFile();
		try (InputStream is = getAssets().open("fonts/xingkai.ttf");
				FileOutputStream fos = new FileOutputStream(filePath)) {
			byte[] buffer = new byte[1024];
			int count = 0;
			while ((count = is.read(buffer)) > 0)
				fos.write(buffer, 0, count);
			fos.flush();
		}
	}
	
	/**
	 * 检查主要文件夹目录
	 * */
	public void checkMainDir() {
		try {
			ArrayList<DictInfo> mDictList = DictPathUtils.getDictInfos();
			// A stored main_dir is kept only if it equals the path of one of the locations from
			// DictPathUtils. An empty or unmatched value is replaced through saveMainDir, and any
			// exception falls back to the external storage root. AppConfig.initDirs runs in every
			// case afterwards.
			if (AppUtil.isNotEmpty(Prefs.getString("main_dir", ""))) {
				String mainDir = Prefs.getString("main_dir", "");
				boolean exist = false;
				for (int i = 0; i < mDictList.size(); i++) {
					if (mDictList.get(i).path.equals(mainDir)) {
						exist = true;
						break;
					}
				}
				if (!exist) saveMainDir(mDictList);
			} else saveMainDir(mDictList);
		} catch (Exception e) {
			Prefs.putString("main_dir", Environment.getExternalStorageDirectory().getAbsolutePath());
		}
		AppConfig.initDirs();
	}
	
	
	/**
	 * 显示初始化失败后退出应用的等事件的alerdialog对话框，
	 * 包括退出当前应用程序，重新选择进行初始化等等
	 * 
	 * @param errorCode
	 *     出现错误时的错误编号
	 * 
	 * */
	public void showErrorDialog(int errorCode) {
		// When storage is available, the dictionary directory is removed before the dialog
		// appears, so no partial data is left behind.
		if (FileUtils.isSdCardAvailable()) {
			String dir = DictPathUtils.getDictDir();
			if (new File(dir).exists()) {
				FileUtils.deleteRecursively(dir);
			}
		}
		// Error code 1 shows the general initialisation message. Any other code, such as the 2
		// used when storage is missing, shows the no-storage message.
		if (errorCode == 1) {
			dialog = new CommonAlertDialog(DictsLoading.this,
					ResourceUtil.getString(R.string.app_retry),
					ResourceUtil
							.getString(R.string.app_cancel),
					ResourceUtil
							.getString(R.string.init_error_title),
					ResourceUtil
							.getString(R.string.init_error_message));
		} else dialog = new CommonAlertDialog(DictsLoading.this,
				ResourceUtil.getString(R.string.app_retry),
				ResourceUtil.getString(R.string.app_cancel),
				ResourceUtil.getString(R.string.init_error_title),
				ResourceUtil.getString(R.string.init_error_nosd));
		// Back and outside touches cannot close this dialog, so the user has to press one of its
		// two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		dialog.getCancelButton().setOnClickListener(new DismissAndFinishClickListener(this));
		dialog.getOkButton().setOnClickListener(new DismissAndRetryClickListener(this));
	}
	/**
     * 选择并存储主字典文件夹，优先使用非主存储上的路径。
     * 
     * */
	public void saveMainDir(ArrayList<DictInfo> mDictList) {
		String ssd_path = "";
		String dir = "";
		// Each pass overwrites ssd_path, so the last non-primary location wins. Only when there is
		// none is the last primary one taken, and with neither the external storage root is used.
		// Example: entries [primary /a, non-primary /b, non-primary /c] store /c.
		for (int i = 0; i < mDictList.size(); i++) {
			if (!mDictList.get(i).primary) {
				ssd_path = mDictList.get(i).path;
			} else continue;
		}
		if (AppUtil.isNotEmpty(ssd_path)) {
			dir = ssd_path;
		} else {
			for (int j = 0; j < mDictList.size(); j++) {
				if (mDictList.get(j).primary) {
					ssd_path = mDictList.get(j).path;
				} else continue;
			}
			if (AppUtil.isNotEmpty(ssd_path)) {
				dir = ssd_path;
			} else dir = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		Prefs.putString("main_dir", dir);
	}
	
	Handler handler = new DictsLoadingHandler(this);
	
	public void startLoadThread() {
		new Thread(new LoadDictsTask(this)).start();
	}
	Runnable loadRunnable = new DictsLoadingStarter(this);

	public void showExitDialog() {
		CommonAlertDialog customDialog = new CommonAlertDialog(DictsLoading.this, 
											ResourceUtil.getString(R.string.exitpage_down_ok), 
											ResourceUtil.getString(R.string.daoban_title), 
											ResourceUtil.getString(R.string.daoban_title), 
											ResourceUtil.getString(R.string.exitpage_daoban));
		customDialog.show();
		// Only the OK button stays visible. Cancel and dismiss of this dialog are handled by their
		// own listeners.
		customDialog.getCancelButton().setVisibility(View.GONE);
		customDialog.setOnCancelListener(new DictsLoadingCancelListener(this));
		customDialog.setOnDismissListener(new DictsLoadingDismissListener(this));
		customDialog.getOkButton().setOnClickListener(new OpenLinkClickListener(this));
	}

	public void unzipBeauty() {
		// Does nothing when checkDataFiles passes. Otherwise it may show a splash ad, clears
		// dataDir, copies the asset into cacheDir/beauty.zip if that file is absent, extracts it
		// into dataDir and then deletes cacheDir. Failures are only printed, so the unzip is still
		// attempted after a failed copy and the caller gets no error.
		boolean hasFile = checkDataFiles();
		try {
			if (!hasFile) {
				if (AdSdk.getInstance(this).hasSplashAd(this)) {
					AdSdk.getInstance(this).showSplashAd(this);
				}
				String resourceZipPath = AppConfig.cacheDir + "beauty.zip";
				File file = new File(resourceZipPath);
				try {
					FileUtils.deleteRecursively(AppConfig.dataDir);
					if (!file.exists()) copyFontToCache();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					FileUtils.unzip(file, AppConfig.dataDir);
				} catch (ZipException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				FileUtils.deleteRecursively(AppConfig.cacheDir);
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 重启应用程序函数
	 * 
	 * */
	public void restartApp() {
		Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		// FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the launch activity the top,
		// clearing any activities above it in the task.
		mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mStartActivity);
	}
	
	public void goHome() {
		Intent intent = new Intent();
		intent.setClass(this, HomePage.class);
        startActivity(intent);
        finish();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenUtils.setScreenMode(this, 0);
		this.setContentView(R.layout.activity_main);
		// With auto_language on (default true), the country of the default locale picks the
		// language. CN gives "cn", HK or TW gives "tw", and anything else gives "cn"; a null
		// country counts as CN. Example: a zh_HK locale stores "tw".
		if (Prefs.getBoolean("auto_language", true)) {
			String lc = Locale.getDefault().getCountry();
			if (lc == null) lc = "CN";
			if (lc.contains("CN")) {
				Prefs.putString("language", "cn");
			} else if (lc.contains("HK")) {
				Prefs.putString("language", "tw");
			} else if (lc.contains("TW")) {
				Prefs.putString("language", "tw");
			} else Prefs.putString("language", "cn");
		}
		try {
			// With a network, ads are enabled unless they were switched off; without one they are
			// switched off. Any exception here is ignored.
			if (AppUtil.isNetworkAvailable(this)) {
				if (!MmLayout.isAllAdDisabled()) {
					MmLayout.setAllADEnable(true);
				}
			} else {
				MmLayout.setAllADEnable(false);
			}
		} catch(Exception e) {
		}
		try {
			// trans_bar is true from KitKat up unless AppConfig.shouldDisableTransBar says
			// otherwise. Any exception here leaves it false.
			Prefs.putBoolean("trans_bar", Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
			if (AppConfig.shouldDisableTransBar(this)) Prefs.putBoolean("trans_bar", false);
		} catch (Exception e) {
			Prefs.putBoolean("trans_bar", false);
		}
		// checkMainDir, which ends in AppConfig.initDirs, runs before the load thread is started.
		checkMainDir();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1119);
		if (FileUtils.isSdCardAvailable()) {
			this.startLoadThread();
		} else {
			MessageDialog.create(this,
						ResourceUtil.getString(R.string.init_error_nosd), true).show();
			showErrorDialog(2);
		}
		AdSdk.init("YOUR_WAPS_APP_ID", "waps", this);
		AdSdk.getInstance(this).showAds(this);
		showLogoAnimation();
	}
}
