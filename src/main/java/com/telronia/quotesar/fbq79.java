/*
 * Shows one page in a chain of screens built from layout fbq79, between fbq78 and fbq80. onCreate
 * finds the views, requests a banner ad and wires all nine buttons: navigation, five background
 * choices, share, and a dots button that opens the options menu. The share button, the share item
 * and the wallpaper item each render the qrl view into an RGB_565 bitmap. That bitmap is either
 * saved to MediaStore and sent with ACTION_SEND, or set as the device wallpaper.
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
 * Fields are filled in onCreate or by a click; none of them is valid before onCreate runs.
 */
public class fbq79 extends Activity {
	
	/**
	 * Set in onCreate. An id missing from the layout leaves the field null, and the listener call
	 * that follows throws a NullPointerException.
	 */
	Button bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu,nextb,previousb,share;
	ImageView imageView;
	TextView textView;
	/**
	 * Null until back or exit is used; each of those replaces it with a new instance.
	 */
	InterstitialAd mInterstitialAd;
	
	/**
	 * Written by the next and previous listeners just before startActivity and not read
	 * afterwards.
	 */
	Intent intent;//navigation
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lookups below, which search this layout's hierarchy.
		setContentView(R.layout.fbq79);
		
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
		
		// A missing adView or a failed load is printed and swallowed, so the buttons still get
		// wired.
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
				// Leads into onCreateOptionsMenu, and into onOptionsItemSelected once an item is
				// chosen.
				openOptionsMenu();
			}
		});
        
		//next button action
		this.nextb.setOnClickListener(new Button.OnClickListener(){
			
		@Override
		public void onClick(View v){
			// Steps forward to fbq80 without finishing this activity.
			intent = new Intent(v.getContext(),fbq80.class);
			startActivity(intent);
		}
		});
		
		//previous button action
		this.previousb.setOnClickListener(new Button.OnClickListener(){
			
		@Override
		public void onClick(View v){
			// Goes back by starting fbq78 again rather than finishing this activity.
			intent = new Intent(v.getContext(),fbq78.class);
			startActivity(intent);
		}
		});
		
		//share button
				this.share.setOnClickListener(new Button.OnClickListener(){
					
				@Override
				public void onClick(View v){
					
					// qrl must already be laid out with nonzero width and height, or createBitmap
					// throws.
					View vv = findViewById(R.id.qrl);
					Bitmap bitmap;
					vv.setDrawingCacheEnabled(true);
					// At 2 bytes per pixel, a 720x1280 view takes 720*1280*2 = 1,843,200 bytes.
					bitmap = Bitmap.createBitmap(vv.getWidth(), vv.getHeight(),Bitmap.Config.RGB_565);
					vv.setDrawingCacheEnabled(false);
					Canvas canvas=new Canvas(bitmap);
					// Paints qrl as it is now, with whichever background and text color the bk
					// buttons last set.
					vv.draw(canvas);
					
					
					 // Returns a content URI string for the saved picture, or null if the insert
					 // fails.
					 String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"title", null);
					 // Returns before Uri.parse, which would throw on null, and shows a short
					 // toast.
					 if (pathofBmp == null) {
					 	Toast.makeText(fbq79.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					 	return;
					 }
					  Uri bmpUri = Uri.parse(pathofBmp);
					  // Sends the image as EXTRA_STREAM along with a subject and a text built from
					  // this app's package name.
					  final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					  shareIntent.setType("image/jpg");
					  shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
					  shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());

					  shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
					  // The chooser asks the user for a target app on each share.
					  startActivity(Intent.createChooser(shareIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));
				
				}
				});
		
		//colorchanger button
		this.bk1button.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) {
				// Only bk3 switches the text to white; bk1, bk2, bk4 and bk5 use black.
				fbq79.this.imageView.setImageResource(R.drawable.bk1);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		this.bk2button.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) {
				fbq79.this.imageView.setImageResource(R.drawable.bk2);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		this.bk3button.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) {
				fbq79.this.imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor(getResources().getColor(R.color.white));
			}
		});
		this.bk4button.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) {
				fbq79.this.imageView.setImageResource(R.drawable.bk4);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		this.bk5button.setOnClickListener(new Button.OnClickListener(){

			public void onClick(View v) {
				fbq79.this.imageView.setImageResource(R.drawable.bk5);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		
	}
	
	//menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// True lets the main menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Cases that break end at super's result; the share case returns true early only when
		// saving fails.
		switch (item.getItemId()) {
		case R.id.rate:
		{
			Toast.makeText(fbq79.this,
					"\u0636\u0639 \u0644\u0646\u0627 \u062a\u0642\u064a\u064a\u0645 5 \u0646\u062c\u0648\u0645 \u0645\u0646 \u0641\u0636\u0644\u0643",
					Toast.LENGTH_SHORT).show();
			// Tries the market scheme first, and in the catch falls back to the web store page
			// when no app handles that scheme.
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
			 
			 // Starts an interstitial load, then finishes, moves the task back and calls
			 // System.exit(0), so no code after it runs.
			 Toast.makeText(fbq79.this,"EXIT",Toast.LENGTH_SHORT).show();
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
			// Same capture and send steps as the share button; a failed save returns true, so the
			// item counts as handled.
			Toast.makeText(fbq79.this, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645", Toast.LENGTH_SHORT).show();	
			View v = findViewById(R.id.qrl);
		 	Bitmap bitmap;
		 	v.setDrawingCacheEnabled(true);
		 	bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.RGB_565);
		 	v.setDrawingCacheEnabled(false);
		 	Canvas canvas=new Canvas(bitmap);
		 	v.draw(canvas);
		 	String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"title", null);
		 	if (pathofBmp == null) {
		 		Toast.makeText(fbq79.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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
		 	// setBitmap replaces the wallpaper with the rendered bitmap; an IOException is only
		 	// printed, and the toast above has already shown.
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
		// Back begins an interstitial load, then super.onBackPressed leaves this page.
		mInterstitialAd = new InterstitialAd(this);
		// Each press builds a new instance and request, replacing the field's previous object.
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		 AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest1);
		super.onBackPressed();
		 
		return;
	}
}
