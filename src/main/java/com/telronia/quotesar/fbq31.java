/*
 * Shows the quote page from layout fbq31, with next and previous buttons for the pages around it,
 * five background choices, and export of the page as a picture. onCreate keeps each view in a
 * field before installing the click listeners that use those fields. To share or set a wallpaper,
 * view qrl is drawn into a new RGB_565 bitmap. The share paths write that bitmap to the media
 * store and offer its URI through a chooser, and the wallpaper path passes it to WallpaperManager.
 * The same options menu opens from the dots button or the system menu and adds rating and exit.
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
 * The next and previous buttons start the neighbouring page with a plain intent and do not finish
 * this one, so it remains under the page they open.
 */
public class fbq31 extends Activity

{
    Button nextb;
    /**
     * Gets a fresh InterstitialAd whenever exit is chosen or back is pressed; those are the only
     * places that assign it.
     */
    InterstitialAd mInterstitialAd;
    Button previousb;
    Button share;
    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;
    Button mainmenu;
    /**
     * Reused by the next and previous listeners; each click assigns a new Intent before
     * startActivity, so no earlier value is ever used.
     */
    Intent intent;
    /**
     * The picture behind the quote; every bk listener changes it together with textView's colour
     * in one click.
     */
    ImageView imageView;


    TextView textView;
    /**
     * Everything in onCreate depends on setContentView running first: before inflation,
     * findViewById returns null and the later listener setup would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is named after this class, while its view ids match fbq30's, which is why the
        // lookups below match that class's.
        setContentView(R.layout.fbq31);

        nextb  =(Button) findViewById(R.id.nextb);
        previousb  =(Button) findViewById(R.id.previousb);
        share  =(Button) findViewById(R.id.share);
        bk1button  =(Button) findViewById(R.id.bk1button);
        bk2button  =(Button) findViewById(R.id.bk2button);
        bk3button  =(Button) findViewById(R.id.bk3button);
        bk4button  =(Button) findViewById(R.id.bk4button);
        bk5button  =(Button) findViewById(R.id.bk5button);
        mainmenu  =(Button) findViewById(R.id.dots);
        imageView  =(ImageView) findViewById(R.id.imagev1);
        textView  =(TextView) findViewById(R.id.textview);

        // Wrapping the banner in a try means a null adView or a wrong cast only prints a stack
        // trace, and onCreate still goes on to install the listeners.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){e.printStackTrace();}


        //******************************** click on mainmenu button**************************************

        mainmenu.setOnClickListener(new View.OnClickListener() {
            // Shows the menu that onCreateOptionsMenu inflates, so this button and the system menu
            // both lead to onOptionsItemSelected.
            @Override
            public void onClick(View view) {


                openOptionsMenu();

            }
        });
        //******************************** click on next button**************************************

        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // Next is hard-wired to fbq32; the chain of pages lives in these class names, so
                // reordering pages means editing each neighbour's targets.
                intent = new Intent(view.getContext(),fbq32.class);
                startActivity(intent);

            }
        });


        //******************************** click on previous button**************************************

        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Previous returns by starting fbq30 anew rather than going back, so this page
                // stays on the stack.
                intent = new Intent(view.getContext(),fbq30.class);
                startActivity(intent);

            }
        });

        //******************************** click on share button**************************************

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picture covers qrl and its children only; views outside qrl are left out.
                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                // A zero width or height makes createBitmap throw IllegalArgumentException, which
                // happens if qrl has not been measured yet. At 2 bytes per pixel, a 720 by 1000
                // view takes 720 * 1000 * 2 = 1,440,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                // The canvas writes into the bitmap, so the draw call below copies the view's
                // current look, background and text colour included.
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);


                // Every share writes one more JPEG titled "title" into the media store. If the
                // save fails the path is null and the share stops with a toast.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (path == null) {
                    Toast.makeText(fbq31.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // returns the URI of the saved image
                Uri imageUri =  Uri.parse(path);


                // show sharing dialog
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Apps that accept this MIME type are offered, and they take the picture from
                // EXTRA_STREAM; the subject and text extras are optional to them.
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // getPackageName supplies the id in the link, so the link still names this app if
                // the package changes.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+ getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Wrapping the intent in createChooser makes the picker appear on every share
                // rather than reusing a default app.
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

            }
        });

        //******************************** click backk1button**************************************

        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Black text goes with bk1, and likewise with bk2, bk4 and bk5.
                imageView.setImageResource(R.drawable.bk1);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });

        //******************************** click backk2button**************************************

        bk2button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageView.setImageResource(R.drawable.bk2);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });

//******************************** click backk3button**************************************

        bk3button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageView.setImageResource(R.drawable.bk3);
                // bk3 is the single background that switches the text to white.
                textView.setTextColor(getResources().getColor(R.color.white));

            }
        });

//******************************** click backk4button**************************************

        bk4button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                imageView.setImageResource(R.drawable.bk4);
                textView.setTextColor(getResources().getColor(R.color.black));

            }
        });

//******************************** click backk5button**************************************

        bk5button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                imageView.setImageResource(R.drawable.bk5);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });

    }




    //*****************************************************************************************
    //******************************options menu***********************************************
    //*******************************************************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu is displayed only because this returns true; false would suppress it.
        return true;
    }
    //******************************code of menu click*****************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId()) {
            // Cases that break fall to the super call at the end, so they return Activity's
            // default for that item rather than true; the share case's failed save is the only
            // early return.
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();


                // Opens the store app through a market: link. Without an app for that scheme,
                // startActivity throws ActivityNotFoundException,
                // and the store's web page opens instead.
                String url = "market://details?id=" +this.getPackageName();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse(url));
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    // Both the market link and this web link carry the same package id and open
                    // the same listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;

            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();



                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);


                // Repeats the share button's capture and save, with the same zero-size limit and
                // null-path check.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (path == null) {
                    Toast.makeText(fbq31.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returning true here ends the method before the chooser and before super is
                    // called.
                    return true;
                }
                // returns the URI of the saved image
                Uri imageUri =  Uri.parse(path);


                // show sharing dialog
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+ getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

                break;

            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();

                View rootView1 = findViewById(R.id.qrl);
                rootView1.setDrawingCacheEnabled(true);
                // This capture has the same zero-size limit as the share paths, but the bitmap
                // goes only to the wallpaper and is never written to the media store.
                Bitmap bitmap1 = Bitmap.createBitmap(rootView1.getWidth(), rootView1.getHeight(), Bitmap.Config.RGB_565);
                rootView1.setDrawingCacheEnabled(false);
                Canvas canvas1 = new Canvas(bitmap1);
                rootView1.draw(canvas1);

                WallpaperManager myWallpaperManager = WallpaperManager
                        .getInstance(this);
                try {
                    // setBitmap requires the SET_WALLPAPER permission and throws IOException when
                    // it fails. The catch only logs the trace, so the earlier toast shows either
                    // way.
                    myWallpaperManager.setBitmap(bitmap1);

                } catch (IOException e) {
                    e.printStackTrace();
                }


                break;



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


        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key requests an interstitial, using a different ad unit from the exit item, then
     * super leaves this page.
     */
    @Override
    public void onBackPressed()
    {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();
    }


}
