/*
 * Stand-in for the Facebook sample's session store: saves, restores and clears the session, the
 * signed-in account included, in the app's SharedPreferences.
 */
package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;

public class SessionStore {

	private static final String PREFS = "facebook-session";

	public static boolean save(Facebook session, Context context) {
		Log.i("SessionStore", "save()");
		SharedPreferences.Editor editor = prefs(context).edit();
		for (String key : Session.KEYS) {
			editor.putString(key, session.getSession().get(key));
		}
		return editor.commit();
	}

	public static boolean restore(Facebook session, Context context) {
		SharedPreferences prefs = prefs(context);
		Bundle account = new Bundle();
		for (String key : Session.KEYS) {
			account.putString(key, prefs.getString(key, null));
		}
		// Any saved token counts as a restored session here, while the sample's restore also
		// checks the expiry through isSessionValid().
		boolean saved = account.getString("access_token") != null;
		Log.i("SessionStore", "restore(): " + (saved ? "restored" : "none saved"));
		if (saved) {
			session.setSession(new Session(account));
		}
		return saved;
	}

	public static void clear(Context context) {
		Log.i("SessionStore", "clear()");
		prefs(context).edit().clear().commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
