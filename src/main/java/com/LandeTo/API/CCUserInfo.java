/*
 * Holds ad display settings in static fields shared by the whole process: a banner flag, per-slot
 * flags, display totals and show delays for two interstitial groups, a type and a custom
 * parameter. parseCommand fills these from a semicolon-separated command string, and the init
 * methods read the flags to report failures to the registered CCAdsCtrl listener. The listener
 * must be set with setcAdsCtrlInterface before the init methods run, or their notifications are
 * skipped. Getters and setters index the arrays directly, so an index outside an array's length
 * throws ArrayIndexOutOfBoundsException.
 */
package com.LandeTo.API;

public class CCUserInfo
{
	/**
	 * Receives the failure callbacks; it is null until setcAdsCtrlInterface is called, and both
	 * callback sites check for null before using it.
	 */
	private static CCAdsCtrl cAdsCtrlInterface = null;
		
	public	final static int	InterstitialAdShowInLogo	= 0; ///< Interstitial广告显示在Logo处
	public	final static int	InterstitialAdShowInGame	= 1; ///< Interstitial广告显示在游戏中
	/**
	 * Only InterstitialCustomParam is used as a case label in parseCommand; the other command
	 * codes are matched there by literal numbers, and code 2 writes slot 1 of the Home arrays, not
	 * slot 2.
	 */
	public	final static int	HomeInterstitialAd1			= 0; ///< 首页显示的第一条Home Interstitial广告
	public	final static int	HomeInterstitialAd2			= 2; ///< 首页显示的第二条Home Interstitial广告
	public	final static int	ThirdInterstitialAd1		= 1; ///< 首页显示的第一条Third Interstitial广告
	public	final static int	ThirdInterstitialAd2		= 3; ///< 首页显示的第二条Third Interstitial广告
	public	final static int	InterstitialCustomParam		= 5; ///< Interstitial广告辅助参数指令
	public	final static int	AdmobBannerMediationCtrl	= 6; ///< AdmobBanner广告调解比例
	public	final static int	AdmobInterstitialMediationCtrl= 7; ///< AdmobInterstitial广告调解比例


	private static boolean		bStatusOfAdmobBannerAd		= true;		///< 是否显示AdmobBanner广告的状态（默认显示）
	/**
	 * Slot 0 starts enabled and slots 1 to 19 disabled; valid indexes for this array are 0 to 19.
	 */
	private static boolean[]	bStatusOfHomeInterstitialAd	= new	boolean[]{true,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};	///< 是否显示HomeInterstitial广告的状态数组（默认只显示第一条）
	/**
	 * Slot 0 starts with a total of 1000000 and slots 1 to 24 with 1; the setter keeps every
	 * stored total at 0 or above.
	 */
	private static int[]		mTotalCountOfHomeInterstitialAd	= new	int[]{1000000,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};	///< Home Interstitial广告显示总计数
	/**
	 * Slot 0 has no delay and slots 1 to 24 start at 480.
	 */
	private static int[]		mShowDelayOfHomeInterstitialAd = new int[]{0,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480};///< HomeInterstitial广告显示延迟时间数组
	
	/**
	 * Passed to onFailedToReceiveInterstitialAd; it stays 1 unless a code-3 command carries a
	 * fifth field.
	 */
	private static int			mThirdInterstitialType = 1;				///< 初始化Interstitial类型
	/**
	 * Java zero-fills the array, so all 20 slots start disabled and initAdmobInterstitialDefault
	 * reports nothing until a command enables one.
	 */
	private static boolean[]	bStatusOfThirdInterstitialAd = new	boolean[20];///< 是否显示ThirdInterstitial广告的状态数组（默认所有都不显示）
	/**
	 * Also zero-filled, so every Third slot has a total of 0 until parseCommand sets one.
	 */
	private static int[]		mTotalCountOfThirdInterstitialAd = new int[25]; ///< Third Interstitial广告显示总计数（默认为0）
	private static int[]		mShowDelayOfThirdInterstitialAd = new int[]{0,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480,480}; ///< ThirdInterstitial广告显示延迟时间数组

	/**
	 * Changed only by a command with code 5.
	 */
	private static int			mInterstitialCustomParam = 0; ///< Interstitial广告辅助参数
	
	/** 取得广告控制Interface */
	public static CCAdsCtrl getcAdsCtrlInterface() {
		return cAdsCtrlInterface;
	}
	
	/** 设置广告控制Interface */
	public static void setcAdsCtrlInterface(CCAdsCtrl cAdsCtrlInterface) {
		CCUserInfo.cAdsCtrlInterface = cAdsCtrlInterface;
	}

	/** 是否显示HomeInterstitial广告（首页）*/
	public static boolean isbStatusOfHomeInterstitialAd() {
		// Same result as isStatusOfHomeInterstitialAd(0).
		return bStatusOfHomeInterstitialAd[0];
	}

	/** 是否显示HomeInterstitial广告nIndex*/
	public static boolean isStatusOfHomeInterstitialAd(int nIndex) {
		return bStatusOfHomeInterstitialAd[nIndex];
	}

	/** 设置是否显示HomeInterstitial广告nIndex*/
	public static void setStatusOfHomeInterstitialAd(int nIndex, boolean bStatusOfHomeInterstitialAd) {
		CCUserInfo.bStatusOfHomeInterstitialAd[nIndex] = bStatusOfHomeInterstitialAd;
	}

	/** 是否显示ThirdInterstitial广告（首页）*/
	public static boolean isbStatusOfThirdInterstitialAd() {
		return bStatusOfThirdInterstitialAd[0];
	}
	
	/** 是否显示ThirdInterstitial广告nIndex*/
	public static boolean isStatusOfThirdInterstitialAd(int nIndex) {
		return bStatusOfThirdInterstitialAd[nIndex];
	}
	
	/** 设置是否显示ThirdInterstitial广告nIndex*/
	public static void setStatusOfThirdInterstitialAd(int nIndex, boolean bStatusOfThirdInterstitialAd) {
		CCUserInfo.bStatusOfThirdInterstitialAd[nIndex] = bStatusOfThirdInterstitialAd;
	}

	/** Admob是否显示Banner广告 */
	public static boolean isbStatusOfAdmobBannerAd() {
		return bStatusOfAdmobBannerAd;
	}

	/** 设置Admob是否显示Banner广告 */
	public static void setbStatusOfAdmobBannerAd(boolean bStatusOfAdmobBannerAd) {
		CCUserInfo.bStatusOfAdmobBannerAd = bStatusOfAdmobBannerAd;
	}
	
	/**
	 * 取得Home Interstitial广告显示总次数
	 */
	public static int getTotalOfHomeInterstialAd(int index) {
		return mTotalCountOfHomeInterstitialAd[index];
	}
	
	/**
	 * 设置Home Interstitial广告显示总次数（小于等于0时设为0）
	 */
	public static void setTotalOfHomeInterstialAd(int index, int totalCount) {
		mTotalCountOfHomeInterstitialAd[index] = totalCount;
		// Clamp: a total of -3 is stored as 0, so readers never see a negative count.
		if( mTotalCountOfHomeInterstitialAd[index] <= 0 ) {
			mTotalCountOfHomeInterstitialAd[index] = 0;
		}
	}
	
	/**
	 * 取得Third Interstitial广告显示总次数
	 */
	public static int getTotalOfThirdInterstialAd(int index) {
		return mTotalCountOfThirdInterstitialAd[index];
	}
	
	/**
	 * 设置Third Interstitial广告显示总次数（小于等于0时设为0）
	 */
	public static void setTotalOfThirdInterstialAd(int index, int total) 
	{
		mTotalCountOfThirdInterstitialAd[index] = total;
		// Same clamp as the Home setter.
		if( mTotalCountOfThirdInterstitialAd[index] <= 0 ) {
			mTotalCountOfThirdInterstitialAd[index] = 0;
		}
	}
	
	/**
	 * 取得Home Interstitial广告显示延迟时间
	 */
	public static int getShowDelayOfHomeInterstialAd(int index)
	{
		return mShowDelayOfHomeInterstitialAd[index];
	}
	
	/**
	 * 设置Home Interstitial广告显示延迟时间
	 */
	protected static void setShowDelayOfHomeInterstialAd(int index, int showDelay)
	{
		// Protected, so only code in this package or subclasses can change delays; parseCommand
		// uses it for slot 1.
		mShowDelayOfHomeInterstitialAd[index] = showDelay;
	}
	
	/**
	 * 取得Third Interstitial广告显示延迟时间
	 */
	public static int getShowDelayOfThirdInterstialAd(int index)
	{
		return mShowDelayOfThirdInterstitialAd[index];
	}
	
	/**
	 * 设置Third Interstitial广告显示延迟时间
	 */
	protected static void setShowDelayOfThirdInterstialAd(int index, int showDelay)
	{
		mShowDelayOfThirdInterstitialAd[index] = showDelay;
	}
	
	public static int getInterstitialCustomParam() {
		return mInterstitialCustomParam;	
	}
	
	
	/**
	 * AdMob广告初始化默认值（Banner，Interstitial）
	 */
	public static void initAdmobAdDefault()
	{ 
		initAdmobBannerDefault();
		initAdmobInterstitialDefault(); 
	}
	
	/**
	 * AdMob广告初始化默认值（Banner）<br>
	 */
	public static void initAdmobBannerDefault()
	{
		// With no listener nothing is reported, and the banner flag itself is never changed here.
		if( cAdsCtrlInterface != null )
		{
			if( bStatusOfAdmobBannerAd ) // 显示Banner时通知获取Banner广告失败
			{
				cAdsCtrlInterface.onFailedToReceiveBannerAd();
			}
		}
	}
	
	/**
	 * AdMob广告初始化默认值（Interstitial）<br>
	 */
	public static void initAdmobInterstitialDefault()
	{
		// 任一ThirdInterstitial广告开启时，通知一次获取Interstitial广告失败
		for( boolean bShow : bStatusOfThirdInterstitialAd )
		{
			// Stops at the first enabled slot, so the callback fires at most once however many
			// slots are on; the loop also ends there when no listener is set.
			if( bShow )
			{
				if( cAdsCtrlInterface != null )
				{
					cAdsCtrlInterface.onFailedToReceiveInterstitialAd(mThirdInterstitialType); 
				}
				break;
			}
		}
	}
	
	/**
	 * 解析服务器指令
	 * @param nMsg
	 */
	public static void parseCommand(String nMsg)
	{
		// An empty string leaves every setting unchanged; a null string throws
		// NullPointerException here.
		if (nMsg.length() == 0)
		{
			return;
		}
		
		// Commands are separated by ';' and fields by ','. For "0,1;3,1,300,2,4" Home slot 0 is
		// enabled, then Third slot 1 is enabled with delay 300, total 2 and type 4. String.split
		// drops trailing empty strings, so a final ';' is harmless, but an empty command in the
		// middle reaches parseInt("") and throws NumberFormatException, abandoning the rest.
		String cmd[] = nMsg.split(";");	// 解析指令
		
		if (cmd != null)
		{
			for( int i = 0; i < cmd.length; i++ )
			{
				String param[] = cmd[i].split(",");
				if( param != null )
				{
					// Any second-field value other than 1 turns the slot off; codes without a
					// case, such as 4, 6 and 7, are ignored, and a command with too few fields
					// throws ArrayIndexOutOfBoundsException.
					switch( Integer.parseInt(param[0]) )
					{
						// 是否显示HomeInterstitial广告（首页）
						case 0:
							setStatusOfHomeInterstitialAd(0, 1 == Integer.parseInt(param[1]));
							break;
							
						// 是否显示ThirdInterstitial广告（首页）
						case 1:
							setStatusOfThirdInterstitialAd(0, 1 == Integer.parseInt(param[1]));
							// Whether the command turns the slot on or off, its total is reset to
							// 1, replacing the default 0.
							setTotalOfThirdInterstialAd(0, 1); // 强制设置显示总次数为1
							break;
							
						// 是否显示Home Interstitial广告（2）（首页）
						case 2:
							setStatusOfHomeInterstitialAd(1, 1 == Integer.parseInt(param[1]));
							setShowDelayOfHomeInterstialAd(1, Integer.parseInt(param[2]));
							setTotalOfHomeInterstialAd(1, Integer.parseInt(param[3]));
							break;
						
						// 是否显示Third Interstitial广告（2）（首页）
						case 3:
							setStatusOfThirdInterstitialAd(1, 1 == Integer.parseInt(param[1]));
							setShowDelayOfThirdInterstialAd(1, Integer.parseInt(param[2]));
							setTotalOfThirdInterstialAd(1, Integer.parseInt(param[3]));
							// The type field is optional; a four-field command keeps the previous
							// mThirdInterstitialType.
							if( param.length > 4 ) 
							{
								mThirdInterstitialType = Integer.parseInt(param[4]); // 设置当前Interstitial类型
							}
							break;
							
						// Interstitial广告辅助参数
						case CCUserInfo.InterstitialCustomParam:
							mInterstitialCustomParam = Integer.parseInt(param[1]);
							break;
							
						default:
							break;
					}
				}				
				
			}
		}
	}

}
