/*
 * Shows one quote screen: a quote area (qrl) with a background image and text, a banner ad, and
 * buttons for next, previous, share, five background choices and a menu. onCreate binds the views
 * and attaches click listeners. Next starts fbq3, previous starts fbq1, and the background buttons
 * recolor the quote area. Share, the menu's share, and its wallpaper item each snapshot qrl into a
 * bitmap, which is only attempted from user actions after the screen is shown.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class fbq2 extends Activity {
	InterstitialAd mInterstitialAd;
	Button nextb;
	Button previousb;
	Button share;
	Button bk1button;
	Button bk2button;
	Button bk3button;
	Button bk4button;
	Button bk5button;
	Button mainmenu;
	TextView  textView;
	ImageView imageView;
	/**
	 * Shared by the next and previous listeners; each click overwrites it just before starting the
	 * activity.
	 */
	Intent intent;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout defining the ID; a missing button ID
		// leaves its field null and the later setOnClickListener call on it throws.
		setContentView(R.layout.fbq2);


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


		// Any failure while loading the banner, such as a missing adView, is only logged, so the
		// button wiring below still runs.
		try {
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

		}catch (Exception e){
			e.printStackTrace();
		}

		mainmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openOptionsMenu();
			}
		});

		nextb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Starts a new activity on top without finishing this one, so repeated next and
				// previous taps keep stacking screens that back unwinds one at a time.
				intent = new Intent(view.getContext(), fbq3.class);
				startActivity(intent);
			}
		});

		previousb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				intent = new Intent(view.getContext(), fbq1.class);
				startActivity(intent);
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				View v1 = findViewById(R.id.qrl);
				v1.setDrawingCacheEnabled(true);
				// The bitmap takes the current size of qrl; RGB_565 uses 2 bytes per pixel and no
				// alpha, so a 1080 by 1920 area needs about 4 MB. A zero width or height, as
				// before layout, makes createBitmap throw.
				Bitmap b = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
						Bitmap.Config.RGB_565);
				v1.setDrawingCacheEnabled(false);
				v1.draw(new Canvas(b));
				// Saves the bitmap to the device image store and returns its content URI as a
				// string, or null when the insert fails, in which case only a toast is shown.
				String url = MediaStore.Images.Media.insertImage(
						getContentResolver(), b, "title", null);
				if (url == null) {
					Toast.makeText(fbq2.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}
				Uri screenshotUri = Uri.parse(url);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/jpg");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"حكم وأقوال بالعربية");
				sharingIntent.putExtra(Intent.EXTRA_TEXT,
						"حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id="+getPackageName());
				sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharingIntent, "شارك باستخدام"));
			}
		});

		bk1button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each background button sets a drawable together with a matching text color; bk3
				// pairs with white and the rest with black, so changing a drawable means
				// rechecking its color.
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

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.exit:
				Toast.makeText(this,"EXIT",Toast.LENGTH_SHORT).show();
				mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				finish();
				moveTaskToBack(true);
				// System.exit(0) ends the process, so the break below is never reached.
				System.exit(0);

				break;
			case R.id.rate:
				Toast.makeText(this ,"ضع لنا تقييم 5 نجوم من فضلك" ,Toast.LENGTH_SHORT).show() ;

				// The market scheme targets the store app; if nothing handles it, startActivity
				// throws ActivityNotFoundException and the same listing opens as a web address
				// instead.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (android.content.ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				}
				break;

			case R.id.sharemenu:
				Toast.makeText(this ,"شارك باستخدام" ,Toast.LENGTH_SHORT).show() ;
				View v1 = findViewById(R.id.qrl);
				v1.setDrawingCacheEnabled(true);
				Bitmap b = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
						Bitmap.Config.RGB_565);
				v1.setDrawingCacheEnabled(false);
				v1.draw(new Canvas(b));
				String url = MediaStore.Images.Media.insertImage(
						getContentResolver(), b, "title", null);
				if (url == null) {
					Toast.makeText(fbq2.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					// Returning true reports the item as handled even though nothing was shared.
					return true;
				}
				Uri screenshotUri = Uri.parse(url);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/jpg");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"حكم وأقوال بالعربية");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id="+getPackageName());
				sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharingIntent, "شارك باستخدام"));
				break;

			case R.id.wallpapermenu:

				Toast.makeText(this ,"اجعلها خلفية لجهازك" ,Toast.LENGTH_SHORT).show() ;
				View v3 = findViewById(R.id.qrl);
				v3.setDrawingCacheEnabled(true);
				Bitmap bmapwall = Bitmap.createBitmap(v3.getWidth(), v3.getHeight(), Bitmap.Config.RGB_565);
				v3.setDrawingCacheEnabled(false);
				v3.draw(new Canvas(bmapwall));
				WallpaperManager wm = WallpaperManager.getInstance(this);
				try {
					// An IOException while setting the wallpaper is only logged; the user has
					// already seen the toast either way.
					wm.setBitmap(bmapwall);
				} catch (IOException e) {

					e.printStackTrace();
				}


				break;

		}
		return super.onOptionsItemSelected(item);

	}
	@Override
	public void onBackPressed() {
		// Builds a fresh interstitial and starts loading it on every back press, then super
		// finishes this activity as usual.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		super.onBackPressed();
	}
}
