/*
 * Shows one quote page with a changeable background, linked to the pages fbq40 and fbq42 by
 * starting new activities. onCreate binds the views, loads a banner ad and wires the click
 * listeners. The share button and the menu's share item render the layout qrl into a bitmap, save
 * it to the media store and send its URI through a chooser; the wallpaper item sets the same kind
 * of bitmap as wallpaper. The options menu can also end the process or open the store listing, and
 * back requests an interstitial before leaving.
 */
package com.telronia.quotesar;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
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

public class fbq41 extends Activity{
	/**
	 * mainmenu is bound to the view with id dots; its click opens the options menu that
	 * onCreateOptionsMenu builds.
	 */
	Button mainmenu,nextb,previousb,share;

	
	Button bk1button,bk2button,bk3button,bk4button,bk5button;
	
	/**
	 * Replaced by a fresh object on each exit or back press, so only the latest request is held.
	 */
	InterstitialAd mInterstitialAd;
	
	/**
	 * Shared by the next and previous listeners; each click overwrites it before starting the
	 * activity.
	 */
	Intent intent;
	
	/**
	 * imageView and textView are changed together by the five background buttons, so the text
	 * colour follows the chosen image.
	 */
	ImageView imageView;
	
	TextView textView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and the
		// setOnClickListener calls throw NullPointerException.
		setContentView(R.layout.fbq41);
		
		nextb = (Button) findViewById(R.id.nextb);
		previousb = (Button) findViewById(R.id.previousb);
		share = (Button) findViewById(R.id.share);
		
		bk1button = (Button) findViewById(R.id.bk1button);
		bk2button = (Button) findViewById(R.id.bk2button);
		bk3button = (Button) findViewById(R.id.bk3button);
		bk4button = (Button) findViewById(R.id.bk4button);
		bk5button = (Button) findViewById(R.id.bk5button);
		
		mainmenu = (Button) findViewById(R.id.dots);
		
		imageView = (ImageView) findViewById(R.id.imagev1);
		
		textView = (TextView) findViewById(R.id.textview);
		
		
		
		
		
		// Any exception from finding or loading the banner, such as a missing adView making
		// mAdView null, is caught and printed, so the page still opens without the ad.
		try {
		    AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		
		mainmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the same menu the system menu key would, so both paths reach
				// onOptionsItemSelected.
				fbq41.this.openOptionsMenu();

			}
		});
		
	
		nextb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			     
			    // Each press pushes a new activity rather than replacing this one; pressing next
			    // twice stacks fbq42 and fbq43 above this page, and back then returns through them
			    // in reverse.
			    intent = new Intent(v.getContext(), fbq42.class);
			    startActivity(intent);



				
			}
		});
		
		previousb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			     
			    intent = new Intent(v.getContext(), fbq40.class);
			    startActivity(intent);



				
			}
		});
		
		
		share.setOnClickListener(new View.OnClickListener() {
					
			@Override
					public void onClick(View v) {
				    	
				    	// Render the quote layout into a bitmap and share it as an image
				    	View view = findViewById(R.id.qrl);
				    	view.setDrawingCacheEnabled(true);
						// The bitmap matches the view's laid-out size at two bytes per pixel with
						// no alpha, so a 1080 by 1920 view takes 4,147,200 bytes; a width or
						// height of zero makes createBitmap throw IllegalArgumentException.
						Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
						view.setDrawingCacheEnabled(false);
						Canvas bigcanvas = new Canvas(bm);
						// draw paints the view and all its children onto the canvas, which fills
						// bm.
						view.draw(bigcanvas);
						ContentResolver cr=getContentResolver();
						
						// insertImage returns null when the store rejects the image, and the share
						// then stops with a toast.
						String imagePath = MediaStore.Images.Media.insertImage(cr, bm,"title", null);
						if (imagePath == null) {
							Toast.makeText(fbq41.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
							return;
						}
				    	
						// insertImage hands back the stored image's content URI as a string,
						// parsed here so it can be attached as EXTRA_STREAM.
						Uri imageUri =  Uri.parse(imagePath);
							
						Intent share = new Intent( Intent.ACTION_SEND);
						share.setType("image/jpg");
						share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
						share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
						share.putExtra(Intent.EXTRA_STREAM, imageUri);
						// createChooser shows the app picker on every share instead of using a
						// remembered default.
						startActivity(Intent.createChooser(share, "شارك باستخدام") );
							
					}
						
				});
		
		
		

		bk1button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk1);
				// Only bk3 pairs with white text; the other four backgrounds use black.
				textView.setTextColor(getResources().getColor(R.color.black));

			}
		});
		
		bk2button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk2);
				textView.setTextColor(getResources().getColor(R.color.black));

			}
		});
		
		bk3button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor(getResources().getColor(R.color.white));

			}
		});
		
		bk4button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk4);
				textView.setTextColor(getResources().getColor(R.color.black));

			}
		});
		
		bk5button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk5);
				textView.setTextColor(getResources().getColor(R.color.black));

			}
		});
		
		
		
		
		
		
		
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.exit:
				Toast.makeText(fbq41.this, "EXIT", Toast.LENGTH_SHORT).show();
 	   	   		 mInterstitialAd = new InterstitialAd(fbq41.this);
 	   	   		 mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
 	   	   		 AdRequest adRequest3 = new AdRequest.Builder().build();
 	   			 mInterstitialAd.loadAd(adRequest3);
 	   			 // loadAd only starts a request; finish, moveTaskToBack and System.exit follow at
 	   			 // once, and System.exit ends the whole process, closing every page of the app,
 	   			 // not only this one.
 	   			 finish();
         		 moveTaskToBack(true);
 	        	 System.exit(0);
 	     		 break;
 	     		 
			case R.id.sharemenu:
				Toast.makeText(fbq41.this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
   		    	// Same capture and store-then-send steps as the share button, with the menu's own
   		    	// variables.
   		    	View view3 = findViewById(R.id.qrl);
   		    	view3.setDrawingCacheEnabled(true);
  			 	Bitmap bm3 = Bitmap.createBitmap(view3.getWidth(), view3.getHeight(), Bitmap.Config.RGB_565);
  			 	view3.setDrawingCacheEnabled(false);
  			 	Canvas bigcanvas3 = new Canvas(bm3);
  			 	view3.draw(bigcanvas3);
  			 	ContentResolver cr3=getContentResolver();						
				String imagePath3 = MediaStore.Images.Media.insertImage(cr3, bm3,"title", null);				    	
				if (imagePath3 == null) {
					Toast.makeText(fbq41.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					// Returning true marks the item handled and skips the super call at the end.
					return true;
				}
				Uri imageUri3 =  Uri.parse(imagePath3);
					
				Intent share3 = new Intent( Intent.ACTION_SEND);
				share3.setType("image/jpg");
				share3.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				share3.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
				share3.putExtra(Intent.EXTRA_STREAM, imageUri3);
				startActivity(Intent.createChooser(share3, "شارك باستخدام") );
				break;
				
			case R.id.wallpapermenu:
				Toast.makeText(fbq41.this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
      		    View view2 = findViewById(R.id.qrl);
   		    	view2.setDrawingCacheEnabled(true);
  			 	Bitmap bm2 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.RGB_565);
  			 	view2.setDrawingCacheEnabled(false);
  			 	Canvas bigcanvas2 = new Canvas(bm2);
  			 	view2.draw(bigcanvas2);
				// The wallpaper comes from the same rendered bitmap; an IOException from setBitmap
				// is only printed, and the toast above has already shown either way.
				WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
		        try {
					myWallpaperManager.setBitmap(bm2);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
				
				
			case R.id.rate:
				Toast.makeText(fbq41.this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
				// Only an app that handles the market scheme can open this link. Without one,
				// startActivity throws ActivityNotFoundException,
				// and the store's web page opens instead.
				String url = "market://details?id=" + getPackageName();
				Intent i2 = new Intent(Intent.ACTION_VIEW);
				i2.setData(Uri.parse(url));
				try {
					startActivity(i2);
				} catch (android.content.ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				}
				break;
				
			
		}
		// Handled items also reach here after break, so the base class's return value is what the
		// menu receives.
		return super.onOptionsItemSelected(item);
	}
	
	// Back loads an interstitial, then closes the activity.
	@Override
    public void onBackPressed() {
		 // Each press replaces the earlier InterstitialAd with a new one before super pops this
		 // page.
		 mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
		 AdRequest request = new AdRequest.Builder().build();
		 mInterstitialAd.loadAd(request);
		 super.onBackPressed();
    }
}
