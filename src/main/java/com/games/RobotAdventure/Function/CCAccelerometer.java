/*
 * Registers itself for accelerometer events at game rate as soon as it is constructed and copies
 * each event's x, y and z into fValues for other code to poll. disable unregisters it, and fValues
 * then keeps the last reading.
 */
package com.games.RobotAdventure.Function;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 加速度传感器：生成后开始监听，保存最后读取的值，直到禁止
 */
public class CCAccelerometer implements SensorEventListener
{
	private	final	SensorManager	cSensorManager;
	public	final	float[]			fValues	= new float[3];	// 最后读取的值 (x, y, z)
	
	public CCAccelerometer(Activity activity)
	{
		cSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		cSensorManager.registerListener(this, cSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
	
	/** 禁止使用Accelerometer */
	public void disable()
	{
		cSensorManager.unregisterListener(this);
	}
	
	@Override
	public void onSensorChanged(SensorEvent event)
	{
		// Copying into the same array keeps any held reference to fValues current.
		System.arraycopy(event.values, 0, fValues, 0, 3);
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
