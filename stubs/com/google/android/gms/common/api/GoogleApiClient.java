/*
 * Stand-in for the Google Play services client: not connected until sign-in connects it.
 */
package com.google.android.gms.common.api;

import android.util.Log;

public class GoogleApiClient {

	private boolean mConnected;

	public void connect() {
		Log.i("GoogleApiClient", "connect()");
		mConnected = true;
	}

	public boolean isConnected() {
		return mConnected;
	}
}
