/*
 * Stand-in for the ad service's banner view (com.LandeTo.API): not the real service. A plain strip
 * with the word "AD"; it keeps its layout mode.
 */
package com.LandeTo.API;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class CCAdView extends TextView
{
	private	int	mAdLayoutMode	= 0;

	public CCAdView(Context context)
	{
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFC107);
	}

	/** Callable from the game thread: the change is made on the main thread. */
	public void setAdVisible(final boolean bVisible)
	{
		new Handler(Looper.getMainLooper()).post(() -> setVisibility(bVisible ? VISIBLE : GONE));
	}

	public void setAdViewLayout(int nMode)
	{
		mAdLayoutMode = nMode;
	}

	public int getAdLayoutMode()
	{
		return mAdLayoutMode;
	}
}
