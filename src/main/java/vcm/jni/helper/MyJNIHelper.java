/*
 * Bridges calls from native game code to Android UI and service actions. The constructor stores
 * the collaborating interfaces, starts an interstitial ad, passes itself weakly to native code,
 * and assigns the static mHandler. Each private static native* method packs an action code and an
 * optional argument into a Message and posts it to mHandler. handleMessage then dispatches on the
 * code to instance methods that forward to the interfaces, start share intents, track views or
 * show the ad. The constructor must run before any native* post, because those methods all use
 * mHandler.
 */
package vcm.jni.helper;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MyJNIHelper {

	private final InterstitialAd interstitialAd;
	/**
	 * Because new Handler() binds to the looper of the constructing thread, handleMessage runs on
	 * that thread. A second instance replaces the static mHandler, so later posts go to it.
	 */
	@SuppressLint("HandlerLeak")
	public MyJNIHelper(Cocos2dxActivity activity, Context context,
			IGameCenter pIGameCenter, IAdmob iAdmob, IMainGame iMainGame, IFacebook iFacebook) {

		this.iFacebook = iFacebook;
		iGameCenter = pIGameCenter;
		this.iAdmob = iAdmob;
		this.iMainGame = iMainGame;

		mActivity = activity;
		mContext = context;
		
	    // The interstitial is requested here and again each time it is closed; loadFullAd shows it
	    // once it has loaded.
	    interstitialAd = new InterstitialAd(mActivity);
	    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    interstitialAd.setAdListener(new AdListener() {
	           @Override
	           public void onAdLoaded() {
	               super.onAdLoaded();
	           }

	           @Override
	           public void onAdFailedToLoad(int i) {
	               super.onAdFailedToLoad(i);
	           }

	           @Override
	           public void onAdClosed() {
	               interstitialAd.loadAd(new AdRequest.Builder().build());
	           }
	       });

		// The WeakReference does not by itself keep this helper reachable.
		this.initJNI(new WeakReference<>(this));
		
		// msg.obj carries a String for the toast, dialog and tracking codes and an Integer for the
		// score codes. Any other type in obj throws ClassCastException on the cast.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
					switch (msg.what) {
					
					case ACTION_SHOW_TOAST: {
						String message = (String) msg.obj;
						
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						break;
					}
					
					// Shows the text as a short toast, just as ACTION_SHOW_TOAST does.
					case ACTION_SHOW_DIALOG: {
						String message = (String) msg.obj;
						
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
						break;
					}
					
					case ACTION_LOAD_FULL_AD: {
					
						
						loadFullAd();
						break;
					}
					
					case ACTION_SHARE_FB: {
						int score = (Integer) msg.obj;
						shareFacebook(score);
						break;
					}
					
					case ACTION_SHARE_FB_LINK: {
						shareFacebook();
						break;
					}
					
					
					case ACTION_SEND_APP_REQUEST_FB: {
					
						sendAppRequest();
						break;
					}
					
					case ACTION_TRACK_GA: {
						String key = (String) msg.obj;
						trackGA(key);
						break;
					}
					
					case ACTION_SHOW_AD_TOP_BANNER: {
						showAdTopBanner();
						break;
					}
					case ACTION_HIDE_AD_TOP_BANNER: {
						hideAdTopBanner();
						break;
					}
					case ACTION_BUY_100_PHI_TIEU: {
						buy100PhiTieu();
						break;
					}
					
					case ACTION_BUY_10_LIFE: {
						buy10Life();
						break;
					}
					case ACTION_SHOW_AD_BOTTOM_BANNER: {
						showAdBottomBanner();
						break;
					}
					case ACTION_HIDE_AD_BOTTOM_BANNER: {
						hideAdBottomBanner();
						break;
					}
					case ACTION_SUBMIT_SCORE: {
						int score = (Integer) msg.obj;
						submitScore(score);
						break;
					}
					case ACTION_SHOW_LEADER_BOARD: {
						showLeaderBoard();
						break;
					}
					
					// Unknown codes are ignored.
					default:
						break;
					}
				
			super.handleMessage(msg);
			}
		};
	}
	
	
	
	/**
	 * Calls into native code directly on the caller's thread instead of going through mHandler.
	 */
	void checkRewardGold(){
		nativeCheckRewardGold();
	}
	
	void shareFaceBook(final int battle, final int level){
	
	
		
		}
	
	/**
	 * Compresses the screenshot from iFacebook to JPEG at quality 100 and wraps the bytes in
	 * MyBitmap under the "screen_shot" key. A null screenshot throws NullPointerException at
	 * compress.
	 */
	void sendAppRequest(){
		
		 Intent i = new Intent(mContext, PostStatusActivity.class);
		 Bundle mBundle = new Bundle();
		 mBundle.putString(Config.TYPE, Config.FB_APP_REQUEST);
		 MyBitmap mBitmap = new MyBitmap();
		 Bitmap bitmap = iFacebook.getScreenShot();
		 ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		 mBitmap.setBitmap(baos.toByteArray());
		 mBundle.putSerializable("screen_shot", mBitmap);
		 i.putExtras(mBundle);
		 mContext.startActivity(i);
		
	}
	
	 /**
	  * If the interstitial has not finished loading, nothing is shown and no new request is made
	  * here.
	  */
	 public void loadFullAd() {
		 
		 
		 // The ad is shown only when an active network is connected and available, and it has loaded.
		 if(checkInternetConnect(mContext) == true){

			 if(interstitialAd.isLoaded())
				 interstitialAd.show();
			 mDialog = new ProgressDialog(mContext);
		      mDialog.setCancelable(false);
		      mDialog.setTitle("Processing...");
		      mDialog.setMessage("Waiting...");
		      mDialog.setIndeterminate(true);
		 }
		 
			
		
		 
	    }
	 
	 /**
	  * Picks a message by score band, then by language, using a random r from 0 to 2. The bands
	  * are under 5, 5 to 9, 10 to 15, 16 to 20, 21 to 25, 26 to 30 and over 30. For example, score
	  * 12 with r == 1 gives ":)" in any language, while r == 0 or 2 gives the band's
	  * language-specific text.
	  */
	 public void shareFacebook(int score) {
    	 
         String point = "";
         
         String language = Locale.getDefault().getLanguage();
         
         // Only the default locale language "vi" selects Vietnamese; every other language gets the
         // English text.
         boolean isVietnamese = language.equals("vi");
         
 		 if(score < 5)
         {	
        	 int r = new Random().nextInt(3);
        	 if(isVietnamese)
	        	 point = "Khó vãi :(";
        	 else 
        		 point = "So hard :(";
        	 
        	 if(r == 1)
        	 {
        		 if(isVietnamese)
	        		 point = "Khó thế T_T";
        		 else
        			 point = "Too hard :(";
        	 }
         
        
         
         }else if(score < 10)
         {
        	 int r = new Random().nextInt(3);
        	 
        	 if(isVietnamese)
	        	 point = "Hic, chưa nổi 10 điểm...";
        	 else
        		 point = "Hmmm, I can't get 10 point...";
      
        	 if( r == 1)
        	 {
        		 if(isVietnamese)
	        		 point = "Oải thế :(";
        		 else
            		 point = "Tired :(";
        	 }
        	 
         }else if(score <= 15)
         {
        	 int r = new Random().nextInt(3);
        	 
        	 if(isVietnamese)
	        	 point = "Ngon =))";
        	 else 
        		 point = "Well =))";
        	 
        	 
        	 if( r == 1)
        	 {
        		 
        		 point = ":)";
        	 }
         }
         else if(score <= 20)
         {
        	 int r = new Random().nextInt(3);
        	 
	        	 // In this band the text is the same for every language.
	        	 point = "Yeahhh";
        	 
        	 if( r == 1)
        	 {
        		 point = "He he";
        	 }
        	 
         }
         else if(score <= 25)
         {
        	 int r = new Random().nextInt(3);
        	 
        	 if(isVietnamese)
        		 point = "Vật vã :v";
        	 else
        		 point = "Hard :v";
        	 
        	 if( r == 1)
        	 {
        		 
        		 if(isVietnamese)
	        		 point = "Zê ê ê...!!! ;)";
        		 else
        			 point = "Yeahhhh...!!! ;)";
        	 }
        	 
         }
         else if(score <= 30)
         {
        	 int r = new Random().nextInt(3);
        	 
        	 if(isVietnamese)
	        	 point = "Các thánh bơi hết vào đây";
        	 else
        		 point = "Who can play with me ?";
        	 
        	 
        	 if( r == 1)
        	 {
        		 if(isVietnamese)
	        		 point = "Siêu nhân đây :D";
        		 else
        			 point = "I'm Monkey King :D";
        	 }
        	 
         }
         else if(score > 30)
         {
        	 // Only this band uses r == 2. Its three Vietnamese texts differ, while in English r
        	 // == 1 and r == 2 give the same text.
        	 int r = new Random().nextInt(3);
        	 
        	 if(isVietnamese)
	 			 point = "Chắc là vô địch thiên hạ rồi :3";
        	 else
        	 	point = "Champion ?";
        	 
        	 if( r == 1)
        	 {
        		 if(isVietnamese)
        			 point = "Run tay quá :(";
        		 else
        			 point = "God of Magic Staff";
        	 }
        	 
        	 if( r == 2)
        	 {
        		 if(isVietnamese)
        			 point = "Thánh gậy hiển linh =))";
        		 else
        			 point = "God of Magic Staff";
        	 }
         } 
          
			
				
				// The text extra carries the chosen message plus the link. The image is
				// referenced by a content URI built from the package name; the file itself is not
				// written here.
				Intent shareIntent = new Intent();
			    shareIntent.setAction(Intent.ACTION_SEND);
			    // Lets the app that receives the intent read the content URI put in EXTRA_STREAM.
			    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			    shareIntent.putExtra(Intent.EXTRA_TEXT, point + "\n" + "http://share.example?game=2");
			    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://" + mContext.getPackageName() + "/files/screen_shot.png" ));
			    shareIntent.setType("image/png");
			    mContext.startActivity(Intent.createChooser(shareIntent, "Choose application"));
	    }
	
	 /**
	  * Starts PostStatusActivity with score 0 and the FB_SHARE_APP type.
	  */
	 public void shareFacebook() {
		 
		 Intent		i = new Intent(mContext, PostStatusActivity.class);
		 Bundle mBundle = new Bundle();
		 mBundle.putInt(Config.SCORE, 0);
		 mBundle.putString(Config.TYPE, Config.FB_SHARE_APP);
		 i.putExtras(mBundle);
		 mContext.startActivity(i);
    }
	 
	 public void trackGA(String key) {
		 
		 // The context is set again on every call before the tracker is fetched, and the key is
		 // then sent as a screen view.
		 EasyTracker.getInstance().setContext(mContext);
  	    // Send a screen view.
  	    
  	  Tracker t = EasyTracker.getTracker();
  	    t.trackView(key);
  	   
    }
	 
	 /**
	  * These forwarders run on the handler's thread. A null interface given to the constructor
	  * makes them throw NullPointerException.
	  */
	 public void showAdTopBanner() {
		 iAdmob.showAdTopBanner();

     }

     public void hideAdTopBanner() {
    	 iAdmob.hideAdTopBanner();
     }
     
     public void showAdBottomBanner() {
		 iAdmob.showAdBottomBanner();

     }

     public void hideAdBottomBanner() {
    	 iAdmob.hideAdBottomBanner();
     }
	  
	  public void buy100PhiTieu() {
		  
		  iMainGame.buy100PhiTieu();
		  
	    }
	  
	  public void buy10Life() {
		  iMainGame.buy10Life();
	    }
	  
	  public void submitScore(int score) {
		  iGameCenter.submitScore(score);
	    }
	  
	  public void showLeaderBoard() {
		  iGameCenter.showLeaderBoard();
	    }
	  
	/**
	 * Each native* method returns right after posting; the action runs later, when mHandler
	 * processes the message.
	 */
	private static void nativeShowToast(String content) {
		Message m = new Message();
		m.what = ACTION_SHOW_TOAST;
		m.obj = content;
		mHandler.sendMessage(m);
	}
	
	private static void nativeShowDialog(String content) {
		Message m = new Message();
		m.what = ACTION_SHOW_DIALOG;
		m.obj = content;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeLoadFullAd() {
		Message m = new Message();
		m.what = ACTION_LOAD_FULL_AD;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeShareFaceBook(int score
		       ) {
			Message m = new Message();
			m.what = ACTION_SHARE_FB;
			// The int is autoboxed to Integer, which the handler casts back.
			m.obj = score;
			MyJNIHelper.mHandler.sendMessage(m);
		}
	
	private static void nativeShareFaceBook() {
		Message m = new Message();
		m.what = ACTION_SHARE_FB_LINK;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeSendAppRequest() {
		Message m = new Message();
		m.what = ACTION_SEND_APP_REQUEST_FB;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeTrackGA(String key) {
    	Message m = new Message();
		m.what = ACTION_TRACK_GA;
		m.obj = key;
		MyJNIHelper.mHandler.sendMessage(m);
    }
	
	private static void nativeShowAdTopBanner() {
    	Message m = new Message();
		m.what = ACTION_SHOW_AD_TOP_BANNER;
		MyJNIHelper.mHandler.sendMessage(m);
    }
	
	private static void nativeHideAdTopBanner() {
		Message m = new Message();
		m.what = ACTION_HIDE_AD_TOP_BANNER;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeHideAdBottomBanner() {
		Message m = new Message();
		m.what = ACTION_HIDE_AD_BOTTOM_BANNER;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeShowAdBottomBanner() {
		Message m = new Message();
		m.what = ACTION_SHOW_AD_BOTTOM_BANNER;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeSubmitScore(int score) {
		Message m = new Message();
		m.what = ACTION_SUBMIT_SCORE;
		m.obj = score;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeShowLeaderBoard() {
		Message m = new Message();
		m.what = ACTION_SHOW_LEADER_BOARD;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeBuy100PhiTieu() {
		Message m = new Message();
		m.what = ACTION_BUY_100_PHI_TIEU;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private static void nativeBuy10Life() {
		Message m = new Message();
		m.what = ACTION_BUY_10_LIFE;
		MyJNIHelper.mHandler.sendMessage(m);
	}
	
	private native void initJNI(Object obj);
	protected Cocos2dxActivity mActivity;
	protected Context mContext;
	private IGameCenter iGameCenter;
	private IAdmob iAdmob;
	private IMainGame iMainGame;
	private IFacebook iFacebook;
	private ProgressDialog mDialog;
	
	/**
	 * Codes for msg.what. Each sender and its handler case must use the same constant, and since
	 * they are switch labels, no two may share a value.
	 */
	protected final static int ACTION_SHOW_TOAST = 1;
	protected final static int ACTION_SHOW_DIALOG	= 2;
	protected final static int ACTION_LOAD_FULL_AD = 3;
	protected final static int ACTION_SHARE_FB = 4;
	protected final static int ACTION_SEND_APP_REQUEST_FB = 5;
	protected final static int ACTION_TRACK_GA = 6;
	protected final static int ACTION_SHARE_FB_LINK = 7;
	protected final static int ACTION_SUBMIT_SCORE = 8;
	protected final static int ACTION_SHOW_LEADER_BOARD = 9;
	protected final static int ACTION_SHOW_AD_TOP_BANNER = 10;
	protected final static int ACTION_HIDE_AD_TOP_BANNER = 11;
	protected final static int ACTION_BUY_100_PHI_TIEU = 12;
	protected final static int ACTION_BUY_10_LIFE = 13;
	protected final static int ACTION_SHOW_AD_BOTTOM_BANNER = 101;
	protected final static int ACTION_HIDE_AD_BOTTOM_BANNER = 111;
	
	/**
	 * Assigned in the constructor; stays null until the first instance is built.
	 */
	protected static Handler mHandler;
	/**
	 * Invoked only through checkRewardGold.
	 */
	private static native void nativeCheckRewardGold();
	
	 /**
	  * True only when an active network exists, is connected and is available. With no active
	  * network, info is null and the result is false.
	  */
	 public boolean checkInternetConnect(Context _context){     
	        ConnectivityManager conMgr = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo info = conMgr.getActiveNetworkInfo();
	        if (info != null && info.isConnected() && info.isAvailable()){
	             return true;
	        } 
	        else {
	            return false;
	        }
	   }
}
