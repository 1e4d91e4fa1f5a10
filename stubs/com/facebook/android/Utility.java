/*
 * Stand-in for the Facebook sample's Utility: the shared Facebook objects, an image download and
 * an image read as JPEG bytes.
 */
package com.facebook.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Utility {

	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
	public static String userUID;

	public static Bitmap getBitmap(String url) {
		Log.i("Utility", "getBitmap(" + url + ")");
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public static byte[] scaleImage(Context context, Uri photoUri) throws IOException {
		Bitmap photo;
		try (InputStream in = context.getContentResolver().openInputStream(photoUri)) {
			photo = BitmapFactory.decodeStream(in);
		}
		// The sample's Utility shrinks the photo before encoding, but this stub re-encodes it at
		// full size.
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
		return jpeg.toByteArray();
	}
}
