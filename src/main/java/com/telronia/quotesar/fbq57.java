/*
 * Shows one screen whose content view qrl can be captured, with a banner ad, an options menu and
 * buttons leading to fbq56 before it and fbq58 after it. onCreate loads layout fbq57, looks up
 * each view into fields, starts the banner request and wires every button. Both the share button
 * and the share menu item render qrl into a bitmap, put it in the media store and send the
 * resulting URI together with a store link. The wallpaper item sets that same rendering as the
 * system wallpaper, and the five background buttons only change the image and text color. Back and
 * exit each build a new interstitial request before leaving.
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
 * The listeners created in onCreate read the view fields, so those fields hold valid views only
 * after onCreate has looked them up.
 */
public class fbq57 extends Activity
{
	Button nextb    ;
	Button previousb;
	Button share    ;
	Button bk1button;	
	Button bk2button;
	Button bk3button;
	Button bk4button;
	Button bk5button;
	Button mainmenu ;
	/**
	 * Reassigned by the next and previous taps; inside the share blocks a local intent of the same
	 * name takes its place.
	 */
	Intent intent ;
	ImageView imageView;
	TextView textView;
	InterstitialAd mInterstitialAd;
	
	
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lookups that follow search this layout, so they must come after this call, and any
		// id missing from it yields null.
		setContentView(R.layout.fbq57);
		
		nextb    =(Button) findViewById  (R.id.nextb);
        previousb=(Button) findViewById (R.id.previousb);
        share    =(Button) findViewById (R.id.share);
        bk1button=(Button) findViewById (R.id.bk1button);
        bk2button=(Button) findViewById (R.id.bk2button);
        bk3button=(Button) findViewById (R.id.bk3button);
        bk4button=(Button) findViewById (R.id.bk4button);
        bk5button=(Button) findViewById (R.id.bk5button);
        mainmenu=(Button) findViewById (R.id.dots);
       
        imageView=(ImageView) findViewById(R.id.imagev1);
        textView=(TextView) findViewById(R.id.textview);
        
        
        /**
	      * ADVIEW
	      */
	      try {
	          // If adView is missing or the load throws, the catch below prints the error and the
	          // screen carries on without a banner.
	          AdView mAdView = (AdView) findViewById(R.id.adView);
	          AdRequest adRequest = new AdRequest.Builder().build();
	          // Start loading the ad in the background.
	              mAdView.loadAd(adRequest);
	          } 

	      catch (Exception e) 
	          {
	              e.printStackTrace();
	          }
	        
			
        
        
        
        /**
         * menu drop down button
         */
       mainmenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the menu that onCreateOptionsMenu inflates, and the choice is then handled
				// in onOptionsItemSelected.
				openOptionsMenu();
				
			}
		});
        
        
		 /**
	     * next Btn 
	     */
      nextb.setOnClickListener(new Button.OnClickListener() 
      {

			@Override
			public void onClick(View arg0) 
			{
				// Opens fbq58 and keeps this activity on the back stack, because nothing here
				// calls finish.
				intent=new Intent(arg0.getContext(),fbq58.class);
				startActivity(intent);
				
			}
		});
      
      
       /**
        * Previous Button
        */
      previousb.setOnClickListener(new Button.OnClickListener() {
	 	
	 	@Override
		public void onClick(View v) {
	 		// Opens fbq56, the previous screen, while this activity stays on the back stack.
	 		intent=new Intent(v.getContext(),fbq56.class);
	 		startActivity(intent);
			
			
		}
	});
      
       
   /**
    *  Share Button    
    */
	
	      share.setOnClickListener(new Button.OnClickListener() 
			{
				@Override

				public void onClick(View arg0) 
				{
			  		
					View content = findViewById(R.id.qrl);
		      	    content.setDrawingCacheEnabled(true);
		    	    // The bitmap takes the view's current size, and a zero width or height makes
		    	    // createBitmap throw IllegalArgumentException. At two bytes a pixel in
		    	    // RGB_565, a 720 by 1280 view takes 720 × 1280 × 2 = 1,843,200 bytes.
		    	    Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.RGB_565);
		      	    content.setDrawingCacheEnabled(false);
		      	    Canvas canvas = new Canvas(bitmap);
		      	    // Renders qrl and its children into the bitmap, so the image matches what that
		      	    // area shows, including the background last chosen.
		      	    content.draw(canvas);
		      	    // Every share stores another image in the shared media store. A null path from
		      	    // a failed insert stops the share with a toast.
		      	    String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
		      	    if (bitmapPath == null) {
		      	    	Toast.makeText(fbq57.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
		      	    	return;
		      	    }
		      	    Uri bitmapUri = Uri.parse(bitmapPath); 
		      	    // getPackageName makes the link point at this app's own store page.
		      	    String message = "حمل التطبيق من جوجل بلاي  "+"https://play.google.com/store/apps/details?id="+getPackageName();
				    
				    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				    intent.setType("image/jpg");
				    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية"); 
				    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
		      	    intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
				    // The receiving app gets the picture through the EXTRA_STREAM URI, and a
				    // chooser appears on every share.
				    startActivity(Intent.createChooser(intent, "شارك باستخدام"));
				}
			});
	      
	      /**
           *  Background Option Buttons
           */
	      
	      bk1button.setOnClickListener(new Button.OnClickListener() 
	        {
				
				@Override
				public void onClick(View arg0) 
				{
					// bk1, bk2, bk4 and bk5 set black text, and bk3 sets white; each tap replaces
					// the drawable in imagev1 at once.
					imageView.setImageResource(R.drawable.bk1);	
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
	        
	        
	        bk2button.setOnClickListener(new Button.OnClickListener() 
	        {
				
				@Override
				public void onClick(View arg0) 
				{
					imageView.setImageResource(R.drawable.bk2);
					textView.setTextColor(getResources().getColor(R.color.black));
					
				}
			});

	        
	      bk3button.setOnClickListener(new Button.OnClickListener() 
	      {
				
							
				
				@Override
				public void onClick(View arg0) 
				{
					imageView.setImageResource(R.drawable.bk3);
					textView.setTextColor(getResources().getColor(R.color.white));
				}
			});
	      
	 
	      bk4button.setOnClickListener(new Button.OnClickListener() 
	      {
				
				@Override
				public void onClick(View arg0) 
				{
					imageView.setImageResource(R.drawable.bk4);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
	            
	        
	          bk5button.setOnClickListener(new Button.OnClickListener() 
	        {
				
				@Override
				public void onClick(View arg0) 
				{
					imageView.setImageResource(R.drawable.bk5);
					textView.setTextColor(getResources().getColor(R.color.black));
				}
			});
	          
	}
		 
      /**
	     * This code creates Menu Options
	     */
		 @Override
		    public boolean onCreateOptionsMenu(Menu menu)
		    {
		        // Inflate the menu; this adds items to the action bar if it is present.
		        getMenuInflater().inflate(R.menu.main, menu);
		        // Returning true makes the menu visible.
		        return true;
		    }
		    
	 
		    @Override
		    public boolean onOptionsItemSelected(MenuItem item)
		    {
		    	// Handled cases break and reach the super call below, which supplies the return
		    	// value; a failed image store returns true early, and exit ends the process before
		    	// any return.
		    	switch(item.getItemId())
		    	{
		        case R.id.sharemenu:
		                  
		        	Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
			    	 View content = findViewById(R.id.qrl);
				    //create bitmap screen capture
			    	 content.setDrawingCacheEnabled(true);
					 Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.RGB_565);
					 content.setDrawingCacheEnabled(false);
					 Canvas canvas = new Canvas(bitmap);
					 content.draw(canvas);	
				     // The same capture-and-insert as the share button, with the same size limit and
				     // null-path check.
				     String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
				     if (bitmapPath == null) {
				     	Toast.makeText(fbq57.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				     	return true;
				     }
			    	 Uri bitmapUri = Uri.parse(bitmapPath); 
			    	 String message = "حمل التطبيق من جوجل بلاي  "+"https://play.google.com/store/apps/details?id="+getPackageName();
					 				
					 Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					 intent.setType("image/jpg");
					 intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية"); 
					 intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
						
					 intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
						
					 startActivity(Intent.createChooser(intent, "شارك باستخدام"));
						
					 break;
				     
		    			case R.id.rate:
		    				
		    				Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
		    				final String appName = getPackageName();
		    						try {
			    						startActivity(new Intent(Intent.ACTION_VIEW, 
			    					    Uri.parse("market://details?id=" + appName)));
		    						} catch (android.content.ActivityNotFoundException e) {
		    							startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		    						}
		    	    		break;
		    	   
		    			case R.id.wallpapermenu:
							
		        	Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
			    	
			    	 View content1 = findViewById(R.id.qrl);
				    //create bitmap screen capture
			    	 content1  .setDrawingCacheEnabled(true);
					 // Reuses the share capture, but the result goes only to WallpaperManager and
					 // is never stored as a media image.
					 Bitmap bitmap1 = Bitmap.createBitmap(content1.getWidth(), content1.getHeight(), Bitmap.Config.RGB_565);
					 content1  .setDrawingCacheEnabled(false);
					 Canvas canvas1 = new Canvas(bitmap1);
					 content1.draw(canvas1);	
				     WallpaperManager wallpaper = WallpaperManager.getInstance(this);
							try {
								// An IOException from setBitmap is printed and nothing else
								// happens, so the toast above is all the user sees.
								wallpaper.setBitmap(bitmap1);
							}catch (IOException e) 
							{
								e.printStackTrace();
							}
							
							break;
		    			case R.id.exit:
			 		                
		    				Toast.makeText ( this, "EXIT" ,Toast.LENGTH_SHORT).show();
		    				// Builds and starts loading a new interstitial, replacing whatever the
		    				// field held.
		    				mInterstitialAd = new InterstitialAd(this);
		   			        mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
		   			        AdRequest adRequest= new AdRequest.Builder().build();
		   			        mInterstitialAd.loadAd(adRequest);
		    		
			    		finish();
			    		moveTaskToBack(true);
			    		// The process stops here, so the break and the return below are never
			    		// reached; finish and moveTaskToBack have already closed the screen and
			    		// moved the task back.
			    		System.exit(0);
		                break;
		    		}
		    	return super.onOptionsItemSelected(item);
		    }
 
		    
		 /**
		     * On Back Button Press Event 
		     */
			@Override
			public void onBackPressed()
			{
				
				// Each Back press builds a fresh InterstitialAd and starts a load, then
				// super.onBackPressed leaves this screen.
				mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
				AdRequest adRequest = new AdRequest.Builder().build();
				mInterstitialAd.loadAd(adRequest);
				// Runs after the ad request is made, then ends this activity so the previous
				// screen in the back stack shows.
				super.onBackPressed();
			}
	
}
