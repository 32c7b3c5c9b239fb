/*
 * Shows one quote screen in a chain of numbered screens: the next button starts fbq61 and the
 * previous button starts fbq59. onCreate binds the views, starts a banner ad load and attaches a
 * listener to each button. Five background buttons change the image behind the quote and set a
 * matching text colour. Share and wallpaper both capture the R.id.qrl view as a bitmap at its
 * current size. The options menu, which the dots button can also open, handles exit, share,
 * wallpaper and rating.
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

public class fbq60 extends Activity {
    /**
     * All are assigned in onCreate before any listener is attached, so the listeners can rely on
     * them being set.
     */
    Button nextb, previousb,share,bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu;
    /**
     * Only holds the intent built by the latest next or previous click; nothing reads it
     * afterwards.
     */
    Intent intent;
    /**
     * A new instance is created for each exit choice or back press, replacing whatever was here.
     */
    InterstitialAd mInterstitialAd;
    TextView textView;
    /**
     * Part of qrl, so its current background decides what share and wallpaper capture.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede the lookups below, since findViewById finds nothing before a layout is
        // set.
        setContentView(R.layout.fbq60);

        nextb=(Button)findViewById(R.id.nextb);
        previousb=(Button)findViewById(R.id.previousb);
        share=(Button)findViewById(R.id.share);

        bk1button=(Button)findViewById(R.id.bk1button);
        bk2button=(Button)findViewById(R.id.bk2button);
        bk3button=(Button)findViewById(R.id.bk3button);
        bk4button=(Button)findViewById(R.id.bk4button);
        bk5button=(Button)findViewById(R.id.bk5button);

        mainmenu=(Button)findViewById(R.id.dots);

        imageView = (ImageView)findViewById(R.id.imagev1);
        textView = (TextView)findViewById(R.id.textview);

        // A missing adView or an ad library failure only prints a stack trace, letting the screen
        // open regardless.
        try {
            com.google.android.gms.ads.AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();

        }


        // Opens the same menu as onCreateOptionsMenu, giving the layout a button for it.
        mainmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new fbq61 starts on each tap, so going forward and back keeps adding screens.
                intent = new Intent(v.getContext(), fbq61.class);
                startActivity(intent);

            }
        });



        previousb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Likewise starts a new fbq59 instead of returning to an earlier one.
                intent = new Intent(v.getContext(), fbq59.class);
                startActivity(intent);




            }
        });


        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // The capture uses qrl's current size; before layout it is 0 wide or high and
                // createBitmap throws. At 2 bytes a pixel, a 720 by 1000 view gives 720*1000*2 =
                // 1,440,000 bytes.
                Bitmap b = Bitmap.createBitmap(v1.getWidth(),v1.getHeight(),Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                Canvas c = new Canvas(b);
                // Draws the background image and the quote into b, so the saved picture matches
                // the screen.
                v1.draw(c);                // put my layout on that canvas too

                // Each share inserts a fresh image into the device gallery, so repeated shares
                // pile up duplicates. insertImage returns null if the store rejects the image, and
                // the share then stops with a toast.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq60.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The string from insertImage is a content URI, turned back into a Uri for the
                // share intent.
                Uri uri = Uri.parse(imagePath);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                // Appends a store link built from getPackageName(); for a package p it ends in
                // id=p.
                shareIntent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي " + " https://play.google.com/store/apps/details?id="+
                        getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
                // The chooser asks for the target app on every share.
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));
            }
        });

        // Only bk3 switches the text to white; the other four set black, so each background is
        // paired with its own text colour.
        bk1button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk1);
                textView.setTextColor(getResources().getColor(R.color.black));
            }

        });

        bk2button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk2);
                textView.setTextColor(getResources().getColor(R.color.black));
            }

        });

        bk3button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk3);
                // White text with bk3; the colour stays until another background button is
                // pressed.
                textView.setTextColor(getResources().getColor(R.color.white));
            }

        });

        bk4button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk4);
                textView.setTextColor(getResources().getColor(R.color.black));
            }

        });

        bk5button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk5);
                textView.setTextColor(getResources().getColor(R.color.black));
            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // True makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.exit:
                Toast.makeText(fbq60.this,"EXIT",Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                // Requests a new interstitial and moves straight on to closing without waiting for
                // it to load.
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");

                AdRequest adRequestexit = new AdRequest.Builder()
                        .build();

                mInterstitialAd.loadAd(adRequestexit);

                finish();
                moveTaskToBack(true);
                // Kills the process immediately, so for exit neither the break nor the super call
                // is reached.
                System.exit(0);
                break;

            case R.id.sharemenu:
                Toast.makeText(fbq60.this,"شارك باستخدام",Toast.LENGTH_SHORT).show();
                // Repeats the share button's capture and save, including the null-path toast, but
                // returns true on failure.
                View v2 = findViewById(R.id.qrl);
                v2.setDrawingCacheEnabled(true);
                Bitmap b2 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.RGB_565);
                v2.setDrawingCacheEnabled(false);
                Canvas c2 = new Canvas(b2);
                v2.draw(c2);                // put my layout on that canvas too

                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b2, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq60.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri uri = Uri.parse(imagePath);


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                shareIntent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي " + " https://play.google.com/store/apps/details?id="+
                        getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));
                break;

            // Captures qrl the same way and hands the bitmap to WallpaperManager.
            case R.id.wallpapermenu:
                Toast.makeText(fbq60.this,"اجعلها خلفية لجهازك",Toast.LENGTH_SHORT).show();
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(v1.getWidth(),v1.getHeight(),Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                Canvas c = new Canvas(b);
                v1.draw(c);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                try {
                    wallpaperManager.setBitmap(b);
                } catch (IOException e) {
                    e.printStackTrace();

                }
                break;


            case R.id.rate:
                Toast.makeText(fbq60.this,"ضع لنا تقييم 5 نجوم من فضلك",Toast.LENGTH_SHORT).show();
                // The market link opens the store app's page for this package when such an app
                // exists.
                String url = "market://details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back requests an interstitial, then super.onBackPressed() closes this screen.
     */
    @Override
    public void onBackPressed() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequestback = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequestback);
        // Called after the ad request, it finishes this screen and shows the one below it in the
        // back stack.
        super.onBackPressed();
    }

}
