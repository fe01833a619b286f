/*
 * Stand-in for the ad service's MoreGames screen (com.LandeTo.API): not the real service. A plain
 * placeholder screen titled "More games".
 */
package com.LandeTo.API;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MoreGames extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("More games");
		TextView text = new TextView(this);
		text.setText("More games");
		text.setGravity(Gravity.CENTER);
		setContentView(text);
	}
}
