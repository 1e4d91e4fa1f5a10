/*
 * Holds shared constants for the game: number strings in plus-prefixed and bare pairs, purchase
 * status keys, reply phrases, purchase prompts, ad and leaderboard identifiers, and sharing keys
 * and texts. Every field is public static final, so any class reads them directly and none holds
 * state.
 */
package vcm.jni.helper;

public class Config {
    /**
     * Numbers 1 to 3 equal 4 to 6 with a leading plus, 8 pairs with 7, 10 with 9 and 12 with 11,
     * so both written forms exist for each.
     */
    public static final String NUMBER_1 = "+8701";
	public static final String NUMBER_2 = "+8501";
	public static final String NUMBER_3 = "+8601";
	public static final String NUMBER_4 = "8701";
	public static final String NUMBER_5 = "8501";
	public static final String NUMBER_6 = "8601";
	public static final String NUMBER_7 = "8012";
	public static final String NUMBER_8 = "+8012";
	public static final String NUMBER_9 = "18001091";
	public static final String NUMBER_10 = "+18001091";
	public static final String NUMBER_11 = "195";
	public static final String NUMBER_12 = "+195";
    
	/**
	 * Three distinct lowercase status strings; a comparison against one matches only that exact
	 * text.
	 */
	public static final String STATUS_BUY_LIFE_SUCCESS = "buy_life_success";
	public static final String STATUS_BUY_PHI_TIEU_SUCCESS = "buy_phi_tieu_success";
	public static final String STATUS_BUY_FAIL = "buy_fail";
	
	/**
	 * Short phrases written without diacritics, unlike the prompt texts below.
	 */
	public static final String CONTENT_SUCCESS = "thanh cong";
	public static final String CONTENT_FAIL = "khong du";
	public static final int SMS_TIME_OUT = 1;
	
	/**
	 * Amount and price are fixed inside the strings, so changing either means editing the text
	 * itself.
	 */
	public static final String MESSAGE_BUY_100_PHI_TIEU = "Bạn có muốn mua thêm 30 phi tiêu với giá 15000 đ ?";
	public static final String MESSAGE_BUY_10_LIFE = "Bạn có muốn mua thêm 30 mạng với giá 15000 đ ?";
	
	public static final int TIME_NEXT = 20000;
	public static final String AD_ID_TOP_BANNER = "YOUR_AD_UNIT_ID_TOP_BANNER";
	public static final String AD_ID_BOTTOM_BANNER = "YOUR_AD_UNIT_ID_BOTTOM_BANNER";
	public static final String AD_ID_FULL_BANNER = "YOUR_AD_UNIT_ID_FULL_BANNER";
	
	 /**
	  * Standard MIME type for an Android package file.
	  */
	 public static final String CONTENT_TYPE = "application/vnd.android.package-archive";
	
	 public static final String FB_SHARE_APP = "fb_share_app";
	 public static final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";
	 public static final String FB_APP_REQUEST = "app_request";
	 public static final String FB_APP_LINK = "http://games.example?game=2";
	 public static final String FB_ICON_URL = "http://i24.photobucket.com/albums/c30/example_user/Icon2x_zps91d39d26.png";
	 /**
	  * The ACTION, DESC and REQUEST_MESSAGE texts each come as an English value and a _VI value in
	  * Vietnamese.
	  */
	 public static final String FB_APP_ACTION_VI = "Gậy Như Ý thần kỳ, dài ra dài raaaaa !";
	 public static final String FB_APP_ACTION = "Do you like Magic Staff of Monkey King ?";
	 public static final String FB_APP_DESC = "Monkey King can control his Magic Staff long and short...";
	 public static final String FB_APP_DESC_VI = "Gậy Như Ý của Tôn Ngộ Không có khả năng kéo dài tuỳ ý, hãy giúp Đại Thánh vượt qua các vực đá cheo leo hiểm trở trên đường lên Thiên Đình đòi lại công lý. Nhớ rằng ngắn quá hay dài quá đều không tốt !";
	 public static final String FB_APP_REQUEST_MESSAGE = "Hey you, play Magic Staff with me ;)";
	 public static final String FB_APP_REQUEST_MESSAGE_VI = "Chọc mãi không được 20 phát, nản quá :(";
	 
	 /**
	  * Lowercase key strings, matched by exact text wherever they are compared.
	  */
	 public static final String FB_POST_STATUS = "post_status";
	 public static final String FB_SHARE_SCORE = "fb_share_score";
	 public static final String TYPE = "type";
	 public static final String SCORE = "score";
	 
	 public static final String GAME_CENTER_LEADER_BOARD_ID = "YOUR_LEADERBOARD_ID";
    
}
