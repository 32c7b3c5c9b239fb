/*
 * Shows one quote page in a chain of similar activities, letting the user step forward or back,
 * change the background image behind the quote, and share a snapshot of the quote area or set it
 * as wallpaper. onCreate binds the layout's views, requests a banner ad and attaches the click
 * listeners. The dots button opens the same options menu that onOptionsItemSelected handles. The
 * share button, the share menu item and the wallpaper menu item each render the view with id qrl
 * into a bitmap the same way, so a change to that capture step must be repeated in all three
 * places. Leaving through the exit item or the back key each requests an interstitial ad.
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

public class fbq76 extends Activity {
	Button nextb;
	Button previousb;
	Button share;
	
	Button bk1button;
	Button bk2button;
	Button bk3button;
	Button bk4button;
	Button bk5button;
	Button mainmenu;
	
	ImageView imageView;
	TextView textView;
	
	/**
	 * Replaced by a new instance each time exit or back is chosen; no other code reads it.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Shared by the next and previous listeners, and each click overwrites it with a new explicit
	 * intent.
	 */
	Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fbq76);

		nextb=(Button)findViewById(R.id.nextb);
		previousb=(Button)findViewById(R.id.previousb);
		share=(Button)findViewById(R.id.share);
		
		bk1button=(Button)findViewById(R.id.bk1button);
		bk2button=(Button)findViewById(R.id.bk2button);
		bk3button=(Button)findViewById(R.id.bk3button);
		bk4button=(Button)findViewById(R.id.bk4button);
		bk5button=(Button)findViewById(R.id.bk5button);
		mainmenu=(Button)findViewById(R.id.dots);
		
		imageView = (ImageView) findViewById(R.id.imagev1);

		textView = (TextView) findViewById(R.id.textview);

	
		// The banner lookup and load sit in a catch-all so that a missing adView or a failure in
		// the ads library only logs a stack trace, and the listeners below are still registered.
		try
		{
			
		AdView adView =(AdView) this.findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
			
		}

		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		//Main Menu Button 

		mainmenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				openOptionsMenu();

			}
		});
		nextb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts a new fbq77 on top of this one without finishing it, so back from there
				// returns here.
				intent=new Intent(v.getContext(),fbq77.class);
				startActivity(intent);
			}
		});
		previousb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts fbq75 as a new activity instead of popping back to an existing one, so
				// each step adds another entry to the back stack.
				intent=new Intent(v.getContext(),fbq75.class);
				startActivity(intent);
			}
		});
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the view with id qrl is captured, not the whole window.
				View rootView = findViewById(R.id.qrl);
				rootView.setDrawingCacheEnabled(true);
				// RGB_565 uses 2 bytes per pixel and has no alpha, so a 1080 by 1920 view needs
				// 1080*1920*2 = 4,147,200 bytes. createBitmap throws if the view's width or height
				// is still 0, which is the case before layout.
				Bitmap bm = Bitmap.createBitmap(rootView.getWidth(),rootView.getHeight(), Bitmap.Config.RGB_565);
				rootView.setDrawingCacheEnabled(false);
				// Draws the view tree onto a canvas backed by bm, at the view's current size.
				rootView.draw(new Canvas(bm));

				// insertImage adds the bitmap to the shared image store and returns a content URI
				// string, or null on failure. On null a toast is shown and nothing is shared.
				String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
				if (imagePath == null) {
					Toast.makeText(fbq76.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
					return;
				}
				Uri uri = Uri.parse(imagePath);
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("image/jpg");
				i.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
				// Appends this app's package name to the store listing address, so recipients can
				// find the app.
				i.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id=" + getPackageName());
				i.putExtra(Intent.EXTRA_STREAM, uri);
				// The chooser asks for a target app on every share, even when a default handler
				// for ACTION_SEND exists.
				startActivity(Intent.createChooser(i,	"شارك باستخدام"));
			}
		});
		
		
		//background buttons


		bk1button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Each background button swaps the drawable and sets a text color that goes with
				// it; of the five, only bk3 uses white.
				imageView.setImageResource(R.drawable.bk1);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		bk2button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk2);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		bk3button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor(getResources().getColor(R.color.white));
			}
		});
		bk4button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imageView.setImageResource(R.drawable.bk4);
				textView.setTextColor(getResources().getColor(R.color.black));
			}
		});
		bk5button.setOnClickListener(new View.OnClickListener() {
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
		// Returning true lets the menu be shown, and the dots button's openOptionsMenu call
		// depends on that.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent sharingIntent;

		switch (item.getItemId()) {

		case R.id.rate:
			Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
			// The market scheme opens the store app. If no activity handles it, the
			// ActivityNotFoundException branch opens the web listing instead.
			String url = "market://details?id=" + getPackageName();
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			try {
				startActivity(i);
			} catch (android.content.ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			break;
		case R.id.exit:
			Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

			mInterstitialAd = new InterstitialAd(this);
			
			mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
			finish();
			moveTaskToBack(true);
			// System.exit ends the process, so the statements after it never run.
			System.exit(0);
			break;

		case R.id.sharemenu:
			Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();

		
			// This is the same snapshot the share button makes, reached here through the menu.
			View rootView = findViewById(R.id.qrl);
			rootView.setDrawingCacheEnabled(true);
			Bitmap bm = Bitmap
					.createBitmap(rootView.getWidth(),
							rootView.getHeight(), Bitmap.Config.RGB_565);
			rootView.setDrawingCacheEnabled(false);
			rootView.draw(new Canvas(bm));

		
			String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
			if (imagePath == null) {
				Toast.makeText(fbq76.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				// Returning true marks the item as handled and skips the call to super.
				return true;
			}
			Uri uri = Uri.parse(imagePath);

			sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("image/jpg");

			sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
					"حكم وأقوال بالعربية");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,
					"حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id=" + getPackageName());
			sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

			startActivity(Intent.createChooser(sharingIntent,
					"شارك باستخدام"));

			break;

		case R.id.wallpapermenu:
			Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
			View rootView1 = findViewById(R.id.qrl);
			rootView1.setDrawingCacheEnabled(true);
			Bitmap bm1 = Bitmap
					.createBitmap(rootView1.getWidth(),
							rootView1.getHeight(), Bitmap.Config.RGB_565);
			rootView1.setDrawingCacheEnabled(false);
		
			rootView1.draw(new Canvas(bm1));
			// setBitmap replaces the system wallpaper with the snapshot, and an IOException from
			// it is only logged.
			WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
			try {
				wallpaperManager.setBitmap(bm1);
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

		// Every item that reaches this line, handled or not, returns super's result.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed() {
		// After the ad request, super closes this page.
		mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		super.onBackPressed();
			
	}
}
