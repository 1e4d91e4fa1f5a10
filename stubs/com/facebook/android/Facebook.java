/*
 * Stand-in for the Facebook SDK's Facebook object: there is no Facebook server here. Login is a
 * screen started for result whose answer signs in the account that it gives; dialogs show no web
 * page and answer on the main thread.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.LoginActivity;
import com.facebook.Session;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public interface ServiceListener {
	}

	private static long sLastId;

	private final String mAppId;
	private Session mSession;
	private DialogListener mAuthListener;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public static synchronized String nextId() {
		return String.valueOf(++sLastId);
	}

	public void authorize(Activity activity, String[] permissions, int activityCode,
			DialogListener listener) {
		Log.i("Facebook", "authorize(" + String.join(",", permissions) + ", " + activityCode + ")");
		mAuthListener = listener;
		Intent login = new Intent(activity, LoginActivity.class);
		login.putExtra("client_id", mAppId);
		login.putExtra("scope", permissions);
		activity.startActivityForResult(login, activityCode);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
		Log.i("Facebook", "authorizeCallback(" + requestCode + ", " + resultCode + ")");
		if (resultCode == Activity.RESULT_OK && data != null) {
			mSession = new Session(data.getExtras());
			mAuthListener.onComplete(data.getExtras());
		} else {
			mAuthListener.onCancel();
		}
	}

	public boolean isSessionValid() {
		return getAccessToken() != null;
	}

	public String getAccessToken() {
		return mSession == null ? null : mSession.get("access_token");
	}

	/**
	 * Only logs in this stub: the SDK's method can refresh the token through the Facebook app and
	 * returns a boolean, but this one never changes the token or calls the listener.
	 */
	public void extendAccessTokenIfNeeded(Context context, ServiceListener listener) {
		Log.i("Facebook", "extendAccessTokenIfNeeded: token kept");
	}

	public Session getSession() {
		return mSession;
	}

	public void setSession(Session session) {
		mSession = session;
	}

	public void dialog(Context context, final String action, Bundle parameters,
			final DialogListener listener) {
		Log.i("Facebook", "dialog(" + action + ", " + parameters + ")");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				// Only feed and apprequests answer here, each with a made-up id from nextId(),
				// while the SDK loads every action in its web dialog.
				if ("feed".equals(action)) {
					values.putString("post_id", nextId());
				} else if ("apprequests".equals(action)) {
					values.putString("request", nextId());
				} else {
					listener.onError(new DialogError("Unknown dialog: " + action));
					return;
				}
				listener.onComplete(values);
			}
		});
	}
}
