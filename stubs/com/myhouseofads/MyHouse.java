// Stand-in for the house-ads / remote-settings service, which can't be reached here. It answers as
// a service with no campaign: no site, no flags, version 2, no ad, count 0, campaign inactive.
// The answers are plain fields, so a caller can set them.
package com.myhouseofads;

import android.app.Activity;

public class MyHouse {

	public static App app = new App();
	public static Camp camp = new Camp();

	/**
	 * The real service fetches its settings here; this one keeps the answers above.
	 */
	public static void init(Activity activity, String key) {
	}

	public static class App {
		public String site = "";
		public String flurryKey = "";
		public int version = 2;
		public boolean appodeal = false;
		public boolean appodealBanner = false;
		public boolean show = false;
		public int count = 0;

		public String getSite() {
			return site;
		}

		public String getFlurryKey() {
			return flurryKey;
		}

		public int getVersion() {
			return version;
		}

		public boolean isAppodeal() {
			return appodeal;
		}

		public boolean isAppodealBanner() {
			return appodealBanner;
		}

		public boolean isShow() {
			return show;
		}

		public int getCount() {
			return count;
		}
	}

	public static class Camp {
		public boolean active = false;

		public boolean isActive() {
			return active;
		}
	}
}
