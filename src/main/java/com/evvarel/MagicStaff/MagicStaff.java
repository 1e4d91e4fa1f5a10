/*
 * Hosts the Cocos2d-x game view and connects native game code to Android services: ad banners, the
 * Play Games leaderboard, Analytics, a repeating reminder alarm and SMS-based purchases. onCreate
 * puts a full-screen overlay holding two hidden banners over the content and hands the activity to
 * MyJNIHelper for each role it implements. A purchase runs onSendSMSClick, then sendSMS, whose
 * one-shot receiver reads the send status and passes an action string to deliverPurchaseResult.
 * That method forwards the action to the handler that registerSMS rebuilds on each onResume, which
 * dismisses the wait dialog and reports the outcome to native code. The static mContext is shared
 * with gameServicesSignIn and always points at the most recently created instance.
 */
package com.evvarel.MagicStaff;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

import vcm.jni.helper.AdMobHelper;
import vcm.jni.helper.Config;
import vcm.jni.helper.DataControl;
import vcm.jni.helper.IAdmob;
import vcm.jni.helper.IFacebook;
import vcm.jni.helper.IGameCenter;
import vcm.jni.helper.IMainGame;
import vcm.jni.helper.ISMSDialog;
import vcm.jni.helper.MyJNIHelper;
import vcm.jni.helper.SMSDialog;
import vcm.jni.helper.UtilsMethod;

public class MagicStaff extends BaseGameActivity implements IMainGame,
		IAdmob, IGameCenter, ISMSDialog,IFacebook {
	
	static {
		// Runs once when the class loads, so the native methods declared below can be called.
		System.loadLibrary("cocos2dcpp");
	}
	
	/**
	 * Set in registerSMS; deliverPurchaseResult forwards only the actions this filter lists.
	 */
	private IntentFilter mIntentFilter;
	/**
	 * Purchase-result handler, rebuilt on every onResume and set to null in onDestroy; while it is
	 * null, results are dropped.
	 */
	private BroadcastReceiver mReceiver;
	private PendingIntent pendingIntent;
	private ProgressDialog smsDialog;
	RelativeLayout mLayout;
	AdView mAdViewTopBanner;
	AdView mAdViewBottomBanner;
	/**
	 * Destination number and the two message bodies, filled from the sms_config asset on each
	 * purchase; on a JSON error they keep their previous values, which are empty before the first
	 * successful parse.
	 */
	String SMS_NUMBER = "";
	String SMS_MM = "";
	String SMS_PT = "";
	/**
	 * Static so gameServicesSignIn can reach the activity without an instance; each onCreate
	 * overwrites it.
	 */
	static Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mContext = this;
		
		/* start alarm push notification */
		Intent myIntent = new Intent(MagicStaff.this, MyReceiver.class);
		pendingIntent = PendingIntent.getBroadcast(MagicStaff.this, 0, myIntent, 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// First trigger is the next 08:00: today's, or tomorrow's once today's has passed.
		calendar.set(Calendar.HOUR_OF_DAY, 8);
		// Seconds and milliseconds keep their current values, so the trigger lands at 08:00 plus
		// the current second offset, e.g. 08:00:37.412.
		calendar.set(Calendar.MINUTE, 0);
		if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		// The reminder repeats about twice a day.
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
		/*--------------------------*/
		
		smsDialog = new ProgressDialog(this);
		smsDialog.setMessage("Vui lòng đợi trong giây lát...");
		// Not cancelable, so it stays up until the purchase-result handler dismisses it.
		smsDialog.setCancelable(false);
		mLayout = new RelativeLayout(this);
        // Added on top of the content already set, so the banners float above the game view.
        addContentView(mLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // mLayout must exist first because initAdBanner adds to it; both banners start loading now
        // but stay hidden until native code asks to show them.
        initAdBanner(1);
        initAdBanner(2);
        hideAdTopBanner();
        hideAdBottomBanner();
        
        /*init admob helper*/
        new AdMobHelper(this);
        
        /* init jni */
        new MyJNIHelper(this, this, this, this, this, this);
        
        //Google Analytics
        EasyTracker.getInstance().setContext(mContext);
        	
	}

	/** type 1 creates the top banner, any other value the bottom banner */
	public void initAdBanner(int type)
	{
		if(type == 1){
			 mAdViewTopBanner = new AdView(this);
			 mAdViewTopBanner.setAdUnitId("YOUR_TOP_BANNER_AD_UNIT_ID");
			 mAdViewTopBanner.setAdSize(AdSize.BANNER);
			 AdRequest adRequest = new AdRequest.Builder().build();
			 mAdViewTopBanner.loadAd(adRequest);
			 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		             RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		     // Top banner is centred at the top edge and the bottom banner at the bottom edge;
		     // each one sends its own ad request.
		     params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		     params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		     mAdViewTopBanner.setLayoutParams(params);
		     mLayout.addView(mAdViewTopBanner);
	        
		}
		else{
			mAdViewBottomBanner = new AdView(this);
	        mAdViewBottomBanner.setAdUnitId("YOUR_BOTTOM_BANNER_AD_UNIT_ID");
	        mAdViewBottomBanner.setAdSize(AdSize.BANNER);
	      	AdRequest adRequest = new AdRequest.Builder().build();
	        mAdViewBottomBanner.loadAd(adRequest);
	        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        mAdViewBottomBanner.setLayoutParams(params);
	        mLayout.addView(mAdViewBottomBanner);	
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();

		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance().activityStop(this);
		// Drops the purchase handler, so a send result arriving after this point is ignored.
		unregisterSMS();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void showActiveGameDialog() {
	}

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {
	}
	
	@Override
	public void submitScore(int score) {
		// When the client is not connected, the score is skipped without any message.
		if (getApiClient().isConnected()) {
			Games.Leaderboards.submitScore(getApiClient(),
					Config.GAME_CENTER_LEADER_BOARD_ID, score);
		}
	}
	
	@Override
	public void showLeaderBoard() {
		if (getApiClient().isConnected()) {
			// Request code 5000 tags the leaderboard screen's result.
			startActivityForResult(Games.Leaderboards
					.getLeaderboardIntent(getApiClient(),
							Config.GAME_CENTER_LEADER_BOARD_ID), 5000);
		} else {
			Toast.makeText(mContext,
					"Google Play Game Services not connect", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	/**
	 * Casts mContext, so an activity must already have been created; the work is posted to the UI
	 * thread, so callers may be on any thread.
	 */
	public static void gameServicesSignIn() {
		((MagicStaff) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				((MagicStaff) mContext).beginUserInitiatedSignIn();
			}
		});
	}
	
	private static native void nativeGameActive();
	
	@Override
	public void buy100PhiTieu() {
		// Both purchase entry points share the SMS flow and differ only in the type constant.
		onSendSMSClick(SMSDialog.TYPE_MUA_PHI_TIEU);
	}

	@Override
	public void buy10Life() {
		onSendSMSClick(SMSDialog.TYPE_MUA_MANG);
	}

	private static native void nativeBuy100PhiTieuSuccess();

	private static native void nativeBuy10LifeSuccess();

	private static native void nativeBuyFail();
	
	private void registerSMS() {
		// purchase results are handed to this receiver directly by the app itself
		mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("buy_life_success");
		mIntentFilter.addAction("buy_phi_tieu_success");
		mIntentFilter.addAction("buy_fail");
		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// The action is never null because deliverPurchaseResult always builds the Intent
				// from a given action string.
				if (action.equals("buy_fail")) {
					Log.d("SMS", "Kích hoạt lỗi");
					Toast.makeText(mContext,
							"Có lỗi trong quá trình xử lý !", Toast.LENGTH_LONG)
							.show();
					smsDialog.dismiss();
					nativeBuyFail();
				} else if (action.equals("buy_life_success")) {
					Log.d("SMS", "Mua mạng thành công");
					smsDialog.dismiss();
					nativeBuy10LifeSuccess();
				} else if (action.equals("buy_phi_tieu_success")) {
					Log.d("SMS", "Mua phi tiêu thành công");
					smsDialog.dismiss();
					nativeBuy100PhiTieuSuccess();
				}
			}
		};
	}

	private void unregisterSMS() {
		// Only drops the reference, because the handler is called directly rather than registered
		// with the system.
		this.mReceiver = null;
	}

	/**
	 * Drops the result if the handler is null or the filter does not list the action; otherwise it
	 * calls onReceive synchronously with a new Intent carrying only the action.
	 */
	private void deliverPurchaseResult(Context context, String action) {
		BroadcastReceiver receiver = mReceiver;
		if (receiver != null && mIntentFilter != null && mIntentFilter.hasAction(action)) {
			receiver.onReceive(context, new Intent(action));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh handler is built on each resume, replacing the previous one with identical
		// behaviour.
		registerSMS();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void sendSMS(String phoneNumber, String message) {
		// The sent PendingIntent broadcasts this action, and the receiver below is registered for
		// it.
		String SENT = "android.telephony.SmsManager.STATUS_ON_ICC_SENT";
		Log.d("SMS", "SMS number " + phoneNumber + " gramma " + message);
		PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent(SENT), 0);

		// ---when the SMS has been sent---
		BroadcastReceiver mbroadcast =  new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The result code is set by SmsManager on the sent intent; only Activity.RESULT_OK
				// counts as sent, and any other status is reported as buy_fail.
				switch (getResultCode()) {
				case Activity.RESULT_OK:
					String actionMessage;
					// Reads back the type saved in onSendSMSClick; any value other than
					// BUY_PHI_TIEU is treated as a life purchase, e.g. BUY_LIFE leads to
					// buy_life_success.
					int buyType = UtilsMethod.getBuyType(context);
					actionMessage = "buy_life_success";
					if(buyType == UtilsMethod.BUY_PHI_TIEU){
						actionMessage =  "buy_phi_tieu_success";
					}
					MagicStaff.this.deliverPurchaseResult(context, actionMessage);
					// Each sendSMS registers a new receiver, and it unregisters itself so it
					// handles exactly one send result.
					MagicStaff.this.unregisterReceiver(this);
					break;
				default:
					// buy failed
					MagicStaff.this
							.deliverPurchaseResult(context, "buy_fail");
					MagicStaff.this.unregisterReceiver(this);
					break;
				}
			}
		};
		// Registered before the message is sent, so the status broadcast is not missed.
		registerReceiver(mbroadcast, new IntentFilter(SENT));

		SmsManager sms = SmsManager.getDefault();
		// No delivery intent is given, so only the send status drives the purchase outcome.
		sms.sendTextMessage(phoneNumber, null, message, sentPI, null);
	}

	@Override
	public void onSendSMSClick(int type) {
		// The config is re-read from assets on every purchase.
		String json = DataControl.readTextFromAssets(this, "sms_config");
		Log.d("SMS", "config \n" + json);
		try {
			JSONObject jo = new JSONObject(json);
			SMS_NUMBER = jo.getString("sms_number");
			SMS_MM = jo.getString("sms_grammar_mang");
			SMS_PT = jo.getString("sms_grammar_phi_tieu");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Any type other than TYPE_MUA_MANG sends the SMS_PT body; the buy type is saved before
		// sending so the sent receiver can tell which success to report.
		if (type == SMSDialog.TYPE_MUA_MANG) {
			smsDialog.show();
			UtilsMethod.setBuyType(mContext,
					UtilsMethod.BUY_LIFE);
			sendSMS(SMS_NUMBER, SMS_MM);
		} else {
			smsDialog.show();
			UtilsMethod.setBuyType(mContext, UtilsMethod.BUY_PHI_TIEU);
			sendSMS(SMS_NUMBER, SMS_PT);
		}
	}

	@Override
	public void onSendSMSCancel(int type) {
		// Cancelling is reported to native code the same way as a failed purchase.
		nativeBuyFail();
	}
	
	@Override
	public void showAdTopBanner() {
		// INVISIBLE hides a banner while keeping its space in the layout.
		mAdViewTopBanner.setVisibility(AdView.VISIBLE);
	}

	@Override
	public void hideAdTopBanner() {
		mAdViewTopBanner.setVisibility(AdView.INVISIBLE);
	}

	@Override
	public void showAdBottomBanner() {
		mAdViewBottomBanner.setVisibility(AdView.VISIBLE);
	}

	@Override
	public void hideAdBottomBanner() {
		mAdViewBottomBanner.setVisibility(AdView.INVISIBLE);
	}
	
	@Override
	public Bitmap getScreenShot(){
		Bitmap imageBitmap = null;
		String packageName = this.getApplication().getPackageName();
		// If no file exists at this path, decodeFile gives null, which is returned unchanged.
		String imagePath = "/data/data/" + packageName + "/files/screen_shot.png";
		imageBitmap = BitmapFactory.decodeFile(imagePath);
		
		if(imageBitmap == null)
			Log.d("bitmap","Bitmap null");
		else
			Log.d("bitmap","Bitmap not null");
		
		return imageBitmap;
	}

}
