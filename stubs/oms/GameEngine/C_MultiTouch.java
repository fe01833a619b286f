/*
 * Stand-in for the game engine's multi-touch (oms.GameEngine): not the real engine. It keeps how
 * many fingers the last event left on the screen, and the screen offset.
 */
package oms.GameEngine;

import android.view.MotionEvent;

public class C_MultiTouch
{
	public	static	int	nOffsetX, nOffsetY;
	private	volatile int nTouchNum = 0;

	public static void SetScreenOffset(int nX, int nY)
	{
		nOffsetX = nX;
		nOffsetY = nY;
	}

	public void handleTouch(MotionEvent event)
	{
		switch( event.getActionMasked() )
		{
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				nTouchNum = 0;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				nTouchNum = event.getPointerCount() - 1;
				break;
			default:
				nTouchNum = event.getPointerCount();
				break;
		}
	}

	/** The number of fingers on the screen. */
	public int ReadTouch()
	{
		return nTouchNum;
	}
}
