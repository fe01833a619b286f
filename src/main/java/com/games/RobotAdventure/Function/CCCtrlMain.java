/*
 * Holds one make flag per NPC kind, indexes 0 to 7; setMakeNPCAttr throws on any other index.
 */
package com.games.RobotAdventure.Function;

/**
 * NPC 生成控制
 */
public class CCCtrlMain
{
	private	static	final	int			NPC_KIND_MAX	= 8;
	
	public	static	final	boolean[]	m_MakeNPCAttr	= new boolean[NPC_KIND_MAX];	// 各種NPC是否生成 (4: 噴射)
	
	public static void setMakeNPCAttr(int nKind, boolean bMake)
	{
		m_MakeNPCAttr[nKind] = bMake;
	}
}
