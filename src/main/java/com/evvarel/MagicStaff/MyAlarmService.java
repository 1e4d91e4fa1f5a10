/*
 * Posts one reminder notification each time the service is started. It picks one of three messages
 * at random and builds a notification that reopens MagicStaff when tapped. The notification is
 * posted under the fixed id 0, so a new reminder replaces the previous one.
 */
package com.evvarel.MagicStaff;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evvarel.GayNhuY.R;

import java.util.Random;

public class MyAlarmService extends Service {
	private NotificationManager mManager;
	
	@Override
	public IBinder onBind(Intent intent) {
		
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@SuppressWarnings({ "deprecation" })
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		Intent intentMessage;
		String message = "Đã bao lâu rồi bạn không đụng vào gậy ?";
		// nextInt(3) yields 0, 1 or 2; 0 keeps the default message, so each of the three texts is
		// equally likely.
		int type = new Random().nextInt(3);
		if(type == 1)
		{
			message = "Đại Thánh đang buồn quá. Cùng chơi với Đại Thánh nào !";
		}
		else if(type == 2)
		{
			message = "Thư giãn chút với gậy thần kỳ của Tề Thiên Đại Thánh Nhé !";
		}
		
		mManager = (NotificationManager) this.getApplicationContext().getSystemService(
				Context.NOTIFICATION_SERVICE);
		intentMessage = new Intent(this.getApplicationContext(), MagicStaff.class);

		Notification notification = new Notification(R.drawable.icon, message,
				System.currentTimeMillis());
		// Brings an existing MagicStaff to the top and reuses it instead of stacking a new
		// instance.
		intentMessage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Lấy ra Peding intent
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
				this.getApplicationContext(), 0, intentMessage,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// Gán cờ vào notification
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// With auto-cancel set above, the notification is removed when tapped; vibration and sound
		// follow the system defaults.
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.setLatestEventInfo(this.getApplicationContext(), "Gậy Như Ý",
				message, pendingNotificationIntent);
		// Ném thông báo ra ngoài thanh trạng thái
		mManager.notify(0, notification);
		
	}
	
	

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
