/*
 * Shows the quote page laid out by R.layout.fbq59, between fbq58 and fbq60 in the page chain, with
 * controls to move between them, change the background, and share the rendered quote or set it as
 * wallpaper. onCreate must run first: it stores every view in fields and attaches the listeners
 * that use them. The share button and the menu's share and wallpaper entries render the view with
 * id qrl into a bitmap. They hand it either to the media store and a send chooser, or to the
 * wallpaper manager. The dots button and the menu key both reach onOptionsItemSelected.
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

public class fbq59 extends Activity{
	/**
	 * Reused by both navigation listeners; each click overwrites it.
	 */
	Intent intent;
	Button nextb;
	Button previousb;
	Button share;
	Button bk1button;
	Button bk2button;
	Button bk3button;
	Button bk4button;
	Button bk5button;
    ImageView imageView;
    TextView textView;
    Button mainmenu;
    /**
     * Reassigned on each exit choice and each back press, so it references only the latest
     * interstitial.
     */
    InterstitialAd mInterstitialAd;	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Every id read below must exist in this layout; a missing button gives a null field and a
		// NullPointerException when its listener is set.
		setContentView(R.layout.fbq59);	
		nextb=(Button)findViewById(R.id.nextb);
		previousb=(Button)findViewById(R.id.previousb);
		share=(Button)findViewById(R.id.share);
	    bk1button=(Button)findViewById(R.id.bk1button);
	    bk2button=(Button)findViewById(R.id.bk2button);
	    bk3button=(Button)findViewById(R.id.bk3button);
	    bk4button=(Button)findViewById(R.id.bk4button);
	    bk5button=(Button)findViewById(R.id.bk5button);
	    mainmenu=(Button)findViewById(R.id.dots);
	    imageView=(ImageView)findViewById(R.id.imagev1);
	    textView=(TextView)findViewById(R.id.textview);

	    // Any exception from the banner lookup or load is printed and skipped, so a failed ad
	    // never stops the buttons from being wired.
	    try {
			AdView adView = (AdView)this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	mainmenu.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Opens the menu that onCreateOptionsMenu inflates, so taps on its entries go to
			// onOptionsItemSelected.
			openOptionsMenu();
			
		}
	});	    

	nextb.setOnClickListener(new View.OnClickListener() {
	public void onClick(View view) {	
		// Starts fbq60 with a plain intent; this screen is not finished.
		intent = new Intent(view.getContext(), fbq60.class);
		startActivity(intent);	
				  }
		});
			
	previousb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Goes back toward fbq58 by starting it with an intent, not by finishing this
				// screen.
				intent = new Intent(view.getContext(), fbq58.class);
				startActivity(intent);
				
			}
	});
	
	share.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			View v1 = fbq59.this.findViewById(R.id.qrl);
			v1.setDrawingCacheEnabled(true);
			 // Size comes from the last layout, and a zero in either dimension makes createBitmap
			 // throw. At 2 bytes per pixel, a 720 by 1280 view takes 720 * 1280 * 2 = 1,843,200
			 // bytes.
			 Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
		     v1.setDrawingCacheEnabled(false);
		     Canvas canvas = new Canvas(bm);
	         // Draws qrl and its children into bm, including the background and text colour picked
	         // by the bk buttons.
	         v1.draw(canvas);
		     // Every press stores one more image under the same title; a null result from a failed
		     // save stops the share with a toast.
		     String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);  
		     if (path == null) {
		     	Toast.makeText(fbq59.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
		     	return;
		     }
		 
		     // The returned string is a content URI, sent as EXTRA_STREAM so the target app can
		     // read the saved image.
		     Uri screenshotUri = Uri.parse(path);
		   
		     Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		     shareIntent.setType("image/jpg");
		     // Define what your app shares
		     String sharePath = getPackageName();
		     String shareSub = "حكم وأقوال بالعربية";
		     shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
		     String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=";
		     // The body ends with the package name, which completes the store listing link.
		     shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody+sharePath);
		     shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		     startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));  
		}
	});
	
         
	// Five background buttons; only bk3 switches the text to white, and the rest use black.
	bk1button.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            	 
        	imageView.setImageResource(R.drawable.bk1);
        	textView.setTextColor( getResources().getColor(R.color.black));
       }        
    });
	bk2button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	imageView.setImageResource(R.drawable.bk2);
        	textView.setTextColor( getResources().getColor(R.color.black) );
       }        
    });
	bk3button.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk3);
			 textView.setTextColor( getResources().getColor(R.color.white) );
		}        
	});
	bk4button.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk4);
			textView.setTextColor( getResources().getColor(R.color.black) );
		}        
	});
	bk5button.setOnClickListener(new View.OnClickListener() {
        
		@Override
		public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk5);
			textView.setTextColor( getResources().getColor(R.color.black) );
		   } 
	    }); 
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the menu available to both the menu key and the dots button.
		return true;
	}

	/**
	 * The id decides the action; every handled case except a failed share falls through to return
	 * the superclass's result.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {                   
	           case R.id.exit:
        	   Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
        	   mInterstitialAd = new InterstitialAd(this);
           	   mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
           	   
 	            	AdRequest adRequest = new AdRequest.Builder().build();
           	   mInterstitialAd.loadAd(adRequest);
            	// The steps run as finish, then moveTaskToBack, then System.exit(0), which ends
            	// the process and with it any other open page.
            	finish();
 	            moveTaskToBack(true);
 	            System.exit(0);
	        	   break;          
	           case R.id.rate:
	        	Toast.makeText(this,"ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
	        	// Throws ActivityNotFoundException when no installed app handles the market:
	        	// scheme, and the store's web page opens instead.
	        	String url = "market://details?id=" + getPackageName();
	        	Intent i = new Intent(Intent.ACTION_VIEW);
	        	i.setData(Uri.parse(url));
	    	    try {
		    	    startActivity(i);
	    	    } catch (android.content.ActivityNotFoundException e) {
	    	    	startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
	    	    }
	       	break;
	    // Same capture, save and send steps as the share button; on a failed save it returns true
	    // without reaching the superclass call.
	    case R.id.sharemenu:
	    	Toast.makeText(this,"شارك باستخدام", Toast.LENGTH_SHORT).show();
	    	View v2 = this.findViewById(R.id.qrl);
			v2.setDrawingCacheEnabled(true);
			 Bitmap bm1 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.RGB_565);
		     v2.setDrawingCacheEnabled(false);		     
		     Canvas canvas = new Canvas(bm1);
	         v2.draw(canvas);
		     String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm1, "title", null);  
		     if (path == null) {
		     	Toast.makeText(fbq59.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
		     	return true;
		     }
		     Uri screenshotUri = Uri.parse(path);
		     Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		     shareIntent.setType("image/jpg");
		     // Define what your app shares
		     String sharePath = getPackageName();
		     String shareSub = "حكم وأقوال بالعربية";
		     shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
		     String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=";
		     shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody+sharePath);
		     shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		     startActivity(Intent.createChooser(shareIntent, "شارك باستخدام")); 
	       	break;
	    // Captures qrl as sharing does, but skips the media store and gives the bitmap to
	    // WallpaperManager.
	    case R.id.wallpapermenu:
	    	Toast.makeText(this,"اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
	    	View v3 = this.findViewById(R.id.qrl);
			v3.setDrawingCacheEnabled(true);
			 Bitmap bm2 = Bitmap.createBitmap(v3.getWidth(), v3.getHeight(), Bitmap.Config.RGB_565);
		     v3.setDrawingCacheEnabled(false);		     
		     Canvas cv = new Canvas(bm2);
	         v3.draw(cv);
	     
	         WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
	       try {
			// A failure here is only printed, so the toast shown earlier appears either way.
			myWallpaperManager.setBitmap(bm2);
	      } catch (IOException e) {
			e.printStackTrace();
		 }
	       	break;
	    }
	    // Reached by every case that breaks.
	    return super.onOptionsItemSelected(item);
	  }
      /**
       * Each back press replaces mInterstitialAd with a freshly loaded interstitial, then the
       * superclass leaves this screen.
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
