/*
 * Shows the quote page laid out in R.layout.fbq13, which sits between fbq12 and fbq14 in the
 * Previous/Next chain, and lets the user change the backdrop or export the quote. onCreate binds
 * every view and listener in one pass. Sharing, whether from the button or the menu, renders
 * R.id.qrl into a bitmap, stores it in the media store and sends its URI. The wallpaper item hands
 * the same kind of bitmap to WallpaperManager. The intent and ad fields are reassigned on each
 * press and keep no other state.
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

public class fbq13 extends Activity {

	Button bk1button, bk2button, bk3button, bk4button, bk5button, mainmenu, share, nextb, previousb;
	/**
	 * Target of the five background listeners. Each one updates the image and the text colour in
	 * the same click.
	 */
	ImageView imageView;
	TextView textView;
	/**
	 * Overwritten by whichever of Next or Previous was pressed last.
	 */
	Intent intent;
	/**
	 * Recreated by each Back press and by the Exit item, so an earlier ad object is dropped.
	 */
	InterstitialAd mInterstitialAd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up in this layout, so it must be set before the findViewById calls.
		setContentView(R.layout.fbq13);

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

		// Load the banner ad

		try {
			// A missing adView gives null here, so loadAd throws. The exception is caught and
			// logged, and setup goes on.
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//main menu
		mainmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only opens the menu; the actions themselves are run by onOptionsItemSelected.
				openOptionsMenu();

			}
		});


		//next button
		nextb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Pushes a new fbq14 on top; this page stays alive underneath, and Back returns to
				// it.
				intent = new Intent(v.getContext(), fbq14.class);
				startActivity(intent);
			}
		});

		//previous button
		previousb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Starts a fresh fbq12 rather than going back to the previous entry, so moving
				// back and forth keeps adding to the stack.
				intent = new Intent(v.getContext(), fbq12.class);
				startActivity(intent);
			}
		});

		//share button
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The capture covers R.id.qrl and its children, not the whole screen.
				View root = findViewById(R.id.qrl);

				root.setDrawingCacheEnabled(true);

				// Width and height are read at press time, so both must be above zero or
				// createBitmap throws. At 2 bytes per pixel, a 720×1280 view gives 720·1280·2 =
				// 1,843,200 bytes.
				Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);

				root.setDrawingCacheEnabled(false);

				Canvas c = new Canvas(b);

				// The bitmap is filled by this draw call, not by the drawing cache enabled and
				// disabled above.
				root.draw(c);

				// This adds a new image to the media store on every press. A null return stops
				// the share with a toast.
				String str = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
				if (str == null) {
					Toast.makeText(fbq13.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}

				// The string from insertImage is a content URI. It becomes the stream the
				// receiving app opens.
				Uri uri = Uri.parse(str);

				Intent sendIntent = new Intent(Intent.ACTION_SEND);

				sendIntent.setType("image/jpg");

				sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");

				// getPackageName() makes the link point at the listing of this build's package.
				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي " + " https://play.google.com/store/apps/details?id=" + getPackageName());

				sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);

				// The user picks any app that handles ACTION_SEND with an image type.
				startActivity(Intent.createChooser(sendIntent, "شارك باستخدام"));


			}
		});

		//backgrounds

		bk1button.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// The chosen backdrop lives only in these views, so recreating the page restores
				// the layout defaults.
				imageView.setImageResource(R.drawable.bk1);
				textView.setTextColor(getResources().getColor(R.color.black));


			}


		});

		bk2button.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk2);
				textView.setTextColor(getResources().getColor(R.color.black));


			}


		});

		bk3button.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// bk3 is the only backdrop paired with white text; the rest use black.
				imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor(getResources().getColor(R.color.white));


			}


		});

		bk4button.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk4);
				textView.setTextColor(getResources().getColor(R.color.black));


			}


		});

		bk5button.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				imageView.setImageResource(R.drawable.bk5);
				textView.setTextColor(getResources().getColor(R.color.black));


			}


		});


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Инфлейт меню; это добавляет пункты в меню
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true allows the menu to be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Обработка нажатий пунктов меню
		switch (item.getItemId()) {

			// Нажатие на пункт Поделиться
			case R.id.sharemenu:
				Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT)
						.show();


				View root = findViewById(R.id.qrl);

				root.setDrawingCacheEnabled(true);

				Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);

				root.setDrawingCacheEnabled(false);

				Canvas c = new Canvas(b);

				root.draw(c);

				// Same steps as the share button. A null result returns true so the item counts as
				// handled and super is skipped.
				String str = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
				if (str == null) {
					Toast.makeText(fbq13.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return true;
				}

				Uri uri = Uri.parse(str);

				Intent sendIntent = new Intent(Intent.ACTION_SEND);

				sendIntent.setType("image/jpg");

				sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");

				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي " + " https://play.google.com/store/apps/details?id=" + getPackageName());

				sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);

				startActivity(Intent.createChooser(sendIntent, "شارك باستخدام"));


				break;

			// Нажатие на пункт Обои
			case R.id.wallpapermenu:
				Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT)
						.show();

				View root1 = findViewById(R.id.qrl);

				root1.setDrawingCacheEnabled(true);

				Bitmap bt = Bitmap.createBitmap(root1.getWidth(), root1.getHeight(), Bitmap.Config.RGB_565);

				root1.setDrawingCacheEnabled(false);

				Canvas ct = new Canvas(bt);

				root1.draw(ct);

				WallpaperManager myWallpaperManager
						= WallpaperManager.getInstance(this);
				try {
					// An IOException here is only logged, so the user gets no message beyond the
					// earlier toast.
					myWallpaperManager.setBitmap(bt);
				} catch (IOException e) {
					e.printStackTrace();
				}


				break;

			// Нажатие на пункт Оценка
			case R.id.rate:
				Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT)
						.show();
				String url = "market://details?id=" + getPackageName();
				Intent iRate = new Intent(Intent.ACTION_VIEW);
				iRate.setData(Uri.parse(url));
				try {
					// Tries the store app's market: URI first. If no app can handle it,
					// ActivityNotFoundException routes to the web listing.
					startActivity(iRate);
				} catch (android.content.ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				}
				break;


			// Нажатие на пункт Выход
			case R.id.exit:
				Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT)
						.show();

				// The ad request starts, then finish, moveTaskToBack and System.exit(0) close the
				// page and end the process. Nothing after exit runs.
				mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
				AdRequest adi = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adi);

				finish();
				moveTaskToBack(true);
				System.exit(0);
				break;

		}
		// Reached after every case that breaks, and for any item id the switch does not list.
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onBackPressed() {

		// Back issues the ad request, then super closes this page.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		super.onBackPressed();

	}

}
