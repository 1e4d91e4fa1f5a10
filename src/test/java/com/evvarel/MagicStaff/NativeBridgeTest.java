/*
 * Plays the C++ game's calls into Java: each test invokes a native* method of MyJNIHelper through
 * Jni.call against a freshly started MagicStaff, then checks toasts, banner visibility,
 * full-screen ad logs, the share chooser and its screenshot URI, tracker logs, the leaderboard's
 * sign-in rule, and the post-status screen.
 */
package com.evvarel.MagicStaff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vcm.jni.helper.MyBitmap;
import vcm.jni.helper.PostStatusActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {

	private MagicStaff game;
	/**
	 * Read when the test object is built, before any test changes it, so restoreLocale can undo
	 * the switch to Vietnamese.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void launch() {
		game = Robolectric.buildActivity(MagicStaff.class).setup().get();
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	@Test
	public void toastAndDialogShowTheirText() throws Exception {
		Jni.call("nativeShowToast", "Hết mạng");
		assertEquals("Hết mạng", ShadowToast.getTextOfLatestToast());
		// A dialog request also surfaces as a toast with the same text.
		Jni.call("nativeShowDialog", "Qua màn");
		assertEquals("Qua màn", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachBannerIsShownAndHiddenAlone() throws Exception {
		Jni.call("nativeShowAdTopBanner");
		assertEquals(View.VISIBLE, game.mAdViewTopBanner.getVisibility());
		assertEquals(View.INVISIBLE, game.mAdViewBottomBanner.getVisibility());
		Jni.call("nativeShowAdBottomBanner");
		Jni.call("nativeHideAdTopBanner");
		assertEquals(View.INVISIBLE, game.mAdViewTopBanner.getVisibility());
		assertEquals(View.VISIBLE, game.mAdViewBottomBanner.getVisibility());
		Jni.call("nativeShowAdTopBanner");
		Jni.call("nativeHideAdBottomBanner");
		assertEquals(View.VISIBLE, game.mAdViewTopBanner.getVisibility());
		assertEquals(View.INVISIBLE, game.mAdViewBottomBanner.getVisibility());
	}

	@Test
	public void fullScreenAdIsShownEachTimeOnlyWhenOnline() throws Exception {
		Jni.call("nativeLoadFullAd");
		Jni.call("nativeLoadFullAd");
		// Two loads while online give two show() lines, so the ad shows on every call, not once.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.equals("show()")).count());
		// With no active network the third load shows nothing and the count stays at two.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Jni.call("nativeLoadFullAd");
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.equals("show()")).count());
	}

	@Test
	public void scoreShareCaptionFitsBandAndLanguageAndServesScreenshot() throws Exception {
		// The bytes are only compared after reading back, never decoded, so four bytes are enough.
		byte[] png = { (byte) 0x89, 'P', 'N', 'G' };
		Files.write(new File(game.getFilesDir(), "screen_shot.png").toPath(), png);

		// Score 12 under the default locale must give one of two English captions plus the share
		// link; score 31 under Vietnamese gives one of three others, so the caption depends on
		// both score and language.
		Jni.call("nativeShareFaceBook", 12);
		// The started activity is a chooser carrying the real share intent as EXTRA_INTENT.
		Intent share = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(Arrays.asList("Well =))\nhttp://share.example?game=2", ":)\nhttp://share.example?game=2")
				.contains(share.getStringExtra(Intent.EXTRA_TEXT)));
		Uri shot = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://com.evvarel.GayNhuY/files/screen_shot.png", shot.toString());
		// Opening the URI through the content resolver reaches ScreenShotProvider.openFile, so
		// matching bytes show the URI names the file written above.
		try (InputStream in = game.getContentResolver().openInputStream(shot)) {
			assertArrayEquals(png, in.readAllBytes());
		}

		Locale.setDefault(new Locale("vi"));
		Jni.call("nativeShareFaceBook", 31);
		share = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(Arrays.asList("Chắc là vô địch thiên hạ rồi :3", "Run tay quá :(", "Thánh gậy hiển linh =))")
				.contains(share.getStringExtra(Intent.EXTRA_TEXT).split("\n")[0]));
	}

	@Test
	public void trackedKeyReachesTracker() throws Exception {
		Jni.call("nativeTrackGA", "GameOver");
		assertEquals("trackView(GameOver)", ShadowLog.getLogsForTag("Tracker").get(0).msg);
	}

	@Test
	public void leaderboardNeedsSignIn() throws Exception {
		Jni.call("nativeSubmitScore", 7);
		Jni.call("nativeShowLeaderBoard");
		assertEquals("Google Play Game Services not connect", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("LeaderboardsApi").isEmpty());

		// After gameServicesSignIn the same two calls start the board for result with request code
		// 5000 and the score 7 as a long extra.
		MagicStaff.gameServicesSignIn();
		Jni.call("nativeSubmitScore", 7);
		Jni.call("nativeShowLeaderBoard");
		IntentForResult board = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(5000, board.requestCode);
		assertEquals(7L, board.intent.getLongExtra("score", 0));
	}

	@Test
	public void facebookShareAndInviteOpenPostStatusScreen() throws Exception {
		// Jni.call matches by name and argument count, so this zero-argument call reaches a
		// different nativeShareFaceBook from the one-int score share.
		Jni.call("nativeShareFaceBook");
		Intent share = shadowOf(game).getNextStartedActivity();
		assertEquals(PostStatusActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("fb_share_app", share.getStringExtra("type"));
		assertNull(share.getSerializableExtra("screen_shot"));

		// Written at this absolute path rather than through getFilesDir, and deleted at the end so
		// later tests do not find it.
		File shot = new File("/data/data/com.evvarel.GayNhuY/files/screen_shot.png");
		shot.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(shot)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Jni.call("nativeSendAppRequest");
		Intent invite = shadowOf(game).getNextStartedActivity();
		assertEquals("app_request", invite.getStringExtra("type"));
		// Decoding the extra's bytes back to width 4 shows the 4×4 image written above was
		// attached.
		byte[] jpeg = ((MyBitmap) invite.getSerializableExtra("screen_shot")).getBitmap();
		assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
		shot.delete();
	}
}
