/*
 * Stand-in for the Cocos2d-x engine's activity: the engine (and its C++ renderer) is not here.
 * It only sets the view that onCreateView() gives as the content, as the engine does.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxGLSurfaceView view = onCreateView();
		Log.i("Cocos2dxActivity", "onCreate: setContentView(" + view + ")");
		setContentView(view);
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
