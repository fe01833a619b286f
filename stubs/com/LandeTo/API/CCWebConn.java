/*
 * Stand-in for the ad service's CCWebConn (com.LandeTo.API): not the real service. It sends an
 * HTTP GET off the calling thread and discards the answer.
 */
package com.LandeTo.API;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CCWebConn
{
	public static void connectServer(Context context, final String url)
	{
		new Thread(() -> {
			try
			{
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				try (InputStream in = conn.getInputStream())
				{
					in.readAllBytes();
				}
				conn.disconnect();
			}
			catch (IOException e)
			{
				Log.w("CCWebConn", "connectServer failed: " + url, e);
			}
		}).start();
	}
}
