/*
 * Stand-in for the game engine's view (oms.GameEngine): not the real renderer. It draws the last
 * shown frame of its C_Lib, scaled to the screen, darkened by the fade level.
 */
package oms.GameEngine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class GameView extends View
{
	private	C_Lib	cLib	= null;

	public GameView(Context context)
	{
		super(context);
	}

	public void SetDraw(C_Lib lib)
	{
		cLib = lib;
		lib.cView = this;
	}

	/** The stand-in keeps no surface or thread of its own. */
	public void onPause()		{}
	public void onResume()		{}
	public void onDestory()		{}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if( cLib == null ) return;
		canvas.drawColor(Color.BLACK);
		canvas.save();
		canvas.scale(cLib.fScaleX, cLib.fScaleY);
		canvas.clipRect(0, 0, cLib.nCanvasW, cLib.nCanvasH);
		cLib.getGameCanvas().Draw(canvas);
		canvas.restore();
		canvas.drawColor(Color.argb(C_Lib.BRIGHT_MAX - cLib.nBright, 0, 0, 0));
	}
}
