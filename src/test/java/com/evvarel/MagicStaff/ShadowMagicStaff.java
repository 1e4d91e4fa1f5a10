/*
 * Replaces MagicStaff's three native purchase callbacks with Java bodies that append their own
 * names, in call order, to one list.
 */
package com.evvarel.MagicStaff;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records the purchase results that MagicStaff tells the C++ game. */
@Implements(MagicStaff.class)
public class ShadowMagicStaff extends ShadowActivity {

	/**
	 * Static, so it outlives each test; callers clear it first.
	 */
	static final List<String> told = new ArrayList<>();

	@Implementation
	protected static void nativeBuy10LifeSuccess() {
		told.add("nativeBuy10LifeSuccess");
	}

	@Implementation
	protected static void nativeBuy100PhiTieuSuccess() {
		told.add("nativeBuy100PhiTieuSuccess");
	}

	@Implementation
	protected static void nativeBuyFail() {
		told.add("nativeBuyFail");
	}
}
