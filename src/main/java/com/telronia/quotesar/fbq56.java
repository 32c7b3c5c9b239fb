/*
 * Shows one screen whose content view qrl can be captured as an image, plus a banner ad and an
 * options menu, with buttons that move to the neighbouring screens fbq55 and fbq57. onCreate binds
 * every view from layout fbq56, starts the banner load and attaches the click listeners. The menu
 * button opens the menu that onCreateOptionsMenu builds and onOptionsItemSelected handles. Sharing
 * from the button or the menu draws qrl into a bitmap, stores it in the media store and sends its
 * URI with a store link, while the wallpaper item applies the same capture directly. The
 * background buttons change the image and text color in place, and Back or exit set up an
 * interstitial ad request before leaving.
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
 * The views are held in fields set once in onCreate, and the listeners read them later, so none of
 * them may be used before setContentView and the lookups have run.
 */
public class fbq56 extends Activity 
{
    Button nextb;
    Button previousb;
    Button share;
    Button bk1button ;	
    Button bk2button ;
    Button bk3button ;
    Button bk4button ;
    Button bk5button ;
    Button mainmenu;
    /**
     * Shared by the next and previous listeners, and each tap overwrites it with a new Intent; the
     * share code declares its own local intent, which hides this field inside those blocks.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;
    /**
     * Interstitial AD
     */
    InterstitialAd mInterstitialAd;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, because the lookups search this layout and
		// return null for any id it lacks.
		setContentView(R.layout.fbq56);
 

        nextb =(Button) findViewById(R.id.nextb);
        previousb =(Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);
        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        mainmenu = (Button) findViewById(R.id.dots);
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);
    
     /**
      * ADVIEW
      */
      try {
          // Any exception here, such as a NullPointerException when the layout has no adView, is
          // caught below and only printed, so the rest of onCreate still runs.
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
         * Menu Button
         */
        
        
        mainmenu.setOnClickListener(new View.OnClickListener() 
        {
			
			@Override
			public void onClick(View arg0) {
				// openOptionsMenu shows the menu filled by onCreateOptionsMenu, so a tap here ends
				// up in onOptionsItemSelected.
				openOptionsMenu();
				
			}
		});
        
    /**
     * Next Button
     */
        
        nextb.setOnClickListener(new Button.OnClickListener()
        {
			@Override
			public void onClick(View v) 
			{
				// Starts fbq57 without finishing this activity, so this screen stays on the back
				// stack and Back from fbq57 can return here.
				intent = new Intent(v.getContext(),fbq57.class);
				startActivity(intent);
				
			}
			       });
   
        /**
         *  Previous Button 
         */
        previousb.setOnClickListener(new Button.OnClickListener() 
        {
			
			@Override
			public void onClick(View arg0) 
			{
				// Opens fbq55, the screen before this one, and this activity again stays on the
				// back stack.
				intent = new Intent(arg0.getContext(),fbq55.class);
				startActivity(intent);
				
			}
			       });
        
        
        
        
     /**
      * Share Button 
      */
                   
        share.setOnClickListener(new Button.OnClickListener() 
        {
			@Override

			public void onClick(View arg0) 
			{
		  		
				View content = findViewById(R.id.qrl);
	      	    content.setDrawingCacheEnabled(true);
	    	    // createBitmap needs a width and height above zero, so a view with no size yet
	    	    // makes it throw IllegalArgumentException. RGB_565 stores no alpha and uses two
	    	    // bytes a pixel: a 1080 by 1920 view takes 1080 × 1920 × 2 = 4,147,200 bytes.
	    	    Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.RGB_565);
	      	    content.setDrawingCacheEnabled(false);
	      	    Canvas canvas = new Canvas(bitmap);
	      	    // draw paints qrl and all its children onto the bitmap through the canvas, giving
	      	    // a copy of what that part of the screen shows.
	      	    content.draw(canvas);
	      	    // Each share writes a new image to the shared media store, so repeated shares
	      	    // leave one copy per tap. insertImage returns null when the write fails, and the
	      	    // share then stops with a toast.
	      	    String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
	      	    if (bitmapPath == null) {
	      	    	Toast.makeText(fbq56.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
	      	    	return;
	      	    }
	      	    Uri bitmapUri = Uri.parse(bitmapPath); 
	      	    // The store link is built from getPackageName, so it names whatever package the
	      	    // app runs under.
	      	    String message = "حمل التطبيق من جوجل بلاي  "+"https://play.google.com/store/apps/details?id="+getPackageName();
			    
			    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			    intent.setType("image/jpg");
			    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية"); 
			    intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
	      	    intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
			    // The image goes out as the content URI in EXTRA_STREAM, not as bytes, and the
			    // chooser asks the user for a target app on each share.
			    startActivity(Intent.createChooser(intent, "شارك باستخدام"));
			}
		});
        
        
        bk1button.setOnClickListener(new Button.OnClickListener() 
        {
			
			@Override
			public void onClick(View arg0) 
			{
				// Each background button swaps the image drawable and sets a text color; bk3 alone
				// sets white text, and the other four set black.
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
	        // Returning true lets the inflated menu be shown.
	        return true;
	    }
	    
 
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item)
	    {
	    	// Each handled case ends in break and reaches the super call at the end, which gives
	    	// the return value. The share case returns true early only when the image cannot be
	    	// stored, and the exit case never gets back here.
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
			     // This is the same capture-and-insert sequence as the share button, with the same
			     // zero-size limit and null-path check.
			     String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
			     if (bitmapPath == null) {
			     	Toast.makeText(fbq56.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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
				 // This is the same capture as sharing, but the bitmap is handed straight to the
				 // wallpaper and is never written to the media store.
				 Bitmap bitmap1 = Bitmap.createBitmap(content1.getWidth(), content1.getHeight(), Bitmap.Config.RGB_565);
				 content1  .setDrawingCacheEnabled(false);
				 Canvas canvas1 = new Canvas(bitmap1);
				 content1.draw(canvas1);	
			     WallpaperManager wallpaper = WallpaperManager.getInstance(this);
						try {
							// setBitmap may throw IOException; it is only printed, and the toast
							// above has already shown, so the user gets no separate message on
							// failure.
							wallpaper.setBitmap(bitmap1);
						
						
						
					
						}catch (IOException e) 
						{
							e.printStackTrace();
						}
						
						break;
	    			case R.id.exit:
		 		                
	    				Toast.makeText ( this, "EXIT" ,Toast.LENGTH_SHORT).show();
	    				// Replaces any interstitial held in the field and starts a load just
	    				// before the process ends.
	    				mInterstitialAd = new InterstitialAd(this);
	    			    mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
	    			    AdRequest adRequest= new AdRequest.Builder().build();
	    			    mInterstitialAd.loadAd(adRequest);
		    		
		    		finish();
		    		moveTaskToBack(true);
		    		// System.exit ends the process, so the break and the super call after it never
		    		// run; finish and moveTaskToBack run first to close this screen and send the
		    		// task to the background.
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
			// Each Back press creates a new InterstitialAd and replaces the field, then
			// super.onBackPressed closes this screen.
			mInterstitialAd = new InterstitialAd(this);
		    mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
		    AdRequest adRequest = new AdRequest.Builder().build();
		    mInterstitialAd.loadAd(adRequest);
		    // Called last, so the ad request above is made before this activity is finished.
		    super.onBackPressed();
			
		}

}
