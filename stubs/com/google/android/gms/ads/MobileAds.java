/*
 * Stand-in for the AdMob SDK's entry point: there is no ad network to initialise here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

	public static void initialize(Context context) {
		Log.i("MobileAds", "initialize(" + context + ")");
	}
}
