/*
 * Tests PostStatusActivity, which logs in and then shares the app, sends an invite or uploads a
 * score screenshot, chosen by the type extra. Each test opens it with a 4×4 PNG in MyBitmap,
 * answers the login request it starts with account extras or a cancel, and polls the main looper
 * until worker-thread results reach the UI. ShadowPostStatusActivity counts invites reported to
 * the game.
 */
package vcm.jni.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvarel.GayNhuY.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostStatusActivity.class)
public class PostStatusActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static byte[] png() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
		return bytes.toByteArray();
	}

	/**
	 * setup() takes the screen to resumed, by which point it has asked for login unless a saved
	 * session exists.
	 */
	private static PostStatusActivity open(String type, int score) {
		MyBitmap shot = new MyBitmap();
		shot.setBitmap(png());
		Intent intent = new Intent().putExtra("type", type).putExtra("score", score).putExtra("screen_shot", shot);
		return Robolectric.buildActivity(PostStatusActivity.class, intent).setup().get();
	}

	/** The user at the login screen: signs in as Ngộ Không, or backs out. */
	private void login(PostStatusActivity screen, boolean signIn) throws Exception {
		IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
		// The picture is a file: URL to a real PNG, so the screen can load it as a profile image.
		File picture = folder.newFile();
		try (FileOutputStream out = new FileOutputStream(picture)) {
			out.write(png());
		}
		Intent account = new Intent().putExtra("access_token", "token-1").putExtra("id", "42")
				.putExtra("name", "Ngộ Không").putExtra("picture", picture.toURI().toString());
		// The result goes straight to the screen; RESULT_CANCELED with the same extras covers
		// backing out.
		shadowOf(screen).receiveResult(login.intent, signIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED, account);
	}

	/**
	 * Up to 500 polls 10 ms apart, about five seconds, idling the main looper each time so
	 * callbacks posted from worker threads run; a condition still false then fails the test.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static String userName(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txt_user_name)).getText().toString();
	}

	@Test
	public void shareAppPostsAppTextAfterLoginAndCloses() throws Exception {
		PostStatusActivity screen = open("fb_share_app", 0);
		// An app share hides the post button and posts on its own once logged in, then finishes.
		assertEquals(View.GONE, screen.findViewById(R.id.post_status_btn).getVisibility());
		login(screen, true);
		await(screen::isFinishing);
		assertEquals("Ngộ Không", userName(screen));
		assertTrue(ShadowLog.getLogsForTag("Facebook").stream()
				.anyMatch(l -> l.msg.startsWith("dialog(feed") && l.msg.contains("Do you like Magic Staff of Monkey King ?")));
	}

	@Test
	public void appRequestSendsOneInviteAfterLoginAndCloses() throws Exception {
		ShadowPostStatusActivity.invites = 0;
		PostStatusActivity screen = open("app_request", 0);
		login(screen, true);
		await(() -> "Ngộ Không".equals(userName(screen)));
		// One more idle runs what is still queued after the name appears, before the toast and
		// invite count are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Request sents !", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowPostStatusActivity.invites);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareScoreShowsScreenshotAndUploadsIt() throws Exception {
		PostStatusActivity screen = open("fb_share_score", 12);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.post_status_btn).getVisibility());
		login(screen, true);
		await(() -> "Ngộ Không".equals(userName(screen)));
		assertNotNull(((ImageView) screen.findViewById(R.id.user_pic)).getDrawable());
		assertNotNull(((ImageView) screen.findViewById(R.id.img_screen_shot)).getDrawable());
		// The caption for score 12 is one of two English messages.
		assertTrue(Arrays.asList("Well =))", ":)").contains(screen.message));
		// The upload runs off the main thread, so the success toast is awaited before checking the
		// screen finished.
		screen.findViewById(R.id.post_status_btn).performClick();
		await(() -> "Upload success !".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void unreadableUserDataStillClosesWaitDialog() throws Exception {
		PostStatusActivity screen = open("fb_share_score", 3);
		IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
		// Without a picture extra the user data lacks an image URL; the wait dialog, shown at
		// once, must still close.
		Intent noPicture = new Intent().putExtra("access_token", "token-1").putExtra("id", "42").putExtra("name", "Ngộ Không");
		shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, noPicture);
		assertTrue(screen.dialog.isShowing());
		await(() -> !screen.dialog.isShowing());
	}

	@Test
	public void sessionIsSavedOnLoginAndRestoredNextTime() throws Exception {
		PostStatusActivity cancelled = open("fb_share_app", 0);
		assertEquals("You are logged out! ", userName(cancelled));
		login(cancelled, false);
		// A cancelled login toasts a failure and closes the screen.
		assertEquals("Connection fail !", ShadowToast.getTextOfLatestToast());
		assertTrue(cancelled.isFinishing());

		// A successful login saves the session, so the next screen starts no login and fills the
		// name from it.
		login(open("fb_share_score", 3), true);
		PostStatusActivity again = open("fb_share_score", 3);
		assertNull(shadowOf(again).getNextStartedActivityForResult());
		await(() -> "Ngộ Không".equals(userName(again)));
	}

	@Test
	public void menuListHasOneRowPerItem() {
		PostStatusActivity screen = open("fb_share_score", 1);
		// MainListAdapter is an inner class, so it is built on a screen instance; it should give
		// one row per main_items entry with that entry's text.
		PostStatusActivity.MainListAdapter adapter = screen.new MainListAdapter();
		assertEquals(screen.main_items.length, adapter.getCount());
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes each row be built fresh.
			TextView row = adapter.getView(i, null, new FrameLayout(screen)).findViewById(R.id.main_api_item);
			assertEquals(screen.main_items[i], row.getText().toString());
		}
	}
}
