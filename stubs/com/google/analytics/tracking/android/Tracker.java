/*
 * Stand-in for Google Analytics' Tracker: there is no analytics server here, so a screen view is
 * logged.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public final class Tracker {

	public void trackView(String screenName) {
		Log.i("Tracker", "trackView(" + screenName + ")");
	}
}
