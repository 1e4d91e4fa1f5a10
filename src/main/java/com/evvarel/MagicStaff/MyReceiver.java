package com.evvarel.MagicStaff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the reminder alarm that MagicStaff.onCreate sets; MyAlarmService posts the reminder.
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, MyAlarmService.class));
	}
}
