/*
 * Shows one quote page and wires every control in onCreate, storing the views in fields that the
 * click listeners read later. The five background buttons change the image and text color in
 * place. The share button, the share item and the wallpaper item draw the qrl layout into an
 * RGB_565 bitmap, so they capture whichever background and color were picked last. Next and
 * previous start the neighbouring pages, the options menu adds rate and exit, and both exit and
 * back request an interstitial before leaving.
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
 * One quote page in a chain of activities. Next opens fbq85 and previous opens fbq83, each as a
 * new activity on top of this one.
 */
public class fbq84 extends Activity {

	/**
	 * Assigned from the layout in onCreate and read by the listeners; findViewById returns null
	 * for an id absent from R.layout.fbq84, and the setOnClickListener call on that field would
	 * then throw.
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
	 * Shared by the next and previous listeners; each tap overwrites it with a new Intent, and no
	 * other code reads it.
	 */
	Intent intent;
	/**
	 * Null until the exit item or the back key builds one; each of those replaces the previous
	 * instance.
	 */
	InterstitialAd mInterstitialAd;
	
	
	
	/**
	 * The suppression covers Resources.getColor(int), which the background buttons call.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates R.layout.fbq84; every findViewById below searches this hierarchy, so the
		// lookups must follow this call.
		setContentView(R.layout.fbq84);
		
		nextb = (Button) findViewById(R.id.nextb);
		previousb = (Button) findViewById(R.id.previousb);
		share = (Button) findViewById(R.id.share);
		bk1button = (Button) findViewById(R.id.bk1button);
		bk2button = (Button) findViewById(R.id.bk2button);
		bk3button = (Button) findViewById(R.id.bk3button);
		bk4button = (Button) findViewById(R.id.bk4button);
		bk5button = (Button) findViewById(R.id.bk5button);
		// The menu button field is read from the dots id.
		mainmenu = (Button) findViewById(R.id.dots);

		imageView = (ImageView) findViewById(R.id.imagev1);
		textView = (TextView) findViewById(R.id.textview);
		
		// Any failure while loading the banner is printed and swallowed, so the buttons below
		// still get their listeners.
		try {
			
			
			AdView mAdView = (AdView) findViewById(R.id.adView);
			// A default request with no extras.
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		
	 
	 
		
		// The dots button opens the same options menu that onCreateOptionsMenu builds.
		mainmenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				openOptionsMenu();
				
			}
		});
		
		
		
		
		
		
		// This page is not finished when moving on, so forward and back taps keep stacking new
		// pages.
		nextb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				intent = new Intent(v.getContext(), fbq85.class);
				startActivity(intent);
				
			}
		});
		
		previousb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reuses the intent field that the next listener also writes; here it targets
				// fbq83 and is started at once, so no other listener reads it in between.
				intent = new Intent(v.getContext(), fbq83.class);
				startActivity(intent);
				
			}
		});
		
		
		
		
		
		
		// Shares a picture of the quote layout together with a store link.
		share.setOnClickListener(new View.OnClickListener() {

			  @Override
			  public void onClick(View view) {

					
				 
					View view1 = findViewById(R.id.qrl);
				    // The drawing cache is toggled around the size read; the bitmap is filled by
				    // view1.draw below, not from the cache.
				    view1.setDrawingCacheEnabled(true);
					
				    // These are zero until the layout has been measured, and createBitmap rejects
				    // a zero width or height, so capture works only once the page is on screen.
				    int viewwidth = view1.getWidth();
					int viewheight = view1.getHeight();
					
				    // RGB_565 has no alpha and uses 2 bytes per pixel. A 1080 by 1920 layout needs
				    // 1080 * 1920 * 2 = 4,147,200 bytes.
				    Bitmap bm = Bitmap.createBitmap(viewwidth, viewheight, Bitmap.Config.RGB_565);
				    
				    view1.setDrawingCacheEnabled(false);
	
				    // The canvas writes straight into bm, so draw renders the layout as it now
				    // looks, including the background and text color last chosen.
				    Canvas cvas = new Canvas(bm);
	
				    view1.draw(cvas);
				    
				    // Each share adds a new image to the device gallery. The returned content URL
				    // is what the receiving app reads.
				    String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
				    // A null path means the gallery write failed; the toast reports it and no
				    // share sheet opens.
				    if (imagePath == null) {
				    	Toast.makeText(fbq84.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				    	return;
				    }
				    Uri uri = Uri.parse(imagePath);
	 
				    
				
					// This local Intent named share hides the Button field share for the rest of
					// this method.
					Intent share = new Intent(Intent.ACTION_SEND);
					// insertImage stores the bitmap as JPEG, which matches this type.
					share.setType("image/jpg");
					share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
					// The package name is read at run time, so the link always names the installed
					// app.
					share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
					share.putExtra(Intent.EXTRA_STREAM, uri);
					
					// createChooser shows the app picker on every share instead of using a
					// remembered default.
					startActivity(Intent.createChooser(share, "شارك باستخدام"));	
				 
			  }

		 });
		
		
		
		
		

		// Each background listener sets both the drawable and the text color, so the color always
		// matches the last background picked.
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
			
				// bk3 is the only background paired with white text. The other four use black.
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
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	

	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Ids come from R.menu.main; an id matching no case falls straight through to the
	        // superclass call.
	        switch (item.getItemId()) {
	        
	            case R.id.exit:
	            	
	            	Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
	            	
	            	 // The new instance replaces any one stored by an earlier back press.
	            	 mInterstitialAd = new InterstitialAd(this);
	                 mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");

	                 AdRequest adRequest = new AdRequest.Builder().build();

	                 mInterstitialAd.loadAd(adRequest);
	                 
	            	// System.exit(0) ends the whole process, so every stacked quote page closes
	            	// with it and the break below is never reached.
	            	finish();
	                // Passing true lets the task move back even when this activity is not the root
	                // of its task.
	                this.moveTaskToBack(true);
	                System.exit(0);
	                
	                
	                
	            	
	                
	                
	            	break;
	            	
	            case R.id.rate:
	            	
	            	Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
	            	// The market scheme opens the store app on this package's listing; without an
	            	// app for that scheme, startActivity throws ActivityNotFoundException and the
	            	// catch opens the store's web page.
	            	String url = "market://details?id=" + getPackageName();
	        		Intent i = new Intent(Intent.ACTION_VIEW);
	        		i.setData(Uri.parse(url));
	        		try {
		        		startActivity(i);
	        		} catch (android.content.ActivityNotFoundException e) {
	        			// Same package id as the market link, so both lead to the installed app's
	        			// listing.
	        			startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
	        		}
	        		
	        
	            	break;
	            	
	            case R.id.wallpapermenu:
	            	Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
	            		
	            	
	            	
	            	 
					// This is the same capture as the share button, but the result becomes the
					// wallpaper. The wallpaper gets the layout's size, not the screen's.
					View view2 = findViewById(R.id.qrl);
					view2.setDrawingCacheEnabled(true);
					
					// draw the quote layout into a bitmap and set it as wallpaper
					
					Bitmap imgb = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.RGB_565);
					view2.setDrawingCacheEnabled(false);

					Canvas imgc = new Canvas(imgb);

					
					view2.draw(imgc);
					
					
					
					
					
					// getInstance hands back the wallpaper manager for this context.
					WallpaperManager myWpm = WallpaperManager.getInstance(this);
			
					// A failed wallpaper write is only printed. The user still sees the toast
					// shown above.
					try {
						// setBitmap replaces the system wallpaper and needs the SET_WALLPAPER
						// permission.
						myWpm.setBitmap(imgb);
					} catch (IOException e) {
						
						e.printStackTrace();
					}
					
					
	              
	            			
	            	
	            	
	            	
	                break;
	                
	                
	                
	                
	            	case R.id.sharemenu:
	            		
	            		Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
	            	
	            	
	            			            	
	            	// This repeats the share button's capture and intent.
	            	View view3 = findViewById(R.id.qrl);
					view3.setDrawingCacheEnabled(true);
					 
				    Bitmap bm2 = Bitmap.createBitmap(view3.getWidth(), view3.getHeight(), Bitmap.Config.RGB_565);
				    
				    view3.setDrawingCacheEnabled(false);
	
				    Canvas cvas2 = new Canvas(bm2);
	
				    view3.draw(cvas2);
				    
				    String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm2, "title", null);
				    if (imagePath == null) {
				    	Toast.makeText(fbq84.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				    	// Returning true skips the superclass call, so a failed save still counts
				    	// as handled.
				    	return true;
				    }
				    Uri uri2 = Uri.parse(imagePath);
	 
				    
				
					Intent share2 = new Intent(Intent.ACTION_SEND);
					// Same JPEG type as the share button; the two copies have to be kept in step
					// by hand.
					share2.setType("image/jpg");
					share2.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
					share2.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
					share2.putExtra(Intent.EXTRA_STREAM, uri2);
					
					// The share item opens the same chooser title as the share button.
					startActivity(Intent.createChooser(share2, "شارك باستخدام"));	            
	            
		            	
		            	
		            	break;
	            	
	                
	        }
	        // Handled items still return the superclass result.
	        return super.onOptionsItemSelected(item);
	    }

	 
	 /**
	  * The back key requests an interstitial, then super.onBackPressed closes this page.
	  */
	 @Override
	    public void onBackPressed() {
	    	
		 // Each back press builds and loads a fresh interstitial, replacing the one held in the
		 // field.
		 mInterstitialAd = new InterstitialAd(this);
         mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

         AdRequest adRequest = new AdRequest.Builder().build();

         mInterstitialAd.loadAd(adRequest);
         // Finishes this page, so the activity below it in the stack comes back, after the ad
         // request has been issued.
         super.onBackPressed();
	    	
	 
	    }

	
	
	
	
}
