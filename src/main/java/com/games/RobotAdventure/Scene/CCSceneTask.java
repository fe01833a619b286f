/*
 * Holds the task reward in coins; it stays 0 unless other code sets it.
 */
package com.games.RobotAdventure.Scene;

/**
 * 任務（未製作任務，獎勵保持0）
 */
public class CCSceneTask
{
	public	static	int	m_TaskPrise	= 0;	// 任務獎勵金幣
}
