/*
 * Stand-in for the Facebook sample's session events: tells the listeners added, until they are
 * removed, of a login, a failed login and a logout.
 */
package com.facebook.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SessionEvents {

	public interface AuthListener {
		void onAuthSucceed();

		void onAuthFail(String error);
	}

	public interface LogoutListener {
		void onLogoutBegin();

		void onLogoutFinish();
	}

	private static final List<AuthListener> sAuthListeners = new ArrayList<>();
	private static final List<LogoutListener> sLogoutListeners = new ArrayList<>();

	public static void addAuthListener(AuthListener listener) {
		sAuthListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		sLogoutListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		sAuthListeners.remove(listener);
	}

	public static void removeLogoutListener(LogoutListener listener) {
		sLogoutListeners.remove(listener);
	}

	public static void onLoginSuccess() {
		Log.i("SessionEvents", "onLoginSuccess()");
		for (AuthListener listener : new ArrayList<>(sAuthListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		Log.i("SessionEvents", "onLoginError(" + error + ")");
		for (AuthListener listener : new ArrayList<>(sAuthListeners)) {
			listener.onAuthFail(error);
		}
	}

	/**
	 * This stub has no onLogoutBegin() dispatcher, unlike the sample's SessionEvents, so this
	 * class never calls onLogoutBegin.
	 */
	public static void onLogoutFinish() {
		Log.i("SessionEvents", "onLogoutFinish()");
		for (LogoutListener listener : new ArrayList<>(sLogoutListeners)) {
			listener.onLogoutFinish();
		}
	}
}
