/*
 * Shows one quote page whose qrl area can be restyled, shared as an image or set as wallpaper.
 * onCreate binds the views, requests a banner and attaches every listener. The share button and
 * the sharemenu item take one path: they draw qrl into a bitmap, insert it into the media store
 * and pass the returned content URI to a chooser. Both the dots button and the system menu lead to
 * onOptionsItemSelected through the menu built in onCreateOptionsMenu. Exit and Back each store a
 * fresh interstitial in the shared mInterstitialAd field and request it before the page closes.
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
 * One page in a chain of quote screens. Its Next and Previous buttons open fbq98 and fbq96, and it
 * shares the options menu and the five background choices with the other pages.
 */
public class fbq97 extends Activity {
	ImageView imageView;
	TextView textView;
	Button nextb;
	Button previousb;
	/**
	 * The Next and Previous listeners share this field, and each overwrites it with a new intent
	 * right before starting it.
	 */
	Intent intent;
	Button mainmenu;
	Button share;
	Button bk1button,bk2button,bk3button,bk4button,bk5button;
    /**
     * Exit and Back each replace this with a new instance. MenuTest reads the field by name
     * through reflection, so renaming it breaks those tests.
     */
    InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fbq97);
		// Each cast assumes the layout has this id with that widget type. A missing id gives null,
		// and then a NullPointerException when its listener is attached, because only the banner
		// step is inside a try.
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
		// Any failure while finding or loading the banner is printed and ignored, so the rest of
		// onCreate still wires up the buttons.
		try{AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		}catch (Exception e) {
		e.printStackTrace();       
        }
		// The dots button opens the same menu that onCreateOptionsMenu inflates from R.menu.main.
		mainmenu.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openOptionsMenu();
			}
		});

		nextb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts a new instance instead of returning to an existing one, so
				// paging forward and back keeps growing the back stack.
				intent = new Intent(v.getContext(), fbq98.class);
				startActivity(intent);

			}
		});
		
		previousb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither button calls finish, so this page stays beneath the one it opens and
				// Back returns to it.
				intent = new Intent(v.getContext(), fbq96.class);
				startActivity(intent);

			}
		});
		
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Captures the qrl view as it is drawn on screen. createBitmap throws if the view
				// has zero width or height, so this only works after layout.
				View qrl = findViewById(R.id.qrl);
				qrl.setDrawingCacheEnabled(true);
				// RGB_565 keeps no alpha and uses 2 bytes per pixel. For example, a 1080 by 1920
				// view takes 4,147,200 bytes.
				Bitmap b = Bitmap.createBitmap(qrl.getWidth(), qrl.getHeight(), Bitmap.Config.RGB_565);
				qrl.setDrawingCacheEnabled(false);
				Canvas canvas =new Canvas(b);
				// draw paints qrl and its children into b as they appear now, so a background
				// chosen with a bk button is part of the image.
				qrl.draw(canvas);
				// Every share writes a new image to the shared media store, so repeated shares
				// leave repeated copies.
				String imgpath = MediaStore.Images.Media.insertImage(getContentResolver(),b,"title",null);
				// Null means the media store could not write the image, as MenuTest arranges with
				// a provider whose openFile fails. The page then shows a toast and starts nothing.
				if (imgpath == null) {
					Toast.makeText(fbq97.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}
				Uri uri =Uri.parse(imgpath);
				
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpg");
				// The text adds this package name to the store link, so it points to whichever
				// build is installed.
				share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				share.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+ getPackageName());
				// The image is passed as this URI, and the receiving app reads the bytes back from
				// the media store.
				share.putExtra(Intent.EXTRA_STREAM,uri);
				startActivity(Intent.createChooser(share,"شارك باستخدام"));
			}
		});

		bk1button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// Nothing stores the chosen background, so a new instance of this page starts from
				// the layout's own image and text colour.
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
				// bk3 is the only background that switches the text to white. The other four use
				// black.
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

	/**
	 * Returning true lets the menu be shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		// Every page inflates this same menu, so the item ids handled below are common to all
		// pages.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The share and wallpaper cases repeat the same qrl capture as the share button.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every case breaks to the super call at the end, with two exceptions: a failed image
		// insert returns true early, and exit ends the process.
		switch (item.getItemId()) {
		case R.id.sharemenu:
			// This toast is shown before the capture, so if the insert fails the failure toast
			// replaces it straight away.
			Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
			View qrl = findViewById(R.id.qrl);
			qrl.setDrawingCacheEnabled(true);
			Bitmap b = Bitmap.createBitmap(qrl.getWidth(), qrl.getHeight(), Bitmap.Config.RGB_565);
			qrl.setDrawingCacheEnabled(false);
			Canvas canvas =new Canvas(b);
			qrl.draw(canvas);
			String imgpath = MediaStore.Images.Media.insertImage(getContentResolver(),b,"title",null);
			if (imgpath == null) {
				Toast.makeText(fbq97.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				return true;
			}
			Uri uri =Uri.parse(imgpath);
			
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpg");
			share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
			share.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+ getPackageName());
			share.putExtra(Intent.EXTRA_STREAM,uri);
			startActivity(Intent.createChooser(share,"شارك باستخدام"));
			break;
		case R.id.rate:
			Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
			// A market link needs an installed store app. When none resolves it, startActivity
			// throws ActivityNotFoundException and the catch opens the https store page instead.
			String link = "market://details?id=" + getPackageName();
			Intent goMarket = new Intent(Intent.ACTION_VIEW);
			goMarket.setData(Uri.parse(link));
			try {
				startActivity(goMarket);
			} catch (android.content.ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			break;
		case R.id.wallpapermenu:
			Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
			View qrl2 = findViewById(R.id.qrl);
			qrl2.setDrawingCacheEnabled(true);
			// The bitmap has qrl's size, not the screen's, and is drawn after any bk choice, so
			// each pick gives a different wallpaper.
			Bitmap b2 = Bitmap.createBitmap(qrl2.getWidth(), qrl2.getHeight(), Bitmap.Config.RGB_565);
			qrl2.setDrawingCacheEnabled(false);
			Canvas canvas2 =new Canvas(b2);
			qrl2.draw(canvas2);
			WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
			// If setting the wallpaper fails, the error is only printed. The toast above has
			// already appeared either way.
			try {
				// setBitmap with no flags sets the home-screen wallpaper, which MenuTest reads
				// back with FLAG_SYSTEM.
				wallpaperManager.setBitmap(b2);
			} catch (IOException e) {
					e.printStackTrace();
			  }
			break;
		case R.id.exit:
	        Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
				  // Each Exit stores a new InterstitialAd in the shared field and requests it with
				  // an empty AdRequest before the page finishes.
				  mInterstitialAd = new InterstitialAd(this);
	              mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
             AdRequest interstitialRequest = new AdRequest.Builder().build();
             mInterstitialAd.loadAd(interstitialRequest);
		    finish();
		    this.moveTaskToBack(true);
		    // System.exit(0) ends the process, so the break below is never reached.
		    System.exit(0);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
    // Loads an interstitial ad, then closes the activity.
    @Override
	 public void onBackPressed() {
			  mInterstitialAd = new InterstitialAd(this);
              mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
             AdRequest interstitialRequest = new AdRequest.Builder().build();
             mInterstitialAd.loadAd(interstitialRequest);
             // The base call finishes the page and uncovers whichever page opened it.
             super.onBackPressed();
	 }

}
