/*
 * A screen that lets the user pick one of five backgrounds for the quote area (R.id.qrl), then
 * captures that area as a bitmap to share as an image or set as the wallpaper. onCreate binds the
 * views, requests a banner ad and attaches every listener; the next and previous buttons start
 * fbq41 and fbq39. The dots button opens the menu that onCreateOptionsMenu inflates, and
 * onOptionsItemSelected dispatches its items. The share button and the share menu item repeat the
 * same capture, save and send steps.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class fbq40 extends Activity {
	
	/**
	 * Set once in onCreate and read by the click listeners afterwards; the background buttons
	 * change imageView and textView together.
	 */
	Button nextb,previousb,share,mainmenu,bk1button,bk2button,bk3button,bk4button,bk5button;
	/**
	 * Reassigned by each navigation click.
	 */
	Intent intent;
	ImageView imageView;
	/**
	 * Replaced with a fresh instance whenever exit or back is chosen.
	 */
	InterstitialAd mInterstitialAd;
	TextView textView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which would otherwise return null and break the
		// listener setup.
		setContentView(R.layout.fbq40);
		
		nextb=(Button)findViewById(R.id.nextb);
		previousb=(Button)findViewById(R.id.previousb);
		share=(Button)findViewById(R.id.share);
		bk1button=(Button)findViewById(R.id.bk1button);
		bk2button=(Button)findViewById(R.id.bk2button);
		bk3button=(Button)findViewById(R.id.bk3button);
		bk4button=(Button)findViewById(R.id.bk4button);
		bk5button=(Button)findViewById(R.id.bk5button);
		mainmenu=(Button)findViewById(R.id.dots);
		imageView=(ImageView)findViewById(R.id.imagev1);
		textView=(TextView)findViewById(R.id.textview);
		

		// Failures here, including a null adView, are printed and the rest of onCreate carries on
		// without a banner.
		try{
			AdView adView=(AdView)this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}catch(Exception e){e.printStackTrace();}
		
		
		mainmenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		 
				// Opens the same menu the menu key would show, inflated by onCreateOptionsMenu.
				openOptionsMenu();
			}
		});


		nextb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The new screen stacks on top of this one, which remains in the back stack.
				intent =new Intent(v.getContext(), fbq41.class);
		        startActivity(intent);
			}
		});
		
		
		previousb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intent =new Intent(v.getContext(), fbq39.class);
		        startActivity(intent);
			}
		});
		
		
		 share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				
			 	// The bitmap size comes from qrl's laid-out width and height; a zero dimension
			 	// makes createBitmap throw IllegalArgumentException.
			 	View u = findViewById(R.id.qrl);
	              u.setDrawingCacheEnabled(true); 
	              // RGB_565 stores 16 bits per pixel with no alpha channel.
	              Bitmap b = Bitmap.createBitmap(u.getWidth(),u.getHeight(),Bitmap.Config.RGB_565);
	              u.setDrawingCacheEnabled(false);
	              Canvas canvas = new Canvas(b);
	              // Renders qrl's whole view tree, with the current background and text colour,
	              // into the new bitmap.
	              u.draw(canvas);
	              Bitmap icon = b;
	              // Stores the image in the shared image store; the result is a content URI
	              // string, or null if the save failed.
	              String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null);
	              // Returns early so no share intent is built without an image.
	              if (imagePath == null) {
	              	Toast.makeText(fbq40.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
	              	return;
	              }
	              Uri uri = Uri.parse(imagePath);
	              Intent share = new Intent(Intent.ACTION_SEND);
	              share.setType("image/jpg");
	              share.putExtra(Intent.EXTRA_SUBJECT,
	              	"حكم وأقوال بالعربية");
	              // The store link is built from getPackageName(), so it follows whichever package
	              // is installed.
	              share.putExtra(Intent.EXTRA_TEXT,
	              		"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+fbq40.this.getPackageName());
	              share.putExtra(Intent.EXTRA_STREAM,uri);
	              // Wrapping the intent in a chooser asks the user for a target app every time.
	              startActivity(Intent.createChooser(share, "شارك باستخدام"));
			}
		});
		 
		
		 bk1button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					imageView.setImageResource(R.drawable.bk1);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
		 bk2button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					imageView.setImageResource(R.drawable.bk2);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
		 bk3button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// bk3 is the only background paired with white text; the other four use black,
					// so text stays legible on each image.
					imageView.setImageResource(R.drawable.bk3);
					textView.setTextColor(getResources().getColor(R.color.white));
				}
			});
		 bk4button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					imageView.setImageResource(R.drawable.bk4);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
		 bk5button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					imageView.setImageResource(R.drawable.bk5);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
		 
		 
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		// Inflates R.menu.main; the true return below is what makes the menu appear.
		inflater.inflate(R.menu.main, menu);

		return true;
	}

	 
	@Override
	public boolean onOptionsItemSelected(MenuItem menuitem) {

		
		// Handled items break and fall through to super's return value; only a failed save returns
		// true early.
		switch (menuitem.getItemId()) {
		

		case R.id.sharemenu:
			Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
				
 
				
		 	// The same capture and save steps as the share button's listener.
		 	View u = findViewById(R.id.qrl);
              u.setDrawingCacheEnabled(true); 
              Bitmap b = Bitmap.createBitmap(u.getWidth(),u.getHeight(),Bitmap.Config.RGB_565);
              u.setDrawingCacheEnabled(false);
              Canvas canvas = new Canvas(b);
              u.draw(canvas);
              Bitmap icon = b;
              String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null);
              if (imagePath == null) {
                  Toast.makeText(fbq40.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                  return true;
              }
              Uri uri = Uri.parse(imagePath);
              Intent share = new Intent(Intent.ACTION_SEND);
              share.setType("image/jpg");
              share.putExtra(Intent.EXTRA_SUBJECT,
              	"حكم وأقوال بالعربية");
              share.putExtra(Intent.EXTRA_TEXT,
              		"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+fbq40.this.getPackageName());
              share.putExtra(Intent.EXTRA_STREAM,uri);
              startActivity(Intent.createChooser(share, "شارك باستخدام"));
		
			break;
			
			
		case R.id.rate:

			Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
			// A market: URI needs an installed store app. Without one, startActivity throws
			// ActivityNotFoundException, and the store's web page opens instead.
			String url = "market://details?id=" + getPackageName();
							       Intent i = new Intent(Intent.ACTION_VIEW);
							       i.setData(Uri.parse(url));
							       try {
								       startActivity(i);
							       } catch (android.content.ActivityNotFoundException e) {
							       	startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
							       }
			
			break;
			
			
		case R.id.wallpapermenu:

			// The toast appears before the capture starts.
			Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
		     
		    View v = findViewById(R.id.qrl);
	        v.setDrawingCacheEnabled(true); 
	        // The same capture as for sharing, but the bitmap goes straight to the wallpaper
	        // service and is never saved to the image store.
	        Bitmap bi = Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.RGB_565);
	        v.setDrawingCacheEnabled(false);
	        Canvas cs = new Canvas(bi);
	        v.draw(cs);
	        WallpaperManager myWallpaperManager 
            = WallpaperManager.getInstance(fbq40.this);
	        try {
	            // Needs the SET_WALLPAPER permission; an IOException is only printed, and the user
	            // sees no error.
	            myWallpaperManager.setBitmap(bi);
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
			
			break;
			
			
		case R.id.exit:
			Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
			mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_AD_UNIT_ID");
		    AdRequest adRequesti = new AdRequest.Builder().build();
		    mInterstitialAd.loadAd(adRequesti);
			// After System.exit(0) ends the process, the break and the super call below are never
			// reached on this path.
			finish();
			moveTaskToBack(true);
			System.exit(0);		
			break;
		}
 
		return super.onOptionsItemSelected(menuitem);
	}
	
	

	// Back requests an interstitial ad, then leaves the screen.
	@Override
	public void onBackPressed() {
			mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BACK_AD_UNIT_ID");
		    AdRequest adRequesti = new AdRequest.Builder().build();
		    mInterstitialAd.loadAd(adRequesti);
		    // Finishing here brings forward the screen beneath this one in the back stack.
		    super.onBackPressed();
	}

}
