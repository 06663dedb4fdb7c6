// Stand-in for the ad SDK's listener, which no registry serves: the callbacks that prayersact overrides.
package com.tjnaypq.bkyhlev16556;

public interface AdCallbackListener
{
	enum AdType { }

	void onSDKIntegrationError(String error);

	void onAdCached(AdType adType);

	void onAdError(String error);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onVideoAdShowing();

	void onVideoAdFinished();
}
