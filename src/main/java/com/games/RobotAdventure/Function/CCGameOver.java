/*
 * Handles the end of a flight. chkAircraftFall watches the camera's drop after the engine stops
 * and flags a crash. OverInit totals the coin rewards, updates the saved records and triggers ads.
 * GameOver draws the result screen and calls OverInit only on its first call.
 */
package com.games.RobotAdventure.Function;

import com.games.RobotAdventure.C_OPhoneApp;
import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Data.CCSave;
import com.games.RobotAdventure.Data.CCTBL;
import com.games.RobotAdventure.R;
import com.games.RobotAdventure.Scene.CCRobotAdventure;
import com.games.RobotAdventure.Scene.CCSceneTask;

public class CCGameOver
{
	private static final int OVER_X=180;	//結算畫面的X座標
	private static final int OVER_Y1=165;	
	private static final int OVER_Y2=189;
	private static final int OVER_Y3=213;
	private static final int OVER_Y4=237;
	private static final int OVER_Y5=285;
	
	private static int m_Height; 		//結算高度金幣
	private static int m_DiamondPrise;	//鑽石加成金幣
	private static int m_Duration; 		//滯空時間相加金幣
	private static int m_TaskPrise; 	//任務獎勵金幣
	private static int m_Sum; 			//結算總和金幣
	
	private static final int CRASH_LINE=3500;		//飛機墜毀檢查點
	private static final int CRASH_Y1=2000;			//墜毀時關閉噴射的範圍 (2000)
	private static final int CRASH_Y2=3000;			//飛機撞地的範圍 (3000)
	
	/**
	 * Camera position captured on the last frame the engine was firing, used as the reference for
	 * measuring the fall.
	 */
	private static int Record_Y; 		//記錄攝影機位置

	public static boolean m_isResult=false;	//結算旗標
	
	public static void chkAircraftFall()
	{
		//墜毀檢查
		if(CCAircraft.m_IsCrash==false
		&&(CCGlobal.g_GameState==CCRobotAdventure.STATE_PLAY || CCGlobal.g_GameState==13)
		&& CCAircraft.EngineEnable==true)
		{
			if(CCAircraft.EngineCtrl==1)
			{	
				// While the engine fires, the reference height is refreshed every frame and NPC
				// attribute 4 is kept on, so the fall is always measured from the last powered
				// frame.
				Record_Y=CCGlobal.g_SCRPULL_Y;
				CCCtrlMain.setMakeNPCAttr(4, true);
				return;
			}
			
			// The fall check runs only if the engine stopped at or above 3500. Below that, the
			// crash flag is never set here.
			if(Record_Y>=CRASH_LINE)
			{
				// Val is the drop since engine cut-off. For example, Record_Y 5000 and scroll 2500
				// give Val 2500. That is over 2000, so attribute 4 is turned off, but it is not
				// over 3000, so there is no crash yet.
				int Val=(Record_Y-CCGlobal.g_SCRPULL_Y);
				if(Val>CRASH_Y1)
				{
					CCCtrlMain.setMakeNPCAttr(4, false);
				}
				if(Val>CRASH_Y2)
				{
					CCAircraft.m_IsCrash=true;
				}
			}
		}
	}
	
	public static void OverInit()
	{
		m_isResult=true;
		// Height coins are a tenth of the peak height, truncated. For example, 1234 gives 123.
		m_Height = (int) (CCAircraft.Max_Hight*(0.1));					//結算高度金幣
		m_DiamondPrise= CCAircraft.DiamondNum*CCAircraft.getRate_LV();	//鑽石加成金幣
		//飛行時間相加金幣
		int ss=(CCTime.hh*60*60)+(CCTime.mm*60)+CCTime.ss;	
		
		//滯空時間相加金幣
		double Rate=(ss/14400.0)*16+1;
		// Rate grows linearly from 1 and reaches the cap of 16 at 13500 seconds. The lower clamp
		// only matters if ss is negative.
		if(Rate<1.0){Rate=1.0;}
		if(Rate>16.0){Rate=16.0;}
		// For example, ss = 3600 gives Rate = 3600/14400*16 + 1 = 5, so m_Duration = 18000.
		m_Duration=(int) (ss*Rate);
		
		m_TaskPrise=CCSceneTask.m_TaskPrise;							//任務獎勵金幣
		//總獎勵
		m_Sum = m_Height+m_DiamondPrise+m_Duration+m_TaskPrise;
		// Coins are added to the save once per result, because m_isResult blocks repeat calls from
		// GameOver.
		CCSave.CoinNum+=m_Sum;											//金幣獎勵
		//高度記錄
		if(CCSave.BestHeight<CCAircraft.Max_Hight)
		{CCSave.BestHeight=CCAircraft.Max_Hight;}
		//鑽石記錄
		if(CCSave.BestDiamondPrise<CCAircraft.DiamondNum)
		{CCSave.BestDiamondPrise=CCAircraft.DiamondNum;}
		//飛行時間記錄
		if(CCSave.BestDuration<ss)
		{CCSave.BestDuration=ss;}
		
		//廣告
		CCExec_AdsInterface.Init();
		CCExec_AdsInterface.Show_A();
	}
	
	public static void GameOver()
	{
		// The guard keeps rewards and the ad reset from repeating on every frame while m_isResult
		// stays true.
		if(m_isResult==false){OverInit();}
		// The banner appears after 60 calls to GameOver.
		CCExec_AdsInterface.Show_B(60);
		int SPD = 5;
		//結算大文字
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_over00,160,90,SPD);
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_over01,160,220,SPD);
		//結算
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_shopa06, OVER_X,OVER_Y1,SPD); //字樣
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_shopa06, OVER_X,OVER_Y2,SPD); //字樣
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_shopa06, OVER_X,OVER_Y3,SPD); //字樣
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_shopa06, OVER_X,OVER_Y4,SPD); //字樣
		
		C_OPhoneApp.cLib.getGameCanvas().WriteSprite(R.drawable.act_shopa05, 130,OVER_Y5,SPD); //字樣
	
		//白色字
		CCPUB.ShowNum(m_Height , OVER_X+12, OVER_Y1, 10, 1, 1, CCTBL.NUMATBL, SPD);
		CCPUB.ShowNum(m_DiamondPrise , OVER_X+12, OVER_Y2, 10, 1, 1, CCTBL.NUMATBL, SPD);
		CCPUB.ShowNum(m_Duration  , OVER_X+12, OVER_Y3, 10, 1, 1, CCTBL.NUMATBL, SPD);
		CCPUB.ShowNum(m_TaskPrise, OVER_X+12, OVER_Y4, 10, 1, 1, CCTBL.NUMATBL, SPD);
		
		// The total uses the larger digit table, with width 14, and is drawn left of the reward
		// column.
		CCPUB.ShowNum(m_Sum, OVER_X-35, OVER_Y5, 14, 1, 1, CCTBL.NUMBTBL, SPD);
	}
}
