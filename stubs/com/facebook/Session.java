/*
 * Stand-in for the Facebook SDK's session: there is no Facebook server here. A session is the
 * signed-in account as the login screen gave it: "access_token", "id", "name" and "picture".
 */
package com.facebook;

import android.os.Bundle;

public class Session {

	public static final String[] KEYS = { "access_token", "id", "name", "picture" };

	private final Bundle mAccount = new Bundle();

	public Session(Bundle values) {
		for (String key : KEYS) {
			mAccount.putString(key, values.getString(key));
		}
	}

	public String get(String key) {
		return mAccount.getString(key);
	}
}
