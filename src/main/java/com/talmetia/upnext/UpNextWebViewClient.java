/*
 * Drives page loads in the UpNext WebView. It shows a shared progress dialog while a page loads
 * and checks each watch link against the "Block" preferences. A blocked video sends the view back
 * and shows a message. Any other watch link is turned into an embed URL, passed to
 * FullScreenActivity through its static fields, and this screen is then finished. Links that are
 * not watch links load in the same view.
 */
package com.talmetia.upnext;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talmetia.R;
import com.talmetia.fullscreen.FullScreenActivity;

@SuppressLint("NewApi")
public class UpNextWebViewClient extends WebViewClient
{
/**
 * Static, so each new client replaces it. UpNextActivity.onPause and finishDialog dismiss
 * whichever dialog was created last.
 */
public static Dialog dialog;

	final UpNextActivity upNextActivity ;
	UpNextWebViewClient(UpNextActivity upNextActivity){
		this.upNextActivity= upNextActivity;
		// Builds a borderless progress dialog with a transparent background. It is shown and
		// hidden around each page load.
		dialog = new Dialog(upNextActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_progress);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}


	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);		
    	// Shown only while the activity is between onStart and onStop, and never shown twice.
    	if ((UpNextActivity.activeActivity) && (dialog != null)  && (!dialog.isShowing())) dialog.show();
	}
	
	public static void finishDialog(){
		if ((dialog !=null) && (dialog.isShowing())) dialog.dismiss();
		
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if ((UpNextActivity.activeActivity) && (dialog != null)  && (dialog.isShowing())) dialog.dismiss();
	}

    public void showMessage(String msg){
	    AlertDialog.Builder builder = new AlertDialog.Builder(upNextActivity);
	    builder.setTitle(msg);
	    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
             dialog.cancel();
         }

     });
	    builder.show();
	    
	}

	@Override 
	public void onLoadResource(WebView view, String url) {
		
		// Any URL containing "/watch?" counts as a video, including resources the page loads by
		// itself.
		if (url.contains("/watch?")){
			// The ID is the text after the last "v=", cut at the first "&". For example,
			// ".../watch?v=abc123&t=5" gives "abc123&t=5" and then "abc123".
			String videoID = url.substring(url.lastIndexOf("v=")+2);
			if (videoID.contains("&")) videoID = videoID.replace(videoID.substring(videoID.indexOf("&")), "");
			
			// A video is blocked when its ID has a non-empty value in the "Block" preferences.
			String value = upNextActivity.getSharedPreferences("Block", Context.MODE_PRIVATE).getString(videoID, "");
			if (!value.isEmpty()) {
				view.goBack();
				upNextActivity.showMessage("This video was removed from the app!");
			} else {
				// Pauses the WebView and dismisses the progress dialog before the screen hands off
				// to the full-screen player.
				upNextActivity.onPause();
				// Embed URL for the same video ID, with the player options fixed in the query
				// string.
				String loadVideoURL = "https://www.youtube.com/embed/" + videoID +"?rel=0&showinfo=0&controls=1&modestbranding=0&fs=0&color=white";
				FullScreenActivity.urlToRemove = url;
				FullScreenActivity.strUrl = loadVideoURL;
				FullScreenActivity.loadVideo();
				UpNextActivity.finishActivity();
			}
			
		} else {
			super.onLoadResource(view, url);
		}

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("/watch?")){
			// The ID is the text after the last "v=", cut at the first "&", as in onLoadResource.
			String videoID = url.substring(url.lastIndexOf("v=")+2);
			if (videoID.contains("&")) videoID = videoID.substring(0, videoID.indexOf("&"));

			String value = upNextActivity.getSharedPreferences("Block", Context.MODE_PRIVATE).getString(videoID, "");
			if (!value.isEmpty()) {
				view.goBack();
				upNextActivity.showMessage("This video was removed from the app!");
				return true;
			}
				
				String loadVideoURL = "https://www.youtube.com/embed/" + videoID +"?rel=0&showinfo=0&controls=1&modestbranding=0&fs=0&color=white"; 
		
					FullScreenActivity.urlToRemove = url;
					FullScreenActivity.strUrl = loadVideoURL;
					FullScreenActivity.loadVideo();
					UpNextActivity.finishActivity();
		}else{
			// Non-video links are loaded in this same WebView rather than handed to another app.
			view.loadUrl(url);
		}
	// Returns true for every link, because each case has already been handled here.
	return true; 
	}
	
}
