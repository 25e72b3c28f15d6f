/*
 * Handles browser chrome events for SearchActivity, covering full-screen video views and image
 * uploads. onShowCustomView forces landscape and hides the header and the shared WebView. It then
 * moves the player view into customViewContainer and keeps its callback. onHideCustomView reverses
 * this, releases orientation to the sensor and calls MainActivity.showAdAfterVideo. mCustomView
 * records whether a view is showing, so a second show request is refused. The openFileChooser
 * overloads hand their callback to the activity and start a chooser, whose result
 * SearchActivity.onActivityResult returns to the page.
 */
package com.talmetia.search;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talmetia.MainActivity;
import com.talmetia.R;

@SuppressLint("NewApi")
public class SearchChromeClient  extends WebChromeClient{
	final SearchActivity searchActivity;
	private View mCustomView;
	private FrameLayout customViewContainer;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private Dialog dialog;
	private View mVideoProgressView;
	private Bitmap mDefaultVideoPoster;

	/**
	 * The activity must already have set its content view, or customViewContainer is not found.
	 */
	SearchChromeClient(SearchActivity searchActivity){
		this.searchActivity = searchActivity;
		customViewContainer = this.searchActivity.findViewById(R.id.customViewContainer);
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

		return super.onJsAlert(view, url, message, result);
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		openFileChooser(uploadMsg, "");
	}  

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		searchActivity.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		String str = searchActivity.getResources().getString(R.string.filechooser);
		// The callback waits in mUploadMessage for the result.
		searchActivity.startActivityForResult(Intent.createChooser(i,str), SearchActivity.FILECHOOSER_RESULTCODE);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, "");
	}

	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// The requested orientation is dropped, since the two-argument form always forces
		// landscape.
		onShowCustomView(view, callback);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {

		searchActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		super.onShowCustomView(view, callback);
		
		

		// While a view is already showing, the new one is refused at once through its own
		// callback, and the current one stays in place.
		if (mCustomView != null) {
			callback.onCustomViewHidden();
			return;
		}    
		// The page is swapped for the player: the header and WebView are hidden, the container is
		// shown holding the view, and the callback is kept for onHideCustomView.
		searchActivity.findViewById(R.id.header).setVisibility(View.GONE);
		mCustomView = view;                                   
		SearchActivity.browser.setVisibility(View.GONE);                                     
		customViewContainer.setVisibility(View.VISIBLE);                          
		customViewContainer.addView(view);                                        
		customViewCallback = callback; 
		// findViewById returns null when the layout has no closeBtn, and the visibility change is
		// then skipped.
		ImageView imageView = searchActivity.findViewById(R.id.closeBtn);
		if(imageView!=null){
			imageView.setVisibility(View.VISIBLE);
		}
	}

	public void showMessage(String str){
		AlertDialog.Builder ad = new AlertDialog.Builder(this.searchActivity);
		ad.setTitle(str);
		ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		ad.show();
	}

	@Override
	public void onHideCustomView() {

		// Orientation is released before either early return, so rotation is unlocked even when
		// the rest is skipped.
		searchActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		

		if(MainActivity.isOldKindle()){
			return;
		}

		super.onHideCustomView();
		// With no custom view showing there is nothing to undo.
		if (mCustomView == null)
			return;
		searchActivity.findViewById(R.id.header).setVisibility(View.VISIBLE);                                 
		super.onHideCustomView();
		SearchActivity.browser.setVisibility(View.VISIBLE);    
		customViewContainer.setVisibility(View.GONE);                         
		mCustomView.setVisibility(View.GONE);                        
		customViewContainer.removeView(mCustomView);                    
		// Tells the WebView the view is gone. Clearing mCustomView then lets the next
		// onShowCustomView be accepted.
		customViewCallback.onCustomViewHidden();                 
		mCustomView = null;
		MainActivity.showAdAfterVideo();
		ImageView imageView = searchActivity.findViewById(R.id.closeBtn);
		if(imageView!=null){
			imageView.setVisibility(View.GONE);
		}
	}



}
