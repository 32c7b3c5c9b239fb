/*
 * Shows one quote page and wires its buttons in onCreate, keeping the views in fields that the
 * listeners read later. The background buttons recolor the page in place. The share button, the
 * share item and the wallpaper item then draw the qrl layout, as it currently looks, into a
 * bitmap. Next and previous start the neighbouring pages, while back and exit request an
 * interstitial before leaving.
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
 * One page in a chain of quote screens. Next opens fbq90, previous opens fbq88, and the menu and
 * share code below is the same in fbq88.
 */
public class fbq89 extends Activity {
/**
 * Null until the exit item or the back key creates one; each replaces the instance stored before.
 */
InterstitialAd mInterstitialAd;
/**
 * All nine are assigned from the layout in onCreate; mainmenu comes from the dots id, and an id
 * absent from R.layout.fbq89 would leave its field null.
 */
Button nextb,previousb,bk1button,bk2button,bk3button,bk4button,bk5button,share,mainmenu;
	/**
	 * Written by both navigation listeners, each tap replacing the previous value; nothing else
	 * reads it.
	 */
	Intent intent;
/**
 * imageView and textView are the two views the background buttons change.
 */
ImageView imageView;
TextView textView;





@Override
public boolean onCreateOptionsMenu(Menu menu)
{
	// Returning true lets the options menu show; the dots button opens this same menu.
	getMenuInflater().inflate(R.menu.main, menu);
	return true;
}


@Override
public boolean onOptionsItemSelected(MenuItem item)
{
	// Ids come from R.menu.main; an id matching no case goes straight to the superclass call.
	switch (item.getItemId())
	{

		case R.id.rate :
			Toast.makeText(this,"ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
			// The market: scheme opens the store listing for this package. startActivity throws if
			// no installed app handles that scheme, and the store's web page opens instead.
			String url = "market://details?id="+getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            try {
                startActivity(i);			
            } catch (android.content.ActivityNotFoundException e) {
                // Same package id as the market link, so both open the installed app's listing.
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }

		


			break;

		case R.id.exit :
			Toast.makeText(this,"EXIT", Toast.LENGTH_SHORT).show();

			// Replaces any instance stored by an earlier back press.
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");

			AdRequest adRequest2 = new AdRequest.Builder().build();				

			mInterstitialAd.loadAd(adRequest2);		

			
			finish();
			// Passing true lets the task move back even when this activity is not its root.
			moveTaskToBack(true);
			// Ends the whole process, so every activity in the task goes with it, not just this
			// one.
			System.exit(0);			

			break;

			case R.id.sharemenu:
			Toast.makeText(this,"شارك باستخدام", Toast.LENGTH_SHORT).show();	

			View qrl = findViewById(R.id.qrl);
			qrl.setDrawingCacheEnabled(true);
			// The view must already be laid out, because a zero width or height makes createBitmap
			// throw. RGB_565 keeps no alpha and uses 2 bytes per pixel, so 1080 x 1920 takes about
			// 4 MB.
			Bitmap bmp = Bitmap.createBitmap(qrl.getWidth(), qrl.getHeight(), Bitmap.Config.RGB_565);
			qrl.setDrawingCacheEnabled(false);
			// The canvas writes straight into bmp, so the picture carries the background and text
			// color last chosen with the bk buttons.
			qrl.draw(new Canvas(bmp));
			// Each share writes a new image into the device gallery, and nothing here deletes it
			// afterwards.
			String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", null);
			if (path == null) {
				Toast.makeText(fbq89.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
				// Returning true skips the superclass call, so a failed save still counts as
				// handled.
				return true;
			}
			Uri imageUri =  Uri.parse(path);
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			// insertImage stores the bitmap as JPEG, which matches this type.
			shareIntent.setType("image/jpg");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
			shareIntent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
			shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
			// createChooser shows the app picker each time instead of a remembered default.
			startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));	



			break;	

case R.id.wallpapermenu:
			// The toast appears before the wallpaper call, so it shows even when setting the
			// wallpaper fails.
			Toast.makeText(this,"اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();	

			View qrl2 = findViewById(R.id.qrl);
			qrl2.setDrawingCacheEnabled(true);
			// Sized from qrl, not from the screen, so the wallpaper takes the layout's dimensions;
			// a zero size throws just as in the share case.
			Bitmap bmp2 = Bitmap.createBitmap(qrl2.getWidth(), qrl2.getHeight(), Bitmap.Config.RGB_565);
			qrl2.setDrawingCacheEnabled(false);
			qrl2.draw(new Canvas(bmp2));
			WallpaperManager wpm = WallpaperManager.getInstance(this);


			
			  // Replaces the system wallpaper with the snapshot of qrl. An IOException is only
			  // logged, and the user gets no other notice.
			  try { wpm.setBitmap(bmp2);
			  
			  } catch (IOException e) {
			  e.printStackTrace(); }
			 




			break;				



	}
	// Handled items still fall through to the superclass result instead of returning true.
	return super.onOptionsItemSelected(item);
}



@Override
 protected void onCreate(Bundle savedInstanceState)
 {
super.onCreate(savedInstanceState);
// Must come before the findViewById calls below, which look up views in this layout.
setContentView(R.layout.fbq89);
 		
nextb = (Button)findViewById(R.id.nextb);
previousb = (Button)findViewById(R.id.previousb);
share = (Button)findViewById(R.id.share);
bk1button = (Button)findViewById(R.id.bk1button);
bk2button = (Button)findViewById(R.id.bk2button);
bk3button = (Button)findViewById(R.id.bk3button);
bk4button = (Button)findViewById(R.id.bk4button);
bk5button = (Button)findViewById(R.id.bk5button);
mainmenu = (Button)findViewById(R.id.dots);




// Looked up after the buttons; both are changed by the background listeners below.
imageView = (ImageView)findViewById(R.id.imagev1); 
textView =  (TextView)findViewById(R.id.textview);

 
 
// AdView
try {
	// Wrapped so that a failure while loading the banner does not stop the listeners below from
	// being set.
	AdView adView = (AdView) this.findViewById( R.id.adView );
	// A default request with no extras.
	AdRequest adRequest = new AdRequest.Builder()
	.build();
	adView.loadAd( adRequest );
	

}
	catch ( Exception ex )
	{
		ex.printStackTrace();
	}





mainmenu.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View view)
{
			// Opens the menu built by onCreateOptionsMenu, so the dots button and the menu key
			// reach the same items.
			openOptionsMenu(); 

}
});

	

// Starts a new activity on top of this one. This page is not finished and stays on the back stack,
// and the intent field is shared with the previous button.
nextb.setOnClickListener(new View.OnClickListener()
{
		
@Override public void onClick(View view)
{
// Each tap builds a new Intent aimed at fbq90 and stores it in the shared field before starting
// it.
intent=new Intent(view.getContext(),fbq90.class);
startActivity(intent);
}
});	
	

previousb.setOnClickListener(new View.OnClickListener()
{
		
@Override public void onClick(View view)
{
// The same field is reused here, now aimed at fbq88.
intent=new Intent(view.getContext(),fbq88.class);
startActivity(intent);
}
});	



// Same steps as the sharemenu case, so a change to one should be made to both.
share.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View v)
{

		View qrl = findViewById(R.id.qrl);
		qrl.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(qrl.getWidth(), qrl.getHeight(), Bitmap.Config.RGB_565);
		qrl.setDrawingCacheEnabled(false);
		// The drawing cache is switched off before draw, so the bitmap is filled by drawing the
		// view, not copied from the cache.
		qrl.draw(new Canvas(bmp));
		String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", null);
		if (path == null) {
			Toast.makeText(fbq89.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
			// A plain return, since onClick is void; the sharemenu case returns true instead.
			return;
		}
		Uri imageUri =  Uri.parse(path);
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("image/jpg");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
		shareIntent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);



		startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));



}
});	
	

// Each background button swaps the image behind the quote and sets a text color. Only bk3 uses
// white text; the other four use black.
bk1button.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View v)
{

	imageView.setImageResource(R.drawable.bk1);
	textView.setTextColor(getResources().getColor(R.color.black));

}
});	



bk2button.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View v)
{

	imageView.setImageResource(R.drawable.bk2);
	textView.setTextColor(getResources().getColor(R.color.black));


}
});		
	


bk3button.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View v)
{

	imageView.setImageResource(R.drawable.bk3);
	textView.setTextColor(getResources().getColor(R.color.white));


}
});	

bk4button.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View v)
{

	imageView.setImageResource(R.drawable.bk4);
	textView.setTextColor(getResources().getColor(R.color.black));


}
});	

bk5button.setOnClickListener(new View.OnClickListener()
{
		
	@Override public void onClick(View v)
{

	imageView.setImageResource(R.drawable.bk5);
	textView.setTextColor(getResources().getColor(R.color.black));


}
});	



 }



// Back loads an interstitial, then performs the default back navigation.
@Override
public void onBackPressed() {

	mInterstitialAd = new InterstitialAd(this);
	mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");

	AdRequest adRequest2 = new AdRequest.Builder().build();				

	mInterstitialAd.loadAd(adRequest2);				
	// Finishes this page after the ad request is issued, so the activity below it in the stack
	// comes back.
	super.onBackPressed();


}





 
}
