package com.games.RobotAdventure.Function;

import com.games.RobotAdventure.C_OPhoneApp;
import com.games.RobotAdventure.Data.CCGlobal;

/**
 * 公用处理
 */
public class CCPUB
{
	/** 设定游戏状态 */
	public static void setGameState(int nState)
	{
		CCGlobal.g_GameState = nState;
	}
	
	/** 禁止使用Accelerometer */
	public static void disableAccelerometer()
	{
		CCGlobal.accelerometer.disable();
	}
	
	/**
	 * 显示数字：各位数字的精灵从x起向右排列
	 * @param nNum			数值
	 * @param nSpacing		每位数字的间距
	 * @param nAlign		对齐方式，只支持1（左对齐）
	 * @param nMinDigits	最少显示位数，只支持1
	 * @param nTBL			0~9的图片表
	 * @param nLayer		图层
	 */
	public static void ShowNum(int nNum, int nX, int nY, int nSpacing, int nAlign, int nMinDigits, int[] nTBL, int nLayer)
	{
		String strNum = Integer.toString(nNum);
		for( int i = 0; i < strNum.length(); i++ )
		{
			C_OPhoneApp.cLib.getGameCanvas().WriteSprite(nTBL[strNum.charAt(i) - '0'], nX + i * nSpacing, nY, nLayer);
		}
	}
}
