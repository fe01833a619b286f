package com.games.RobotAdventure.Function;

/**
 * 飛機狀態
 */
public class CCAircraft
{
	private	static	final	int		DIAMOND_RATE	= 10;	// 每級的鑽石金幣倍率
	
	public	static	boolean	m_IsCrash		= false;	// 是否墜毀
	public	static	boolean	EngineEnable	= false;	// 引擎是否可用
	public	static	int		EngineCtrl		= 0;		// 引擎控制 (1: 噴射)
	public	static	int		Max_Hight		= 0;		// 最高高度
	public	static	int		DiamondNum		= 0;		// 取得的鑽石數
	private	static	int		m_LV			= 1;		// 飛機等級（從第一級開始）
	
	/** 目前等級的鑽石金幣倍率 */
	public static int getRate_LV()
	{
		return m_LV * DIAMOND_RATE;
	}
}
