package com.games.RobotAdventure;

import static com.games.RobotAdventure.Scene.CCRobotAdventure.STATE_PLAY;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.games.RobotAdventure.Data.CCGlobal;
import com.games.RobotAdventure.Data.CCSave;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: launches main with Robolectric as its host, lets the game run for
 * -Dseconds (default 10) while the main looper idles, saves the window to target/screen.png and
 * prints the game mode, state and coins. With -Dhold=N the screen is held for N seconds once the
 * flight begins, then released.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain
{
	@Test
	public void start() throws Exception
	{
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		main activity = controller.get();
		long now = System.currentTimeMillis(), end = now + 1000L * Integer.getInteger("seconds", 10);
		long hold = 1000L * Integer.getInteger("hold", 0), releaseAt = 0;
		for( ; now < end; now = System.currentTimeMillis() )
		{
			if( hold > 0 && CCGlobal.g_GameState == STATE_PLAY )
			{
				MainTest.touch(activity, MotionEvent.ACTION_DOWN);
				releaseAt = now + hold;
				hold = 0;
			}
			if( releaseAt > 0 && now >= releaseAt )
			{
				MainTest.touch(activity, MotionEvent.ACTION_UP);
				releaseAt = 0;
			}
			MainTest.idleMain();
			Thread.sleep(20);
		}
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try( FileOutputStream out = new FileOutputStream("target/screen.png") )
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("game mode " + CCGlobal.g_GameMode + ", state " + CCGlobal.g_GameState + ", coins " + CCSave.CoinNum);
		controller.pause();
	}
}
