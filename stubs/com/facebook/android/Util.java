/*
 * Stand-in for the Facebook SDK's Util: an alert dialog.
 */
package com.facebook.android;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public final class Util {

	public static void showAlert(Context context, String title, String text) {
		Log.i("Util", "showAlert(" + title + ", " + text + ")");
		new AlertDialog.Builder(context).setTitle(title).setMessage(text).show();
	}
}
