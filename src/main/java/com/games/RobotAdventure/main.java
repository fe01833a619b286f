/*
 * Hosts the game as a full-screen Activity: onCreate measures the display in portrait terms,
 * chooses the canvas size, scale and the drawing and input offsets kept in CCGlobal, then builds a
 * RelativeLayout holding the GameView and the banner ad. Lifecycle and key events are passed on to
 * C_OPhoneApp and CCHomeAdsInterface. The static offset methods write through C_OPhoneApp.cLib, so
 * they need the C_OPhoneApp constructor to have run first.
 */
package com.games.RobotAdventure;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.LandeTo.API.CCHomeAdsInterface;
import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Function.CCAccelerometer;
import com.games.RobotAdventure.Function.CCPUB;

import oms.GameEngine.C_MultiTouch;
import oms.GameEngine.GameView;

/**
 * 主Activity类
 */
public class main extends Activity
{	
	private		GameView			cView				=	null;	// 游戏视图类
	private		C_OPhoneApp			cOPhoneApp			=	null;	// C_OPhoneApp类
	
	public		RelativeLayout		activityLayout;
	
	// 屏幕高度足够放下广告条时返回true
	public	static boolean	isExecAD() { return CCGlobal.g_scrHeight>BANNER_H; }
	/**
	 * BANNER_H is 48 + 480 = 528, so isExecAD is true only for screens taller than 528 pixels.
	 */
	private	static final int ADV_BANNER_H = 48;
	private	static final int BANNER_H = ADV_BANNER_H + 480;
	
	//-----------------------------------------------------------------------------
	// 对象存续
	//-- 进程开始时的处理
	
	/**
	 * 启动时处理
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		

		// 窗口设定
		requestWindowFeature(Window.FEATURE_NO_TITLE);	// 无标题栏
		
		//全屏显示
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Created before any offset is applied, because setScreenOffset_M writes through the
		// static C_OPhoneApp.cLib this constructor assigns.
		cOPhoneApp = new C_OPhoneApp(main.this);
		
		int scrWidth = 0;
		int scrHeight = 0;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		cOPhoneApp.getCLib().SetActivity(this);
		// The smaller side is always taken as width, so an 800x480 reading becomes 480 wide and
		// 800 high.
		if( dm.widthPixels < dm.heightPixels )
		{
			scrWidth = dm.widthPixels;
			scrHeight = dm.heightPixels;
		}
		else
		{
			scrWidth = dm.heightPixels;
			scrHeight = dm.widthPixels;
		}
		CCGlobal.g_scrWidth  = scrWidth;
		CCGlobal.g_scrHeight = scrHeight;
		boolean scrIsHD = scrWidth>320 || scrHeight>576;
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//
		// 判断是否需要加入广告Views,需要加入时设置游戏绘图偏移。
		CCGlobal.g_SCROffset_M  = (scrHeight-576)/2;
		CCGlobal.g_ACTOffset_M  = (scrHeight- 480)/2;
		// At 480x800 the M offsets are (800-576)/2 = 112 and (800-480)/2 = 160, and since 800 >
		// 528 the U offsets become 0 and 48, leaving the banner height above the game area; at
		// 320x480 no banner fits and both pairs are -48 and 0.
		if( isExecAD() )
		{
			CCGlobal.g_SCROffset_U  = 0;
			CCGlobal.g_ACTOffset_U  = ADV_BANNER_H;
			CCGlobal.g_isSCROffset_M= true;// 默认是否绘图居中显示
		}
		else
		{
			CCGlobal.g_SCROffset_U  = (scrHeight-576)/2;
			CCGlobal.g_ACTOffset_U  = (scrHeight-    480)/2;
			CCGlobal.g_isSCROffset_M= false;
		}
		///
		cOPhoneApp.getCLib().SetCanvaseSize(scrWidth, scrHeight);
		// HD screens get a canvas fixed at 576 high scaled to the screen, with the M offsets
		// replaced by the U ones; at 480x800 the scale is 1.5 by about 1.39 and offsets 0 and 48
		// are applied.
		if( scrIsHD )
		{
			cOPhoneApp.getCLib().SetCanvaseSize(scrWidth, 576);
			CCGlobal.g_SCROffset_M  = CCGlobal.g_SCROffset_U;
			CCGlobal.g_ACTOffset_M  = CCGlobal.g_ACTOffset_U;
			setScreenOffset_M();// 绘图居中
			cOPhoneApp.getCLib().SetCanvasScale((float)scrWidth/320, (float)scrHeight/576);
			scrHeight = 576;		// HD尺寸缩放后的高度
		}
		else
		{
			setScreenOffset_M();
		}
		
		CCGlobal.g_ACTOffset_Y = 0;			// 摇杆偏移量（未触发状态）
		// Uses the scaled height, so HD screens get ((576-480)/2)/2 = 24, while a 320x480 screen
		// keeps 0.
		if( scrHeight > 480 )
		{
			CCGlobal.g_ACTOffset_Y = ((scrHeight-480)/2)/2;
		}

		
		// 添加广告Views
		activityLayout = new RelativeLayout(this);
		setContentView(activityLayout);
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		// 添加游戏Views
		cView = new GameView(this);
		cView.SetDraw(cOPhoneApp.getCLib());
		activityLayout.addView(cView);
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    	
		// 初始化广告接口
		CCHomeAdsInterface.init(main.this, false);
		
		// 设置Home Banner广告首页布局
		CCHomeAdsInterface.loadBannerAd(activityLayout);
		// 加载Home Interstitial广告
		CCHomeAdsInterface.loadInterstitialAds(); 
		
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // 初始化Accelerometer
        CCGlobal.accelerometer = new CCAccelerometer(this);
		// 禁止使用Accelerometer
        CCPUB.disableAccelerometer();
	}
	
	//-----------------------------------------------------------------------------
	// 绘图偏移
	// 居中显示
	public	static void setScreenOffset_M()
	{
		ScreenOffset( CCGlobal.g_SCROffset_M, CCGlobal.g_ACTOffset_M );
	}
	// 中间非居中显示
	public	static void setScreenOffset_U1()
	{
		// Applies the U offsets only when a banner fits; otherwise the current offsets stay.
		if( CCGlobal.g_isSCROffset_M ) ScreenOffset( CCGlobal.g_SCROffset_U, CCGlobal.g_ACTOffset_U );
	}
	// 设定背景、输入、多点触摸及精灵的绘图偏移
	private	static void ScreenOffset( int SCR_Offset, int ACT_OffSet )
	{
		// The background uses the screen offset while input, multi-touch and sprites share the
		// action offset, keeping touches aligned with the sprites.
		C_OPhoneApp.cLib.getGameCanvas().SetBackgroundDrawOffset(0, SCR_Offset);
		C_OPhoneApp.cLib.getInput().SetScreenOffset(0, ACT_OffSet);
		C_MultiTouch.SetScreenOffset(0, ACT_OffSet);
		C_OPhoneApp.cLib.getGameCanvas().SetSpriteDrawOffset(0, ACT_OffSet);
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
	 * 设置全屏显示
	 * @param bFullScreen 是否全屏（true标识全屏，false标识非全屏）
	 */
	public	void	FullScreen( boolean bFullScreen )
	{
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		if (bFullScreen)
		{
			// 设置全屏
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		else
		{
			// 取消全屏
			lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		getWindow().setAttributes(lp);
		// FLAG_LAYOUT_NO_LIMITS is added whether full screen is turned on or off.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
	
	//----------------------------------------------------------------------------- 
	// 对象存续
	//-- 进程停止时的处理
	
	/**
	 * onPause 事件
	 */
	@Override
	protected void onPause()
	{
		// Game data is saved before the view and ads pause; when the Activity is finishing the ads
		// are torn down instead of paused.
		cOPhoneApp.onPause();
		cView.onPause();
		if (this.isFinishing())
		{
			// 终了 
			CCHomeAdsInterface.onDestory();
		}
		else
		{
			// 暫停			 
			CCHomeAdsInterface.onPause();
		}
		super.onPause();
		
	}

	/**
	 * onResume 事件
	 */
	@Override
	protected void onResume()
	{
		// 全屏
		FullScreen(true);
		
		// Full screen is restored on every resume; the game thread starts inside
		// cOPhoneApp.onResume only on the first call.
		CCHomeAdsInterface.onResume();
		cOPhoneApp.onResume();
		cView.onResume();
		super.onResume();
	}

	/**
	 * onDestroy 事件
	 */
	@Override
	protected void onDestroy()
	{
		// Waits for the game thread before the view is torn down; the process is killed after
		// super.onDestroy.
		cOPhoneApp.onDestory();
		cView.onDestory();
		
		super.onDestroy();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	//-----------------------------------------------------------------------------
	// Event 处理

	/**
	 * 按键按下事件
	 */
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// 忽略键值大于等于92的按键
		if( keyCode >= 92 ) return false;
		return cOPhoneApp.onKeyDown(keyCode,event);
	}
	
	/**
	 * 多键事件
	 */
	@Override 
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) 
	{
		// 忽略键值大于等于92的按键
		if( keyCode >= 92 ) return false;
		
		// Repeated keys below 92 get the default Activity handling rather than going to the game.
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}
	
	/**
	 * 按键弹起事件
	 */
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// 忽略键值大于等于92的按键
		if( keyCode >= 92 ) return false;
		
		return cOPhoneApp.onKeyUp(keyCode,event);
	}
	
	/**
	 * 处理触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		cOPhoneApp.onTouchEvent(event);
		// The game's result is discarded; false is always returned.
		return false;
	}
	
	/**
	 * 设置显示或隐藏广告条
	 * @param bViewVisible	true：显示广告条，false：隐藏广告条
	 */
	public	void	setAdVisibility( boolean bViewVisible )
	{
		if( CCHomeAdsInterface.getAdView() != null ) 
		{
			CCHomeAdsInterface.getAdView().setAdVisible(bViewVisible); 
		}
	}
	
	/**
	 * 获取当前广告条布局模式
	 * @return 布局模式，无广告条时为0
	 */	
	public	static	int	getADLayoutMode()
	{
		return CCHomeAdsInterface.getAdView() != null ? CCHomeAdsInterface.getAdView().getAdLayoutMode() : 0;
	}
	
	/**
	 * 设置当前广告条布局模式
	 * @param aAdvLayoutMode
	 */
	public	static	void	SetAdViewLayout(int	 aAdvLayoutMode)
	{
		if( CCHomeAdsInterface.getAdView() != null ) 
		{
			CCHomeAdsInterface.getAdView().setAdViewLayout(aAdvLayoutMode); 
		}
	}
	
	public void clickMoreGames()
	{
		moreGames();
	}
	
	private void moreGames(){
		// Opens the ad library's app search, not the MoreGames screen that CCUtils.moreGames
		// starts.
		CCHomeAdsInterface.searchApps();
	}
	
}
