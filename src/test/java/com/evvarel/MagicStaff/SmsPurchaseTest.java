/*
 * Tests SMS purchases of lives and darts with MagicStaff under ShadowMagicStaff, whose list shows
 * what the game was told. A buy sends a text and waits behind a dialog; the sent-status broadcast
 * then brings success or failure. Other tests drive the confirmation dialog and its terms page,
 * and feed carrier replies through SMS_RECEIVED to see which buy_ broadcast each becomes.
 */
package com.evvarel.MagicStaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.android.internal.telephony.gsm.SmsMessage;
import com.evvarel.GayNhuY.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import vcm.jni.helper.SMSDialog;
import vcm.jni.helper.UtilsMethod;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMagicStaff.class)
public class SmsPurchaseTest {

	private ActivityController<MagicStaff> controller;
	private MagicStaff game;

	@Before
	public void launch() {
		// The list is static, so an earlier test's results would otherwise remain.
		ShadowMagicStaff.told.clear();
		controller = Robolectric.buildActivity(MagicStaff.class).setup();
		game = controller.get();
	}

	/** The SMS host's answer to the send. */
	private void sent(int resultCode) {
		// Ordered so that resultCode arrives as the broadcast's initial result code, here the send
		// status RESULT_OK or an SmsManager error.
		game.sendOrderedBroadcast(new Intent("android.telephony.SmsManager.STATUS_ON_ICC_SENT"), null, null, null,
				resultCode, null, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void livesAndDartsAreGrantedOnlyWhenTheSmsIsSent() throws Exception {
		Jni.call("nativeBuy10Life");
		assertEquals("8701", lastSms().getDestinationAddress());
		assertEquals("GNY MANG", lastSms().getText());
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		// Nothing is reported while the send is pending.
		assertTrue(ShadowMagicStaff.told.isEmpty());
		sent(Activity.RESULT_OK);
		assertFalse(wait.isShowing());
		assertEquals(Arrays.asList("nativeBuy10LifeSuccess"), ShadowMagicStaff.told);

		Jni.call("nativeBuy100PhiTieu");
		assertEquals("GNY PHITIEU", lastSms().getText());
		sent(Activity.RESULT_OK);
		assertEquals(Arrays.asList("nativeBuy10LifeSuccess", "nativeBuy100PhiTieuSuccess"), ShadowMagicStaff.told);
	}

	@Test
	public void failedSendFailsAndLateResultIsDropped() throws Exception {
		Jni.call("nativeBuy10Life");
		sent(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals("Có lỗi trong quá trình xử lý !", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("nativeBuyFail"), ShadowMagicStaff.told);

		Jni.call("nativeBuy10Life");
		// After destroy, a late RESULT_OK adds nothing: the list still holds only the earlier
		// failure.
		controller.pause().stop().destroy();
		sent(Activity.RESULT_OK);
		assertEquals(Arrays.asList("nativeBuyFail"), ShadowMagicStaff.told);
	}

	@Test
	public void confirmationDialogAsksShowsTermsAndSendsOrCancels() {
		SMSDialog dialog = new SMSDialog(game, android.R.style.Theme_Dialog, game, SMSDialog.TYPE_MUA_MANG);
		dialog.show();
		TextView title = dialog.findViewById(R.id.txt_title);
		TextView content = dialog.findViewById(R.id.txt_content);
		assertEquals("Bạn có muốn mua thêm mạng không ?", content.getText().toString());
		// The terms link swaps the title and button rows; agreeing to the terms restores the
		// normal buttons, and only the normal agree button sends the SMS and closes the dialog.
		dialog.findViewById(R.id.txt_dieu_khoan).performClick();
		assertEquals("Điều khoản", title.getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_btn_dieu_khoan).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.layout_btn_normal).getVisibility());
		dialog.findViewById(R.id.txt_dong_y_dieu_khoan).performClick();
		assertEquals("Thông báo", title.getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_btn_normal).getVisibility());
		dialog.findViewById(R.id.txt_dong_y).performClick();
		assertEquals("GNY MANG", lastSms().getText());
		assertFalse(dialog.isShowing());

		dialog = new SMSDialog(game, android.R.style.Theme_Dialog, game, SMSDialog.TYPE_MUA_PHI_TIEU);
		dialog.show();
		assertEquals("Bạn có muốn mua thêm phi tiêu không ?",
				((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
		// Closing without agreeing reports one failed purchase.
		dialog.findViewById(R.id.txt_dong).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("nativeBuyFail"), ShadowMagicStaff.told);
	}

	private List<String> carrierReply(String from, String text) {
		SmsMessage.SubmitPdu deliver = SmsMessage.getDeliverPdu(null, from, text, System.currentTimeMillis());
		// Copying one byte in leaves pdu[0] at zero: a GSM PDU starts with the SMSC address
		// length, and zero means none, which the deliver PDU lacks.
		byte[] pdu = new byte[deliver.encodedMessage.length + 1];
		System.arraycopy(deliver.encodedMessage, 0, pdu, 1, deliver.encodedMessage.length);
		// Cleared first so only broadcasts caused by this reply are returned; the buy_ filter then
		// drops the SMS_RECEIVED broadcast sent here.
		shadowOf(game.getApplication()).clearBroadcastIntents();
		game.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu }));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(game.getApplication()).getBroadcastIntents().stream().map(Intent::getAction)
				.filter(action -> action.startsWith("buy_")).collect(Collectors.toList());
	}

	@Test
	public void carrierReplyBecomesPurchaseStatus() {
		// Before setBuyType the success text becomes the life result; after BUY_PHI_TIEU the same
		// text becomes the dart result, and a leading plus on the sender is accepted.
		assertEquals(Arrays.asList("buy_life_success"), carrierReply("8501", "Giao dich thanh cong"));
		UtilsMethod.setBuyType(game, UtilsMethod.BUY_PHI_TIEU);
		assertEquals(Arrays.asList("buy_phi_tieu_success"), carrierReply("+8701", "Giao dich thanh cong"));
		// Failure texts from these senders both become buy_fail.
		assertEquals(Arrays.asList("buy_fail"), carrierReply("8012", "Giao dich that bai"));
		assertEquals(Arrays.asList("buy_fail"), carrierReply("18001091", "Tai khoan khong du"));
		// A sender outside the accepted ones gives no buy_ broadcast, whatever the text.
		assertTrue(carrierReply("0901234567", "thanh cong").isEmpty());
	}
}
