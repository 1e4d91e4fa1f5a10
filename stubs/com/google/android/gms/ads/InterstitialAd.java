/*
 * Stand-in for the AdMob full-screen ad: there is no ad network here, so show() only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("InterstitialAd", "setAdUnitId(" + adUnitId + ")");
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd(" + request + ")");
	}

	public void setAdListener(AdListener listener) {
		Log.i("InterstitialAd", "setAdListener(" + listener + ")");
	}

	public void show() {
		Log.i("InterstitialAd", "show()");
	}
}
