/*
 * Stand-in for the AdMob full-screen ad: there is no ad network here, so a requested ad loads at
 * once and show() only logs; the shown ad is then closed at once and must be loaded again.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("InterstitialAd", "setAdUnitId(" + adUnitId + ")");
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd(" + request + ")");
		mLoaded = true;
		if (mListener != null) {
			mListener.onAdLoaded();
		}
	}

	public void setAdListener(AdListener listener) {
		Log.i("InterstitialAd", "setAdListener(" + listener + ")");
		mListener = listener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (!mLoaded) {
			Log.i("InterstitialAd", "show() before an ad loaded: nothing shown");
			return;
		}
		Log.i("InterstitialAd", "show()");
		mLoaded = false;
		if (mListener != null) {
			mListener.onAdClosed();
		}
	}
}
