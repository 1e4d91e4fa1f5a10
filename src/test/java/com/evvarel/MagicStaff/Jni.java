package com.evvarel.MagicStaff;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import vcm.jni.helper.MyJNIHelper;

/** Plays the C++ game's part: calls a private static native* sender of MyJNIHelper as JNI does. */
final class Jni {

	static void call(String name, Object... args) throws Exception {
		for (Method method : MyJNIHelper.class.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				method.invoke(null, args);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
