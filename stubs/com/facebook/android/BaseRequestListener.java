/*
 * Stand-in for the Facebook sample's request listener: the error that a subclass leaves out is
 * logged.
 */
package com.facebook.android;

import android.util.Log;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onFacebookError(FacebookError e, Object state) {
		Log.i("BaseRequestListener", "onFacebookError(" + e.getMessage() + ")");
	}
}
