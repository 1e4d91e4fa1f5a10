/*
 * Starts MagicStaff under Robolectric and checks what launch leaves behind: the engine's GL view
 * as first content child, both banners hidden, the screen kept on, a repeating reminder alarm and
 * log lines from the ads and tracker code. The second test fires that alarm and follows it through
 * MyReceiver and MyAlarmService to the posted notification.
 */
package com.evvarel.MagicStaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {

	@Test
	public void launchShowsEngineViewWithHiddenBannersAndSetsReminder() {
		// setup() runs create, start and resume and makes the activity visible, so all launch work
		// is done before the checks.
		MagicStaff game = Robolectric.buildActivity(MagicStaff.class).setup().get();

		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(View.INVISIBLE, game.mAdViewTopBanner.getVisibility());
		assertEquals(View.INVISIBLE, game.mAdViewBottomBanner.getVisibility());
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		ScheduledAlarm alarm = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		Calendar first = Calendar.getInstance();
		// Calendar.getInstance uses the default time zone, so this checks a local 8:00 trigger,
		// not a fixed instant.
		first.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(8, first.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, first.get(Calendar.MINUTE));
		// 12 × 60 × 60 × 1000 = 43,200,000 ms, so the reminder repeats every twelve hours.
		assertEquals(12 * 60 * 60 * 1000L, alarm.getIntervalMs());

		assertEquals(1, ShadowLog.getLogsForTag("MobileAds").size());
		assertEquals("activityStart(com.evvarel.MagicStaff.MagicStaff)", ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
	}

	@Test
	public void reminderAlarmPostsNotificationThatOpensGame() throws Exception {
		MagicStaff game = Robolectric.buildActivity(MagicStaff.class).setup().get();
		AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
		// Sending the PendingIntent and idling delivers the broadcast to MyReceiver, which only
		// asks for MyAlarmService; Robolectric records that start without running it, so the test
		// builds and starts the service itself.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		shadowOf(game.getMainLooper()).idle();

		Intent start = shadowOf(game.getApplication()).getNextStartedService();
		assertEquals(MyAlarmService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(MyAlarmService.class, start).create().startCommand(0, 1);

		NotificationManager manager = (NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Gậy Như Ý", shadowOf(notification).getContentTitle());
		// Any of three texts may appear, so membership is checked rather than equality.
		assertTrue(Arrays.asList("Đã bao lâu rồi bạn không đụng vào gậy ?",
				"Đại Thánh đang buồn quá. Cùng chơi với Đại Thánh nào !",
				"Thư giãn chút với gậy thần kỳ của Tề Thiên Đại Thánh Nhé !")
				.contains(shadowOf(notification).getContentText().toString()));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MagicStaff.class.getName(), opens.getComponent().getClassName());
	}
}
