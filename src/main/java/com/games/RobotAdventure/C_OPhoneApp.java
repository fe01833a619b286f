/*
 * Ties the game engine to the Activity lifecycle: the constructor configures the shared C_Lib and
 * creates the game, onResume starts the game thread once, and onPause and onDestory save data
 * through CCSave. Key events go to CCRobotAdventure, and touches go either to it or to the
 * multi-touch handler depending on CCGlobal.g_isMultiKey. cLib and cTouch are static so other
 * classes, such as the screen offset code in main, reach them without an instance.
 */
package com.games.RobotAdventure;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.LandeTo.API.CCHomeAdsInterface;
import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Data.CCSave;
import com.games.RobotAdventure.Function.CCPUB;
import com.games.RobotAdventure.Scene.CCRobotAdventure;

import oms.GameEngine.C_Lib;
import oms.GameEngine.C_MultiTouch;

public class C_OPhoneApp {

	public	static	C_Lib						cLib				= null;				// Canvas类
	public	static	C_MultiTouch				cTouch				= null;				// 多点触摸类
	private					CCRobotAdventure	c_RobotAdventure	= null;				// CCRobotAdventure类
	private					C_GameThread		cGameThread			= null;				// 游戏线程
	
	public C_OPhoneApp(Context context)
	{       
		cLib				=	new C_Lib(context, 3, 2048,512);				// 生成C_Lib
		c_RobotAdventure	=	new CCRobotAdventure();									// 生成CCRobotAdventure
		
		cLib.setFrameReflashTime(30);								// 设定刷新Sleep时间

		// 设定MeidiaManager
		cLib.getMediaManager().Init(35, 2); 
		cLib.getMediaManager().SetSoundStopEn(true);				// 设定MeidiaManager释放音乐
		
		cLib.getGameCanvas().SetMaxLogicLayer(10);					// 设定游戏逻辑层数
		
		cGameThread			= 	null;
		cTouch				=	new C_MultiTouch();
	}
	
	public C_Lib getCLib()
	{
		return cLib;
	}
	
	public void onPause()
	{
		// Only a flight-mode game in play is switched to pause; data is then saved before the
		// engine pauses.
		if( CCGlobal.g_GameMode==CCRobotAdventure.GAME_MODE_FLIGHT && CCGlobal.g_GameState==CCRobotAdventure.STATE_PLAY ) CCPUB.setGameState(CCRobotAdventure.STATE_PAUSE);
		CCSave.UpdataData();
		cLib.onPause();
	}
	
	public void onResume()
	{
		// The thread is created only on the first resume, so saved data is loaded once and before
		// GameMain starts; later resumes only resume the engine.
		if(cGameThread == null)
		{
			// 储存数据读取
			CCSave.LoadData();
			cGameThread  = new C_GameThread(cLib, c_RobotAdventure);
			cGameThread.start();
		}
		cLib.onResume();
	}
	
	public void onDestory()
	{
		// 储存数据保存
		CCSave.UpdataData();
		cLib.getMediaManager().release();			// 释放MeidiaManager
		boolean bIsRuning = true;
		boolean bInterrupted = false;
		// Keeps joining until the game thread ends, remembering any interrupt and restoring the
		// flag afterwards so callers still see it; onResume must have started the thread first.
		while (bIsRuning)
		{
			try
			{
				cGameThread.join();
				bIsRuning = false;
			}
			catch (InterruptedException e)
			{
				bInterrupted = true;
			}
		}
		if (bInterrupted) Thread.currentThread().interrupt();
		cGameThread = null;
		
	}
	
	/**
	 * 处理按键按下事件
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		return c_RobotAdventure.onKeyDown(keyCode);
	}

	/**
	 * 处理多键事件
	 */
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event)
	{
		// Every repeated key is reported as handled without reaching the game.
		return true;
	}

	public boolean onKeyUp(int keyCode,KeyEvent event)
	{
		return c_RobotAdventure.onKeyUp(keyCode);
	}

	/**
	 * 处理触摸事件
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		// 返回值
		boolean bResult = true;
		
		// 启用多点触摸
		if(CCGlobal.g_isMultiKey)
		{
			// In multi-touch mode the event goes only to cTouch and the method returns true.
			cTouch.handleTouch(event);
		}
		// 不启用多点触摸
		else
		{   
			bResult = c_RobotAdventure.onTouchEvent(event,(int)event.getX(), (int)event.getY());
		}
		
		return bResult;
	}
	
	/**
	 * 设置显示或隐藏广告条
	 * @param bViewVisible	true：显示广告条，false：隐藏广告条
	 */
	public	static void setAdVisibility( boolean bViewVisible )
	{
		if( CCHomeAdsInterface.getAdView() != null ) 
		{
			CCHomeAdsInterface.getAdView().setAdVisible(bViewVisible); 
		}
	}
	
	/**
	 * 主线程
	 */
	private class C_GameThread extends Thread
	{
		CCRobotAdventure	c_RobotAdventure;
		
		/**
		 * 构造函数
		 * @param clib				C_Lib
		 * @param Robotadventure	游戏主处理
		 */
		public C_GameThread(C_Lib clib, CCRobotAdventure	Robotadventure)
		{
			c_RobotAdventure = Robotadventure;
		}
		
		/**
		 * 主线程 Main
		 */
		@Override
		public void run()
		{
			// 运行游戏主处理，结束后退出
			c_RobotAdventure.GameMain();
			// The process exits as soon as GameMain returns.
			System.exit(0);
		}
	}
}
