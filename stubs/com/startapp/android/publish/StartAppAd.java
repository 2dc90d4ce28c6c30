/*
 * Stand-in for the StartApp ad SDK's StartAppAd, which no package registry serves. The ad network
 * is not rebuilt: this class holds only the members that MainActivity calls, shows and fetches no
 * ad, and logs one line per call.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
		Log.i(TAG, "init " + developerId + " " + appId);
	}

	public static void showSlider(Activity activity) {
		Log.i(TAG, "showSlider");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
		Log.i(TAG, "showSplash");
	}

	public void showAd() {
		Log.i(TAG, "showAd");
	}

	public void loadAd() {
		Log.i(TAG, "loadAd");
	}
}
