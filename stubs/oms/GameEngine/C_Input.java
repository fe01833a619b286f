/*
 * Stand-in for the game engine's input (oms.GameEngine): not the real engine. It keeps the screen
 * offset that the game sets.
 */
package oms.GameEngine;

public class C_Input
{
	public	int	nOffsetX, nOffsetY;

	public void SetScreenOffset(int nX, int nY)
	{
		nOffsetX = nX;
		nOffsetY = nY;
	}
}
