/*
 * Shows one quote page. onCreate binds the views into fields, asks for a banner ad, and wires up
 * next, previous, share, the menu button and five background buttons. The background buttons
 * change imageView and textView. The share button and the wallpaper menu item then capture the qrl
 * view, as it currently looks, into an RGB_565 bitmap. The options menu can also rate the app
 * through the store and end the process, and back requests an interstitial before this page
 * closes.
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
 * The next quote screen after fbq94, with fbq96 as its following screen. Its menu, buttons and ad
 * handling match fbq94.
 */
public class fbq95 extends Activity{
	/**
	 * Replaced by a new instance on every exit selection and every back press.
	 */
	InterstitialAd mInterstitialAd;
	ImageView imageView;
	TextView textView;
	/**
	 * Shared by the next and previous listeners, and each click overwrites it.
	 */
	Intent intent;
	/**
	 * Each of these ids must be present in R.layout.fbq95. A missing one leaves the field null,
	 * and its setOnClickListener call throws.
	 */
	Button nextb, previousb, share, bk1button,bk2button,bk3button,bk4button,bk5button;
	Button mainmenu;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the lookups below, because they search this layout and would return null
		// without it.
		setContentView(R.layout.fbq95);
		nextb = (Button) findViewById(R.id.nextb);
		previousb = (Button) findViewById(R.id.previousb);
		share = (Button) findViewById(R.id.share);
		bk1button = (Button)findViewById(R.id.bk1button);
		bk2button = (Button)findViewById(R.id.bk2button);
		bk3button = (Button)findViewById(R.id.bk3button);
		bk4button = (Button)findViewById(R.id.bk4button);
		bk5button = (Button)findViewById(R.id.bk5button);
		// The menu button's id in the layout is dots.
		mainmenu = (Button) findViewById(R.id.dots);
		imageView = (ImageView) findViewById(R.id.imagev1);
		textView = (TextView)findViewById(R.id.textview);
		
		
		// Banner failures are caught and logged here, so the listeners below are still attached.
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
		
		//Menu Button
		mainmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openOptionsMenu();

			}
		});

		// NEXT BUTTON

		nextb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// This screen stays in the back stack under the new one, because nothing calls
				// finish().
				intent = new Intent(view.getContext(), fbq96.class);
				startActivity(intent);

			}
		});

		// PREVIOUS BUTTON

		previousb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Going back opens a fresh fbq94 instead of returning to an existing one.
				intent = new Intent(view.getContext(), fbq94.class);
				startActivity(intent);

			}
		});

		//SHARE BUTTON

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view1) {
				// Capturing R.id.qrl at click time keeps the chosen background and text colour in
				// the shared picture.
				View rootView = findViewById(R.id.qrl);
				rootView.setDrawingCacheEnabled(true);
				// A zero width or height before layout makes createBitmap throw. At 2 bytes per
				// pixel, a 720 x 1280 view needs about 1.8 MB.
				Bitmap b = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
				// The image comes from draw below, not from the drawing cache, so switching the
				// cache off here does not change the result.
				rootView.setDrawingCacheEnabled(false);

				// The canvas writes straight into b, so after draw the bitmap holds the view as it
				// is currently shown.
				rootView.draw(new Canvas(b));
				String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
				// insertImage returns null when the insert fails. The toast reports it and no
				// share starts. Each successful click adds a new media store entry titled "title".
				if (imagePath == null) {
					Toast.makeText(fbq95.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}
				// The string is a content URI for the new image row, and it goes to the receiving
				// app through EXTRA_STREAM.
				Uri uri = Uri.parse(imagePath);


				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

				shareIntent.setType("image/jpg");
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				// The store link is built from getPackageName(), so it names whichever package
				// this code is built into.
				shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				// The chooser is shown on every share, even when a default app for ACTION_SEND
				// exists.
				startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

			}
		});


		//Change Background

		bk1button.setOnClickListener(new View.OnClickListener() {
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
				// Only bk3 switches the text to white; bk1, bk2, bk4 and bk5 set it back to black.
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

	getMenuInflater().inflate(R.menu.main, menu);
	// Returning true lets the menu be shown, which the dots button opens through openOptionsMenu.
	return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	// After any case breaks, control reaches the super call at the end, and its result is returned
	// instead of true.
	switch (item.getItemId()) {

	case R.id.sharemenu: // share image code

		Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
		View rootView = findViewById(R.id.qrl);
		// These steps repeat the share button's capture, so change both together.
		rootView.setDrawingCacheEnabled(true);
		// All cases of a switch share one scope, which is why the wallpaper case below uses
		// rootView1 and wb instead of these names.
		Bitmap b = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
		rootView.setDrawingCacheEnabled(false);

		rootView.draw(new Canvas(b));
		String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
		if (imagePath == null) {
			Toast.makeText(fbq95.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
			// Returning true here skips the super call and reports the item as handled.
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
		try {
			// Without an app for the market: scheme this throws ActivityNotFoundException, and the
			// catch opens the same listing as a web page.
			startActivity(intent);
		} catch (android.content.ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		}
		break;

	case R.id.wallpapermenu:


		Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
		View rootView1 = findViewById(R.id.qrl);
		rootView1.setDrawingCacheEnabled(true);
		// The wallpaper is the same on-screen snapshot as the share image, not the background
		// drawable alone.
		Bitmap wb = Bitmap.createBitmap(rootView1.getWidth(), rootView1.getHeight(), Bitmap.Config.RGB_565);
		rootView1.setDrawingCacheEnabled(false);

		rootView1.draw(new Canvas(wb));

		// setBitmap replaces the system wallpaper with the capture. An IOException is only logged,
		// after the toast has already appeared.
		WallpaperManager myWallpaperManager=WallpaperManager.getInstance(this);
		try {
			myWallpaperManager.setBitmap(wb);
		} catch (IOException e) {
			e.printStackTrace();
		}


		break;


	case R.id.exit:
	Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
	mInterstitialAd = new InterstitialAd(this);

	// Set The AdUnit ID

	mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");
	// Interstitial Ad Request
	AdRequest adRequest1 = new AdRequest.Builder()
	            .build();
	// Load Ads
	mInterstitialAd.loadAd(adRequest1);
	// finish closes this page and moveTaskToBack hides the task, both before System.exit below
	// stops the process.
	finish();
	moveTaskToBack(true);
	// The process ends here, so every activity in the stack closes at once.
	System.exit(0);

	break;


	}
	// Reached by rate, by wallpaper, by a successful share, and by any item not listed in the
	// switch.
	return super.onOptionsItemSelected(item);
	}
	@Override 
	public void onBackPressed() {
		// Each back press builds a new interstitial in the field, replacing any earlier one.
		mInterstitialAd = new InterstitialAd(this);

		// Set The AdUnit ID

		mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");
		// Interstitial Ad Request
		AdRequest adRequest2 = new AdRequest.Builder()
		           .build();
		// Load Ads
		mInterstitialAd.loadAd(adRequest2);
		super.onBackPressed();
	}  
}
