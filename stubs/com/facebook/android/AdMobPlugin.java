// Stand-in for the AdMobPlugin banner-ad wrapper: it shows no ads, from any thread.
package com.facebook.android;

/** Banner ads: the one instance takes the calls and shows nothing. */
public class AdMobPlugin {

	private static final AdMobPlugin INSTANCE = new AdMobPlugin();

	public static AdMobPlugin instance() {
		return INSTANCE;
	}

	public void init() {
	}

	public void createBanner(int a, int b, int c) {
	}

	public void createBanner(int a, int b, int c, int d) {
	}

	public void destroyBanner() {
	}
}
