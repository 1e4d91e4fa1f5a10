/*
 * Stand-in for the Facebook SDK's request: there is no Facebook server here. A photo upload
 * encodes the photo on a background thread and answers with the new photo's id on the main
 * thread, or with an error when there is no session.
 */
package com.facebook;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.android.Facebook;

import java.io.ByteArrayOutputStream;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private final Session mSession;
	private final Bitmap mPhoto;
	private final Callback mCallback;

	private Request(Session session, Bitmap photo, Callback callback) {
		mSession = session;
		mPhoto = photo;
		mCallback = callback;
	}

	public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
		return new Request(session, image, callback);
	}

	public void executeAsync() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = "{\"error\":\"no session\"}";
				if (mSession != null) {
					ByteArrayOutputStream photo = new ByteArrayOutputStream();
					mPhoto.compress(Bitmap.CompressFormat.PNG, 100, photo);
					Log.i("Request", "executeAsync: upload photo of " + photo.size() + " bytes");
					body = "{\"id\":\"" + Facebook.nextId() + "\"}";
				}
				final Response response = new Response(body);
				main.post(new Runnable() {
					@Override
					public void run() {
						mCallback.onCompleted(response);
					}
				});
			}
		}).start();
	}
}
