/*
 * Keeps four saved records in static fields and moves them to and from the private preferences
 * file named by SAVE_NAME. LoadData overwrites every field with its stored value, using 0 for any
 * missing key. UpdataData writes all four back in one edit.
 */
package com.games.RobotAdventure.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.games.RobotAdventure.C_OPhoneApp;

/**
 * 储存数据（SharedPreferences）
 */
public class CCSave
{
	private	static	final	String	SAVE_NAME	= "CCSave";
	
	public	static	int		CoinNum				= 0;	// 金幣
	public	static	int		BestHeight			= 0;	// 最高高度記錄
	public	static	int		BestDiamondPrise	= 0;	// 鑽石記錄
	public	static	int		BestDuration		= 0;	// 飛行時間記錄(秒)
	
	private static SharedPreferences getSave()
	{
		// Both methods go through here, so they depend on C_OPhoneApp.cLib already holding an
		// activity.
		return C_OPhoneApp.cLib.getActivity().getSharedPreferences(SAVE_NAME, Context.MODE_PRIVATE);
	}
	
	/** 储存数据读取 */
	public static void LoadData()
	{
		SharedPreferences sp = getSave();
		CoinNum				= sp.getInt("CoinNum", 0);
		BestHeight			= sp.getInt("BestHeight", 0);
		BestDiamondPrise	= sp.getInt("BestDiamondPrise", 0);
		BestDuration		= sp.getInt("BestDuration", 0);
	}
	
	/** 储存数据保存 */
	public static void UpdataData()
	{
		// commit writes synchronously, so the records are on disk before the method returns.
		getSave().edit()
			.putInt("CoinNum", CoinNum)
			.putInt("BestHeight", BestHeight)
			.putInt("BestDiamondPrise", BestDiamondPrise)
			.putInt("BestDuration", BestDuration)
			.commit();
	}
}
