/*
 * Stand-in for the ad service's CCHomeAdsInterface (com.LandeTo.API): not the real service. It
 * serves no ads: it keeps the activity, puts a plain banner view into the layout and logs what it
 * is asked.
 */
package com.LandeTo.API;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class CCHomeAdsInterface
{
	private	static	final	String		TAG			= "CCHomeAdsInterface";
	private	static	final	int			BANNER_H	= 48;
	private	static			Activity	mActivity	= null;
	private	static			CCAdView	mAdView		= null;

	public static void init(Activity activity, boolean bIsAmazonPlatform)
	{
		mActivity = activity;
		CCHomeAds.mIsAmazonPlatform = bIsAmazonPlatform;
	}

	public static Activity getActivity()
	{
		return mActivity;
	}

	/** Puts the banner, 48 pixels high, at the top of the layout. */
	public static void loadBannerAd(RelativeLayout layout)
	{
		mAdView = new CCAdView(layout.getContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, BANNER_H);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(mAdView, lp);
	}

	public static CCAdView getAdView()
	{
		return mAdView;
	}

	public static void loadInterstitialAds()		{ Log.i(TAG, "loadInterstitialAds: no ad served"); }
	public static void loadHomeAds()				{ Log.i(TAG, "loadHomeAds: no ad served"); }
	public static void showHomeAdsInGame()			{ Log.i(TAG, "showHomeAdsInGame: no ad served"); }
	public static void showInterstitialAdsInGame()	{ Log.i(TAG, "showInterstitialAdsInGame: no ad served"); }
	public static void onPause()					{ Log.i(TAG, "onPause"); }
	public static void onResume()					{ Log.i(TAG, "onResume"); }
	public static void onDestory()					{ Log.i(TAG, "onDestory"); }

	public static void searchApps()
	{
		CCUtils.moreGames();
	}
}
