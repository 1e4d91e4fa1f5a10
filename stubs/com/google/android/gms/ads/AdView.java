/*
 * Stand-in for the AdMob banner view: there is no ad network here, so it stays an empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdView", "setAdUnitId(" + adUnitId + ")");
	}

	public void setAdSize(AdSize adSize) {
		Log.i("AdView", "setAdSize(" + adSize + ")");
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd(" + request + ")");
	}
}
