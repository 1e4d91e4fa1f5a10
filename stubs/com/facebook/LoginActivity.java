/*
 * Stand-in for the Facebook SDK's login screen: there is no Facebook server to log in to, so it
 * closes at once and the login is cancelled. A test answers the login request itself.
 */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("LoginActivity", "onCreate: no Facebook server, login cancelled");
		setResult(RESULT_CANCELED);
		finish();
	}
}
