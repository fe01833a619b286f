package com.games.RobotAdventure.Data;

import com.games.RobotAdventure.R;

/**
 * 图片表
 */
public class CCTBL
{
	// 白色数字 0~9
	public	static	final	int[]	NUMATBL	= {
		R.drawable.act_numa00, R.drawable.act_numa01, R.drawable.act_numa02, R.drawable.act_numa03, R.drawable.act_numa04,
		R.drawable.act_numa05, R.drawable.act_numa06, R.drawable.act_numa07, R.drawable.act_numa08, R.drawable.act_numa09
	};
	// 总和数字 0~9
	public	static	final	int[]	NUMBTBL	= {
		R.drawable.act_numb00, R.drawable.act_numb01, R.drawable.act_numb02, R.drawable.act_numb03, R.drawable.act_numb04,
		R.drawable.act_numb05, R.drawable.act_numb06, R.drawable.act_numb07, R.drawable.act_numb08, R.drawable.act_numb09
	};
}
