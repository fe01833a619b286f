/*
 * Keeps flight time as hours, minutes and seconds plus leftover milliseconds; Init zeroes it and
 * Count adds one frame.
 */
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
		// Example: 59 s and 999 ms plus 1 ms gives 60 s, so mm becomes 1 and ss 0.
		int nSec = hh * 3600 + mm * 60 + ss + m_ms / 1000;
		m_ms %= 1000;
		hh = nSec / 3600;
		mm = nSec / 60 % 60;
		ss = nSec % 60;
	}
}
