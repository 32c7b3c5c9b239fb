/*
 * Shows one page in a chain of similar pages, each with a background image, a text view and a
 * container that can be captured as a picture. Next and previous buttons start the neighbouring
 * pages, and five buttons change the background and the text colour. The share button and the
 * options menu draw the container into a bitmap to share it or set it as wallpaper. Widget fields
 * are bound once in onCreate and later read by the click handlers and the menu code. A banner ad
 * loads at start, and interstitial requests are built on exit from the menu and on back.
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

public class fbq7 extends Activity {

	// פונקציה יצירת משתנה
	Button nextb;
	Button previousb;
	Button bk1button;
	Button bk2button;
	Button bk3button;
	Button bk4button;
	Button bk5button;
	Button share;
	Button mainmenu;
	ImageView imageView;
	TextView textView;
	/**
	 * Used by both the next and previous handlers, and each click replaces it with a new intent
	 * before starting the target page.
	 */
	Intent intent;
	/**
	 * A new instance is created on every exit-menu choice and every back press, so no earlier ad
	 * object is kept.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below, or they return nothing and
		// the fields stay null.
		this.setContentView(R.layout.fbq7);

		// פונקציה יצירת משתנה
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

		//פונקציה הפעלת הפרסום
		try {
		 // Any exception while finding the ad view or loading the request is only printed, so the
		 // page still works without a banner.
		 AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		 } catch (Exception e) {
		 e.printStackTrace();
		 }

		// פונקציה הפעלת תפריט -פעולות עם רשימת התפריט
		mainmenu.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				openOptionsMenu();
			}
		});

		// פונקציה הפעלת כפתור הבא
		nextb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				intent = new Intent(v.getContext(), fbq8.class);
				// This page is not finished here, so it stays on the back stack beneath the next
				// page.
				startActivity(intent);
			}
		});

		// פונקציה הפעלת כפתור הקודם
		previousb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				intent = new Intent(v.getContext(), fbq6.class);
				startActivity(intent);
			}
		});
		// פונקציה הפעלת כפתור שיתוף - העתקה והכנסה לגלריה
		share.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// The bitmap is sized from the container's current dimensions, so the view must be
				// laid out, because a zero width or height makes createBitmap throw.
				View v1 = findViewById(R.id.qrl);
				v1.setDrawingCacheEnabled(true);
				// RGB_565 uses two bytes per pixel and no alpha, so a 720 by 1280 capture takes
				// 720 × 1280 × 2 = 1,843,200 bytes.
				Bitmap b = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
						Bitmap.Config.RGB_565);
				v1.setDrawingCacheEnabled(false);
				// Drawing the view onto a canvas backed by the bitmap renders the background image
				// and the text into it.
				v1.draw(new Canvas(b));

				// The capture is stored in the device's image store, and insertImage returns a
				// content URI string, or null if saving fails.
				String imagePath = MediaStore.Images.Media .insertImage(getContentResolver(), b, "title", null);
				// With null there is no image to attach, so a short toast is shown and the share
				// ends here.
				if (imagePath == null) {
					Toast.makeText(fbq7.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}
				Uri screenshotUri = Uri.parse(imagePath);

				Intent sharedIntent = new Intent();
				sharedIntent.setAction(Intent.ACTION_SEND);

				sharedIntent.setType("image/jpg");
				sharedIntent.putExtra(Intent.EXTRA_SUBJECT,
						"حكم وأقوال بالعربية");
				sharedIntent.putExtra(Intent.EXTRA_TEXT,
						"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="
								+ getPackageName());
				// The saved image is passed as the stream extra, and the text extra holds a store
				// link built from this app's package name.
				sharedIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharedIntent, "شارك باستخدام"));

			}
		});
		bk1button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk1);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		bk2button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk2);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		bk3button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Of the five backgrounds, only this one sets the text white, and the rest set it
				// black.
				imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor(getResources().getColor(R.color.white));
			}
		});
		bk4button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk4);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		bk5button.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk5);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
	}

	// פונקציה הגדרת התפריט
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.main, menu);

		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		Toast toast;
		switch (item.getItemId()) {
		case R.id.exit:
			toast = Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT);
			toast.show();

			//פונקציה הוספת פרסום ביןלבני ונשימת הפרמטרים
			 mInterstitialAd = new InterstitialAd(this);
			 // After the interstitial request starts, the activity finishes, its task moves to the
			 // background, and System.exit ends the process.
			 mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
			            AdRequest adRequest = new AdRequest.Builder().build();
			            mInterstitialAd.loadAd(adRequest);
			finish();
			moveTaskToBack(true);

			System.exit(0);

			break;
		case R.id.rate:
			Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك",
					Toast.LENGTH_SHORT).show();

			String data = "market://details?id=".concat(getPackageName());

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(data));
			try {
				startActivity(intent);
			} catch (android.content.ActivityNotFoundException e) {
				// If nothing handles the market scheme, the same page is opened as an https link,
				// usually in a browser.
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}

			break;

		case R.id.sharemenu:
			Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();

			View v1 = findViewById(R.id.qrl);
			v1.setDrawingCacheEnabled(true);
			Bitmap b = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
					Bitmap.Config.RGB_565);
			v1.setDrawingCacheEnabled(false);
			v1.draw(new Canvas(b));

			String imagePath = MediaStore.Images.Media .insertImage(getContentResolver(), b, "title", null);
			if (imagePath == null) {
				Toast.makeText(fbq7.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				// Returning true ends handling early, so the superclass method is skipped for this
				// item.
				return true;
			}
			Uri screenshotUri = Uri.parse(imagePath);

			Intent sharedIntent = new Intent();
			sharedIntent.setAction(Intent.ACTION_SEND);

			sharedIntent.setType("image/jpg");
			sharedIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
			sharedIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="
									+ getPackageName());
			sharedIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			startActivity(Intent.createChooser(sharedIntent, "شارك باستخدام"));

			break;

		// جعلها خلفية للجهاز
		case R.id.wallpapermenu:
			Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT)
					.show();

			View v2 = findViewById(R.id.qrl);
			v2.setDrawingCacheEnabled(true);
			Bitmap b1 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(),
					Bitmap.Config.RGB_565);
			v2.setDrawingCacheEnabled(false);
			v2.draw(new Canvas(b1));

			WallpaperManager myWallpaperManager = WallpaperManager
					.getInstance(this);
			try {
				// A failed wallpaper write is only printed, and the user sees nothing beyond the
				// earlier toast.
				myWallpaperManager.setBitmap(b1);
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a new interstitial request on each back press, before the default back handling
	 * closes this page.
	 */
	public void onBackPressed() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            super.onBackPressed();
	}
}
