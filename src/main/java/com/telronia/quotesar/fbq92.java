/*
 * Shows one page in a sequence of quote pages. The page has a banner ad, buttons that open the
 * pages on either side, five background choices and a share action. onCreate looks up every view
 * once and attaches a click listener to each; the listeners and the options menu then work on
 * those views. The share button, the wallpaper item and the menu share item all render the view
 * with id qrl into a new bitmap at that view's current size. Pressing back and choosing exit both
 * replace the single interstitial field before leaving.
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

public class fbq92 extends Activity {
	/**
	 * Replaced with a new instance each time back is pressed or exit is chosen; the earlier
	 * instance is not kept.
	 */
	InterstitialAd mInterstitialAd;
	ImageView imageView;
	/**
	 * Reused by the next and previous listeners; the rate menu case declares a local with the same
	 * name, which hides this field there.
	 */
	Intent intent;
	/**
	 * All of these are filled in onCreate from R.layout.fbq92, so they stay null until
	 * setContentView has run.
	 */
	Button nextb, previousb,share,bk1button,bk2button,bk3button,bk4button,bk5button;
	TextView textView;
	Button mainmenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, which search only the inflated view tree
		// and return null for ids it does not contain.
		setContentView(R.layout.fbq92);
		
		nextb = (Button) findViewById(R.id.nextb);
		previousb = (Button) findViewById(R.id.previousb);
		share = (Button) findViewById(R.id.share);
		bk1button = (Button)findViewById(R.id.bk1button);
		bk2button = (Button)findViewById(R.id.bk2button);
		bk3button = (Button)findViewById(R.id.bk3button);
		bk4button = (Button)findViewById(R.id.bk4button);
		bk5button = (Button)findViewById(R.id.bk5button);
		mainmenu = (Button) findViewById(R.id.dots);
		imageView = (ImageView) findViewById(R.id.imagev1);
		textView = (TextView)findViewById(R.id.textview);
		
		// Any exception while finding or loading the banner is printed and ignored, so the page
		// still opens without an ad. That includes a NullPointerException when the layout has no
		// adView.
		try{		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
				    .build();
		// Load ads into Banner Ads
		mAdView.loadAd(adRequest);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// MENU BUTTON

		mainmenu.setOnClickListener(new View.OnClickListener() {

			// Lets the on-screen dots button open the same options menu that onCreateOptionsMenu
			// builds.
			@Override
			public void onClick(View v) {
				openOptionsMenu();
			}
		});

		// NEXT BUTTON
		nextb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Starts fbq93 on top of this activity; this page stays on the back stack, so back
				// returns here.
				intent = new Intent(view.getContext(), fbq93.class);
				startActivity(intent);

			}
		});

		// PREVIOUS BUTTON

		previousb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Also starts a new instance, of fbq91, instead of finishing this one, so moving
				// back and forth keeps adding to the stack.
				intent = new Intent(view.getContext(), fbq91.class);
				startActivity(intent);

			}
		});
		
		//SHARE BUTTON
		
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view1) {
				// Only the view with id qrl is captured. It must already be laid out, because a
				// zero width or height makes createBitmap throw.
				View rootView = findViewById(R.id.qrl);
				rootView.setDrawingCacheEnabled(true);
				// RGB_565 uses two bytes per pixel and has no alpha. A 1080 by 1920 view gives
				// 1080 × 1920 × 2 = 4,147,200 bytes, about 4 MB, and transparent areas come out
				// black.
				Bitmap b = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
				rootView.setDrawingCacheEnabled(false);

				// draw paints the view and its children onto the new bitmap through this canvas.
				rootView.draw(new Canvas(b));
				// insertImage stores the bitmap in the shared media collection and returns its
				// content URI as a string, or null when the insert fails.
				String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
				// On null the user sees a toast and no share sheet opens.
				if (imagePath == null) {
					Toast.makeText(fbq92.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}
				Uri uri = Uri.parse(imagePath);


				// The chooser asks for a target every time. The stream extra carries the saved
				// image, and the text extra adds a store link built from this app's package name.
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

				shareIntent.setType("image/jpg");
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

			}
		});


		//Change Background

		bk1button.setOnClickListener(new View.OnClickListener() {
			// Each background button swaps the image behind the text and sets the text colour. The
			// choice lives only in these views and is not saved anywhere.
			@Override
			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk1);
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
				// bk3 is the only background paired with white text; the other four use black.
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

	// The menu and the dots button both use R.menu.main; returning true lets the menu show.
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	// Every case that ends with break falls through to the superclass call, so its result is
	// returned for those items rather than true. Only a failed save in the share case returns true
	// directly.
	switch (item.getItemId()) {

	// Repeats the share button's capture, save and chooser steps, with a toast first.
	case R.id.sharemenu: // share image code
		
		Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
		View rootView = findViewById(R.id.qrl);
		rootView.setDrawingCacheEnabled(true);
		Bitmap b = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
		rootView.setDrawingCacheEnabled(false);

		rootView.draw(new Canvas(b));
		String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
		if (imagePath == null) {
			Toast.makeText(fbq92.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
			return true;
		}
		Uri uri = Uri.parse(imagePath);
		
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
         
		shareIntent.setType("image/jpg");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" +getPackageName());
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));
		break;



	case R.id.rate:
		Toast.makeText(this,
		"ضع لنا تقييم 5 نجوم من فضلك",Toast.LENGTH_SHORT).show();
		String appName = getPackageName();
		Intent intent = new Intent(
		Intent.ACTION_VIEW,Uri.parse("market://details?id=" + appName) );
		// The market scheme opens an installed store app. When no app handles it, startActivity
		// throws ActivityNotFoundException and the catch opens the same listing over https.
		try {
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		}
		break;

	case R.id.wallpapermenu:


		Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
		View rootView1 = findViewById(R.id.qrl);
		rootView1.setDrawingCacheEnabled(true);
		// The wallpaper comes from the same qrl capture, so it has the view's size rather than the
		// screen's.
		Bitmap wb = Bitmap.createBitmap(rootView1.getWidth(), rootView1.getHeight(), Bitmap.Config.RGB_565);
		rootView1.setDrawingCacheEnabled(false);

		rootView1.draw(new Canvas(wb));

		WallpaperManager myWallpaperManager=WallpaperManager.getInstance(this);
		try {
			// setBitmap needs the SET_WALLPAPER permission. An IOException is only printed, so the
			// user sees no message when it fails.
			myWallpaperManager.setBitmap(wb);
		} catch (IOException e) {
			e.printStackTrace();
		}
		break;


	case R.id.exit:
	Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
	// Creates a new interstitial and starts its load before the app closes.
	mInterstitialAd = new InterstitialAd(this);

	// Set The AdUnit ID

	mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");
	// Interstitial Ad Request
	AdRequest adRequest1 = new AdRequest.Builder()
	            .build();
	// Load Ads
	mInterstitialAd.loadAd(adRequest1);
	// finish ends this activity, and moveTaskToBack sends the task behind others. System.exit(0)
	// then ends the whole process, including every page still on the stack, so the break below is
	// not reached.
	finish();
	moveTaskToBack(true);
	System.exit(0);

	break;

	}
	return super.onOptionsItemSelected(item);
	}
	@Override 
	public void onBackPressed() {
		// Each back press builds a new interstitial and starts its load before the default
		// handling runs.
		mInterstitialAd = new InterstitialAd(this);

		// Set The AdUnit ID

		mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");
		// Interstitial Ad Request
		AdRequest adRequest2 = new AdRequest.Builder()
		           .build();
		// Load Ads
		mInterstitialAd.loadAd(adRequest2);
		// The default handling finishes this activity, which returns to whichever page started it.
		super.onBackPressed();
	}  
	
}
