// Stand-in for the ad SDK, which no registry serves: no ads are served, so each request logs why and
// answers its listener's onAdError.
package com.tjnaypq.bkyhlev16556;

import android.app.Activity;
import android.util.Log;

public class AirPlay
{
	private final AdCallbackListener listener;

	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching)
	{
		this.listener = listener;
	}

	public void startSmartWallAd()
	{
		noAd("smart wall");
	}

	public void showRichMediaInterstitialAd()
	{
		noAd("rich media interstitial");
	}

	private void noAd(String kind)
	{
		String reason = "no " + kind + " ad: ads are not served here";
		Log.i("AirPlay", reason);
		listener.onAdError(reason);
	}
}
