/*
 * Stand-in for the game engine's C_Lib (oms.GameEngine): not the real engine, written from this
 * game's calls only. It keeps the frame time, the canvas size and scale, the fade level and the
 * activity, and turns each WaitBLK into a shown frame.
 */
package oms.GameEngine;

import android.app.Activity;
import android.content.Context;

public class C_Lib
{
	static	final	int				BRIGHT_MAX		= 255;

	private	final	C_MediaManager	cMediaManager	= new C_MediaManager();
	private	final	C_GameCanvas	cGameCanvas;
	private	final	C_Input			cInput			= new C_Input();
	private			Activity		cActivity		= null;
	private			int				nFrameTime		= 0;		// 每帧时间(ms)
	GameView		cView			= null;
	int				nCanvasW, nCanvasH;
	float			fScaleX			= 1, fScaleY = 1;
	volatile int	nBright			= 0;						// 0: 全黑, BRIGHT_MAX: 全亮

	/** The three sizes are what the real engine reserves; the stand-in needs none of them. */
	public C_Lib(Context context, int nLayerNum, int nSpriteMax, int nTextMax)
	{
		cGameCanvas = new C_GameCanvas(context);
	}

	public void setFrameReflashTime(int nTime)	{ nFrameTime = nTime; }
	public int getFrameReflashTime()			{ return nFrameTime; }
	public C_MediaManager getMediaManager()		{ return cMediaManager; }
	public C_GameCanvas getGameCanvas()			{ return cGameCanvas; }
	public C_Input getInput()					{ return cInput; }
	public void SetActivity(Activity activity)	{ cActivity = activity; }
	public Activity getActivity()				{ return cActivity; }

	public void SetCanvaseSize(int nWidth, int nHeight)
	{
		nCanvasW = nWidth;
		nCanvasH = nHeight;
	}

	public void SetCanvasScale(float fX, float fY)
	{
		fScaleX = fX;
		fScaleY = fY;
	}

	/** Fades in, nSpeed brightness steps a frame. */
	public void ViewOpen(int nSpeed)
	{
		while( nBright < BRIGHT_MAX )
		{
			nBright = Math.min(BRIGHT_MAX, nBright + nSpeed);
			WaitBLK();
		}
	}

	/** Fades out, nSpeed brightness steps a frame. */
	public void ViewDark(int nSpeed)
	{
		while( nBright > 0 )
		{
			nBright = Math.max(0, nBright - nSpeed);
			WaitBLK();
		}
	}

	/** Drops the sprites written so far for this frame. */
	public void ClearACT()
	{
		cGameCanvas.Clear();
	}

	/** Waits one frame time, then the frame just written becomes the one shown. */
	public void WaitBLK()
	{
		try
		{
			Thread.sleep(nFrameTime);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		cGameCanvas.Flip();
		if( cView != null ) cView.postInvalidate();
	}

	/** No render thread runs in the stand-in, so there is nothing to pause or resume. */
	public void onPause()	{}
	public void onResume()	{}
}
