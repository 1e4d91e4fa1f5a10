/*
 * Supplies the screenshot that MyJNIHelper.sendAppRequest compresses to JPEG.
 */
package vcm.jni.helper;

import android.graphics.Bitmap;

public interface IFacebook {
	Bitmap getScreenShot();
}
