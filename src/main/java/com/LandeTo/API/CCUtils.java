/*
 * Helpers that open a store rating page, launch the MoreGames screen or send a statistics request,
 * each taking the current Activity from CCHomeAdsInterface.getActivity().
 */
package com.LandeTo.API;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CCUtils{
	public static void rate(){
		Activity activity = CCHomeAdsInterface.getActivity();
		// The Activity is used without a null check before posting, so rate and moreGames need
		// CCHomeAdsInterface to hold one already; the Runnable reads it again on the UI thread.
		activity.runOnUiThread(new Runnable() {
            public void run(){
            	Activity activity = CCHomeAdsInterface.getActivity();
        		Uri uri;
        		// The mIsAmazonPlatform flag picks the store URI; both forms identify the app by
        		// its package name.
        		if( CCHomeAds.mIsAmazonPlatform )
        			uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+ activity.getApplication().getPackageName());
        		else
        			uri = Uri.parse("market://details?id=" + activity.getPackageName());
        		
        		Intent it = new Intent(Intent.ACTION_VIEW, uri);
        		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        		activity.startActivity(it);
            }
        });
	}
	
	public static void moreGames(){
		Activity activity = CCHomeAdsInterface.getActivity();
		activity.runOnUiThread(new Runnable() {
            public void run(){
            	Activity activity = CCHomeAdsInterface.getActivity();
            	Intent it = new Intent(activity,MoreGames.class);
        		activity.startActivity(it);
            }
		});
	}
	
	public static void sendStatistics(int nCustID){
		Activity activity = CCHomeAdsInterface.getActivity();
		if(activity != null)
		{
			// A positive id requests the per-customer count path; zero or a negative id requests
			// the build count path.
			if( nCustID > 0 ) 
			{
				CCWebConn.connectServer(activity, CCHomeAds.HostHeadUrl + "/w/BasCount/cust" +
						nCustID + "?pd=" + activity.getPackageName());
			} 
			else 
			{
				CCWebConn.connectServer(activity, CCHomeAds.HostHeadUrl + "w/BasCount/adbuild?b=" +
						activity.getPackageName() + ",120223");
			}
				
		}
	}
}
