/*
 * Runs the logo screen in one pass: it loads and fades in the logo, starts loading home ads,
 * initialises slot 0 with a raw resource, reads touch, waits, then fades out.
 */
package com.games.RobotAdventure.Scene;

import com.LandeTo.API.CCHomeAdsInterface;
import com.games.RobotAdventure.C_OPhoneApp;
import com.games.RobotAdventure.R;

public class CCCompanyLogo
{
	public void GameMain()
	{
		C_OPhoneApp.cLib.getGameCanvas().LoadText(R.drawable.scr_logo, 0, 0);
		C_OPhoneApp.cLib.ViewOpen(64);
						
		CCHomeAdsInterface.loadHomeAds();
		C_OPhoneApp.cLib.getGameCanvas().InitACT(0,R.raw.opeapp);
		
		C_OPhoneApp.cLib.ClearACT();
		C_OPhoneApp.cTouch.ReadTouch();
		
		C_OPhoneApp.cLib.WaitBLK();
		C_OPhoneApp.cLib.ViewDark(64);	
	}
}
