/*
 * Shows one page in a chain of quote pages, with a swappable background image and text colour, and
 * turns the quote area into an image for sharing or for the wallpaper. onCreate binds every view
 * and wires all click handlers, so nothing works before it runs. The next and previous buttons
 * start fbq55 and fbq53. The share button and the share menu item both render the view with id qrl
 * into a bitmap, insert it into the media store and hand the returned URI to a send chooser. The
 * wallpaper item renders the same view and passes the bitmap to WallpaperManager instead.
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
 * The view fields are looked up once in onCreate so the listeners can reach them later. intent and
 * mInterstitialAd are overwritten on every use.
 */
public class fbq54 extends Activity {
	Button nextb, previousb,  bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu,share;
	ImageView imageView;
	TextView textView;
	Intent intent;
	InterstitialAd mInterstitialAd; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, because they search this
		// layout. An id missing from it yields null, and the setOnClickListener call on that field
		// would throw.
		setContentView(R.layout.fbq54);
		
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
		
		
		// Any failure while loading the banner, including a missing adView, only prints a trace,
		// so the page still opens.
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
			// This opens the same menu as the hardware menu key, so both routes end in
			// onOptionsItemSelected.
			openOptionsMenu();
			}
		});
		
		nextb.setOnClickListener(new OnClickListener() { // next page

			@Override
			public void onClick(View v) {
			// A new activity is pushed on each tap, so paging forward and back stacks pages rather
			// than replacing this one, and Back later walks that stack.
			intent = new Intent(v.getContext(), fbq55.class);
            startActivity(intent);	
			}
		});
		
		previousb.setOnClickListener(new OnClickListener() { // previous page

			@Override
			public void onClick(View v) {
			 intent = new Intent(v.getContext(), fbq53.class);
	            startActivity(intent);		
			}
		});
		
		
		share.setOnClickListener(new OnClickListener() { 

			@Override
			public void onClick(View v) {
		
				// Only the qrl view is captured, so the chosen background and text colour appear
				// in the image, but controls outside that view do not.
				View view1 = findViewById(R.id.qrl);
				view1.setDrawingCacheEnabled(true);
				// RGB_565 uses two bytes per pixel and has no alpha, so a 1080 by 1920 view needs
				// about 4 MB. createBitmap needs a width and height above zero, which holds once
				// the view has been laid out.
				Bitmap bm = Bitmap.createBitmap(view1.getWidth(),
						view1.getHeight(), Bitmap.Config.RGB_565);
				view1.setDrawingCacheEnabled(false);
				Canvas canvas = new Canvas(bm);
				// draw paints the view and its children onto the canvas, and so into bm.
				view1.draw(canvas);
				
			  
			    // insertImage saves the bitmap to the shared image collection and returns its
			    // content URI as a string, or null if the insert fails. A null result shows a
			    // toast and returns before any intent is built.
			    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
			    if (path == null) {
			    	Toast.makeText(fbq54.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
			    	return;
			    }
			    Uri screenshotUri = Uri.parse(path);

			    Intent share = new Intent(Intent.ACTION_SEND); // Share menu
			    share.setType("image/jpg");
			    share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
			    share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
			    // EXTRA_STREAM carries the image URI for receivers that attach files; the subject
			    // and text go along for apps that use them.
			    share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			    startActivity(Intent.createChooser(share, "شارك باستخدام"));	
	            
		}
			});

		
	         	// Each background button sets an image and a matching text colour: bk3 pairs with
	         	// white text, and the other four with black.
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
		
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
		}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)  
	{
		// Handled cases break out of the switch and still reach the superclass call at the end,
		// whose result is returned.
		switch (item.getItemId()) {
		case R.id.rate:

			Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

			// The market scheme targets an installed store app. If no activity handles it,
			// ActivityNotFoundException is caught and the same package page opens as a web
			// address.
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

				// This repeats the share button's snapshot and send steps after a toast. On a
				// failed insert it returns true at once, skipping the superclass call.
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
			    	Toast.makeText(fbq54.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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
	    			
	    			View view2 = findViewById(R.id.qrl);
					view2.setDrawingCacheEnabled(true);
					Bitmap bm2 = Bitmap.createBitmap(view2.getWidth(),
							view2.getHeight(), Bitmap.Config.RGB_565);
					view2.setDrawingCacheEnabled(false);
					Canvas canvas2 = new Canvas(bm2);
					view2.draw(canvas2);
				
					
					WallpaperManager  myWallpaperManager = WallpaperManager.getInstance(this);
					 try {
						// setBitmap replaces the device wallpaper with the snapshot. An
						// IOException is only printed, so the user sees the earlier toast and no
						// failure message.
						myWallpaperManager.setBitmap(bm2);
					} catch (IOException e) {
							
						e.printStackTrace();
					} 

				break;
				
			
		
		case R.id.exit: // Exit application
		
			Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

			   // A new interstitial is created and a load requested, then finish, moveTaskToBack
			   // and System.exit run straight away.
			   mInterstitialAd = new InterstitialAd(this);  
		        mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");  
		        AdRequest adRequest = new AdRequest.Builder().build();  
		        mInterstitialAd.loadAd(adRequest);  
			finish(); 
			moveTaskToBack(true);
			// System.exit ends the whole process, so no code after it in this case runs.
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
