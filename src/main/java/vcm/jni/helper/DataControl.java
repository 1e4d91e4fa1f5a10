/*
 * Static helpers that read text from app assets, app-private files and URLs, fetch and store
 * bitmaps on external and internal storage, pull a title or first sentence out of text, and report
 * free space. Savers and readers are paired by a shared naming scheme: external covers go to
 * <external root>/<name>/bookcover.png, internal images to <name>.png, and internal text to
 * <folder>_<index>.txt. The matching read must use the same name to find the file. Most failures
 * are caught and come back as null, false or an empty string rather than as an exception.
 */
package vcm.jni.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

public class DataControl {
	
/**
 * Replaced by a new builder at the start of each downloadText2 call; as a static field it is
 * shared by every caller of that method.
 */
private static StringBuilder sb = new StringBuilder();
	
	/**
	 * Opens the asset and hands the stream to readTextFromInputStream, which closes it; returns
	 * null if opening or reading throws.
	 */
	public static String readTextFromAssets(Context context, String path) {
		String content = null;
		
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(path);
			content = readTextFromInputStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return content;
	}
  
  /**
   * Reads the URL line by line and appends each line followed by "\n" and three spaces, so "a","b"
   * gives "a\n   b\n   ". Any exception stops reading silently, and whatever was gathered so far
   * is returned; the finally block closes the reader if it was opened.
   */
  public static String downloadText(String URL){
    String text = "";
    BufferedReader in = null;
      try {
        URL url = new URL(URL);
        in = new BufferedReader(new InputStreamReader(url.openStream()));
  
        String inputLine;
        while ((inputLine = in.readLine()) != null){
           text += inputLine + "\n"+"   ";
        }
         
      } catch (Exception e) {}
      finally {
        try {
          if (in != null) in.close();
        } catch (IOException e) {}
      }
    
    return text;
  }
  
  /**
   * Decodes the stream as UTF-8 and appends each line with a plain "\n". A read error stops the
   * loop, but the text gathered so far is still returned. If the URL or the connection fails, the
   * result is "".
   */
  public static String downloadText2(String URL){
    String text = "";
      try {
        URL url = new URL(URL);
        InputStream is = url.openStream();
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        
        sb = new StringBuilder();
        
        try {
          String inputLine;
          while ((inputLine = in.readLine()) != null){
             sb.append(inputLine + "\n");
          }
         } catch (IOException e) {
          e.printStackTrace();
        }
        finally {
          try {
            is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        
        text = sb.toString();
         
      } catch (Exception e) {}
    
    return text;
  }
  
  /**
   * Returns the first line, up to the first '\n'. Empty content gives "". If that line has no
   * letter, the next line takes its place, from its first character up to the next '\n'.
   */
  public static String getChapTitle(String mContent){
    String title = "";
     int i = 0;
     if(mContent.length() > 0)
     while(mContent.charAt(i) != '\n'){
          
          title += mContent.charAt(i);
          i++;
          
          if(i >= mContent.length()){
           break;
          }  
       }
         
     // havingChar counts only ASCII letters, so "123\nIntro\n..." skips "123" and yields "Intro".
     if(!havingChar(title)){
      try {
         // Skips the first line and its '\n'. If the text has no '\n', the index is past the end,
         // and the catch leaves the remaining text empty: "12" has length 2, substring(3) throws,
         // and the title becomes "".
         mContent =  mContent.substring(title.length() + 1);
      } catch (Exception e) {
         mContent = "";
      }
       
      // the next line is scanned from its first character and replaces the first line
      title = "";
      i = 0;
      if(mContent.length() > 0)
      while(i < mContent.length() && mContent.charAt(i) != '\n'){

           title += mContent.charAt(i);
           i++;

           if(i >= mContent.length()){
            break;
           }
       }
     }
     
     // A 60-character title becomes its first 50 characters plus "...", 53 in all.
     if(title.length()> 50){
       title = title.substring(0, 50) + "...";
     }
     return title;
  }
 
 /**
  * Letters are 'A' to 'Z' (65 to 90) and 'a' to 'z' (97 to 122).
  */
 private static boolean havingChar(String str){ 
    
   boolean isChar = false;
   
   for (int i = 0; i < str.length(); i++) {
   //The char at the current position in the string is the
   //character we want to check.
   
   int charValue = str.charAt(i);
   if((charValue >= 65 && charValue <= 90) || ( charValue >= 97 && charValue <= 122 )){
     isChar = true;
     break;
      }
   }
   
   return isChar; 
  }
 
 /**
  * Collects characters up to the first '.' or '!', without that mark. "Hi there! Bye." gives "Hi
  * there", text with neither mark comes back whole, and empty text gives "".
  */
 public static String getFirstSentense(String mContent){
   
      String title = "";
      int i = 0;
      if(mContent.length() > 0)
      while(mContent.charAt(i) != '.' && mContent.charAt(i) != '!'){
           
           title += mContent.charAt(i);
           i++;
           
           if(i >= mContent.length()){
            break;
           }  
        }

      return title; 
      
 }
 
 /**
  * Returns null if the URL, the connection or the decoding fails, or if BitmapFactory cannot
  * decode the bytes.
  */
 public static Bitmap downloadImage(String toLoad){
   Bitmap image = null;
   InputStream inp = null;
   try {
         URL u = new URL(toLoad);            
          inp = u.openStream();
         image = BitmapFactory.decodeStream(inp);
         
    } catch (Exception e) {}
    finally {
      try {
        if (inp != null) inp.close();
      } catch (IOException e) {}
    }
    
   
   return image;
 }
 
	/**
	 * The name becomes a directory under the external storage root, and the image is always
	 * written to bookcover.png inside it, so each save replaces the previous cover for that name.
	 * PNG is lossless, so the quality argument 100 is ignored. Returns false on any exception.
	 */
	public static boolean saveImageToExternalStorage(Context applicationContext, Bitmap image, String name) {
	    String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + name ;
	    
	    try {
	      File dir = new File(fullPath);
	      if (!dir.exists()) {
	        dir.mkdirs();
	      }
	      
	      // getImageFrom reads this same path, so both must build it the same way.
	      File file = new File(fullPath, "bookcover.png");
	      file.createNewFile();
	      
	      OutputStream fOut = new FileOutputStream(file);
	      image.compress(Bitmap.CompressFormat.PNG, 100, fOut);
	      fOut.flush();
	      fOut.close();
	      
	      // Also adds the saved file to the shared MediaStore image collection, using the file
	      // name as both title and description.
	      MediaStore.Images.Media.insertImage(applicationContext.getContentResolver(),
	                                             file.getAbsolutePath(),
	                                             file.getName(), file.getName());
	      
	      return true;

	    } catch (Exception e) {
	      Log.e("saveToExternalStorage()", e.getMessage());
	      return false;
	    }
	  }
	

/**
 * True for both MEDIA_MOUNTED and MEDIA_MOUNTED_READ_ONLY; every other state gives false.
 */
public static boolean isSdReadable() {
    boolean mExternalStorageAvailable = false;
    String state = Environment.getExternalStorageState();

    if (Environment.MEDIA_MOUNTED.equals(state)) {
        // We can read and write the media
        mExternalStorageAvailable = true;
        Log.i("isSdReadable", "External storage card is readable.");
    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
        // We can only read the media
        Log.i("isSdReadable", "External storage card is readable.");
        mExternalStorageAvailable = true;
    } else {
        // Something else is wrong. It may be one of many other states, but all we need
        //  to know is we can neither read nor write
        mExternalStorageAvailable = false;
    }

    return mExternalStorageAvailable;
}

/**
 * Reads the bookcover.png that saveImageToExternalStorage writes under the same name. Returns null
 * when storage is not readable or when decodeFile cannot produce a bitmap.
 */
public static Bitmap getImageFrom(Context c, String newName) {

    String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + newName ;
    Bitmap b = null;
    try {
    	if (isSdReadable()) {
    		  b = BitmapFactory.decodeFile(fullPath + "/" + "bookcover.png");
    		}

		} catch (Exception e) {
			Log.e("getThumbnail() on external storage", e.getMessage());
			//Looks like there's no file, so there's nothing to do.
		}
    

    
    return b;
  }
	  
	  /**
	   * Writes <imageName>.png privately in the app files directory, where the PNG quality 70 is
	   * ignored. The bitmap is recycled after saving, so the caller must not draw it again.
	   * Returns false on any exception.
	   */
	  public static boolean saveImageToInternalStorage(Bitmap image, Context ctx, String imageName) {	
	    try {

	      FileOutputStream fos = ctx.openFileOutput(imageName + ".png", Context.MODE_PRIVATE);
	      image.compress(Bitmap.CompressFormat.PNG, 70, fos);
	      
	      fos.close();
	      
	      image.recycle();
	      
	      return true;
	      
	    } catch (Exception e) {
	      Log.e("saveToInternalStorage()", e.getMessage());
	      return false;
	    }
	  }
	  
	  /**
	   * Reads imageName + ".png" from the app files directory and returns null on failure.
	   */
	  public static Bitmap readImageFromInternalStorage(String imageName , Context ctx) {	   
		  Bitmap thumbnail = null;
	    try {
	      
	      File filePath = ctx.getFileStreamPath(imageName + ".png");
	      FileInputStream fi = new FileInputStream(filePath);
	      thumbnail = BitmapFactory.decodeStream(fi);
	      fi.close();
	      
	    } catch (Exception e) {
	    	Log.e("getThumbnail() on internal storage", e.getMessage());
		    
	    }
	    
	    return thumbnail;
	  }
	  
	  /**
	   * The file name joins folder and index, so ("book", 3) writes book_3.txt. MODE_PRIVATE
	   * replaces an existing file, and the text is encoded with the platform default charset.
	   */
	  public static boolean saveTextToInternalStorage(Context ctx, String nameFolder, String content, int index) {	
		    try {

		      FileOutputStream fos = ctx.openFileOutput(nameFolder + "_" + index + ".txt", Context.MODE_PRIVATE);
		      
		      fos.write(content.getBytes());
		      
		      fos.close();
		      
		      return true;
		      
		    } catch (Exception e) {
		      Log.e("saveToInternalStorage()", e.getMessage());
		      return false;
		    }
		  }
		  
		  /**
		   * Reads the file saveTextToInternalStorage wrote for the same folder and number, sizing
		   * the buffer from available(). Returns null when the file is missing or reading throws.
		   */
		  public static String readTextFromInternalStorage(Context ctx, String nameFolder , int chapNumber) {	   
			  	String content = null;
			    try {
  		      
		      File filePath = ctx.getFileStreamPath(nameFolder + "_" + chapNumber +  ".txt");
		      FileInputStream fi = new FileInputStream(filePath);
		      byte[] input = new byte[fi.available()];
			  if (fi.read(input) != -1) {
				  content = new String(input);
			  }
			  fi.close();
		      
		    } catch (Exception e) {
		    	Log.e("getThumbnail() on internal storage", e.getMessage());
			    
		    }
		    
		    
		    return content;
		  }
	
	  /**
	   * An instance method, unlike the other helpers, so it needs a DataControl object. It removes
	   * <imageName>.png only if it exists, and the result of delete() is not checked.
	   */
	  public  void deleteImageFromInternal(String imageName, Context ctx) { 
          File file = ctx.getFileStreamPath(imageName + ".png");
          if (file.exists()) {
              file.delete();

           }

}
	
	/**
	 * Sizes one buffer from available(), fills it with a single read, decodes it with the default
	 * charset and closes the stream. Gives "" when read returns -1, and passes IOExceptions to the
	 * caller.
	 */
	public static String readTextFromInputStream(InputStream is) throws IOException {
		String content = "";
		byte[] input = new byte[is.available()];
		if (is.read(input) != -1) {
			content = new String(input);
		}
		is.close();
		
		return content;
	}
	
	public static long getInternalAvailableSpace() {
		long availableSpace = -1L;
		
		try {
			// Measures the data partition; restat refreshes the figures for that path before they
			// are read.
			StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
			stat.restat(Environment.getDataDirectory().getPath());
			// The product is taken in long. For example, 2,000,000 blocks × 4096 bytes =
			// 8,192,000,000, which exceeds the int maximum. Returns -1 on failure.
			availableSpace = (long) stat.getAvailableBlocks() * stat.getBlockSize();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return availableSpace;
	}

}
