/*
 * Stand-in for Google Analytics' EasyTracker: there is no analytics server here. It logs the
 * activity's start and stop and hands out the one Tracker, which logs what it would send.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class EasyTracker {

	private static final EasyTracker sInstance = new EasyTracker();
	private static final Tracker sTracker = new Tracker();

	public static EasyTracker getInstance() {
		return sInstance;
	}

	public static Tracker getTracker() {
		return sTracker;
	}

	public void setContext(Context context) {
		Log.i("EasyTracker", "setContext(" + context + ")");
	}

	public void activityStart(Activity activity) {
		Log.i("EasyTracker", "activityStart(" + activity.getLocalClassName() + ")");
	}

	public void activityStop(Activity activity) {
		Log.i("EasyTracker", "activityStop(" + activity.getLocalClassName() + ")");
	}
}
