/*
 * Shows one page in a chain of quote activities. Next opens fbq87 and previous starts a new fbq85,
 * and other buttons swap the background image and text colour. Sharing, from either the share
 * button or the share menu item, draws the R.id.qrl view into a bitmap, saves it to MediaStore and
 * sends the resulting URI through a chooser. The wallpaper menu item hands the same kind of bitmap
 * to WallpaperManager. All handlers rely on the view fields that onCreate binds after
 * setContentView, and the menu also offers rating and a process-ending exit.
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

public class fbq86 extends Activity {

	/**
	 * These stay null until onCreate looks them up, and every listener below reads them only after
	 * that point.
	 */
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
	 * Written by whichever navigation button was tapped last; it holds no state between clicks.
	 */
	Intent intent;
	/**
	 * A fresh interstitial is assigned here on each exit or back press, dropping any earlier one.
	 */
	InterstitialAd mInterstitialAd;
	
	
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding the layout first is required, because findViewById only finds views in the
		// current content view.
		setContentView(R.layout.fbq86);
		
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
		
		
		// The banner load is wrapped so that any failure, such as a null adView, is logged instead
		// of stopping the page from being set up.
		try {
			
			
			AdView mAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		
	
		
		
		mainmenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the same menu the system menu key shows, as built by onCreateOptionsMenu.
				openOptionsMenu();
				
			}
		});
		
		
		
		
		
		
		
		nextb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				intent = new Intent(v.getContext(), fbq87.class);
				startActivity(intent);
				
			}
		});
		
		previousb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Previous starts a new fbq85 rather than returning to an earlier one, so the back
				// stack grows with every step in either direction.
				intent = new Intent(v.getContext(), fbq85.class);
				startActivity(intent);
				
			}
		});
		
		
		
		
		
		
		share.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {

					
				 
					View view5 = findViewById(R.id.qrl);
					view5.setDrawingCacheEnabled(true);
					 
				    // The capture takes the view's current width and height at 2 bytes per pixel;
				    // for example, 720 x 1280 gives 1,843,200 bytes. A zero dimension, as before
				    // the first layout pass, makes createBitmap throw.
				    Bitmap bm3 = Bitmap.createBitmap(view5.getWidth(), view5.getHeight(), Bitmap.Config.RGB_565);
				    
				    view5.setDrawingCacheEnabled(false);
	
				    Canvas cvas3 = new Canvas(bm3);
	
				    // Drawing through the canvas copies what the view and its children currently
				    // display into the bitmap.
				    view5.draw(cvas3);
				    
				    // The insert returns a content URI string for the saved image, or null on
				    // failure, in which case a toast replaces the share.
				    String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm3, "title", null);
				    if (imagePath == null) {
				    	Toast.makeText(fbq86.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				    	return;
				    }
				    Uri uri3 = Uri.parse(imagePath);
	 
				    
				
					// Sent through a chooser with a subject, a store link built from the package
					// name, and the saved image as the stream extra.
					Intent share3 = new Intent(Intent.ACTION_SEND);
					share3.setType("image/jpg");
					share3.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
					share3.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
					share3.putExtra(Intent.EXTRA_STREAM, uri3);
					
					startActivity(Intent.createChooser(share3, "شارك باستخدام"));	
				 
			  }

		 });
		
		
		
		

		bk1button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// Each of the five buttons pairs a background drawable with a text colour, and
				// only bk3 switches the text to white. The choice lives only in the views, so
				// recreation resets it.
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
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// True tells the framework to display the menu just inflated.
		return true;
	}
	
	

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	        
	            case R.id.exit:
	            	
	            	Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
	            	
	            	 mInterstitialAd = new InterstitialAd(this);
	                 mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");

	                 AdRequest adRequest = new AdRequest.Builder().build();

	                 mInterstitialAd.loadAd(adRequest);
	                 
	            	// The order matters: finish drops this page, moveTaskToBack hides the task,
	            	// and System.exit(0) stops the process, so nothing after it, including break,
	            	// runs.
	            	finish();
	                this.moveTaskToBack(true);
	                System.exit(0);
	                
	                
	                
	            	
	                
	                
	            	break;
	            	
	            case R.id.rate:
	            	
	            	Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
	            	// The store app is tried first through the market scheme; without one, the
	            	// catch opens the https listing instead.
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
	            	Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
	            		
	            	
	            	
	            	
	 
					 
					View view6 = findViewById(R.id.qrl);
					view6.setDrawingCacheEnabled(true);
					
					// draw the quote layout into a bitmap and set it as wallpaper
					
					Bitmap imgb2 = Bitmap.createBitmap(view6.getWidth(), view6.getHeight(), Bitmap.Config.RGB_565);
					view6.setDrawingCacheEnabled(false);

					Canvas imgc2 = new Canvas(imgb2);

					
					view6.draw(imgc2);
					
					
					
					
					
					// The bitmap passed here has the captured view's size. IOException is caught
					// and printed, so a failed set leaves the old wallpaper with no message beyond
					// the toast.
					WallpaperManager myWpm = WallpaperManager.getInstance(this);
			
					try {
						myWpm.setBitmap(imgb2);
					} catch (IOException e) {
						
						e.printStackTrace();
					}
					
					
	    	        		
	            	
	            	
	            	
	            	
	                break;
	                
	                
		case R.id.sharemenu:
	            		
	            		Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
	            	
	            	
	            			            	
	            	View view7 = findViewById(R.id.qrl);
					view7.setDrawingCacheEnabled(true);
					 
				    Bitmap bm4 = Bitmap.createBitmap(view7.getWidth(), view7.getHeight(), Bitmap.Config.RGB_565);
				    
				    view7.setDrawingCacheEnabled(false);
	
				    Canvas cvas4 = new Canvas(bm4);
	
				    view7.draw(cvas4);
				    
				    // This mirrors the share button's capture and save, with the null path
				    // returning true to mark the item handled.
				    String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm4, "title", null);
				    if (imagePath == null) {
				    	Toast.makeText(fbq86.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				    	return true;
				    }
				    Uri uri4 = Uri.parse(imagePath);
	 
				    
				
					Intent share4 = new Intent(Intent.ACTION_SEND);
					share4.setType("image/jpg");
					share4.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
					share4.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
					share4.putExtra(Intent.EXTRA_STREAM, uri4);
					
					startActivity(Intent.createChooser(share4, "شارك باستخدام"));	             
				
	            
		            	
		            	
	            	break;
	                
	        }
	        // Every case that reaches break, plus unknown ids, returns whatever the superclass
	        // reports.
	        return super.onOptionsItemSelected(item);
	    }

	 
	 /**
	  * The back key requests an interstitial, then super.onBackPressed closes this page.
	  */
	 @Override
	    public void onBackPressed() {
	    	
		 mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();
	    	
	 
	    }

	
	
	
	
	
}
