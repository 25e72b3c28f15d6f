/*
 * Watches page loads in SearchActivity's WebView and shows a shared loading dialog while pages
 * load. It records embedded videos in a local History preferences store and turns watch-page loads
 * into a full-screen embedded player in FullScreenActivity. Channel and user URLs update
 * MainActivity.keyChannel, which is later added to the player URL as a list. When
 * MainActivity.savevideos or savevideosTester is set, visited videos and channels are also pushed
 * to Firebase. Param.isWebVersion gates the History and channel handling, and every load error
 * flips it.
 */
package com.talmetia.search;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.firebase.client.Firebase;
import com.myhouseofads.InitReport;
import com.talmetia.MainActivity;
import com.talmetia.Param;
import com.talmetia.R;
import com.talmetia.fullscreen.FullScreenActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
public class SearchWebViewClient extends WebViewClient{
	final SearchActivity searchActivity;

	/**
	 * Static so finishDialog can reach it without an instance. Each new client replaces it with a
	 * dialog bound to its own activity.
	 */
	private static Dialog dialog;
	
	SearchWebViewClient(SearchActivity searchActivity){
		this.searchActivity = searchActivity;
		dialog = new Dialog(this.searchActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_progress);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// A dialog that is already visible is left alone, so repeated onPageStarted calls for one
		// load show it only once.
		if(SearchActivity.activeActivity && dialog!=null && !dialog.isShowing()){
			dialog.show();
		}
	}
	
	@Override
	public void onReceivedError( WebView view,  WebResourceRequest request, WebResourceError error) {
		super.onReceivedError( view, request, error);
		// Each error toggles the flag rather than setting it. A flag that is true becomes false
		// after one error and true again after a second.
		if(Param.isWebVersion){
			Param.isWebVersion = false;
		}else{
			Param.isWebVersion = true;
		}
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Dismissal here also depends on the activity being started. finishDialog dismisses
		// without that check.
		if(SearchActivity.activeActivity && dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public static void finishDialog(){
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	public void showMessage(String str){
		AlertDialog.Builder ad = new AlertDialog.Builder(searchActivity);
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
	public void onLoadResource(WebView view, String url) {
		// The video key is the last path segment with its query cut off. For
		// .../embed/abc123?autoplay=1, tubeKey is abc123?autoplay=1 and link is abc123.
		if(Param.isWebVersion && url.contains("/embed")){
			final String tubeKey = url.substring(url.lastIndexOf("/")+1);
			String link = tubeKey;
			if(link.contains("?")){
				link = link.replace(link.substring(link.lastIndexOf("?")), "");
			}

			// Store each newly embedded video in the history
			SharedPreferences settings = searchActivity.getSharedPreferences("History", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// History keeps a Size counter and numbered Link, Title and Img entries starting at 1.
			// Each key is also stored under itself, so a video already saved is skipped. With Size
			// at 2, a new video writes Link3, Title3 as Favorite_3 and Img3, and sets Size to 3.
			int save_count = settings.getInt("Size", 0);
			int next_save_count = save_count + 1;

			boolean isExist = !settings.getString(link, "").isEmpty();

			if(!isExist){
				editor.putString(link, link);
				editor.putInt("Size", next_save_count);
				editor.putString("Link"+next_save_count, url);
				editor.putString("Title"+next_save_count, "Favorite_"+next_save_count);
				editor.putString("Link"+next_save_count, url);
				editor.putString("Img"+next_save_count, "http://img.youtube.com/vi/"+link+"/default.jpg");
				editor.commit();
			}
			
			if(MainActivity.savevideos){
				saveVideos(url,link);
			}
			if(MainActivity.savevideosTester){
				saveVideosTester(url,link);
			}
			// Kept as the current favorite key. Channel and user loads in the branch below reset
			// it to empty.
			MainActivity.tubeKeyFavorite = link;
			super.onLoadResource(view, url);
		}

		else if(Param.isWebVersion && (url.contains("/user") || url.contains("/channel"))){
			MainActivity.tubeKeyFavorite = "";
			if(!url.contains("#") && !url.contains("googleapis") && !url.contains("?backend")){
				String newUrl = url;
				if(url.contains("?")&& url.contains("=")){
					newUrl = url.replace(url.substring(url.lastIndexOf("?")), "");
					MainActivity.setKeyChannel(newUrl);
				}else{
					MainActivity.setKeyChannel(url);
				}
				// The uploads receive the stripped URL and the key that setKeyChannel has just
				// stored.
				if(MainActivity.savevideos)saveChannels(newUrl,MainActivity.keyChannel);
				if(MainActivity.savevideosTester)saveChannelsTester(newUrl,MainActivity.keyChannel);
			}

		}

		// Watch pages are opened as an embedded player in full screen
		if(url.contains("/watch?")){
			// The WebView goes back, or reloads the start page when it has no history, so the
			// watch page never stays on screen.
			if(view.canGoBack())view.goBack();else SearchActivity.reloadLastURL();

			// The key is the text after the last v=, up to the first &. For /watch?v=abc123&t=5,
			// the key is abc123.
			String tubeKey = url.substring(url.lastIndexOf("v=")+2);
			if(tubeKey.contains("&")){
				tubeKey = tubeKey.replace(tubeKey.substring(tubeKey.indexOf("&")), "");
			}

			// A key with a non-empty value in the Block preferences stops playback and only shows
			// a message.
			SharedPreferences settings = searchActivity.getSharedPreferences("Block", Context.MODE_PRIVATE);
			String remove = settings.getString(tubeKey, "");
			boolean isRemove = !remove.isEmpty();

			if(isRemove){
				searchActivity.showMessage("This video was removed from the app!");

			}else{
				// A user/ or channel/ prefix in keyChannel adds the matching listType and list
				// parameters, with the prefix removed. For keyChannel user/foo, the URL gains
				// &listType=user_uploads;list=foo.
				String str = "https://www.youtube.com/embed/"+tubeKey+"?rel=0&showinfo=0&autoplay=1&controls=1&modestbranding=0&fs=0&color=white";

				String key = MainActivity.keyChannel;
				if(MainActivity.keyChannel.contains("user/")){
					key = key.replace("user/", "");
					str = str+"&listType=user_uploads;list="+key;
				}
				if(MainActivity.keyChannel.contains("channel/")){
					key = key.replace("channel/", "");
					str = str+"&listType=search;list="+key;
				}

				// FullScreenActivity reads these statics, so they are set before it starts.
				FullScreenActivity.urlToRemove = url;
				FullScreenActivity.strUrl = str;
				Intent intent = new Intent(searchActivity, FullScreenActivity.class);
				searchActivity.startActivity(intent);
				if(MainActivity.savevideos)saveVideos(str,tubeKey);
				if(MainActivity.savevideosTester)saveVideosTester(str,tubeKey);
			}
		}
		else{
			super.onLoadResource(view, url);
		}
	}
	/**
	 * Pushes a record of local time and url under channels, then a node from
	 * InitReport.getNowDateFormat of the server time, then the key. This happens only when
	 * savevideos and isFirstChannel are set and url and key are non-empty, and the user/ and
	 * channel/ prefixes are removed from the key first.
	 */
	private void saveChannels(String url, String key){
		key = key.replace("user/", "");
		key = key.replace("channel/", "");

		if(MainActivity.savevideos && MainActivity.isFirstChannel){
			if(url!=null && !url.isEmpty() && key!=null && !key.isEmpty()){

				Firebase f = new Firebase("https://appdata.example/params/tubekids/"+Param.saveSearch+"/channels/");
				Firebase listRef = f.child(InitReport.getNowDateFormat(f.getRepo().getServerTime())).child(key);


				Map<String, String> saveDate = new HashMap<String, String>();
				saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				saveDate.put("url", url);
				listRef.push().setValue(saveDate);
			}
		}

	}

	/**
	 * Same steps as saveChannels, but gated by savevideosTester and written under channels
	 * followed by MainActivity.TESTER.
	 */
	private void saveChannelsTester(String url, String key){
		key = key.replace("user/", "");
		key = key.replace("channel/", "");

		if(MainActivity.savevideosTester && MainActivity.isFirstChannel){
			if(url!=null && !url.isEmpty() && key!=null && !key.isEmpty()){

				Firebase f = new Firebase("https://appdata.example/params/tubekids/"+Param.saveSearch+"/channels"+MainActivity.TESTER+"/");
				Firebase listRef = f.child(InitReport.getNowDateFormat(f.getRepo().getServerTime())).child(key);


				Map<String, String> saveDate = new HashMap<String, String>();
				saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				saveDate.put("url", url);
				listRef.push().setValue(saveDate);
			}
		}

	}

	/**
	 * Writes under videos, then the date node, then the key. push adds a new child on each call,
	 * so every repeat visit of one video adds another record.
	 */
	private void saveVideos(String url, String key){
		if(MainActivity.savevideos){
			if(url!=null && !url.isEmpty() && key!=null && !key.isEmpty()){
				Firebase f = new Firebase("https://appdata.example/params/tubekids/"+Param.saveSearch+"/videos/");

				Firebase listRef = f.child(InitReport.getNowDateFormat(f.getRepo().getServerTime())).child(key);


				Map<String, String> saveDate = new HashMap<String, String>();
				saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				saveDate.put("url", url);
				listRef.push().setValue(saveDate);
			}
		}

	}
	
	/**
	 * Same record as saveVideos, written under log and the date node with no key level.
	 */
	private void saveLog(String url){
		if(MainActivity.savevideos){
			if(url!=null && !url.isEmpty()){
				Firebase f = new Firebase("https://appdata.example/params/tubekids/"+Param.saveSearch+"/log/");

				Firebase listRef = f.child(InitReport.getNowDateFormat(f.getRepo().getServerTime()));

				Map<String, String> saveDate = new HashMap<String, String>();
				saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				saveDate.put("url", url);
				listRef.push().setValue(saveDate);
			}
		}

	}

	/**
	 * Same steps as saveVideos, but gated by savevideosTester and written under videos followed by
	 * MainActivity.TESTER.
	 */
	private void saveVideosTester(String url, String key){
		if(MainActivity.savevideosTester){
			if(url!=null && !url.isEmpty() && key!=null && !key.isEmpty()){

				Firebase f = new Firebase("https://appdata.example/params/tubekids/"+Param.saveSearch+"/videos"+MainActivity.TESTER+"/");

				Firebase listRef = f.child(InitReport.getNowDateFormat(f.getRepo().getServerTime())).child(key);


				Map<String, String> saveDate = new HashMap<String, String>();
				saveDate.put("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				saveDate.put("url", url);
				listRef.push().setValue(saveDate);
			}
		}

	}

	/**
	 * Always returns true, so the WebView never follows a link by itself. Any navigation starts
	 * here, through view.loadUrl or an Intent.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// In web mode, links that contain neither search nor .google. have their YouTube host
		// replaced by Param.tubeKidsAppURL. Unless they contain # or googleapis, they also become
		// the channel key.
		if(Param.isWebVersion && (!url.contains("search")) && (!url.contains(".google."))){
			if(url.contains("m.youtube.com")){
				url = url.replace("m.youtube.com/", Param.tubeKidsAppURL);
			}
			else if(url.contains("www.youtube.com")){
				url = url.replace("www.youtube.com/", Param.tubeKidsAppURL);
			}

			super.onLoadResource(view, url);
			if(!url.contains("#") && !url.contains("googleapis")){
				MainActivity.setKeyChannel(url);

			}

		}
		// For user links, the ajax and # test fails only when both appear. Matching links update
		// the key and are uploaded with any query that has both ? and = removed.
		if(url!=null && (url.contains("/channel/") || (url.contains("/user/")  && (!url.contains("ajax") || !url.contains("#"))))){
			if(!url.contains("#") && !url.contains("googleapis")){
				String newUrl = url;
				if(url.contains("?")&& url.contains("=")){
					newUrl = url.replace(url.substring(url.lastIndexOf("?")), "");
				}
				MainActivity.setKeyChannel(url);
				if(MainActivity.savevideos)saveChannels(newUrl,MainActivity.keyChannel);
				if(MainActivity.savevideosTester)saveChannelsTester(newUrl,MainActivity.keyChannel);
			}

			super.onLoadResource(view, url);
		}
		// The "/signin" test comes before the http test, so an http URL containing "/signin" reloads
		// the last URL instead of opening; mailto and sms share the current page URL, not the link.
		if (url.startsWith("tel:")) {

			// tel: links open the dialer with the number filled in.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
			searchActivity.startActivity(intent);

		}else if(url.contains("/signin")){

			view.loadUrl(MainActivity.getLastUrl());
			showMessage(searchActivity.getString(R.string.addedwatch));

		}else if (url.startsWith("http:") || url.startsWith("https:")) {

			view.loadUrl(url);
		}else if (url.startsWith("mailto:")) {

			Intent i = new Intent(Intent.ACTION_SEND);


			i.setType("text/plain").putExtra(Intent.EXTRA_EMAIL, "") ;
			i.putExtra(Intent.EXTRA_SUBJECT, "Youtube video") ;
			i.putExtra(Intent.EXTRA_TEXT, SearchActivity.browser.getUrl());
			try{
				searchActivity.startActivity(i);
			}catch(ActivityNotFoundException ex){
				showMessage("This feature is not supported on this kindle tablet version.");
			}
		}else if(url.startsWith("sms:")){
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
			sendIntent.setData(Uri.parse("sms:"));
			sendIntent.putExtra("sms_body", SearchActivity.browser.getUrl()); 
			try{
				searchActivity.startActivity(sendIntent);
			}catch(ActivityNotFoundException ex){
				showMessage("This feature is not supported on this kindle tablet version.");
			}
		}

		return true;
	}

}
