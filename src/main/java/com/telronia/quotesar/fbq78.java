/*
 * Shows one page in a chain of screens built from layout fbq78. The page has a content view (qrl)
 * with a background image and text, a banner ad, and buttons to step to fbq77 or fbq79, recolor
 * the page, share it, or open the options menu. onCreate finds the views and wires all nine
 * buttons. The dots button calls openOptionsMenu, which leads into onCreateOptionsMenu and
 * onOptionsItemSelected. The share button, the menu share item and the wallpaper item each render
 * qrl into an RGB_565 bitmap, then either insert it into MediaStore and send it with ACTION_SEND,
 * or hand it to WallpaperManager.
 */
package com.telronia.quotesar;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * Fields are set in onCreate or by a click, so none of them holds a usable value before onCreate
 * runs.
 */
public class fbq78 extends Activity {
	
	/**
	 * All nine are looked up in onCreate. If an id is missing from the layout, the field is null
	 * and the setOnClickListener call on it throws a NullPointerException.
	 */
	Button bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu,nextb,previousb,share;
	ImageView imageView;
	TextView textView;
	/**
	 * Stays null until back or the exit item is used; each of those replaces it with a new
	 * instance.
	 */
	InterstitialAd mInterstitialAd;
	
	/**
	 * Shared by the next and previous listeners and overwritten on each press; it is not read
	 * after startActivity.
	 */
	Intent intent;//navigation
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, because the lookups search this layout's view
		// hierarchy.
		setContentView(R.layout.fbq78);
		
		//finding buttons
		this.nextb = (Button)findViewById(R.id.nextb);
		this.previousb = (Button)findViewById(R.id.previousb);
		this.share = (Button)findViewById(R.id.share); 
		this.bk1button = (Button) findViewById(R.id.bk1button);
		this.bk2button = (Button) findViewById(R.id.bk2button);
		this.bk3button = (Button) findViewById(R.id.bk3button);
		this.bk4button = (Button) findViewById(R.id.bk4button);
		this.bk5button = (Button) findViewById(R.id.bk5button);
		this.mainmenu = (Button) findViewById(R.id.dots);
		imageView = (ImageView) findViewById(R.id.imagev1);
		textView = (TextView) findViewById(R.id.textview);
		
		// Any exception from the banner lookup or load, including a missing adView, is printed and
		// swallowed, so onCreate still goes on to wire the buttons.
		try{
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		catch (Exception e){
			   e.printStackTrace();
			   
		}
		// main menu
		this.mainmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the same menu the options key would, which runs onCreateOptionsMenu and
				// then onOptionsItemSelected when an item is picked.
				openOptionsMenu();
			}
		});
        
		//next button action
		this.nextb.setOnClickListener(new Button.OnClickListener(){
			
		@Override
		public void onClick(View v){
			// Steps forward to fbq79 without calling finish on this activity.
			intent = new Intent(v.getContext(),fbq79.class);
			startActivity(intent);
		}
		});
		
		//previous button action
		this.previousb.setOnClickListener(new Button.OnClickListener(){
			
		@Override
		public void onClick(View v){
			// Steps back by starting fbq77 as a new activity rather than finishing this one.
			intent = new Intent(v.getContext(),fbq77.class);
			startActivity(intent);
		}
		});
		
		//share button
				this.share.setOnClickListener(new Button.OnClickListener(){
					
				@Override
				public void onClick(View v){
					
					// The capture source is qrl. Its current size sets the bitmap size, so it must
					// already be laid out with nonzero width and height, or createBitmap throws.
					View vv = findViewById(R.id.qrl);
					Bitmap bitmap;
					vv.setDrawingCacheEnabled(true);
					// RGB_565 stores 2 bytes per pixel with no alpha; for example, a 1080x1920
					// view needs 1080*1920*2 = 4,147,200 bytes.
					bitmap = Bitmap.createBitmap(vv.getWidth(), vv.getHeight(),Bitmap.Config.RGB_565);
					vv.setDrawingCacheEnabled(false);
					Canvas canvas=new Canvas(bitmap);
					// draw paints the view as it is now, including any background and text color
					// picked with the bk buttons.
					vv.draw(canvas);
					
					
					 // Inserting into the shared image store returns a content URI string that
					 // other apps can open; null means the insert failed.
					 String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"title", null);
					 // Stops before Uri.parse, which would throw on null, and tells the user with
					 // a short toast.
					 if (pathofBmp == null) {
					 	Toast.makeText(fbq78.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					 	return;
					 }
					  Uri bmpUri = Uri.parse(pathofBmp);
					  // The send intent carries the picture as EXTRA_STREAM, plus a subject and a
					  // text. The text ends with this app's package name, so it follows the
					  // package without edits.
					  final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					  shareIntent.setType("image/jpg");
					  shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
					  shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());

					  shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
					  // The chooser makes the user pick a target app on each share instead of
					  // using a saved default.
					  startActivity(Intent.createChooser(shareIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));
				
				}
				});
		
		//colorchanger button
				this.bk1button.setOnClickListener(new Button.OnClickListener(){

					public void onClick(View v) {
						// Each bk button pairs a background drawable with a text color; only bk3
						// uses white, and the other four use black.
						fbq78.this.imageView.setImageResource(R.drawable.bk1);
						textView.setTextColor(getResources().getColor(R.color.black));
					}
				});
				this.bk2button.setOnClickListener(new Button.OnClickListener(){

					public void onClick(View v) {
						fbq78.this.imageView.setImageResource(R.drawable.bk2);
						textView.setTextColor(getResources().getColor(R.color.black));
					}
				});
				this.bk3button.setOnClickListener(new Button.OnClickListener(){

					public void onClick(View v) {
						fbq78.this.imageView.setImageResource(R.drawable.bk3);
						textView.setTextColor(getResources().getColor(R.color.white));
					}
				});
				this.bk4button.setOnClickListener(new Button.OnClickListener(){

					public void onClick(View v) {
						fbq78.this.imageView.setImageResource(R.drawable.bk4);
						textView.setTextColor(getResources().getColor(R.color.black));
					}
				});
				this.bk5button.setOnClickListener(new Button.OnClickListener(){

					public void onClick(View v) {
						fbq78.this.imageView.setImageResource(R.drawable.bk5);
						textView.setTextColor(getResources().getColor(R.color.black));
					}
				});
	}
	
	
	
	//menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated main menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every case that breaks ends at super's result; only a failed save in the share case
		// returns early.
		switch (item.getItemId()) {
		case R.id.rate:
		{
			Toast.makeText(fbq78.this,
					"\u0636\u0639 \u0644\u0646\u0627 \u062a\u0642\u064a\u064a\u0645 5 \u0646\u062c\u0648\u0645 \u0645\u0646 \u0641\u0636\u0644\u0643",
					Toast.LENGTH_SHORT).show();
			// Tries the store app first through its market scheme. If no app handles that scheme,
			// the catch opens the web store page for a browser instead.
			String url = "market://details?id=" + getPackageName();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			try {
				startActivity(i);
			} catch (android.content.ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		}
			break;
			
		case R.id.exit:

		{
			 
			 // Starts an interstitial load, then finishes, moves the task to the back and ends the
			 // process with System.exit(0), so no code after it runs.
			 Toast.makeText(fbq78.this,"EXIT",Toast.LENGTH_SHORT).show();
			 mInterstitialAd = new InterstitialAd(this);
			 mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			 AdRequest adRequest1 = new AdRequest.Builder().build();
		     mInterstitialAd.loadAd(adRequest1);
			finish();
			moveTaskToBack(true);
			System.exit(0);
		}
		break;
		case R.id.sharemenu:
			
		{
			// Repeats the share button's capture and send steps for this menu entry; on a failed
			// save it returns true, marking the item as handled.
			Toast.makeText(fbq78.this, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645", Toast.LENGTH_SHORT).show();	
			View v = findViewById(R.id.qrl);
		 	Bitmap bitmap;
		 	v.setDrawingCacheEnabled(true);
		 	bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.RGB_565);
		 	v.setDrawingCacheEnabled(false);
		 	Canvas canvas=new Canvas(bitmap);
		 	v.draw(canvas);
		 	String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"title", null);
		 	if (pathofBmp == null) {
		 		Toast.makeText(fbq78.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
		 		return true;
		 	}
		 	Uri bmpUri = Uri.parse(pathofBmp);
		 	final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		 	shareIntent.setType("image/jpg");
		 	shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
		 	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());
		 	shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		 	startActivity(Intent.createChooser(shareIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));	
		}	
		break;
		case R.id.wallpapermenu:
		{
		 	Toast.makeText(this, "\u0627\u062c\u0639\u0644\u0647\u0627 \u062e\u0644\u0641\u064a\u0629 \u0644\u062c\u0647\u0627\u0632\u0643", Toast.LENGTH_SHORT).show();

		 	View v = findViewById(R.id.qrl);

		 	Bitmap bitmap;
		 	v.setDrawingCacheEnabled(true);
		 	bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.RGB_565);
		 	v.setDrawingCacheEnabled(false);
		 	v.draw(new Canvas(bitmap));
		 	// The bitmap is made the same way as for sharing. An IOException from setBitmap is
		 	// only printed, so the toast above shows whether or not the wallpaper changes.
		 	WallpaperManager wallmanager = WallpaperManager.getInstance(this); 
		 	try {
		 		wallmanager.setBitmap(bitmap);
		 	} catch (IOException e) { 
		 		e.printStackTrace();
		 	}
		 }					
			break;
	}

		// Reached after every case that breaks and for any item id not listed.
		return super.onOptionsItemSelected(item);
	}
	
	
	@Override
	public void onBackPressed()
	{
		// Back starts loading an interstitial, then super.onBackPressed closes this page.
		mInterstitialAd = new InterstitialAd(this);
		// A new instance and request are built on every press, replacing whatever object the field
		// held before.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		 AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest1);
		super.onBackPressed();
		 
		return;
	}
}
