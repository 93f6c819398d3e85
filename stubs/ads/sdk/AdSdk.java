// Stand-in for the outside ad SDK (ads.sdk.AdSdk). It fetches nothing: prepare/loadAds cache a
// placeholder ad while enabled, clearCache empties the cache; an ad view shows the word 广告.
package ads.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdSdk {
	private static AdSdk instance;

	private String appId;
	private String channel;
	private boolean enabled;
	private boolean adCached;

	public static void init(String appId, String channel, Context context) {
		AdSdk sdk = getInstance(context);
		sdk.appId = appId;
		sdk.channel = channel;
	}

	public static AdSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AdSdk();
		}
		return instance;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void prepare(Context context) {
		loadAds(context);
	}

	public void loadAds(Context context) {
		if (enabled) {
			adCached = true;
		}
	}

	/** An ad is available while ads are enabled and one is in the cache. */
	public boolean isAdAvailable(Context context) {
		return enabled && adCached;
	}

	public void clearCache(Context context) {
		adCached = false;
	}

	public boolean hasSplashAd(Context context) {
		return isAdAvailable(context);
	}

	/** The stand-in has no splash screen, banners or "more" page to show. */
	public void showSplashAd(Context context) {
	}

	public void showAds(Context context) {
	}

	public void showMore(Context context) {
	}

	/**
	 * A new placeholder ad view of 300 x 355 dp, or null when no ad is available. 355 dp holds the
	 * exit prompt's one-character-wide message (13 lines of 18 sp) beside the ad in landscape.
	 */
	public LinearLayout getAdView(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		return getSizedAdView(context, (int) (300 * density), (int) (355 * density));
	}

	/** A placeholder ad view of the given size in pixels, or null when no ad is available. */
	public LinearLayout getSizedAdView(Context context, int width, int height) {
		if (!isAdAvailable(context)) {
			return null;
		}
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER);
		// Set as the minimum, so the size holds whatever layout parameters the caller adds it with.
		layout.setMinimumWidth(width);
		layout.setMinimumHeight(height);
		TextView word = new TextView(context);
		word.setText("广告");
		word.setTextColor(Color.WHITE);
		layout.addView(word);
		return layout;
	}
}
