/*
 * Android screen that signs the user in to Facebook through the legacy Facebook SDK and then
 * shares a game result, posts a feed story or sends app requests, depending on the intent's type
 * extra. onCreate reads the score, the type and a serialized screenshot, and builds the Facebook
 * and AsyncFacebookRunner objects kept in Utility's static fields. It then restores the saved
 * session and either fetches the user's data or starts authorization. When the "me" response
 * arrives, UserRequestListener updates the UI on the main thread and picks the next step; the
 * other listeners mostly close the activity when their call ends.
 */
package vcm.jni.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvarel.GayNhuY.R;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseDialogListener;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.FriendsList;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.facebook.android.Util;
import com.facebook.android.Utility;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every Facebook callback that touches views goes through mHandler or runs on the UI thread,
 * because AsyncFacebookRunner delivers request results on its own thread.
 */
public class PostStatusActivity extends Activity {
    
	
	
	private TextView txtUserName;
	private Button btnPost;
	private EditText edtMessage;
	private ImageView mUserPic;
	private ImageView imgScreenShot;
    private Handler mHandler;
    
    /**
     * Set from the "me" response in UserRequestListener and placed into the feed message built by
     * shareFacebookStatus.
     */
    private String userName;
    /**
     * Passed unchanged as the METHOD extra when FriendsRequestListener opens FriendsList.
     */
    private String graph_or_fql;
   
    ProgressDialog dialog;
    
    /**
     * Holds the screenshot as an encoded byte array from the intent; both the post button and the
     * preview decode it with BitmapFactory, so it must be present for share_type 1.
     */
    MyBitmap mBitmap;
    LinearLayout layoutRoot;
    
    /**
     * Passed to authorize, so onActivityResult can recognise the login result and hand it back to
     * the SDK.
     */
    static final int AUTHORIZE_ACTIVITY_RESULT_CODE = 0;
    /**
     * Matched in onActivityResult, where a picked gallery image is scaled and posted to me/photos.
     */
    static final int PICK_EXISTING_PHOTO_RESULT_CODE = 1;
    
    /**
     * Defaults to 1 but is overwritten from the intent; it selects the caption band in
     * UserRequestListener and appears in the feed message text.
     */
    private int score = 1;
    private String type = "";
    /**
     * Receives the caption chosen for share_type 1. shareFacebookStatus declares its own local of
     * the same name and builds its text separately.
     */
    String message = "";
    /**
     * 1 means a score share with the screenshot preview, and 2 means an app share that goes
     * straight to the feed dialog.
     */
    private int share_type = 1;
    /**
     * Switches every user-visible caption and feed string between the Vietnamese and English
     * variants.
     */
    boolean isVietnamese = false;
    
    /*
     * Your Facebook Application ID must be set before running this example
     */
	
	private SessionListener mSessionListener = new SessionListener();
    private ListView list;    
    
    
    /**
     * The bodies of these static natives are supplied through JNI; the package-private wrappers
     * below give the activity's listeners ordinary calls into them.
     */
    private static native void nativeShareSuccess() ;   
    private static native void nativeInviteSuccess();  
    private static native void nativeCheckRewardGold();  

    void checkRewardGold(){
    	nativeCheckRewardGold();
    }
    void shareSuccess(){
    	nativeShareSuccess();
    }
    void inviteSuccess(){
    	nativeInviteSuccess();
    }
    
    /**
     * Labels shown by MainListAdapter; the array length is the list's row count.
     */
    String[] main_items = new String[] {
    	"Update Status", "App Requests", "Get Friends",
    	"Upload Photo", "Place Check-in", "Run FQL Query",
    	"Graph API Explorer", "Token Refresh"
    };
    /**
     * Permission scopes requested from Facebook when no valid session can be restored.
     */
    String [] permissions = new String[] {
    	"offline_access", "publish_stream", "user_photos",
    	"publish_checkins", "photo_upload"	
    };
    
    /**
     * The launching intent must carry extras: the bundle is used without a null check, and
     * "screen_shot" must deserialize to a MyBitmap.
     */
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The dialog cannot be cancelled by the user. It is shown by requestUserData and dismissed
        // by UserRequestListener, also when the user data cannot be read, and PhotoUploadListener.
        dialog = new ProgressDialog(this);
        dialog.setTitle("Facebook");
    	dialog.setMessage("Waiting...");
    	dialog.setCancelable(false);
    	
    	// Compares only the language code of the default locale, so any region variant of "vi"
    	// selects the Vietnamese strings.
    	isVietnamese = (Locale.getDefault().getLanguage().equals("vi"));
    	
    	Log.d("language","Việt Name");
        Bundle mBundle = getIntent().getExtras();
        score = mBundle.getInt(Config.SCORE);
        type = mBundle.getString(Config.TYPE);
		mBitmap = (MyBitmap) mBundle.getSerializable("screen_shot");
		
        // When the app ID is null, only the alert is shown: no layout is set, and no Facebook
        // objects or listeners are created.
        if (Config.FB_APP_ID == null) {
            Util.showAlert(this, "Warning", "Facebook Applicaton ID must be " + 
                           "specified before running this example: see FbAPIs.java");
        } else{
    		setContentView(R.layout.my_post_wall);
    		layoutRoot = (LinearLayout)findViewById(R.id.layout_root);
	        mHandler = new Handler();
	        
	        txtUserName= (TextView) findViewById(R.id.txt_user_name);
	        edtMessage = (EditText) findViewById(R.id.edt_message);
	        mUserPic = (ImageView) findViewById(R.id.user_pic);
	        imgScreenShot = (ImageView) findViewById(R.id.img_screen_shot);
	        // Replaces the shared static instances on each creation; requestUserData, the dialogs
	        // and onResume all read them through Utility.
	        Utility.mFacebook = new Facebook(Config.FB_APP_ID);
            Utility.mAsyncRunner = new AsyncFacebookRunner(Utility.mFacebook);
            
            
            
			btnPost = (Button) findViewById(R.id.post_status_btn);
			btnPost.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The bytes are decoded again on each click, so repeated taps start separate
					// uploads of fresh bitmaps.
					Bitmap bm = BitmapFactory.decodeByteArray(mBitmap.getBitmap(), 0,mBitmap.getBitmap().length) ;
					uploadPhoto(bm);
				}
			});            
            
            // type selects the mode. "fb_share_score" sets share_type 1, "fb_share_app" sets
            // share_type 2, and "app_request" hides the user info; its request dialog opens once
            // the user data arrives. Any other value keeps share_type at 1 and leaves the button
            // as the layout declares it.
            if(Config.FB_SHARE_SCORE.equals(type)){
        		btnPost.setVisibility(View.VISIBLE);
        		share_type = 1;
            }else if(Config.FB_SHARE_APP.equals(type)){
        		btnPost.setVisibility(View.GONE);
        		share_type = 2;
            } else if(Config.FB_APP_REQUEST.equals(type)){
        		btnPost.setVisibility(View.GONE);
        		findViewById(R.id.user_info).setVisibility(View.GONE);
            	
            }
            
            // The session is restored before the validity check, so a saved token skips the login
            // dialog. The listeners are registered beforehand so that a later login success saves
            // the session.
            SessionStore.restore(Utility.mFacebook, this);
	        SessionEvents.addAuthListener(mSessionListener);
	        SessionEvents.addLogoutListener(mSessionListener);
            if (Utility.mFacebook.isSessionValid()) {
                requestUserData();
            } else {
                // The login result comes back through onActivityResult with request code 0, and
                // the SDK then calls LoginDialogListener.
                Utility.mFacebook.authorize(this, permissions, AUTHORIZE_ACTIVITY_RESULT_CODE, 
                                            new LoginDialogListener());
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        // Unregisters the listeners added in onCreate so that SessionEvents does not keep calling
        // into an activity that has been destroyed.
        SessionEvents.removeAuthListener(mSessionListener);
        SessionEvents.removeLogoutListener(mSessionListener);
        super.onDestroy();
    }
    
    /**
     * Runs after every onCreate and on each return to the screen. An invalid session resets the
     * header; a valid one lets the SDK refresh the token, and no listener is passed.
     */
    public void onResume() {
        super.onResume();
        if (Utility.mFacebook != null) {
        	
            if (!Utility.mFacebook.isSessionValid()) {
                txtUserName.setText("You are logged out! ");
                mUserPic.setImageBitmap(null);
                
            } else {
                Utility.mFacebook.extendAccessTokenIfNeeded(this, null);
            }
        }
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case AUTHORIZE_ACTIVITY_RESULT_CODE: {
            // Hands the login result back to the SDK, which finishes authorization and reports it
            // to the LoginDialogListener passed to authorize.
            Utility.mFacebook.authorizeCallback(requestCode, resultCode, data);
            break;
        }
        case PICK_EXISTING_PHOTO_RESULT_CODE: {
            if (resultCode == Activity.RESULT_OK) {
                final Uri photoUri = data.getData();
                if (photoUri != null) {
                    // launch the photo uploader
                    final Bundle params = new Bundle();
                    // If scaling throws, the stack trace is printed and the request is still sent
                    // with only the caption.
                    try {
                        params.putByteArray("photo", Utility.scaleImage(getApplicationContext(), photoUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    params.putString("caption", "FbAPIs Sample App photo upload");
                    Utility.mAsyncRunner.request("me/photos", params, "POST", 
                                                  new PhotoUploadListener(), null);
                } else {
                    Toast.makeText( getApplicationContext(),
                                    "Error selecting image from the gallery.",
                                    Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText( getApplicationContext(),
                                "No image selected for upload.",
                                Toast.LENGTH_SHORT).show();            	
            }            
            
            break;
        }
        }
    }
    
	/**
	 * A completed login is reported to SessionEvents, whose auth listeners include
	 * mSessionListener, and then the user data is fetched. A cancelled login closes the screen,
	 * while errors only report the message.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
        public void onComplete(Bundle values) {
            SessionEvents.onLoginSuccess();
            requestUserData();
        }
        
        public void onFacebookError(FacebookError error) {
            SessionEvents.onLoginError(error.getMessage());
        }
        
        public void onError(DialogError error) {
            SessionEvents.onLoginError(error.getMessage());
        }
    
        public void onCancel() {
            SessionEvents.onLoginError("Action Canceled");
            finish();
            Toast.makeText(getBaseContext(),
					"Connection fail !",Toast.LENGTH_LONG).show();
        }
    }
	
	/**
	 * Moves the logout-finished event onto the main thread, because the runner calls onComplete on
	 * its own thread.
	 */
	private class LogoutRequestListener extends BaseRequestListener {
	
		@Override
		public void onComplete(String response, Object state) {
			mHandler.post(new Runnable() {
	            @Override
	            public void run() {
	                SessionEvents.onLogoutFinish();
	                
	            }
			});			
		}
	}    
	
   /**
    * The progress dialog opened here stays up until UserRequestListener or its JSON error path
    * dismisses it. Only name and picture are asked for, but the response also carries the id that
    * is read there.
    */
   public void requestUserData() {
	   dialog.show();
        txtUserName.setText("Fetching user name, profile pic...");
        Bundle params = new Bundle();
        params.putString("fields", "name, picture");
        Utility.mAsyncRunner.request("me", params, new UserRequestListener());
    }
	   
    /**
     * Persists the session on a successful login and clears it after logout. A failed login closes
     * the activity.
     */
    private class SessionListener implements SessionEvents.AuthListener, SessionEvents.LogoutListener {

        public void onAuthSucceed() {
            SessionStore.save(Utility.mFacebook, PostStatusActivity.this);
            
        }

        public void onAuthFail(String error) {
        	PostStatusActivity.this.finish(); 
        }

		@Override
		public void onLogoutBegin() {
			
		}
		
        @Override
        public void onLogoutFinish() {
            SessionStore.clear(PostStatusActivity.this);
        }
    }    
    
   
   /**
    * Parses the response on the runner's thread, then posts every view update to mHandler, since
    * views may only be touched on the main thread.
    */
   public class UserRequestListener extends BaseRequestListener {
		@Override
		public void onComplete(final String response, final Object state) {
	        JSONObject jsonObject;
	        try {
	            jsonObject = new JSONObject(response);
	            // Expects the nested picture.data.url shape. A missing key throws JSONException,
	            // which skips the UI update and only dismisses the dialog.
	            final String picURL = jsonObject.getJSONObject("picture").getJSONObject("data").getString("url");
	            final String name = jsonObject.getString("name");
	            Utility.userUID = jsonObject.getString("id");
	            
	            mHandler.post(new Runnable() {
	                @Override
	                public void run() {
	                	dialog.dismiss();
	                	userName = name;
	                	txtUserName.setText(userName);
	                	
	                    // Utility.getBitmap is called inside the posted Runnable, so the profile
	                    // picture is loaded on the main thread.
	                    mUserPic.setImageBitmap(Utility.getBitmap(picURL));
	                    // The type check comes before share_type: app requests open their dialog,
	                    // share_type 1 shows the preview and caption, and anything else opens the
	                    // feed dialog.
	                    if(Config.FB_APP_REQUEST.equals(type)){
	                    	sendAppRequest();
	                    }else if(share_type == 1){
		                    Bitmap bitmap = BitmapFactory.decodeByteArray(mBitmap.getBitmap(), 0, mBitmap.getBitmap().length);
		                    
		                    imgScreenShot.setImageBitmap(bitmap);
		                    
		                    String str = "";
		                    
		                    // pick a caption by score, with a random alternative
		        			if(score<5){
		        				// Bands are under 5, 5–9, 10–15, 16–20, 21–25, 26–30 and above 30.
		        				// nextInt(3) returns 0, 1 or 2, and only 1 swaps in the
		        				// alternative, so, for example, a score of 12 gets ":)" about one
		        				// time in three and otherwise the "Well" caption.
		        				int choice = new Random().nextInt(3);
	        					str = isVietnamese? "Khó vãi :(":"So hard :(";
	        					if(choice == 1)
	    							str = isVietnamese? "Khó thế T_T":"Too hard :(";
		        					
		        			}else if(score<10){
		        				int choice = new Random().nextInt(3);
	        					str = isVietnamese? "Hic, chưa nổi 10 điểm...":"Hmmm, I can't get 10 point...";
	        					if(choice == 1)
	        						str = isVietnamese? "Oải thế :(":"Tired :(";
	        					
		        			}else if(score<=15){
		        				int choice = new Random().nextInt(3);
	        					str = isVietnamese? "Ngon =))":"Well =))";
	        					if(choice == 1)
	        						str = ":)";
	        						
		        			}else if(score<=20){
		        				int choice = new Random().nextInt(3);
	        					str = "Yeahhh";
	        					if(choice == 1)
	        						str = "He he";	
	        						
		        			}else if(score<=25){
		        				int choice = new Random().nextInt(3);
		        				str = isVietnamese? "Vật vã :v":"Hard :v";
	        					if(choice == 1)
	    							str = isVietnamese? "Zê ê ê...!!! ;)" : "Yeahhhh...!!! ;)";
	        					
		        			}else if(score<=30){
		        				int choice = new Random().nextInt(3);
	        					str = isVietnamese? "Các thánh bơi hết vào đây" : "Who can play with me ?";
	        					if(choice == 1)
		    						str = isVietnamese? "Siêu nhân đây :D" : "I'm Monkey King :D";
		        			}else if(score>30){
		        				// The top band alone also uses choice 2, so each of its three
		        				// captions can appear.
		        				int choice = new Random().nextInt(3);
	        					str = isVietnamese? "Chắc là vô địch thiên hạ rồi :3" : "Champion ?";
	        					if(choice == 1)
		    						str = isVietnamese? "Run tay quá :(" : "God of Magic Staff";	
	        					if(choice == 2)
		    						str = isVietnamese? "Thánh gậy hiển linh =))" : "God of Magic Staff";	
		        			} 
		                    // The caption is only stored in the field; for share_type 1 nothing is
		                    // posted until the button runs uploadPhoto.
		                    message = str;
	                    }else{
	                    	shareFacebookStatus();
	                    }
	                    
	                }
	            });
	            
	        } catch (JSONException e) {
	            e.printStackTrace();
	            dialog.dismiss();
	        }
		}
	}    
        
	/**
	 * Backs a list of main_items. getItem and getItemId return null and 0, so rows are identified
	 * only by position.
	 */
	public class MainListAdapter extends BaseAdapter {
		private final LayoutInflater mInflater = LayoutInflater.from(getBaseContext());
		
		public int getCount() {
            return main_items.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * A new row is inflated and given a ViewHolder only when convertView is null; recycled
         * rows reuse the holder kept in their tag, and only the text is rebound.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View hView = convertView;
            if (convertView == null) {
                hView = mInflater.inflate(R.layout.main_list_item, null);
                ViewHolder holder = new ViewHolder();
                holder.main_list_item =
                    (TextView)hView.findViewById(R.id.main_api_item);
                hView.setTag(holder);
            }
            
            ViewHolder holder = (ViewHolder)hView.getTag();
            holder.main_list_item.setText(main_items[position]);
            
            return hView;
        }
		
	}
	
	class ViewHolder {
		TextView main_list_item;
	}	
	
    
    /**
     * Closes the screen whether or not a post_id came back, and on cancel. A Facebook error only
     * shows a toast and leaves the screen open.
     */
    public class UpdateStatusListener extends BaseDialogListener {

        public void onComplete(Bundle values) {
            final String postId = values.getString("post_id");
            if (postId != null) {
            	finish();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "No wall post made", 
                                             Toast.LENGTH_SHORT);
                toast.show();
                finish();
            }
        }

        public void onFacebookError(FacebookError error) {
        	
            Toast.makeText(getApplicationContext(),
        			"Facebook Error: " + error.getMessage(),Toast.LENGTH_SHORT).show();
        }

        public void onCancel() {
            Toast toast = Toast.makeText(getApplicationContext(), "Update status cancelled", 
                                         Toast.LENGTH_SHORT);
            toast.show();
            finish();
        }    	
    } 
    
    /**
     * Writes to txtUserName, so it can only be used after the layout has been set in onCreate.
     */
    public class FbAPIsAuthListener implements SessionEvents.AuthListener {

        public void onAuthSucceed() {
            requestUserData();
        }

        public void onAuthFail(String error) {
            txtUserName.setText("Login Failed: " + error);
        }
    }    
    
    /**
     * Shows progress text when logout starts and clears the name and picture when it finishes.
     */
    public class FbAPIsLogoutListener implements SessionEvents.LogoutListener {
        public void onLogoutBegin() {
            txtUserName.setText("Logging out...");
        }
        
        public void onLogoutFinish() {
            txtUserName.setText("You have logged out! ");
            mUserPic.setImageBitmap(null);
        }
    }
    
    /**
     * Dismisses the progress dialog and closes the screen on the main thread after a successful
     * upload. An error shows a toast but leaves the dialog state unchanged.
     */
    public class PhotoUploadListener extends BaseRequestListener {

        public void onComplete(final String response, final Object state) {
            mHandler.post(new Runnable() {
                public void run() {
                    dialog.dismiss();
                    
                    Toast.makeText(
                            getBaseContext(),
                            "Đã chia sẻ thành tích của bạn !" ,
                            Toast.LENGTH_LONG).show();
                    finish();
                }
                
            });
        }

        public void onFacebookError(FacebookError error) {
            Toast.makeText(getApplicationContext(),
        			"Facebook Error: " + error.getMessage(),Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Passes the raw response string to FriendsList, which does the parsing.
     */
    public class FriendsRequestListener extends BaseRequestListener {
		@Override
		public void onComplete(final String response, final Object state) {
	    	Intent myIntent = new Intent(getApplicationContext(), FriendsList.class);
	        myIntent.putExtra("API_RESPONSE", response);
	        myIntent.putExtra("METHOD", graph_or_fql);
	        startActivity(myIntent);        
		}
		
        public void onFacebookError(FacebookError error) {
            Toast.makeText(getApplicationContext(),
        			"Facebook Error: " + error.getMessage(),Toast.LENGTH_SHORT).show();
        }		
    } 
    
    @SuppressWarnings("deprecation")
	public class FQLRequestListener extends BaseRequestListener {
		@Override
		public void onComplete(final String response, final Object state) {
	        mHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            	Toast.makeText(getApplicationContext(), "Response: " + response, 
	            			Toast.LENGTH_LONG).show();
	            }
	        });
		}
		
        public void onFacebookError(FacebookError error) {
            Toast.makeText(getApplicationContext(),
        			"Facebook Error: " + error.getMessage(),Toast.LENGTH_LONG).show();
        }
    }    
    
    /**
     * Any completion of the request dialog counts as sent: the bundle is not inspected,
     * inviteSuccess notifies native code, and the screen closes.
     */
    public class AppRequestsListener extends BaseDialogListener {
    	
    	public void onComplete(Bundle values) {
            Toast toast = Toast.makeText(getApplicationContext(), "Request sents !", 
                                         Toast.LENGTH_SHORT);
            toast.show();
            
            inviteSuccess();
            finish();
    	}

        public void onFacebookError(FacebookError error) {
            Toast.makeText(getApplicationContext(),
        			"Facebook Error: " + error.getMessage(),Toast.LENGTH_SHORT).show();
        }

        public void onCancel() {
            Toast toast = Toast.makeText(getApplicationContext(), "App request cancelled", 
                                         Toast.LENGTH_SHORT);
            toast.show();
        	finish();
        }    	
    } 
    
    /**
     * Opens the SDK's "apprequests" dialog with the configured message; the result goes to
     * AppRequestsListener.
     */
    void sendAppRequest(){
    	Bundle params = new Bundle();
		params.putString("redirect_uri","http://dev.game-studio.example?game=2");
		params.putString("message", Config.FB_APP_REQUEST_MESSAGE);
		
       Utility.mFacebook.dialog(this, "apprequests", params, new AppRequestsListener());    
    }
    /**
     * A non-null access token is required; without one, only a toast is shown and no dialog opens.
     */
    void shareFacebookStatus() {
        String access_token = Utility.mFacebook.getAccessToken();

        if (access_token != null) {
            String message ="";
            
            Bundle params = new Bundle();
            
            if(share_type == 1){
            	Random rand = new Random();
            	int locationNumber = rand.nextInt(3);  
            	 	// Every branch, including default, builds the same sentence, so the random
            	 	// number does not change the text. For example, a score of 12 in English gives
            	 	// "<name> have just get 12 point when play Magic Staff. Can you defeat ?".
            	 	switch (locationNumber) {  
            	 	case 0: { 
            	 		if(isVietnamese)
            	 			message = userName+" đã phá kỷ lục với "+score+" bước khi chơi Gậy Như Ý, liệu bạn có nhảy được?";
            	 		else
            	 			message = userName + " have just get " + score + " point when play Magic Staff. Can you defeat ?";
            	 	break; }  
            	 	case 1: {  
            	 		if(isVietnamese)
            	 			message = userName+" đã phá kỷ lục với "+score+" bước khi chơi Gậy Như Ý, liệu bạn có nhảy được?";
            	 		else
            	 			message = userName + " have just get " + score + " point when play Magic Staff. Can you defeat ?";
            	 	break; }  
            	 	case 2: {  
            	 		if(isVietnamese)
            	 			message = userName+" đã phá kỷ lục với "+score+" bước khi chơi Gậy Như Ý, liệu bạn có nhảy được?";
            	 		else
            	 			message = userName + " have just get " + score + " point when play Magic Staff. Can you defeat ?";
            	 	break; }  
            	 	default: 
            	 		if(isVietnamese)
            	 			message = userName+" đã phá kỷ lục với "+score+" bước khi chơi Gậy Như Ý, liệu bạn có nhảy được?";
            	 		else
            	 			message = userName + " have just get " + score + " point when play Magic Staff. Can you defeat ?";
            } 
            }
            // Share type 2 replaces the score sentence with the configured app action text for the
            // current language.
            if(share_type == 2){
            	if(isVietnamese)
        	 		message = Config.FB_APP_ACTION_VI;
            	else
            		message = Config.FB_APP_ACTION;	
            }
            // The same text is sent as both action and name. Caption, description, picture and
            // link come from resources and Config.
            params.putString("action", message);
            params.putString("caption", getString(R.string.app_name));
            if(isVietnamese)
            	params.putString("description", Config.FB_APP_DESC_VI);
            else
            	params.putString("description", Config.FB_APP_DESC);
            params.putString("picture", Config.FB_ICON_URL);
            params.putString("link", "http://dev.game-studio.example?game=2");
            params.putString("name", message);
            // The feed dialog's outcome is handled by UpdateStatusListener, which closes the
            // screen unless Facebook reports an error.
            Utility.mFacebook.dialog(this, "feed", params, new UpdateStatusListener());
            
        }else
            Toast.makeText(getBaseContext(),"You must login first !",Toast.LENGTH_SHORT).show();  
    }    
	

	/**
	 * Uses the SDK's Request API with the session taken from the shared Facebook object. The
	 * callback does not inspect the Response: any completion shows the success toast and closes
	 * the screen.
	 */
	public void uploadPhoto(Bitmap bitmap) {
		Request.newUploadPhotoRequest(Utility.mFacebook.getSession(), bitmap,
				new Request.Callback() {
					@Override
					public void onCompleted(Response response) {
						Toast.makeText(getBaseContext(),
								"Upload success !",Toast.LENGTH_SHORT).show();  
						finish();
					}
				}).executeAsync();
	}    
	
}
