/*
 * Shows one quote page from layout fbq30 and lets the user step to the neighbouring pages, change
 * the background picture, and export the page as an image. onCreate stores every view in a field
 * before installing the click listeners that read those fields. The share button, the share menu
 * item and the wallpaper item each draw view qrl into a new RGB_565 bitmap. The first two save
 * that bitmap to the media store and pass its URI to a chooser, and the third gives it to
 * WallpaperManager. The options menu, opened by the dots button or the system menu, also offers
 * rating and exit.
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
 * Next and previous open the neighbouring page with a plain intent and never call finish, so this
 * page stays beneath the one they start.
 */
public class fbq30 extends Activity

{
    Button nextb;
    /**
     * Replaced by a new InterstitialAd on each exit choice and on each back press; only those two
     * paths assign it.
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
     * Shared by the next and previous listeners, each of which overwrites it right before
     * startActivity, so its old value never carries over between clicks.
     */
    Intent intent;
    /**
     * Background behind the quote; each bk listener sets it and textView's colour in the same
     * click, so the two always change together.
     */
    ImageView imageView;


    TextView textView;
    /**
     * setContentView has to come first, because findViewById finds nothing until the layout is
     * inflated, and every field below would be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Each page has its own layout named after its class, but this layout uses the same view
        // ids as fbq31's, so the lookups below are the same in both.
        setContentView(R.layout.fbq30);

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

        // The banner sits in a try so that a missing adView (null at loadAd) or a failed cast only
        // prints a stack trace, and the listeners below still get installed.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){e.printStackTrace();}


        //******************************** click on mainmenu button**************************************

        mainmenu.setOnClickListener(new View.OnClickListener() {
            // Opens the menu built by onCreateOptionsMenu, so a tap here ends up in
            // onOptionsItemSelected just as a system menu choice does.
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

                // Pages are linked by hard-coded class names: next leads to fbq31, so adding or
                // removing a page means changing the neighbours' targets.
                intent = new Intent(view.getContext(),fbq31.class);
                startActivity(intent);

            }
        });


        //******************************** click on previous button**************************************

        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Previous opens fbq29 the same way and leaves this page on the stack under it.
                intent = new Intent(view.getContext(),fbq29.class);
                startActivity(intent);

            }
        });

        //******************************** click on share button**************************************

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only qrl and the views inside it end up in the picture; anything outside that
                // view is not drawn.
                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                // createBitmap needs a width and height above zero, so this throws
                // IllegalArgumentException if qrl has not been laid out yet. RGB_565 takes 2 bytes
                // per pixel and has no alpha, so a 1080 by 1500 view needs 1080 * 1500 * 2 =
                // 3,240,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                // Drawing through a Canvas that wraps the bitmap captures the view as it looks
                // now, including the background and text colour chosen by the bk buttons.
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);


                // Each share adds a new JPEG titled "title" to the device's media store. A failed
                // save returns null, and the share then stops with a toast.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (path == null) {
                    Toast.makeText(fbq30.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // returns the URI of the saved image
                Uri imageUri =  Uri.parse(path);


                // show sharing dialog
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Receiving apps are picked by this MIME type and read the picture from
                // EXTRA_STREAM; the subject and text are extras each app may use or ignore.
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The store link is built from getPackageName, so it names this app's package
                // without an id written into the code.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+ getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // createChooser shows the app picker on each share instead of going straight to a
                // default app.
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

            }
        });

        //******************************** click backk1button**************************************

        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // bk1 pairs with black text, as do bk2, bk4 and bk5.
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
                // bk3 is the only background paired with white text.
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
        // Returning true lets the menu be shown; false would keep it from appearing.
        return true;
    }
    //******************************code of menu click*****************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId()) {
            // Handled cases break and then reach the super call at the end, so the return value is
            // Activity's default for that item; only a failed save returns early with true.
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();


                // A market: link opens the store app. startActivity throws
                // ActivityNotFoundException when no installed app handles it,
                // and the store's web page opens instead.
                String url = "market://details?id=" +this.getPackageName();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse(url));
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    // The web fallback uses the same package id, so both links reach the same
                    // store listing.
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


                // Uses the same capture and save steps as the share button, with the same
                // zero-size limit and null-path check.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                // Returning true here marks the item handled and skips both the chooser and the
                // super call.
                if (path == null) {
                    Toast.makeText(fbq30.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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
                // Same RGB_565 capture and zero-size limit as the share paths, but this bitmap is
                // not saved to the media store; it goes straight to the wallpaper.
                Bitmap bitmap1 = Bitmap.createBitmap(rootView1.getWidth(), rootView1.getHeight(), Bitmap.Config.RGB_565);
                rootView1.setDrawingCacheEnabled(false);
                Canvas canvas1 = new Canvas(bitmap1);
                rootView1.draw(canvas1);

                WallpaperManager myWallpaperManager = WallpaperManager
                        .getInstance(this);
                try {
                    // setBitmap needs the SET_WALLPAPER permission and throws IOException when the
                    // wallpaper cannot be written. The catch only prints the trace, so the toast
                    // above appears whether or not this succeeds.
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
     * The back key starts loading an interstitial under a different ad unit from the exit item,
     * then super closes this page.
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
