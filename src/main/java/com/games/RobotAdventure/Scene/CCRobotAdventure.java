/*
 * Runs the game as one blocking loop: the company logo first, then flights, each ending in a
 * result screen, until the back key sets m_isExit. Input callbacks only set volatile flags, which
 * the loop reads once per frame, so all game state changes inside the loop. Each frame dispatches
 * on CCGlobal.g_GameState: play runs one Flight step, result runs CCGameOver and starts a new
 * flight on a touch, and pause returns to play on a touch.
 */
package com.games.RobotAdventure.Scene;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.games.RobotAdventure.C_OPhoneApp;
import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Function.CCAircraft;
import com.games.RobotAdventure.Function.CCGameOver;
import com.games.RobotAdventure.Function.CCPUB;
import com.games.RobotAdventure.Function.CCTime;

/**
 * 游戏主处理：公司Logo，飞行，结算，暂停
 */
public class CCRobotAdventure
{
	public	static	final	int		GAME_MODE_FLIGHT	= 6;	// 飞行模式
	public	static	final	int		STATE_PLAY			= 7;	// 飞行中
	public	static	final	int		STATE_RESULT		= 8;	// 结算
	public	static	final	int		STATE_PAUSE			= 11;	// 暂停
	
	private	static	final	int		CLIMB_SPD			= 40;	// 按住时每帧上升高度
	private	static	final	int		FALL_SPD			= 30;	// 放开时每帧下降高度
	
	private	volatile	boolean		m_isExit	= false;	// 返回键：结束游戏
	private	volatile	boolean		m_isHold	= false;	// 是否按住画面
	private	volatile	boolean		m_isTouch	= false;	// 是否有新的触摸
	
	/**
	 * 游戏主循环，按下返回键后结束
	 */
	public void GameMain()
	{
		new CCCompanyLogo().GameMain();
		StartFlight();
		C_OPhoneApp.cLib.ViewOpen(64);
		while( !m_isExit )
		{
			// The touch flag is taken and cleared before dispatch, so one tap acts in only one
			// frame.
			boolean isTouch = m_isTouch;
			m_isTouch = false;
			switch( CCGlobal.g_GameState )
			{
				case STATE_PLAY:
					Flight();
					break;
				case STATE_RESULT:
					CCGameOver.GameOver();
					if( isTouch ) StartFlight();
					break;
				case STATE_PAUSE:
					if( isTouch ) CCPUB.setGameState(STATE_PLAY);
					break;
			}
			C_OPhoneApp.cLib.WaitBLK();
		}
	}
	
	/** 开始飞行：从地面起飞 */
	private void StartFlight()
	{
		CCGlobal.g_GameMode = GAME_MODE_FLIGHT;
		CCPUB.setGameState(STATE_PLAY);
		CCGlobal.g_SCRPULL_Y = 0;
		CCAircraft.EngineEnable = true;
		CCAircraft.EngineCtrl = 0;
		CCAircraft.m_IsCrash = false;
		CCAircraft.Max_Hight = 0;
		CCTime.Init();
		// Clearing m_isResult lets the next flight's result be tallied.
		CCGameOver.m_isResult = false;
		C_OPhoneApp.setAdVisibility(false);
	}
	
	/** 飞行一帧：按住时喷射上升，放开时下降 */
	private void Flight()
	{
		if( m_isHold )
		{
			CCAircraft.EngineCtrl = 1;
			CCGlobal.g_SCRPULL_Y += CLIMB_SPD;
		}
		else
		{
			CCAircraft.EngineCtrl = 0;
			// Example: at height 20 a falling frame gives 0, not -10.
			CCGlobal.g_SCRPULL_Y = Math.max(0, CCGlobal.g_SCRPULL_Y - FALL_SPD);
		}
		// Max_Hight above 0 shows the craft has left the ground, so the landing check below does
		// not end a flight that has not yet climbed.
		CCAircraft.Max_Hight = Math.max(CCAircraft.Max_Hight, CCGlobal.g_SCRPULL_Y);
		CCTime.Count(C_OPhoneApp.cLib.getFrameReflashTime());
		CCGameOver.chkAircraftFall();
		// 墜毀，或离开地面后回到地面时结算
		if( CCAircraft.m_IsCrash || (CCAircraft.Max_Hight > 0 && CCGlobal.g_SCRPULL_Y == 0) )
		{
			CCPUB.setGameState(STATE_RESULT);
		}
	}
	
	public boolean onKeyDown(int keyCode)
	{
		// Setting the flag stops the loop only after its current frame.
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			m_isExit = true;
			return true;
		}
		return false;
	}
	
	public boolean onKeyUp(int keyCode)
	{
		return false;
	}
	
	public boolean onTouchEvent(MotionEvent event, int nX, int nY)
	{
		switch( event.getActionMasked() )
		{
			case MotionEvent.ACTION_DOWN:
				m_isTouch = true;
				// fall through: a touch also holds the screen
			case MotionEvent.ACTION_MOVE:
				m_isHold = true;
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				m_isHold = false;
				return true;
		}
		return false;
	}
}
