/*
 * Stand-in for the Google Play Games sign-in helper activity: there is no Play Games service
 * here. A user-initiated sign-in connects the client and reports success.
 */
package com.google.example.games.basegameutils;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseGameActivity extends Cocos2dxActivity {

	private final GoogleApiClient mClient = new GoogleApiClient();

	public GoogleApiClient getApiClient() {
		return mClient;
	}

	public void beginUserInitiatedSignIn() {
		Log.i("BaseGameActivity", "beginUserInitiatedSignIn()");
		mClient.connect();
		onSignInSucceeded();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
