/*
 * Saves the pending buy type in private shared preferences so that SMSReceiver can read it back
 * later and choose its success broadcast.
 */
package vcm.jni.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilsMethod 
{
	public static String SHARED_PREFS_NAME = "Ninjia_Run_Share";
	public static String KEY_BUY_TYPE = "key_buy_type";

	public static int BUY_LIFE = 1;
	public static int BUY_PHI_TIEU = 2;
	
	public static void setBuyType(Context context, int buyType)
	{
		SharedPreferences sp= context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(KEY_BUY_TYPE, buyType);
		// commit writes synchronously, and its boolean result is ignored here.
		editor.commit();
	}
	
	public static int getBuyType(Context context)
	{
		SharedPreferences sp= context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		// Returns BUY_LIFE when no type has been saved yet.
		return sp.getInt(KEY_BUY_TYPE, BUY_LIFE);
	}
}
