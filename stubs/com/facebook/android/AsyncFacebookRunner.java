/*
 * Stand-in for the Facebook SDK's asynchronous Graph API runner: there is no Facebook server
 * here. It answers on a background thread from the signed-in account: "me" gives the account,
 * a POST to "me/photos" gives the new photo's id.
 */
package com.facebook.android;

import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner {

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook mFacebook;

	public AsyncFacebookRunner(Facebook facebook) {
		mFacebook = facebook;
	}

	public void request(String graphPath, Bundle parameters, RequestListener listener) {
		request(graphPath, parameters, "GET", listener, null);
	}

	public void request(final String graphPath, Bundle parameters, final String httpMethod,
			final RequestListener listener, final Object state) {
		Log.i("AsyncFacebookRunner", "request(" + graphPath + ", " + parameters + ", " + httpMethod + ")");
		new Thread(new Runnable() {
			@Override
			public void run() {
				Session session = mFacebook.getSession();
				try {
					if (session != null && "me".equals(graphPath)) {
						JSONObject me = new JSONObject();
						me.put("id", session.get("id"));
						me.put("name", session.get("name"));
						me.put("picture", new JSONObject().put("data",
								new JSONObject().put("url", session.get("picture"))));
						listener.onComplete(me.toString(), state);
					} else if (session != null && "me/photos".equals(graphPath)
							&& "POST".equals(httpMethod)) {
						listener.onComplete(new JSONObject().put("id", Facebook.nextId()).toString(), state);
					} else {
						listener.onFacebookError(new FacebookError(
								session == null ? "No session" : "Unknown path: " + graphPath), state);
					}
				} catch (JSONException e) {
					listener.onFacebookError(new FacebookError(e.getMessage()), state);
				}
			}
		}).start();
	}
}
