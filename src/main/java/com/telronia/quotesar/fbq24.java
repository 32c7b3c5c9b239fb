/*
 * Shows one page in a chain of quote pages, between fbq23 before it and fbq25 after it. onCreate
 * binds the views, loads a banner ad and attaches listeners. Navigation starts neighbouring pages
 * as new activities, and the background buttons change the backdrop image and the text color.
 * Sharing and setting a wallpaper both start by drawing the qrl view into an RGB_565 bitmap. That
 * image then goes either to the gallery and a share chooser, or to WallpaperManager. The options
 * menu can be opened from the dots button as well as the action bar, and back and exit each
 * request an interstitial before leaving.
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

public class fbq24 extends Activity {
    Button nextb, previousb, share;
    ImageView imageView;
    Button bk1button, bk2button, bk3button, bk4button, bk5button, mainmenu;
    TextView textView;

    /**
     * Overwritten on each back press and on exit, so only the most recent interstitial request is
     * referenced.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Written by both navigation clicks; each click builds its own intent and starts it
     * immediately, so no earlier value is read.
     */
    Intent intent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq24);
        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);
        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        // The dots button is held in mainmenu and opens the same options menu that
        // onCreateOptionsMenu inflates.
        mainmenu = (Button) findViewById(R.id.dots);
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);



        // Any exception from a missing adView or the ad load is printed and swallowed, so the
        // listener setup that follows still runs.
        try {

            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();

        }

        mainmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openOptionsMenu();
            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Launches the following page without finishing this one, so this activity stays
                // underneath it.
                intent = new Intent(view.getContext(), fbq25.class);
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                intent = new Intent(view.getContext(), fbq23.class);
                startActivity(intent);
            }
        });


        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Bitmap size comes from qrl's current dimensions; a view not yet laid out has
                // zero width or height, and createBitmap then throws IllegalArgumentException.
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // At two bytes per pixel with no alpha channel, a 720x1280 view takes 720*1280*2 =
                // 1,843,200 bytes, and transparent pixels become opaque.
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                // Renders the visible qrl tree, with whichever background and text color were last
                // picked, into bm through the new Canvas.
                v1.draw(new Canvas(bm));

                // Every share stores another JPEG in the gallery. A failed insert returns null,
                // which stops the share with a toast.
                String str = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (str == null) {
                    Toast.makeText(fbq24.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The string from insertImage is a content URI for the stored image; it is parsed
                // so it can travel in EXTRA_STREAM to the receiving app.
                Uri uri = Uri.parse(str);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The appended link uses getPackageName(), so it points to whatever package id
                // this build runs under.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Wrapping the intent in createChooser shows the picker every time rather than
                // using a default app.
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

            }
        });


        // Each background button pairs a drawable with a text color: bk3 gets white, while bk1,
        // bk2, bk4 and bk5 get black.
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
        // Returning true is what allows the inflated menu to appear; false would suppress it.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Tries the market scheme first; when no installed activity handles it, the caught
            // ActivityNotFoundException opens the web URL for the same package instead.
            case R.id.rate:
                Toast.makeText(fbq24.this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

                String url = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Captures qrl the same way as sharing and passes the bitmap to
            // WallpaperManager.setBitmap. A failing IOException is only printed, after the toast
            // has already appeared.
            case R.id.wallpapermenu:

                Toast.makeText(fbq24.this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View v2 = findViewById(R.id.qrl);
                v2.setDrawingCacheEnabled(true);
                Bitmap bm2 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.RGB_565);
                v2.setDrawingCacheEnabled(false);
                v2.draw(new Canvas(bm2));

                WallpaperManager manager = WallpaperManager.getInstance(this);
                try {
                    manager.setBitmap(bm2);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            // Mirrors the share button, except that a failed gallery insert returns true, marking
            // the item handled and bypassing the superclass call.
            case R.id.sharemenu:

                Toast.makeText(fbq24.this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                v1.draw(new Canvas(bm));

                String str = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (str == null) {
                    Toast.makeText(fbq24.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri uri = Uri.parse(str);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));
                break;
            // Starts an interstitial request and then ends. finish closes the activity,
            // moveTaskToBack moves the task to the background, and System.exit terminates the
            // process, so the return after the switch is not reached from here.
            case R.id.exit:
                Toast.makeText(fbq24.this, "EXIT", Toast.LENGTH_SHORT).show();

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                finish();
                moveTaskToBack(true);
                System.exit(0);
        }
        // Reached after a break from rate, wallpaper or a completed share, and for any other item
        // id; the base Activity normally returns false for unhandled items.
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onBackPressed() {

        // Each back press builds and loads a fresh interstitial, dropping the previous reference,
        // then super.onBackPressed() closes this activity.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();

    }
}
