package com.games.RobotAdventure.Function;

import com.LandeTo.API.CCHomeAdsInterface;

public class CCExec_AdsInterface
{
	private static int g_AdsInterfaceCount = 0;
	private static int g_AdsInterfaceMax = 0;
	
	private static int m_AdDly; 
	private static boolean m_AdShow;
	
	/**
	 * Resets the delay and shown flag before Show_A at each game over.
	 */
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
	
	public static void Show_B(int Dly)
	{
		
	}
}
