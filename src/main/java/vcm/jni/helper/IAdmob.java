/*
 * Shows and hides top and bottom banners; MyJNIHelper forwards banner actions here.
 */
package vcm.jni.helper;

public interface IAdmob {
	void showAdTopBanner();
	void hideAdTopBanner();
	void showAdBottomBanner();
	void hideAdBottomBanner();
}
