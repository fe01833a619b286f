/*
 * Drives the in-game ads: Show_A requests home and interstitial ads at once, while Show_B, polled
 * each frame after Init clears its counter and flag, shows the banner only once, after a frame
 * delay.
 */
package com.games.RobotAdventure.Function;

import com.LandeTo.API.CCHomeAdsInterface;
import com.games.RobotAdventure.C_OPhoneApp;

public class CCExec_AdsInterface
{
	private static int g_AdsInterfaceCount = 0;
	private static int g_AdsInterfaceMax = 0;
	
	private static int m_AdDly; 
	private static boolean m_AdShow;
	
	public static void Init()
	{
		m_AdDly=0;
		m_AdShow=false;
	}
	
	public static void Show_A()
	{
		CCHomeAdsInterface.showHomeAdsInGame();
		CCHomeAdsInterface.showInterstitialAdsInGame();
	}
	
	/**
	 * Called each frame: once Dly frames have passed, shows the banner once.
	 */
	public static void Show_B(int Dly)
	{
		if( m_AdShow ) return;
		if( m_AdDly < Dly )
		{
			m_AdDly++;
			return;
		}
		m_AdShow=true;
		C_OPhoneApp.setAdVisibility(true);
	}
}
