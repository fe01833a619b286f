/*
 * Stand-in for the ad service's CCHomeAds settings (com.LandeTo.API): not the real service. The
 * statistics host points at this machine.
 */
package com.LandeTo.API;

public class CCHomeAds
{
	public	static	boolean	mIsAmazonPlatform	= false;
	public	static	String	HostHeadUrl			= "http://localhost:8080/";
}
