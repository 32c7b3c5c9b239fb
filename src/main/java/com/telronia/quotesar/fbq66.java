/*
 * Shows the next quote screen in the numbered chain, working like its neighbours. onCreate sets up
 * the views, loads a banner and attaches listeners. Next starts fbq67 and previous starts fbq65.
 * The menu from R.menu.main gives rate, exit, share and wallpaper actions. Both share paths and
 * the wallpaper action capture R.id.qrl as a bitmap, which needs a laid-out, nonzero view. The
 * background buttons swap the image and the text colour but keep no state, so a newly started
 * screen begins with the layout's own look.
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
 * Holds its views in fields because the listeners built in onCreate use them long after it
 * returns.
 */
public class fbq66 extends Activity {

    Button nextb;
    Button previousb;
    Button share;
    /**
     * Overwritten with a new interstitial on every exit choice and back press.
     */
    InterstitialAd mInterstitialAd;
    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;
    Button mainmenu;

    ImageView imageView;
    TextView textView;


    /**
     * Reused by the next and previous listeners; whichever runs last leaves its target here.
     */
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the fbq66 layout; the lookups below depend on it and find nothing without it.
        setContentView(R.layout.fbq66);

        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);
        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        // The dots id is the one used for the menu button.
        mainmenu = (Button) findViewById(R.id.dots);

        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);

        // Catches every exception from finding or loading the banner and only prints it, so a
        // missing adView does not stop the screen.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //MAIN MENU
        mainmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the menu that onCreateOptionsMenu inflates, the same one the system menu
                // key would show.
                openOptionsMenu();

            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts the following screen with a bare Intent that carries no extras.
                intent = new Intent(v.getContext(), fbq67.class);

                startActivity(intent);
            }
        });
        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts fbq65 as the previous screen, again with no extras.
                intent = new Intent(v.getContext(), fbq65.class);

                startActivity(intent);
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Relies on the last layout pass: if R.id.qrl has width or height zero,
                // createBitmap throws IllegalArgumentException.
                View r1 = findViewById(R.id.qrl);
                r1.setDrawingCacheEnabled(true); // set the view to be cached
                // In RGB_565 each pixel takes 2 bytes and has no alpha, so a 720x1280 capture is
                // 720 × 1280 × 2 = 1,843,200 bytes, and transparent regions turn black.
                Bitmap bitmap = Bitmap.createBitmap(r1.getWidth(), r1.getHeight(), Bitmap.Config.RGB_565);
                r1.setDrawingCacheEnabled(false); // free up the cache
                Canvas c = new Canvas(bitmap);
                // Draws the view tree into the new bitmap through the canvas.
                r1.draw(c);
                //save to gallery
                String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                // Stops after a toast when nothing was saved, because the share needs a stored
                // image URI.
                if (url == null) {
                    Toast.makeText(fbq66.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(url);

                // Shares the saved image as EXTRA_STREAM along with a subject and a text that
                // holds a store link for this package.
                Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
                shareintent.setType("image/jpg");

                String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "حكم وأقوال بالعربية";

                shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                shareintent.putExtra(Intent.EXTRA_STREAM, uri);


                //starting share intent as chooser
                startActivity(Intent.createChooser(shareintent,"شارك باستخدام"));

            }
        });

        bk1button.setOnClickListener(new View.OnClickListener() {
            // Four of the five backgrounds pair with black text; only bk3 sets white.
            public void onClick(View v) {

                imageView.setImageResource(R.drawable.bk1);
                textView.setTextColor(getResources().getColor(R.color.black));

            }

        });

        bk2button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                imageView.setImageResource(R.drawable.bk2);
                textView.setTextColor(getResources().getColor(R.color.black));

            }

        });

        bk3button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                imageView.setImageResource(R.drawable.bk3);
                textView.setTextColor(getResources().getColor(R.color.white));

            }

        });

        bk4button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                imageView.setImageResource(R.drawable.bk4);
                textView.setTextColor(getResources().getColor(R.color.black));

            }

        });
        bk5button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                imageView.setImageResource(R.drawable.bk5);
                textView.setTextColor(getResources().getColor(R.color.black));

            }

        });







    }//ON CREATE


    /**
     * Returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Returns true directly only when a menu share fails to save; exit stops the process, and
     * every other path ends in super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

                // The market scheme opens the store app if one is installed; otherwise
                // ActivityNotFoundException is caught and the https details page opens instead.
                String url = "market://details?id=" + getPackageName();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse(url));
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                // Creates and starts loading an interstitial in the same call that then closes
                // everything.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/EXIT_AD_UNIT_ID");
                // Start loading the ad immediately
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                // finish, then moveTaskToBack, then System.exit(0), which stops the process, so
                // the break after it does not run.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;
            case R.id.sharemenu:

                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();

                // Repeats the share button's capture, save and share steps on R.id.qrl.
                View r1 = findViewById(R.id.qrl);
                r1.setDrawingCacheEnabled(true); // set the view to be cached
                Bitmap bitmap = Bitmap.createBitmap(r1.getWidth(), r1.getHeight(), Bitmap.Config.RGB_565);
                r1.setDrawingCacheEnabled(false); // free up the cache
                Canvas c = new Canvas(bitmap);
                r1.draw(c);
                //save to gallery
                String url1 = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (url1 == null) {
                    Toast.makeText(fbq66.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Marks the item as handled and skips the base class when saving fails.
                    return true;
                }
                Uri uri = Uri.parse(url1);


                Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
                shareintent.setType("image/jpg");

                String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "حكم وأقوال بالعربية";

                shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                shareintent.putExtra(Intent.EXTRA_STREAM, uri);

                //starting share intent as chooser
                startActivity(Intent.createChooser(shareintent,"شارك باستخدام"));
                break;

            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();

                // Captures R.id.qrl the same way but uses the bitmap only for the wallpaper, so
                // nothing is added to the gallery.
                View r = findViewById(R.id.qrl);
                r.setDrawingCacheEnabled(true); // set the view to be cached
                Bitmap bitmap1 = Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.RGB_565);
                r.setDrawingCacheEnabled(false); // free up the cache
                Canvas cs = new Canvas(bitmap1);
                r.draw(cs);



                WallpaperManager m =WallpaperManager.getInstance(this);
                try {
                    // setBitmap may throw IOException, which is printed and otherwise ignored.
                    m.setBitmap(bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }

        // Rate, successful share, wallpaper and unmatched items all end here, and the base class
        // supplies the result.
        return super.onOptionsItemSelected(item);

    }


    // Back loads an interstitial ad, then leaves the screen
    @Override
    public void onBackPressed() {

        // Each back press makes a new ad object and starts its request before the default handling
        // finishes this screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/BACK_AD_UNIT_ID");

        // Start loading the ad immediately
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();


    }

}
