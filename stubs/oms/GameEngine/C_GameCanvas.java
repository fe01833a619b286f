/*
 * Stand-in for the game engine's canvas (oms.GameEngine): not the real engine. It keeps the
 * background image, the ACT data read from raw resources and the sprites written for a frame,
 * and draws the last shown frame for GameView. No animation data is played.
 */
package oms.GameEngine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class C_GameCanvas
{
	private	final	Context						cContext;
	private	final	HashMap<Integer, Bitmap>	cBitmaps	= new HashMap<>();
	private	final	HashMap<Integer, byte[]>	cACT		= new HashMap<>();
	private			List<int[]>					cWriting	= new ArrayList<>();	// {resId, x, y, layer}
	private			List<int[]>					cShown		= new ArrayList<>();
	private			int							nMaxLayer	= 1;
	public	volatile int	nTextResId		= 0;		// 背景图片
	private	int				nTextX, nTextY;
	public	int				nBgOffsetX, nBgOffsetY, nSprOffsetX, nSprOffsetY;

	C_GameCanvas(Context context)
	{
		cContext = context;
	}

	public void SetMaxLogicLayer(int nLayer)
	{
		nMaxLayer = nLayer;
	}

	/** Sets the background image, its top left at x, y. */
	public void LoadText(int nResId, int nX, int nY)
	{
		nTextX = nX;
		nTextY = nY;
		nTextResId = nResId;
	}

	/** Reads a raw resource's bytes into an ACT slot. */
	public void InitACT(int nSlot, int nRawId)
	{
		try (InputStream in = cContext.getResources().openRawResource(nRawId))
		{
			cACT.put(nSlot, in.readAllBytes());
		}
		catch (IOException e)
		{
			throw new Resources.NotFoundException("ACT " + nRawId);
		}
	}

	public byte[] GetACT(int nSlot)
	{
		return cACT.get(nSlot);
	}

	/** Writes a sprite, centred on x, y, into the frame being made. */
	public synchronized void WriteSprite(int nResId, int nX, int nY, int nLayer)
	{
		cWriting.add(new int[]{nResId, nX, nY, nLayer});
	}

	public void SetBackgroundDrawOffset(int nX, int nY)
	{
		nBgOffsetX = nX;
		nBgOffsetY = nY;
	}

	public void SetSpriteDrawOffset(int nX, int nY)
	{
		nSprOffsetX = nX;
		nSprOffsetY = nY;
	}

	/** The sprites of the frame shown now, each {resId, x, y, layer}. */
	public synchronized List<int[]> GetShownSprites()
	{
		return new ArrayList<>(cShown);
	}

	synchronized void Clear()
	{
		cWriting.clear();
	}

	synchronized void Flip()
	{
		cShown = cWriting;
		cWriting = new ArrayList<>();
	}

	void Draw(Canvas canvas)
	{
		if( nTextResId != 0 )
		{
			canvas.drawBitmap(getBitmap(nTextResId), nTextX + nBgOffsetX, nTextY + nBgOffsetY, null);
		}
		List<int[]> cSprites = GetShownSprites();
		for( int nLayer = 0; nLayer < nMaxLayer; nLayer++ )
		{
			for( int[] s : cSprites )
			{
				if( s[3] != nLayer ) continue;
				Bitmap bmp = getBitmap(s[0]);
				canvas.drawBitmap(bmp, s[1] + nSprOffsetX - bmp.getWidth() / 2, s[2] + nSprOffsetY - bmp.getHeight() / 2, null);
			}
		}
	}

	private Bitmap getBitmap(int nResId)
	{
		Bitmap bmp = cBitmaps.get(nResId);
		if( bmp == null )
		{
			bmp = BitmapFactory.decodeResource(cContext.getResources(), nResId);
			cBitmaps.put(nResId, bmp);
		}
		return bmp;
	}
}
