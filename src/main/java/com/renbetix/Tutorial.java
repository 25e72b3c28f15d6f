/*
 * Shows the tutorial layout without a title bar, locked to landscape when Param.isLandscape is
 * set, and moves on to MainActivity either through next() or the D-pad centre key. It finishes
 * itself either way, so Back from MainActivity does not reopen the tutorial.
 */
package com.renbetix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.talmetia.MainActivity;
import com.talmetia.Param;
import com.talmetia.R;

public class Tutorial extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (Param.isLandscape){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// requestWindowFeature has to come before setContentView; Android throws if a window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tutorial);
	}
	
    public void next(View v){
		// Start next Activity
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
    	
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:
            handled = true;
            next(null);
            break;
        }
        // Keys other than D-pad centre fall through to the default Activity handling, so Back
        // still behaves normally.
        return handled || super.onKeyDown(keyCode, event);
    }
}
