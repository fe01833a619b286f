/*
 * Stand-in for the ad service's CCAdsCtrl interface (com.LandeTo.API): not the real service. A
 * caller hands its implementation in through CCUserInfo.setcAdsCtrlInterface.
 */
package com.LandeTo.API;

public interface CCAdsCtrl
{
	void onFailedToReceiveBannerAd();
	void onFailedToReceiveInterstitialAd(int nType);
}
