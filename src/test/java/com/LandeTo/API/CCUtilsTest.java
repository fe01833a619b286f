/*
 * Robolectric tests of CCUtils. Each test first builds main, so the ad interface has an activity.
 * rate must start a view intent for the game's store page with the new-task flag, and it must
 * switch to the other store page once CCHomeAdsInterface.init is called with true. sendStatistics
 * must reach a local HTTP server: a nonzero id goes to a counter path carrying the package, and 0
 * goes to a build path.
 */
package com.LandeTo.API;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.games.RobotAdventure.main;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store page and the statistics request, from the activity that main hands the ad interface. */
@RunWith(RobolectricTestRunner.class)
public class CCUtilsTest
{
	@Test
	public void rateOpensTheStorePageOfThePlatform()
	{
		Activity activity = Robolectric.buildActivity(main.class).create().get();
		CCUtils.rate();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.games.RobotAdventure", intent.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		CCHomeAdsInterface.init(activity, true);
		CCUtils.rate();
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.games.RobotAdventure", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void sendStatisticsReachesTheServerOnBothPaths() throws Exception
	{
		Robolectric.buildActivity(main.class).create();
		BlockingQueue<String> requests = new LinkedBlockingQueue<>();
		// Port 0 lets the system choose a free port, which getAddress reports back.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			// A 204 status with length -1 sends no body, so the request completes at once.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		try
		{
			CCHomeAds.HostHeadUrl = "http://localhost:" + server.getAddress().getPort() + "/";
			CCUtils.sendStatistics(7);
			// poll waits up to ten seconds, so the request may arrive from another thread.
			assertEquals("GET //w/BasCount/cust7?pd=com.games.RobotAdventure", requests.poll(10, TimeUnit.SECONDS));
			CCUtils.sendStatistics(0);
			assertEquals("GET /w/BasCount/adbuild?b=com.games.RobotAdventure,120223", requests.poll(10, TimeUnit.SECONDS));
		}
		finally
		{
			// The server stops even when an assertion fails, which frees the port.
			server.stop(0);
		}
	}
}
