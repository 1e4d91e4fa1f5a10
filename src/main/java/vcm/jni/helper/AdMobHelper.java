package vcm.jni.helper;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Initialises the ads SDK for the game's activity.
 */
public class AdMobHelper {

	public AdMobHelper(Activity activity) {
		MobileAds.initialize(activity);
	}
}
