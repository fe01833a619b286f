/*
 * Drives the game thread that main starts through whole flights, then checks the crash thresholds,
 * the time carry and the result tally by calling the scene code directly. The first test holds the
 * screen to climb, checks that pausing freezes the height, releases to crash, checks that coins
 * are counted once, then flies again and lands. The other tests call CCGameOver and CCTime on
 * static state without the loop running. The tests share static fields, so each one sets the
 * fields it reads.
 */
package com.games.RobotAdventure;

import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_PAUSE;
import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_PLAY;
import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_RESULT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;
import android.view.View;

import com.LandeTo.API.CCHomeAdsInterface;
import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Data.CCSave;
import com.games.RobotAdventure.Data.CCTBL;
import com.games.RobotAdventure.Function.CCAircraft;
import com.games.RobotAdventure.Function.CCCtrlMain;
import com.games.RobotAdventure.Function.CCExec_AdsInterface;
import com.games.RobotAdventure.Function.CCGameOver;
import com.games.RobotAdventure.Function.CCTime;
import com.games.RobotAdventure.Scene.CCSceneTask;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The flight and its result, on the game thread that main starts, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest
{
	private static boolean bannerShown()
	{
		// The banner's visibility changes through posts to the main looper, so those posts are run
		// before the read.
		MainTest.idleMain();
		return CCHomeAdsInterface.getAdView().getVisibility() == View.VISIBLE;
	}

	@Test
	public void heldTouchClimbsReleaseCrashesAndTheResultCountsOnce() throws Exception
	{
		// Static state outlives earlier tests, so it is reset and the save file cleared before the
		// activity loads it.
		CCGlobal.g_GameState = 0;
		CCAircraft.DiamondNum = 0;
		CCSceneTask.m_TaskPrise = 0;
		MainTest.saves().edit().clear().commit();
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		main activity = controller.get();
		// Each Flight frame then adds 1 ms to CCTime, so the flight time stays tiny.
		C_OPhoneApp.cLib.setFrameReflashTime(1);
		MainTest.waitFor(() -> CCGlobal.g_GameState == STATE_PLAY);
		assertFalse(bannerShown());
		MainTest.touch(activity, MotionEvent.ACTION_DOWN);
		// Climbing past 3600 clears the 3500 line, so a fall after release counts as a crash.
		MainTest.waitFor(() -> CCGlobal.g_SCRPULL_Y > 3600);
		assertEquals(1, CCAircraft.EngineCtrl);
		// While paused the game thread must not move the height: two reads 20 ms apart match.
		controller.pause();
		Thread.sleep(20);
		int height = CCGlobal.g_SCRPULL_Y;
		Thread.sleep(20);
		assertEquals(height, CCGlobal.g_SCRPULL_Y);
		controller.resume();
		// Pausing in play sets STATE_PAUSE, and this touch returns the game to play.
		MainTest.touch(activity, MotionEvent.ACTION_DOWN);
		MainTest.waitFor(() -> CCGlobal.g_GameState == STATE_PLAY);
		MainTest.touch(activity, MotionEvent.ACTION_UP);
		MainTest.waitFor(() -> CCGlobal.g_GameState == STATE_RESULT);
		assertTrue(CCAircraft.m_IsCrash);
		// The crash is flagged while the craft is still in the air, far below its peak.
		assertTrue(CCGlobal.g_SCRPULL_Y > 0 && CCGlobal.g_SCRPULL_Y < CCAircraft.Max_Hight - 3000);

		MainTest.waitFor(GameFlowTest::bannerShown);
		// Diamonds and task reward are 0 here, so the expected coins are height / 10 plus the few
		// seconds flown.
		int seconds = CCTime.mm * 60 + CCTime.ss;
		assertEquals(CCAircraft.Max_Hight / 10 + seconds, CCSave.CoinNum);
		assertEquals(CCAircraft.Max_Hight, CCSave.BestHeight);
		assertEquals(seconds, CCSave.BestDuration);
		// The result state keeps running every frame; coins unchanged 20 ms later show the tally
		// is made only once.
		Thread.sleep(20);
		assertEquals(CCAircraft.Max_Hight / 10 + seconds, CCSave.CoinNum);
		assertSprite(C_OPhoneApp.cLib.getGameCanvas().GetShownSprites(), R.drawable.act_over00, 160, 90);

		// a touch starts a new flight, which ends back on the ground
		MainTest.touch(activity, MotionEvent.ACTION_DOWN);
		// m_isResult cleared and height above 0 show that a new flight has started and climbed.
		MainTest.waitFor(() -> !CCGameOver.m_isResult && CCGlobal.g_SCRPULL_Y > 0);
		MainTest.touch(activity, MotionEvent.ACTION_UP);
		MainTest.waitFor(() -> CCGlobal.g_GameState == STATE_RESULT);
		// Landing at height 0 without a crash also ends the flight.
		assertFalse(CCAircraft.m_IsCrash);
		assertEquals(0, CCGlobal.g_SCRPULL_Y);
		controller.pause().stop();
		// The game thread asked to exit with status 0.
		assertEquals(0, MainTest.endGame(controller));
	}

	/**
	 * Sets the engine and height, then runs one crash check, as Flight does each frame.
	 */
	private static void fly(int nEngine, int nHeight)
	{
		CCAircraft.EngineCtrl = nEngine;
		CCGlobal.g_SCRPULL_Y = nHeight;
		CCGameOver.chkAircraftFall();
	}

	@Test
	public void crashCheckThresholds()
	{
		CCAircraft.m_IsCrash = false;
		CCAircraft.EngineEnable = true;
		CCGlobal.g_GameState = STATE_PLAY;
		// Jet flag 4 is set when climbing at 3500, stays set at 1500 while falling, and clears at
		// 1499.
		fly(1, 3500);
		assertTrue(CCCtrlMain.m_MakeNPCAttr[4]);
		fly(0, 1500);
		assertTrue(CCCtrlMain.m_MakeNPCAttr[4]);
		fly(0, 1499);
		assertFalse(CCCtrlMain.m_MakeNPCAttr[4]);
		// Outside STATE_PLAY the check does nothing, even at height 0.
		CCGlobal.g_GameState = STATE_PAUSE;
		fly(0, 0);
		assertFalse(CCAircraft.m_IsCrash);
		CCGlobal.g_GameState = STATE_PLAY;
		// After the earlier climb past 3500, falling to 500 is safe and 499 is a crash.
		fly(0, 500);
		assertFalse(CCAircraft.m_IsCrash);
		fly(0, 499);
		assertTrue(CCAircraft.m_IsCrash);
		// below the 3500 line a fall is no crash
		CCAircraft.m_IsCrash = false;
		// A climb that peaks at 3499 never leads to a crash, and flag 4 stays set.
		fly(1, 3499);
		fly(0, 0);
		assertFalse(CCAircraft.m_IsCrash);
		assertTrue(CCCtrlMain.m_MakeNPCAttr[4]);
	}

	@Test
	public void flightTimeCarriesIntoMinutesAndHours()
	{
		// Example: 59999 ms gives 59 s; one more ms gives 1 min 0 s; 3599 s more gives 1 h 0 min
		// 59 s.
		CCTime.Init();
		CCTime.Count(59999);
		assertEquals(59, CCTime.ss);
		CCTime.Count(1);
		assertEquals(1, CCTime.mm);
		assertEquals(0, CCTime.ss);
		CCTime.Count(3599 * 1000);
		assertEquals(1, CCTime.hh);
		assertEquals(0, CCTime.mm);
		assertEquals(59, CCTime.ss);
	}

	private static void assertSprite(List<int[]> frame, int nResId, int nX, int nY)
	{
		// Each shown sprite is read as resource, x and y in its first three slots.
		for( int[] s : frame )
		{
			if( s[0] == nResId && s[1] == nX && s[2] == nY ) return;
		}
		fail("no sprite " + nResId + " at " + nX + "," + nY);
	}

	@Test
	public void resultSumsCoinsWithTheTimeMultiplierAndWritesTheDigits()
	{
		// create alone, without resume, sets up C_OPhoneApp.cLib and the save file.
		Robolectric.buildActivity(main.class).create();
		CCSave.CoinNum = 0;
		CCSave.BestHeight = 5000;
		CCSave.BestDuration = 0;
		CCSave.BestDiamondPrise = 0;
		CCAircraft.Max_Hight = 1234;
		CCAircraft.DiamondNum = 2;
		CCSceneTask.m_TaskPrise = 5;
		CCTime.hh = 0;
		CCTime.mm = 1;
		CCTime.ss = 40;
		CCGameOver.m_isResult = false;
		// Expected sum 259 is 123 from height / 10, 2 diamonds at rate 10, 111 for time and 5 for
		// the task; BestHeight stays 5000 because 1234 is lower.
		CCGameOver.GameOver();
		C_OPhoneApp.cLib.WaitBLK();
		// 100 seconds scale by 1 + 100 / 14400 * 16
		assertEquals(123 + 2 * 10 + 111 + 5, CCSave.CoinNum);
		assertEquals(5000, CCSave.BestHeight);
		assertEquals(2, CCSave.BestDiamondPrise);
		assertEquals(100, CCSave.BestDuration);
		List<int[]> frame = C_OPhoneApp.cLib.getGameCanvas().GetShownSprites();
		// Height digits sit 10 px apart from x 192; the digits of the sum 259 sit 14 px apart from
		// x 145.
		int[] heightDigits = {1, 2, 3}, sumDigits = {2, 5, 9};
		for( int i = 0; i < 3; i++ )
		{
			assertSprite(frame, CCTBL.NUMATBL[heightDigits[i]], 192 + 10 * i, 165);
			assertSprite(frame, CCTBL.NUMBTBL[sumDigits[i]], 145 + 14 * i, 285);
		}

		// from 14400 seconds the multiplier is 16
		CCAircraft.Max_Hight = 0;
		CCAircraft.DiamondNum = 0;
		CCSceneTask.m_TaskPrise = 0;
		CCTime.hh = 4;
		CCTime.mm = 0;
		CCTime.ss = 0;
		// OverInit tallies again, adding to the 259 already counted, and raises BestDuration to
		// 14400.
		CCGameOver.OverInit();
		assertEquals(259 + 14400 * 16, CCSave.CoinNum);
		assertEquals(14400, CCSave.BestDuration);

		// the banner shows once 60 frames have passed
		C_OPhoneApp.setAdVisibility(false);
		// Sixty calls with 60 leave the banner hidden; the next call shows it.
		for( int i = 0; i < 60; i++ ) CCExec_AdsInterface.Show_B(60);
		assertFalse(bannerShown());
		CCExec_AdsInterface.Show_B(60);
		assertTrue(bannerShown());
	}
}
