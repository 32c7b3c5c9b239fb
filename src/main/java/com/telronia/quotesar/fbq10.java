/*
 * Shows one quote page from R.layout.fbq10 with controls for paging, sharing, setting the
 * wallpaper and changing the background. onCreate looks up every view, starts the banner ad load
 * and attaches the listeners; the listeners and the menu handler depend on those fields being set.
 * The share button and the share menu item render R.id.qrl to a bitmap, save it to the image store
 * and pass its URI through a chooser. The wallpaper item renders the same view but sends the
 * bitmap to WallpaperManager instead. Back and the exit item each create an interstitial and start
 * loading it before leaving.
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

public class fbq10 extends Activity{
	/**
	 * Replaced by a fresh object on every back press or exit selection.
	 */
	InterstitialAd mInterstitialAd;
	/**
	 * Written by the next and previous listeners just before they start their page; sharing uses a
	 * separate local intent.
	 */
	Intent intent;
	Button nextb,previousb,share, bk1button, bk2button,bk3button,bk4button,bk5button,mainmenu;
	TextView textView;
	ImageView imageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// The layout has to be set before the lookups below can find any view.
		setContentView(R.layout.fbq10);
		  
		nextb=  (Button) findViewById(R.id.nextb);
		previousb= (Button) findViewById(R.id.previousb);
		share= (Button) findViewById(R.id.share);
		bk1button=(Button) findViewById(R.id.bk1button);
		bk2button=(Button) findViewById(R.id.bk2button);
		bk3button=(Button) findViewById(R.id.bk3button);
		bk4button=(Button) findViewById(R.id.bk4button);
		bk5button=(Button) findViewById(R.id.bk5button);
		mainmenu=(Button) findViewById(R.id.dots);
		imageView = (ImageView)findViewById(R.id.imagev1);
		textView = (TextView)findViewById(R.id.textview);
		

		 
		 // Any failure here, including a missing adView, is printed and caught, so the buttons
		 // still get their listeners.
		 try {
			 AdView adView = (AdView) this.findViewById(R.id.adView);
		     AdRequest adRequest = new AdRequest.Builder().build();
		     adView.loadAd(adRequest);
       } catch (Exception e) {
    	   e.printStackTrace();
       }
		
		
		View.OnClickListener onclick2 = new Button.OnClickListener(){
			public void onClick(View v){
				// The dots button opens the same options menu as the menu key, so its items reach
				// onOptionsItemSelected.
				openOptionsMenu();
			}   
		};
		mainmenu.setOnClickListener(onclick2);
		
		
				
		View.OnClickListener onClick = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				// Next opens fbq11 and previous below opens fbq9; each click starts a new page
				// above this one on the stack.
				intent = new Intent(v.getContext(), fbq11.class); 
			    startActivity(intent);
			    }
		};
		nextb.setOnClickListener(onClick); 
		
		View.OnClickListener onClick1 = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				intent = new Intent(v.getContext(), fbq9.class); 
			    startActivity(intent);
			    }
		};
		previousb.setOnClickListener(onClick1);
		
		
		View.OnClickListener onclick3 = new Button.OnClickListener(){
			
			public void onClick(View v){
/*

	   Share ./  
 ***********************************************************************/

				View rl; 
		        // Captures the qrl view with its current background and text colour. The view
		        // needs a non-zero size, because createBitmap throws on zero width or height.
		        rl = fbq10.this.findViewById(R.id.qrl); 
		        rl.setDrawingCacheEnabled(true);
		        // At 2 bytes per pixel, RGB_565 makes a 720 x 1280 view cost about 1.8 MB.
		        Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.RGB_565);
		        rl.setDrawingCacheEnabled(false);
		        Canvas canvas = new Canvas(bitmap);
		        
		        rl.draw(canvas); 
		        // Returns a URI string for the saved image, or null when the image store refuses
		        // the save.
		        String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
		        // A null path shows a toast and leaves the listener without sharing anything.
		        if (imagePath == null) {
		        	Toast.makeText(fbq10.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
		        	return;
		        }
		        android.net.Uri uri = android.net.Uri.parse(imagePath);

		        	
				Intent intent = new Intent (android.content.Intent.ACTION_SEND);
				// The picture goes in the stream extra, and the text extra carries a store link
				// that ends with this app's package name.
				intent.setType("image/jpg");
				intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(intent, "شارك باستخدام"));		
		        	}
		};
		share.setOnClickListener(onclick3);
		
/*
		
		 changing background ./      
 *************************************************************************/
		View.OnClickListener onClick5 = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				// Background buttons change the image and the text colour together; bk3 gets white
				// text and the other four get black.
				imageView.setImageResource(R.drawable.bk1); 
				textView.setTextColor(getResources().getColor(R.color.black));
				}


		};
		bk1button.setOnClickListener(onClick5);
		
		
		
			
		
		View.OnClickListener onClick6 = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				imageView.setImageResource(R.drawable.bk2); 
				textView.setTextColor(getResources().getColor(R.color.black));
				}

		};
		bk2button.setOnClickListener(onClick6);
		
		
		View.OnClickListener onClick7 = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				imageView.setImageResource(R.drawable.bk3);
				textView.setTextColor(getResources().getColor(R.color.white));
				}

		};
		bk3button.setOnClickListener(onClick7);
		
		
		
			
		
		View.OnClickListener onClick8 = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				imageView.setImageResource(R.drawable.bk4); 
				textView.setTextColor(getResources().getColor(R.color.black));
				}

		};
		bk4button.setOnClickListener(onClick8);
		
		
		
				
		
		View.OnClickListener onClick9 = new Button.OnClickListener(){
			public void onClick (android.view.View v){
				imageView.setImageResource(R.drawable.bk5);
				textView.setTextColor(getResources().getColor(R.color.black));
				}

		};
		bk5button.setOnClickListener(onClick9);
		
		
		
	}
	
	/*

	 menubar 
***********************************************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the menu show, which the dots button relies on.
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Cases that complete end with break and fall through to the superclass result. The share
		// case returns true on its own only after a failed save.
		switch(item.getItemId()){
		 
		 case R.id.sharemenu: 
			   Toast.makeText(fbq10.this,"شارك باستخدام", Toast.LENGTH_SHORT).show();
			   View rl; 
		        rl = this.findViewById(R.id.qrl); 
		        rl.setDrawingCacheEnabled(true);      
		        Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.RGB_565); 
		        rl.setDrawingCacheEnabled(false);     
		        Canvas canvas = new Canvas(bitmap);
		        
		        rl.draw(canvas); 
		        String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
		        if (imagePath == null) {
		        	Toast.makeText(fbq10.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
		        	return true;
		        }
		        android.net.Uri uri = android.net.Uri.parse(imagePath);

		        	
				Intent intent = new Intent (android.content.Intent.ACTION_SEND);
				intent.setType("image/jpg");
				intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
				intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(intent, "شارك باستخدام"));		
		         break;
		       
		 case R.id.rate: 
			 Toast.makeText(fbq10.this,"ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
			 // If no app handles the market scheme, ActivityNotFoundException is caught and the
			 // store's web page is opened instead.
			 String url = "market://details?id=" + fbq10.this.getPackageName();
			    Intent intentt = new Intent(Intent.ACTION_VIEW);
			    intentt.setData(Uri.parse(url));
			    try {
				    this.startActivity(intentt);
			    } catch (android.content.ActivityNotFoundException e) {
			    	startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			    }
		        break;
		        
		 case R.id.exit: 
		    	Toast.makeText(fbq10.this,"EXIT", Toast.LENGTH_SHORT).show();
		    	// The ad load is started, then the page finishes, the task moves to the back and
		    	// System.exit stops the process before break.
		    	mInterstitialAd = new InterstitialAd(this);
				  mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				  AdRequest adRequest = new AdRequest.Builder().build();
				  mInterstitialAd.loadAd(adRequest);
				  finish();
			      moveTaskToBack(true);
			      System.exit(0);
		        break;
		        
		    case R.id.wallpapermenu:
		    	 Toast.makeText(fbq10.this,"اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
		    	 View rl1; 
			        rl1 = this.findViewById(R.id.qrl); 
			        rl1.setDrawingCacheEnabled(true);      
			        Bitmap bitmap1 = Bitmap.createBitmap(rl1.getWidth(), rl1.getHeight(), Bitmap.Config.RGB_565); 
			        rl1.setDrawingCacheEnabled(false);     
			        Canvas canvas1 = new Canvas(bitmap1);
			        
			        rl1.draw(canvas1); 
			        
			        // Renders qrl just like sharing but skips the image store; an IOException from
			        // setBitmap is only printed.
			        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);

			        try {
			            wallpaperManager.setBitmap(bitmap1);
			        } catch (IOException e) {
			            e.printStackTrace();
			        }
		        break;    
		}
		return super.onOptionsItemSelected(item);
}
	
	/**
	 * Back begins an interstitial load, then closes this page through super.
	 */
	@Override
	public void onBackPressed() {
		// A new InterstitialAd replaces the field on each press before super finishes this page
		// and returns to the one beneath it.
		mInterstitialAd = new InterstitialAd(this);
		  mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		  AdRequest adRequest = new AdRequest.Builder().build();
		  mInterstitialAd.loadAd(adRequest);
		  super.onBackPressed();
	}
	
	
	
	

}
