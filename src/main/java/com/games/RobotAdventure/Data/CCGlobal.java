/*
 * Holds the game's shared static state: the current mode and state codes, the multi-touch switch,
 * screen size, drawing offsets, the camera height and the accelerometer. The scene code reads and
 * writes these fields directly.
 */
package com.games.RobotAdventure.Data;

import com.games.RobotAdventure.Function.CCAccelerometer;

/**
 * 全局变量
 */
public class CCGlobal
{
	public	static	int				g_GameMode		= 0;		// 游戏模式
	public	static	int				g_GameState		= 0;		// 游戏状态
	public	static	boolean			g_isMultiKey	= false;	// 是否启用多点触摸
	
	public	static	int				g_scrWidth		= 0;		// 屏幕宽度（短边）
	public	static	int				g_scrHeight		= 0;		// 屏幕高度
	
	public	static	int				g_SCROffset_M	= 0;		// 背景绘图偏移（居中）
	public	static	int				g_SCROffset_U	= 0;		// 背景绘图偏移（非居中）
	public	static	int				g_ACTOffset_M	= 0;		// 精灵绘图偏移（居中）
	public	static	int				g_ACTOffset_U	= 0;		// 精灵绘图偏移（非居中）
	public	static	boolean			g_isSCROffset_M	= false;	// 是否有广告条（绘图居中）
	public	static	int				g_ACTOffset_Y	= 0;		// 摇杆偏移量
	
	/**
	 * Flight raises this by the climb speed each frame and lowers it by the fall speed, never
	 * below 0.
	 */
	public	static	int				g_SCRPULL_Y		= 0;		// 攝影機高度
	
	public	static	CCAccelerometer	accelerometer	= null;		// 加速度传感器
}
