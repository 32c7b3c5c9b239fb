/*
 * Does the same job as the neighbouring quote screen but with its own layout: it loads a banner ad
 * and wires the navigation, share, swatch and menu buttons in onCreate. The share and wallpaper
 * actions first draw the qrl view onto an RGB_565 bitmap, then save it to the media store for a
 * send chooser or pass it to the wallpaper manager. The arrows start fbq18 and fbq20, and the
 * options menu adds rating and an exit that ends the process.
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

public class fbq19 extends Activity {
/**
 * These are set in onCreate before the listeners that use them are attached.
 */
Button nextb, previousb,share,bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu;
/**
 * The navigation listeners share this field, and each click overwrites it just before
 * startActivity.
 */
Intent intent;
ImageView imageView;
TextView textView;
/**
 * Holds only the most recent interstitial; the exit item and onBackPressed each put a new one
 * here.
 */
InterstitialAd mInterstitialAd;

@Override
protected void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
setContentView(R.layout.fbq19);
nextb = (Button) findViewById(R.id.nextb);
previousb = (Button) findViewById(R.id.previousb);
share = (Button) findViewById(R.id.share);
bk1button = (Button) findViewById(R.id.bk1button);
bk2button = (Button) findViewById(R.id.bk2button);
bk3button = (Button) findViewById(R.id.bk3button);
bk4button = (Button) findViewById(R.id.bk4button);
bk5button = (Button) findViewById(R.id.bk5button);
mainmenu = (Button) findViewById(R.id.dots);
imageView = (ImageView)findViewById(R.id.imagev1);
textView = (TextView)findViewById(R.id.textview);
// Any exception while finding or loading the banner is printed and swallowed, so the screen keeps
// working without an ad.
try
{
        AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
}
catch( Exception e )
{
        e.printStackTrace();
}



mainmenu.setOnClickListener(new View.OnClickListener() {
public void onClick(View v) {
openOptionsMenu();}
});

nextb.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
// The forward step opens the next page, fbq20, on top of this one without finishing it.
intent = new Intent(view.getContext(), fbq20.class);
startActivity(intent);
}
});


previousb.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
// Going back opens a new fbq18 instead of returning to an existing one, so the stack grows with
// each move.
intent = new Intent(view.getContext(), fbq18.class);
startActivity(intent);
}
});


share.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
View v1 = findViewById(R.id.qrl);
v1.setDrawingCacheEnabled(true);
// Sized to the view as laid out at tap time; at 2 bytes per pixel, a 720 by 900 view gives
// 1,296,000 bytes.
Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),Bitmap.Config.RGB_565);
v1.setDrawingCacheEnabled(false);
Canvas c = new Canvas(bitmap);
v1.draw(c);
// insertImage gives back a content URI string on success and null on failure, and only the
// non-null path reaches the share intent.
String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(),bitmap, "title", null);
if (imagePath == null) {
	Toast.makeText(fbq19.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
	return;
}
Uri uri4 = Uri.parse(imagePath);
Intent shareIntent = new Intent(Intent.ACTION_SEND);
shareIntent.setType("image/jpg");
shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي " + " https://play.google.com/store/apps/details?id=" + getPackageName());
// The saved image travels as the stream extra, with the subject and text beside it.
shareIntent.putExtra(Intent.EXTRA_STREAM,uri4);
startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));}
});

bk1button.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
imageView.setImageResource(R.drawable.bk1);
textView.setTextColor(getResources().getColor(R.color.black));}
});

bk2button.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
imageView.setImageResource(R.drawable.bk2);
textView.setTextColor(getResources().getColor(R.color.black));}
});

bk3button.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
// Swatch three pairs its background with white text, while the other four set black.
imageView.setImageResource(R.drawable.bk3);
textView.setTextColor(getResources().getColor(R.color.white));}
});

bk4button.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
imageView.setImageResource(R.drawable.bk4);
textView.setTextColor(getResources().getColor(R.color.black));}
});

bk5button.setOnClickListener(new View.OnClickListener() {
public void onClick(View view) {
imageView.setImageResource(R.drawable.bk5);
textView.setTextColor(getResources().getColor(R.color.black));}
});


}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
        }


@Override
public boolean onOptionsItemSelected(MenuItem item) {
// Results fall through to the superclass after break; only the failed share save returns true
// directly.
switch (item.getItemId()) {
case R.id.sharemenu:
Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();

// This repeats the share listener's capture and save steps, so the two need to be changed
// together.
View v1 = findViewById(R.id.qrl);
v1.setDrawingCacheEnabled(true);
Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),Bitmap.Config.RGB_565);
v1.setDrawingCacheEnabled(false);
Canvas c = new Canvas(bitmap);
v1.draw(c);
String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(),bitmap, "title", null);
if (imagePath == null) {
	Toast.makeText(fbq19.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
	return true;
}
Uri uri4 = Uri.parse(imagePath);
Intent shareIntent = new Intent(Intent.ACTION_SEND);
shareIntent.setType("image/jpg");
shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي " + " https://play.google.com/store/apps/details?id=" + getPackageName());
shareIntent.putExtra(Intent.EXTRA_STREAM,uri4);
startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

break;




case R.id.wallpapermenu:
Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();

View v2 = findViewById(R.id.qrl);
v2.setDrawingCacheEnabled(true);
Bitmap bitmap2 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(),Bitmap.Config.RGB_565);
v2.setDrawingCacheEnabled(false);
Canvas c1 = new Canvas(bitmap2);
v2.draw(c1);
WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);

try {
// On failure the stack trace is printed and the user sees no further message.
myWallpaperManager.setBitmap(bitmap2);
} catch (IOException e) {

e.printStackTrace();
}

break;


case R.id.rate:
Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

String url = "market://details?id=" + getPackageName();
Intent i2 = new Intent(Intent.ACTION_VIEW);
i2.setData(Uri.parse(url));
// This throws ActivityNotFoundException when no app handles the market URI scheme,
// and the store's web page opens instead.
try {
	startActivity(i2);
} catch (android.content.ActivityNotFoundException e) {
	startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
}
break;
case R.id.exit:
Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
// The interstitial is built and its load requested just before the screen finishes.
mInterstitialAd= new InterstitialAd(this);
mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
AdRequest adRequest11 = new AdRequest.Builder().build();
mInterstitialAd.loadAd(adRequest11);

finish();
moveTaskToBack(true);
// The process stops here, taking every open activity with it.
System.exit(0);

break;

default:
break;
}

return super.onOptionsItemSelected(item);
}

// Back loads an interstitial ad, then leaves the screen.
@Override
public void onBackPressed() {
mInterstitialAd= new InterstitialAd(this);

mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
AdRequest adRequest = new AdRequest.Builder()
        .build();
mInterstitialAd.loadAd(adRequest);
super.onBackPressed();
}




}
