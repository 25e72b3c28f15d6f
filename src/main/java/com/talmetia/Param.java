package com.talmetia;

/**
 * Settings of this build of the app, read by every screen.
 */
public class Param {

	public static boolean isLandscape = false;

	/**
	 * Flipped by the web clients on each page error.
	 */
	public static boolean isWebVersion = true;

	public static boolean isAmazon = false;

	/**
	 * The purchase flag; nothing sets it.
	 */
	public static boolean isPro = false;

	/**
	 * The app's name in the Firebase paths.
	 */
	public static String saveSearch = "kidsvideo";

	/**
	 * What "m.youtube.com/" links are rewritten to.
	 */
	public static String tubeKidsAppURL = "www.youtube.com/";

	public static String myhouseOfAdsKey = "kidsvideo";
}
