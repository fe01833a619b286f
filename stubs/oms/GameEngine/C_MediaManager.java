/*
 * Stand-in for the game engine's media manager (oms.GameEngine): not the real engine. No sound is
 * played, so there is nothing to set up or release.
 */
package oms.GameEngine;

public class C_MediaManager
{
	public void Init(int nSoundMax, int nMusicMax)	{}
	public void SetSoundStopEn(boolean bEnable)		{}
	public void release()							{}
}
