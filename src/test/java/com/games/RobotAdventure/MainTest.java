/*
 * Runs Robolectric tests of main as a user starts it: screen size and drawing offsets at launch,
 * saving on pause and destroy, routing of touches and the back key, ad controls, and the start and
 * exit of the game thread. The static helpers are shared with GameFlowTest. touch sends one event
 * at 100, 200. waitFor polls a condition for up to 20 s. idleMain runs work posted to the main
 * thread. saves opens CCSave's preferences file. endGame ends the game thread and captures its
 * exit status. Static fields outlive each test, so tests set the fields they check.
 */
package com.games.RobotAdventure;

import static com.games.RobotAdventure.Scene.CCRobotAdventure.GAME_MODE_FLIGHT;
import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_PAUSE;
import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_PLAY;
import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_RESULT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.LandeTo.API.CCAdView;
import com.LandeTo.API.CCHomeAdsInterface;
import com.LandeTo.API.MoreGames;
import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Data.CCSave;

import java.security.Permission;
import java.util.function.BooleanSupplier;

import oms.GameEngine.C_GameCanvas;
import oms.GameEngine.C_MultiTouch;
import oms.GameEngine.GameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** main as a user starts it: launch, offsets, pause and saves, input, ads, the game thread's life. */
@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	static void touch(main activity, int action)
	{
		long time = SystemClock.uptimeMillis();
		// Dispatching through the activity makes main's own touch routing run.
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, 200, 0));
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// After 20 s assertTrue fails the test instead of letting it hang.
		long end = System.currentTimeMillis() + 20000;
		while( !condition.getAsBoolean() )
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(2);
		}
	}

	static void idleMain()
	{
		// Runs tasks posted to the main looper, such as banner visibility changes made from the
		// game thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void launchOnBannerScreenOffsetsUnderTheBanner()
	{
		main activity = Robolectric.buildActivity(main.class).create().get();
		// At 480 × 800 banner mode is on: backgrounds start at 0, while sprites, single-touch
		// input and multi-touch shift down 48 and the joystick shifts 24.
		assertEquals(480, CCGlobal.g_scrWidth);
		assertEquals(800, CCGlobal.g_scrHeight);
		assertTrue(main.isExecAD());
		assertTrue(CCGlobal.g_isSCROffset_M);
		assertEquals(0, CCGlobal.g_SCROffset_M);
		assertEquals(48, CCGlobal.g_ACTOffset_M);
		assertEquals(24, CCGlobal.g_ACTOffset_Y);
		C_GameCanvas canvas = C_OPhoneApp.cLib.getGameCanvas();
		assertEquals(0, canvas.nBgOffsetY);
		assertEquals(48, canvas.nSprOffsetY);
		assertEquals(48, C_OPhoneApp.cLib.getInput().nOffsetY);
		assertEquals(48, C_MultiTouch.nOffsetY);
		// Launch sets full screen; the game view is child 0 of the layout and the banner is child
		// 1.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.activityLayout.getChildAt(0) instanceof GameView);
		assertEquals(CCHomeAdsInterface.getAdView(), activity.activityLayout.getChildAt(1));
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		assertNotNull(CCGlobal.accelerometer);
		// The accelerometer is built but is not registered with the sensor manager once create
		// finishes.
		assertFalse(shadowOf(sensors).hasListener(CCGlobal.accelerometer));
	}

	@Test
	public void launchOnSmallScreenCentresWithoutBanner()
	{
		Robolectric.buildActivity(main.class).create();
		// The default screen is 320 × 470, which gives no banner, a background offset of -53, a
		// sprite offset of -5 and no joystick offset.
		assertEquals(320, CCGlobal.g_scrWidth);
		assertEquals(470, CCGlobal.g_scrHeight);
		assertFalse(main.isExecAD());
		assertFalse(CCGlobal.g_isSCROffset_M);
		assertEquals(-53, CCGlobal.g_SCROffset_M);
		assertEquals(-5, CCGlobal.g_ACTOffset_M);
		assertEquals(0, CCGlobal.g_ACTOffset_Y);
		assertEquals(-53, C_OPhoneApp.cLib.getGameCanvas().nBgOffsetY);
	}

	@Test
	public void screenOffsetU1OnlyInBannerMode()
	{
		Robolectric.buildActivity(main.class).create();
		C_GameCanvas canvas = C_OPhoneApp.cLib.getGameCanvas();
		CCGlobal.g_SCROffset_U = 7;
		CCGlobal.g_ACTOffset_U = 9;
		// With banner mode off, setScreenOffset_U1 keeps the centred offsets; with it on, it
		// applies the U offsets to the canvas, input and multi-touch.
		main.setScreenOffset_U1();
		assertEquals(-53, canvas.nBgOffsetY);
		assertEquals(-5, canvas.nSprOffsetY);
		CCGlobal.g_isSCROffset_M = true;
		main.setScreenOffset_U1();
		assertEquals(7, canvas.nBgOffsetY);
		assertEquals(9, canvas.nSprOffsetY);
		assertEquals(9, C_OPhoneApp.cLib.getInput().nOffsetY);
		assertEquals(9, C_MultiTouch.nOffsetY);
		// setScreenOffset_M brings the centred offsets back.
		main.setScreenOffset_M();
		assertEquals(-53, canvas.nBgOffsetY);
		assertEquals(-5, C_MultiTouch.nOffsetY);
	}

	@Test
	public void pauseInPlaySetsThePauseStateAndSaves()
	{
		ActivityController<main> controller = Robolectric.buildActivity(main.class).create();
		CCGlobal.g_GameMode = GAME_MODE_FLIGHT;
		CCGlobal.g_GameState = STATE_PLAY;
		CCSave.CoinNum = 77;
		CCSave.BestHeight = 4321;
		// Pausing during play switches to STATE_PAUSE and saves, so zeroing the fields and
		// reloading brings back 77 and 4321.
		controller.pause();
		assertEquals(STATE_PAUSE, CCGlobal.g_GameState);
		CCSave.CoinNum = 0;
		CCSave.BestHeight = 0;
		CCSave.LoadData();
		assertEquals(77, CCSave.CoinNum);
		assertEquals(4321, CCSave.BestHeight);
		// outside play the state stays
		CCGlobal.g_GameState = STATE_RESULT;
		controller.pause();
		assertEquals(STATE_RESULT, CCGlobal.g_GameState);
	}

	@Test
	public void touchesGoToTheGameOrToMultiTouch()
	{
		main activity = Robolectric.buildActivity(main.class).create().get();
		// With multi-key on, a touch goes to C_OPhoneApp.cTouch; with it off, a touch goes to the
		// game.
		CCGlobal.g_isMultiKey = true;
		touch(activity, MotionEvent.ACTION_DOWN);
		assertEquals(1, C_OPhoneApp.cTouch.ReadTouch());
		CCGlobal.g_isMultiKey = false;
		touch(activity, MotionEvent.ACTION_UP);
		assertEquals(1, C_OPhoneApp.cTouch.ReadTouch());
		// The back key is consumed.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void adControlsReachTheBanner()
	{
		main activity = Robolectric.buildActivity(main.class).create().get();
		CCAdView banner = CCHomeAdsInterface.getAdView();
		// Both visibility setters take effect only after idleMain runs the main looper.
		activity.setAdVisibility(false);
		idleMain();
		assertEquals(View.GONE, banner.getVisibility());
		C_OPhoneApp.setAdVisibility(true);
		idleMain();
		assertEquals(View.VISIBLE, banner.getVisibility());
		main.SetAdViewLayout(3);
		assertEquals(3, main.getADLayoutMode());
		// FullScreen(false) clears the full-screen flag and sets the no-limits layout flag.
		activity.FullScreen(false);
		int flags = activity.getWindow().getAttributes().flags;
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
		activity.clickMoreGames();
		// clickMoreGames starts the MoreGames activity.
		assertEquals(MoreGames.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstResumeLoadsTheSaveAndRunsLogoThenFlight() throws Exception
	{
		CCGlobal.g_GameState = 0;
		// A coin value stored before setup must be loaded on the first resume.
		saves().edit().putInt("CoinNum", 55).commit();
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		assertEquals(55, CCSave.CoinNum);
		waitFor(() -> CCGlobal.g_GameState == STATE_PLAY);
		assertEquals(GAME_MODE_FLIGHT, CCGlobal.g_GameMode);
		// The logo's image and a sprite are still on the canvas after the flight begins.
		assertEquals(R.drawable.scr_logo, C_OPhoneApp.cLib.getGameCanvas().nTextResId);
		assertNotNull(C_OPhoneApp.cLib.getGameCanvas().GetACT(0));
		controller.pause().stop();
		assertEquals(0, endGame(controller));
	}

	@Test
	public void destroySavesAndWaitsForTheGameThread() throws Exception
	{
		// Destroying after pause and stop saves CoinNum, waits for the thread and kills the
		// process; Robolectric only records the kill.
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup().pause().stop();
		CCSave.CoinNum = 99;
		assertEquals(0, endGame(controller));
		assertEquals(99, saves().getInt("CoinNum", 0));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	static android.content.SharedPreferences saves()
	{
		// Same file name and mode as CCSave, so the tests read and write the game's real saves.
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("CCSave", Context.MODE_PRIVATE);
	}

	/**
	 * Presses back, then destroys the activity, which waits for the game thread. The
	 * thread's System.exit is refused, so the test JVM lives on; returns the exit status it asked for.
	 */
	static int endGame(ActivityController<main> controller)
	{
		// The status stays -1 if the thread never calls exit.
		final int[] status = {-1};
		// System.exit then throws a SecurityException and records the status; checkPermission
		// allows everything else, so the test keeps running.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission perm) {}

			@Override
			public void checkExit(int nStatus)
			{
				status[0] = nStatus;
				throw new SecurityException("exit refused in a test");
			}
		});
		try
		{
			// Back ends the loop first; destroy then waits for the thread.
			controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			controller.destroy();
		}
		finally
		{
			// Cleared in finally so that later tests are not refused exits.
			System.setSecurityManager(null);
		}
		return status[0];
	}
}
