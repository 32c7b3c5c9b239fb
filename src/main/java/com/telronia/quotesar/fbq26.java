/*
 * Displays one quote screen: next and previous open the quote activities fbq27 and fbq25, five
 * buttons change the background image and text color, and share or the menu turn the qrl view into
 * a bitmap. The bitmap either goes to the shared image store and out through an ACTION_SEND
 * chooser, or becomes the device wallpaper. The listeners rely on view fields set in onCreate, so
 * that setup has to finish before any click. The menu can also open the store page or end the
 * process, while Back and exit start loading a new interstitial ad.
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
import android.view.MenuInflater;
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

public class fbq26 extends Activity {

	/**
	 * Overwritten by whichever navigation button is clicked, so it keeps only the intent last
	 * started.
	 */
	Intent intent;
	/**
	 * Filled in onCreate and used by the click listeners afterwards; they hold null until those
	 * lookups have run.
	 */
	Button nextb,share,previousb;
	Button bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu;
	/**
	 * The image behind the quote and the quote text, always changed as a pair by the background
	 * buttons.
	 */
	ImageView imageView;
	TextView textView;
 
	/*
	 * 
	 * Facebook Status  26
	 * 
	 * */
	
	/* Admob */
	InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set first; findViewById finds nothing before it.
		setContentView(R.layout.fbq26);
		
		/* Buttons on Screen */
		nextb = (Button) this.findViewById(R.id.nextb);	
		previousb = (Button) this.findViewById(R.id.previousb);
		share = (Button) this.findViewById(R.id.share);		
		bk1button  = (Button)this.findViewById(R.id.bk1button);
		bk2button  = (Button)this.findViewById(R.id.bk2button);
		bk3button  = (Button)this.findViewById(R.id.bk3button);
		bk4button  = (Button)this.findViewById(R.id.bk4button);
		bk5button  = (Button)this.findViewById(R.id.bk5button);
		// Looked up under the id dots, not a name matching the field.
		mainmenu  = (Button)this.findViewById(R.id.dots);
		
		/* Image and TextView */
		imageView = (ImageView)this.findViewById(R.id.imagev1);
		textView = (TextView)findViewById(R.id.textview); 
		
		/* Banner */
		try {
			// A failed lookup, cast or load request is printed and swallowed, so onCreate
			// continues to the listeners.
			AdView adView = (AdView) this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		/* The Point on Screen */
		mainmenu.setOnClickListener
		  (new OnClickListener() {	
		     public void onClick(View v){    	  
			 // Shows the options menu inflated in onCreateOptionsMenu; choices are then routed to
			 // onOptionsItemSelected.
			 openOptionsMenu();
		}
       });
		
		
		/* The Next Image */
		nextb.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Launches fbq27 while this screen stays open beneath it.
				intent = new Intent(v.getContext(), fbq27.class);
				startActivity(intent);
			}
		});
		
		/* The Previous Image */
		previousb.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Launches fbq25 as a new activity rather than finishing this one.
				intent = new Intent(v.getContext(), fbq25.class);
				startActivity(intent);
			}
		});
	
		
		/* The Share button */
		share.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				   final Bitmap bitmap;
				   // The captured region is qrl, including whatever background and text color are
				   // currently applied.
				   View view1 = findViewById(R.id.qrl);				 	 
				   view1.setDrawingCacheEnabled(true);
	        	   // Sized from the view's present width and height in RGB_565, two bytes per
	        	   // pixel with no alpha; for example 720 by 800 pixels needs 1,152,000 bytes. A
	        	   // view not yet measured has zero size, which createBitmap rejects.
	        	   bitmap = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(), Bitmap.Config.RGB_565);
	        	   view1.setDrawingCacheEnabled(false);
	        	   final Canvas canvas = new Canvas(bitmap);
	        	   // Paints the view into the bitmap through the canvas; skipping it would store
	        	   // an empty image.
	        	   view1.draw(canvas);
	        	
	        	   // Stores the bitmap as a new image and gets back its content URI string, or
	        	   // null when storing fails.
	        	   String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"title", null);
	        	   // A null result means there is no image to attach, so a toast is shown and the
	        	   // share is abandoned.
	        	   if (pathofBmp == null) {
	        	   	Toast.makeText(fbq26.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
	        	   	return;
	        	   }
	        	   Uri bmpUri = Uri.parse(pathofBmp);
	       
	            /*Share with Facebook, etc. */
				   final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);					
				   // Declares image content, so only image-capable apps are offered.
				   shareIntent.setType("image/jpg");
				   shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
				   // The store link carries this app's own package name, read at runtime.
				   shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());
			       // The stored image's content URI is what the receiving app opens.
			       shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
				   // Forces the picker to appear each time, even if the user chose a default
				   // before.
				   startActivity(Intent.createChooser(shareIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));
			}
		});	
		
		/* Background 1 */
		bk1button.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Every background picks its text color to contrast with it: white only for bk3,
				// black for the rest.
				imageView.setImageResource(R.drawable.bk1);
				textView.setTextColor (getResources().getColor(R.color.black));
		}
    });	
		
		/* Background 2 */
		bk2button.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk2);
			textView.setTextColor (getResources().getColor(R.color.black));
		}
    });
		
		/* Background 3 */
		bk3button.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk3);
			textView.setTextColor (getResources().getColor(R.color.white));
		}
    });
		
		/* Background 4 */
		bk4button.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk4);
			textView.setTextColor (getResources().getColor(R.color.black));
		}
    });
		
		/* Background 5 */
		bk5button.setOnClickListener(new OnClickListener() {
		
			public void onClick(View v) {
			imageView.setImageResource(R.drawable.bk5);
			textView.setTextColor (getResources().getColor(R.color.black));
		}
    });	
		
	}
	
	/* The Menu(Wallpaper,Share,Rating,Exit) */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuInflater inflater = getMenuInflater();
	    // The inflated ids match the cases switched on in onOptionsItemSelected; returning true
	    // displays the menu.
	    inflater.inflate(R.menu.main, menu);
	    return true;
	}
	
	/******************* The menu items  - Wallpaper/Exit/Share/Rate *********/
	
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// A successful case breaks to the superclass call and returns its result; only a failed
		// share returns true directly, and exit never returns.
		switch (item.getItemId()) {
		
		case R.id.wallpapermenu:
			
			Toast.makeText(this,"\u0627\u062c\u0639\u0644\u0647\u0627 \u062e\u0644\u0641\u064a\u0629 \u0644\u062c\u0647\u0627\u0632\u0643",Toast.LENGTH_SHORT).show();

        		
			/* Creating the wallpaper */
		 	 final Bitmap bitmap;
		 	 View view1 = findViewById(R.id.qrl);	
			 view1.setDrawingCacheEnabled(true);
	         // The wallpaper image comes from the same qrl capture used for sharing, at the view's
	         // current size.
	         bitmap = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(), Bitmap.Config.RGB_565);
	         view1.setDrawingCacheEnabled(false);
	         final Canvas canvas = new Canvas(bitmap);
	         view1.draw(canvas);
			 
			 WallpaperManager wpm = WallpaperManager.getInstance(this);
			 try {				
				 // Sets the captured bitmap as the wallpaper; an IOException is printed and
				 // otherwise ignored.
				 wpm.setBitmap(bitmap);
				} catch (IOException e) {
				     e.printStackTrace();
				}
	        break;	
		case R.id.rate:
			
			Toast.makeText(this,"\u0636\u0639 \u0644\u0646\u0627 \u062a\u0642\u064a\u064a\u0645 5 \u0646\u062c\u0648\u0645 \u0645\u0646 \u0641\u0636\u0644\u0643",Toast.LENGTH_SHORT).show();

			/* Open Google Play Store */
			String url = ("market://details?id=" + getPackageName()); 
		    Intent goToMarket = new Intent(android.content.Intent.ACTION_VIEW);     
		    goToMarket.setData(Uri.parse(url)); 
			try {
				startActivity(goToMarket);
			} catch (android.content.ActivityNotFoundException e) {
				// Used when no activity handles market; opens the listing through an https link
				// instead.
				startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
			}
	            
			break;
			
		case R.id.exit:
			
			Toast.makeText(this,  "EXIT",Toast.LENGTH_SHORT).show(); 
		
			/* Interstitial on exit */
			mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");   
		    AdRequest adRequest1 = new AdRequest.Builder().build();
		    mInterstitialAd.loadAd(adRequest1);
		   
		    /*  Exit */
			finish();
			// Closes the screen, sends the task to the back, then System.exit stops the process,
			// so the following break is never reached.
			moveTaskToBack(true);
			System.exit(0);  
			break;	
			
		case R.id.sharemenu:
			
			 Toast.makeText(this,"\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645",Toast.LENGTH_SHORT).show();

			/* Share with Facebook, etc. */
			final Bitmap bitmap1;
			// Captures, stores and sends qrl exactly as the share button does, with renamed
			// locals.
			View v = findViewById(R.id.qrl);				 	 
			v.setDrawingCacheEnabled(true);
        	bitmap1 = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        	v.setDrawingCacheEnabled(false);
        	final Canvas canvas1 = new Canvas(bitmap1);
        	v.draw(canvas1);

        	String pathofBmp=MediaStore.Images.Media.insertImage(getContentResolver(), bitmap1,"title", null);
        	if (pathofBmp == null) {
        		Toast.makeText(fbq26.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
        		// An early true skips the superclass handler; success reaches it after break.
        		return true;
        	}
        	Uri bmpUri = Uri.parse(pathofBmp);
        	
			final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);	
			shareIntent.setType("image/jpg");
			shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());
			shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
			startActivity(Intent.createChooser(shareIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));
			
			break;

		default:
				break;
			}
		// Only cases that break arrive here.
		return super.onOptionsItemSelected(item);
		  }
	
	/* On Back Pressed */
	public void onBackPressed(){
		
		/* Load Interstitial */
		mInterstitialAd = new InterstitialAd(this);
    	 // Each press replaces mInterstitialAd with a new one and starts loading it; the superclass
    	 // handler then closes this screen.
    	 mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");   
         AdRequest adRequest = new AdRequest.Builder().build();
         mInterstitialAd.loadAd(adRequest);	
         super.onBackPressed();
		
}
	
}
