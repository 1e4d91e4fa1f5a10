/*
 * Wraps raw image bytes so they can travel in a Bundle as a Serializable extra.
 */
package vcm.jni.helper;

import java.io.Serializable;

public class MyBitmap implements Serializable{
	
	public byte[] data;
	
	   public  void setBitmap(byte[] pData)
	   {
	      data = pData;
	   }
	   public byte[] getBitmap()
	   {
	      return data;
	   }
}
