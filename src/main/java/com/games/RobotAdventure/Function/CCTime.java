package com.games.RobotAdventure.Function;

/**
 * 飛行時間
 */
public class CCTime
{
	public	static	int	hh	= 0;
	public	static	int	mm	= 0;
	public	static	int	ss	= 0;
	private	static	int	m_ms	= 0;
	
	/** 時間歸零 */
	public static void Init()
	{
		hh = mm = ss = m_ms = 0;
	}
	
	/** 加上一幀的時間 */
	public static void Count(int nFrameMs)
	{
		m_ms += nFrameMs;
		for( ; m_ms >= 1000; m_ms -= 1000 )
		{
			if( ++ss < 60 ) continue;
			ss = 0;
			if( ++mm < 60 ) continue;
			mm = 0;
			hh++;
		}
	}
}
