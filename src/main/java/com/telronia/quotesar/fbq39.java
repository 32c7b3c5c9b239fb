/*
 * Shows the quote page between fbq38 and fbq40, with five selectable backdrops and ways to export
 * the rendered quote area (view id qrl) as a shared image or as the wallpaper. onCreate binds each
 * view to a field and registers click listeners that later read those fields. The options menu,
 * reached from the dots button, repeats sharing and adds exit, rating and wallpaper. Sharing draws
 * the area into a bitmap, stores it in MediaStore and sends the resulting URI through a chooser.
 * Both Exit and Back build a new interstitial and request an ad just before leaving.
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

public class fbq39 extends Activity {
	
	/**
	 * Overwritten by each Exit or Back with a newly built interstitial; only that latest object is
	 * held.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Assigned in onCreate from the layout; a missing id leaves the field null and the listener
	 * setup on it throws.
	 */
	Button nextb,previousb,share;
	Button bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu;
	ImageView imageView;
	TextView textView;
	
	/**
	 * Reused by the next and previous buttons, each click storing a fresh explicit intent.
	 */
	Intent intent;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fbq39);
		
		nextb=(Button)findViewById(R.id.nextb);
		previousb=(Button)findViewById(R.id.previousb);
		share =(Button)findViewById(R.id.share);
		bk1button=(Button)findViewById(R.id.bk1button);
		bk2button=(Button)findViewById(R.id.bk2button);
		bk3button=(Button)findViewById(R.id.bk3button);
		bk4button=(Button)findViewById(R.id.bk4button);
		bk5button=(Button)findViewById(R.id.bk5button);
        mainmenu=(Button)findViewById(R.id.dots);
		
		imageView = (ImageView)findViewById(R.id.imagev1);
		textView = (TextView)findViewById(R.id.textview);  
	
		// Any exception from finding or loading the banner is printed and ignored so button wiring
		// below still happens.
		try 
	    {
	         AdView mAdView = 
	        		 (AdView)findViewById(R.id.adView);
	         AdRequest adRequest = new AdRequest.Builder().build();
	         mAdView.loadAd(adRequest);
	    }          
	      catch (Exception e) 
	    	{
	    	    e.printStackTrace();
	    	}
	   
		 
		// Routes the dots button to the options menu built in onCreateOptionsMenu.
		mainmenu.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				openOptionsMenu();
				
			}
			 
		 });
		
		 
		// Neighbours are hard-coded as fbq40 and fbq38; moving this page in the sequence requires
		// changing both targets here and in the adjoining pages.
		nextb.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				intent = new Intent(v.getContext(), fbq40.class);
				startActivity(intent);
				
			}
			
		});
		
previousb.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				intent = new Intent(v.getContext(), fbq38.class);
				startActivity(intent);
				
			}
			
		});
		
		share.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				
				   // Draws the quote area as currently shown, including the selected backdrop and
				   // text colour.
				   View root = findViewById(R.id.qrl);
				   root.setDrawingCacheEnabled(true);
				   // Size follows the view: 720 by 1200 pixels at 2 bytes each in RGB_565 is
				   // 1,728,000 bytes. A zero width or height, as before layout, makes createBitmap
				   // throw.
				   Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);
				   
				   root.setDrawingCacheEnabled(false);
				   Canvas c = new Canvas(b);
				   root.draw(c);
				   // Adds a new MediaStore image titled "title" on every share; the result is a
				   // content URI string, or null if saving failed.
				   String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title",null);
				   // On null the listener shows a toast and returns, so no share intent is sent.
				   if (imagePath == null) {
				   	Toast.makeText(fbq39.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				   	return;
				   }
				   Uri uri = Uri.parse(imagePath);
				   Intent shareIntent = new Intent(Intent.ACTION_SEND);
				       // Sends the image together with a subject and a text ending in the store
				       // link built from getPackageName().
				       shareIntent.setType("image/jpg");
				       shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				       shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
				       shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				       startActivity(Intent.createChooser(shareIntent,"شارك باستخدام"));
				   
				
				
			 
				
			}
			
		}); 
		
  
		
				
		// Every backdrop button changes the image and the text colour together; bk3 uses white
		// text and the others black.
		bk1button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				imageView.setImageResource(R.drawable.bk1);
				textView.setTextColor((getResources().getColor(R.color.black)));
				
			}
			
		});
		 
		bk2button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				imageView.setImageResource(R.drawable.bk2);
				textView.setTextColor((getResources().getColor(R.color.black)));

				
			}
			
		});
		
		bk3button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor((getResources().getColor(R.color.white)));
				
			}
			
		});
		
		bk4button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				imageView.setImageResource(R.drawable.bk4);
				textView.setTextColor((getResources().getColor(R.color.black)));
				
			}
			
		});
		
		bk5button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				imageView.setImageResource(R.drawable.bk5);
				textView.setTextColor((getResources().getColor(R.color.black)));

				
			}
			
		});
		 
		
	}
 
	
	 /**
	  * true makes the menu visible when openOptionsMenu is called from the dots button.
	  */
	 public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.main, menu);

	        return true;
	    }

	 /**
	  * Cases end with break rather than return, so control falls to super.onOptionsItemSelected,
	  * whose result is returned; a failed save is the one early return.
	  */
	 public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
								
									
			switch (item.getItemId()) {
			// Starts an ad load, then finishes, moves the task back and calls System.exit(0), so
			// the process ends before the ad can arrive.
			case R.id.exit:
				 Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

				mInterstitialAd = new InterstitialAd(this);
			     mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			                    
			     AdRequest adRequest = new AdRequest.Builder().build();
			                    
			     mInterstitialAd.loadAd(adRequest);
				 finish();
				 moveTaskToBack(true); 
				 System.exit(0);
				break;

			// Duplicates the share button's steps; keep both copies in step when changing either.
			case R.id.sharemenu:
					
				   Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
				   View root = findViewById(R.id.qrl);
				   root.setDrawingCacheEnabled(true);
				   Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);
				   
				   root.setDrawingCacheEnabled(false);
				   Canvas c = new Canvas(b);
				   root.draw(c);
				   String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title",null);
				   // Reports the failure and returns true so the item counts as handled without
				   // calling super.
				   if (imagePath == null) {
				   	Toast.makeText(fbq39.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				   	return true;
				   }
				   Uri uri = Uri.parse(imagePath);
				   Intent shareIntent = new Intent(Intent.ACTION_SEND);
				       shareIntent.setType("image/jpg");
				       shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				       shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
				       shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				       startActivity(Intent.createChooser(shareIntent,"شارك باستخدام"));

				break;

				
			// Opens the listing through the market: scheme and, when no app handles it, catches
			// ActivityNotFoundException and opens the https listing instead.
			case R.id.rate:
				
								
				 Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

				 String url = "market://details?id=" + getPackageName();//pre-seting url

				    Intent i2 = new Intent(Intent.ACTION_VIEW);
				    i2.setData(Uri.parse(url));
				    try {
					    startActivity(i2);
				    } catch (android.content.ActivityNotFoundException e) {
				    	startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
				    }

				break;

			 // Captures the area like sharing does but applies it as wallpaper directly, with
			 // nothing written to MediaStore; an IOException is printed and not shown to the user.
			 case R.id.wallpapermenu:  
				 
				    Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
					   View root1 = findViewById(R.id.qrl);
					   root1.setDrawingCacheEnabled(true);
					   Bitmap b1 = Bitmap.createBitmap(root1.getWidth(), root1.getHeight(), Bitmap.Config.RGB_565);
					   
					   root1.setDrawingCacheEnabled(false);
					   Canvas c1 = new Canvas(b1);
					   root1.draw(c1);
					   
					   WallpaperManager myWallpaperManager 
					   = WallpaperManager.getInstance(this);
					
					   try {
					myWallpaperManager.setBitmap(b1);
					} catch (IOException e) {
					e.printStackTrace();
					} 
				 
				 break;
			 			}
			// Ids not matched by the switch get only this default handling.
			return super.onOptionsItemSelected(item);
			}

	 
	/**
	 * Back requests a fresh interstitial, then super leaves this page.
	 */
	public void onBackPressed() {
		    
		 // Back uses its own ad unit id, separate from Exit's, and super.onBackPressed follows
		 // right after the load request.
		 mInterstitialAd = new InterstitialAd(this);
	     mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
	                    
	     AdRequest adRequest = new AdRequest.Builder().build();
	                    
	     mInterstitialAd.loadAd(adRequest);
	     super.onBackPressed();
		 }
	 
	
}
