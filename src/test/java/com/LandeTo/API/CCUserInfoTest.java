/*
 * Checks how CCUserInfo parses the server's command string and which failures it reports to a
 * registered CCAdsCtrl. Commands are separated by semicolons and fields by commas. The first test
 * shows that a bad field throws but leaves every earlier command applied. The second test records
 * the callbacks that initAdmobAdDefault makes.
 */
package com.LandeTo.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The server's ad commands and the failures told to the registered ad control. */
public class CCUserInfoTest
{
	@Test
	public void parseCommandSetsSwitchesDelaysTotalsAndParameter()
	{
		CCUserInfo.parseCommand("0,0;1,1;2,1,300,-2;3,1,200,4;5,42;4,9;8,1");
		assertFalse(CCUserInfo.isStatusOfHomeInterstitialAd(0));
		assertTrue(CCUserInfo.isStatusOfThirdInterstitialAd(0));
		assertEquals(1, CCUserInfo.getTotalOfThirdInterstialAd(0));
		assertTrue(CCUserInfo.isStatusOfHomeInterstitialAd(1));
		assertEquals(300, CCUserInfo.getShowDelayOfHomeInterstialAd(1));
		// The -2 total in the home command reads back as 0.
		assertEquals(0, CCUserInfo.getTotalOfHomeInterstialAd(1));
		assertTrue(CCUserInfo.isStatusOfThirdInterstitialAd(1));
		assertEquals(200, CCUserInfo.getShowDelayOfThirdInterstialAd(1));
		assertEquals(4, CCUserInfo.getTotalOfThirdInterstialAd(1));
		assertEquals(42, CCUserInfo.getInterstitialCustomParam());

		// An empty string changes nothing that was set before.
		CCUserInfo.parseCommand("");
		assertEquals(42, CCUserInfo.getInterstitialCustomParam());
		// a bad field stops the parse where it stands
		assertThrows(NumberFormatException.class, () -> CCUserInfo.parseCommand("5,7;;5,8"));
		assertEquals(7, CCUserInfo.getInterstitialCustomParam());
		// The command with too few fields has its status and delay set before the throw, and the
		// command after it is never reached.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> CCUserInfo.parseCommand("3,0,100;5,9"));
		assertFalse(CCUserInfo.isStatusOfThirdInterstitialAd(1));
		assertEquals(100, CCUserInfo.getShowDelayOfThirdInterstialAd(1));
		assertEquals(7, CCUserInfo.getInterstitialCustomParam());
	}

	@Test
	public void initAdmobAdDefaultTellsTheRegisteredControl()
	{
		final List<String> calls = new ArrayList<>();
		CCUserInfo.setcAdsCtrlInterface(new CCAdsCtrl()
		{
			public void onFailedToReceiveBannerAd()						{ calls.add("banner"); }
			public void onFailedToReceiveInterstitialAd(int nType)		{ calls.add("interstitial " + nType); }
		});
		// With the banner flag set, only the banner failure is reported.
		CCUserInfo.parseCommand("1,0;3,0,480,1");
		CCUserInfo.setbStatusOfAdmobBannerAd(true);
		CCUserInfo.initAdmobAdDefault();
		assertEquals(List.of("banner"), calls);

		calls.clear();
		CCUserInfo.setbStatusOfAdmobBannerAd(false);
		// With the banner flag off and the third ad enabled, the interstitial failure carries the
		// 6 from the command's last field.
		CCUserInfo.parseCommand("1,1;3,1,480,1,6");
		CCUserInfo.initAdmobAdDefault();
		assertEquals(List.of("interstitial 6"), calls);
	}
}
