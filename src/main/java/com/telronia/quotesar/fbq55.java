/*
 * Holds the page after fbq54 in the quote chain. It lays out a background image and text, lets
 * five buttons swap the background and text colour, and turns the quote area into an image to
 * share or to set as the wallpaper. All wiring happens in onCreate. After that, the buttons and
 * the options menu drive navigation, snapshots, rating and exit. Next starts fbq56 and previous
 * starts fbq54, each as a new activity on the stack. The share button and the share menu item
 * repeat the same render, insert and send sequence, while the wallpaper item renders the view and
 * passes it to WallpaperManager.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * The view fields are filled in onCreate and read by the anonymous listeners, which can only run
 * after that. intent and mInterstitialAd are reassigned on each use.
 */
public class fbq55 extends Activity {
	Button nextb, previousb,  bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu, share;
	ImageView imageView;
	TextView textView;
	Intent intent;
	InterstitialAd mInterstitialAd; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout must be in place before the lookups that follow, since findViewById searches
		// it. A missing id leaves its field null, and registering a listener on that field would
		// throw.
		setContentView(R.layout.fbq55);
		nextb = (Button) findViewById(R.id.nextb);
		previousb = (Button) findViewById(R.id.previousb);
		share = (Button) findViewById(R.id.share);
		bk1button = (Button) findViewById(R.id.bk1button);
		bk2button = (Button) findViewById(R.id.bk2button);
		bk3button = (Button) findViewById(R.id.bk3button);
		bk4button = (Button) findViewById(R.id.bk4button);
		bk5button = (Button) findViewById(R.id.bk5button);
		mainmenu =(Button)findViewById(R.id.dots);		
		imageView = (ImageView) findViewById(R.id.imagev1);
		textView = (TextView) findViewById(R.id.textview);
		
		
		// Banner loading is wrapped so that any exception, including a null adView, is printed and
		// the rest of onCreate still runs.
		try{
		AdView mAdView = (AdView) findViewById(R.id.adView);
			    AdRequest adRequest = new AdRequest.Builder().build();
			    mAdView.loadAd(adRequest);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		
		mainmenu.setOnClickListener(new OnClickListener() { // for main menu

			@Override
			public void onClick(View v) {
			// The dots button shows the options menu, so its choices are handled in
			// onOptionsItemSelected.
			openOptionsMenu();
			}
		});
		
		nextb.setOnClickListener(new OnClickListener() { // next page

			@Override
			public void onClick(View v) {
			intent = new Intent(v.getContext(), fbq56.class);
            startActivity(intent);
			
			}
		});
		
		previousb.setOnClickListener(new OnClickListener() { // previous page

			@Override
			public void onClick(View v) {
			 // This starts a fresh fbq54 rather than returning to an earlier one, so each tap
			 // grows the back stack by one page.
			 intent = new Intent(v.getContext(), fbq54.class);
	            startActivity(intent);		
			}
		});
		
		
		share.setOnClickListener(new OnClickListener() { 

			@Override
			public void onClick(View v) {
	
								
				// The capture is limited to the qrl view, so the current background and text
				// colour end up in the shared picture.
				View view1 = findViewById(R.id.qrl);
				view1.setDrawingCacheEnabled(true);
				// The bitmap is sized to the view and stored as RGB_565, so a 720 by 1280 view
				// takes about 1.8 MB. A zero width or height would make createBitmap throw, which
				// a view already on screen avoids.
				Bitmap bm = Bitmap.createBitmap(view1.getWidth(),
						view1.getHeight(), Bitmap.Config.RGB_565);
				view1.setDrawingCacheEnabled(false);
				Canvas canvas = new Canvas(bm);
				view1.draw(canvas);
				
			  
			    // A null path means the media store insert failed. A toast is shown and the method
			    // returns before building the intent.
			    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
			    if (path == null) {
			    	Toast.makeText(fbq55.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
			    	return;
			    }
			    Uri screenshotUri = Uri.parse(path);

			    Intent share = new Intent(Intent.ACTION_SEND); // Share menu
			    // The type is set to an image MIME type so the chooser lists apps that accept
			    // images.
			    share.setType("image/jpg");
			    share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
			    share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
			    // The image travels as a content URI in EXTRA_STREAM; the subject and text extras
			    // are extra text for receivers that show them.
			    share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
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
	         	
	         	// bk3 is the only background that switches the text to white; the other four set
	         	// it to black.
	         	bk3button.setOnClickListener(new OnClickListener() {
	    			@Override 
	    			public void onClick(View v) {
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
	public boolean onCreateOptionsMenu(Menu menu)    // For Main menu
	{
		
		// The options come from R.menu.main, and their ids are matched in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
		}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)  
	{
		// After a handled case breaks, control still reaches the superclass call, and its return
		// value becomes this method's result.
		switch (item.getItemId()) {
		
		case R.id.rate:

			Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

			// The market URI is tried first. When no activity handles it, the caught
			// ActivityNotFoundException leads to the web address of the same package page.
			String url1 = "market://details?id=" + getPackageName();
			Intent j = new Intent(Intent.ACTION_VIEW);
			j.setData(Uri.parse(url1));
			try {
				startActivity(j);
			} catch (android.content.ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}

			break;
		case R.id.sharemenu:

				// This follows the same snapshot and share path as the share button. The only
				// difference is that a failed insert returns true without calling the superclass.
				Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
				
				View view1 = findViewById(R.id.qrl);
				view1.setDrawingCacheEnabled(true);
				Bitmap bm = Bitmap.createBitmap(view1.getWidth(),
						view1.getHeight(), Bitmap.Config.RGB_565);
				view1.setDrawingCacheEnabled(false);
				Canvas canvas = new Canvas(bm);
				view1.draw(canvas);
			  
			    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
			    if (path == null) {
			    	Toast.makeText(fbq55.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
			    	return true;
			    }
			    Uri screenshotUri = Uri.parse(path);

			    Intent share = new Intent(Intent.ACTION_SEND); // Share menu
			    share.setType("image/jpg");
			    share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
			    share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
			    share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			    startActivity(Intent.createChooser(share, "شارك باستخدام"));
	
			  
			    
			 break;
						
				case R.id.wallpapermenu:
		
	    			Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
	    			
	    			// The wallpaper uses the same qrl snapshot, which depends on that view already
	    			// having a size.
	    			View view2 = findViewById(R.id.qrl);
					view2.setDrawingCacheEnabled(true);
					Bitmap bm2 = Bitmap.createBitmap(view2.getWidth(),
							view2.getHeight(), Bitmap.Config.RGB_565);
					view2.setDrawingCacheEnabled(false);
					Canvas canvas2 = new Canvas(bm2);
					view2.draw(canvas2);
				
					
					WallpaperManager  myWallpaperManager = WallpaperManager.getInstance(this);
					 try {
						// setBitmap sets the snapshot as the system wallpaper. On an IOException
						// only a stack trace is printed.
						myWallpaperManager.setBitmap(bm2);
					} catch (IOException e) {
							
						e.printStackTrace();
					} 

				break;
				
			
		case R.id.exit: // Exit application
			
			Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

			   // The interstitial is created and loaded, and then the page finishes, the task
			   // moves to the back and the process exits, one right after another.
			   mInterstitialAd = new InterstitialAd(this);  
		        mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");  
		        AdRequest adRequest = new AdRequest.Builder().build();  
		        mInterstitialAd.loadAd(adRequest);  
			finish(); 
			moveTaskToBack(true);
			// System.exit stops the process, so the break and the final return are not reached
			// from this case.
			System.exit(0);
			
			break;
		}
		return super.onOptionsItemSelected(item);

	}
	

@Override
	
	public void onBackPressed() {		
		   // Pressing Back requests an interstitial, then super.onBackPressed closes this page.
		   mInterstitialAd = new InterstitialAd(this); 
	    mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");  
	    AdRequest adRequest = new AdRequest.Builder().build();  
	    mInterstitialAd.loadAd(adRequest);  
	    super.onBackPressed();
	}
}
