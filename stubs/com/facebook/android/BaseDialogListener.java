/*
 * Stand-in for the Facebook sample's dialog listener: the errors and the cancel that a subclass
 * leaves out are logged.
 */
package com.facebook.android;

import android.util.Log;

public abstract class BaseDialogListener implements Facebook.DialogListener {

	public void onFacebookError(FacebookError e) {
		Log.i("BaseDialogListener", "onFacebookError(" + e.getMessage() + ")");
	}

	public void onError(DialogError e) {
		Log.i("BaseDialogListener", "onError(" + e.getMessage() + ")");
	}

	public void onCancel() {
		Log.i("BaseDialogListener", "onCancel()");
	}
}
