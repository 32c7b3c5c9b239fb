/*
 * Shows one quote page in a chain of activities: next and previous buttons open fbq45 and fbq43,
 * five buttons swap the background image and text color, and the share button or menu items
 * capture the view qrl as a bitmap. That bitmap is either stored through MediaStore and offered in
 * a share chooser, or set as the device wallpaper. The dots button opens the options menu, whose
 * items also exit the app or open the store page for rating. A banner ad loads in onCreate, and
 * back or exit starts loading an interstitial before leaving the page.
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
 * Views are found once in onCreate and kept in fields so that listeners created there can use them
 * when clicked.
 */
public class fbq44 extends Activity {
    Button nextb, previousb, share;
    Button bk1button, bk2button, bk3button, bk4button, bk5button;
    /**
     * Used by the next and previous listeners; the share code declares its own local intent, which
     * hides this field.
     */
    Intent intent;
    Button mainmenu;
    ImageView imageView;
    TextView textView;
    //Interstitial

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.fbq44);

        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);

        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);

        // The dots button only opens the options menu; it does not navigate.
        mainmenu = (Button) findViewById(R.id.dots);
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);

        //Load Banner Ad

        try {
            // If the layout lacks an adView, the cast value is null and loadAd throws; the catch
            // logs this so the rest of onCreate still runs.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } catch (Exception e) {

            e.printStackTrace();

        }



        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Calls onCreateOptionsMenu, so the button shows the same items as the action bar
                // menu.
                openOptionsMenu();
            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new fbq45 on top of this page rather than replacing it; back returns
                // here.
                intent = new Intent(v.getContext(), fbq45.class);
                startActivity(intent);
            }
        });


        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens a new fbq43 instance instead of going back to an existing one, so the back
                // stack grows with each press.
                intent = new Intent(v.getContext(), fbq43.class);
                startActivity(intent);
            }
        });



        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each background button sets one image and one text color; only bk3 pairs its
                // image with white text.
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


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Share
                View qrl = findViewById(R.id.qrl);
                // The capture uses the view's current width and height; if either is still zero,
                // createBitmap throws IllegalArgumentException.
                qrl.setDrawingCacheEnabled(true);
                // RGB_565 stores two bytes per pixel with no alpha, so a 720 by 1280 view needs
                // 720 × 1280 × 2 = 1,843,200 bytes.
                Bitmap bitmap2 = Bitmap.createBitmap(qrl.getWidth(), qrl.getHeight(), Bitmap.Config.RGB_565);
                qrl.setDrawingCacheEnabled(false);
                Canvas canvas2 = new Canvas(bitmap2);
                // Drawing into the canvas copies the visible quote, with its chosen background and
                // text color, into the bitmap.
                qrl.draw(canvas2);
                // insertImage returns a content URI string for the saved picture, or null if the
                // store refuses it.
                String pathofBmp2 =
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap2, "title", null);
                // On null a toast is shown and the listener returns before any intent is built.
                if (pathofBmp2 == null) {
                    Toast.makeText(fbq44.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(pathofBmp2);
                // The local intent attaches the image URI as EXTRA_STREAM, with a subject and a
                // text line whose store address is built from getPackageName().
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser asks the user for a target app on every share.
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));


            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Exit starts loading an interstitial and then stops the process.
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                //Interstitial

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");

                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Begin loading your interstitial.
                mInterstitialAd.loadAd(adRequest);


                // finish ends this page, moveTaskToBack hides the task, and System.exit(0) ends
                // the process, so the break is not reached.
                super.finish();
                moveTaskToBack(true);
                System.exit(0);

                break;

            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                final String appName = getPackageName();
//Rate app
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + appName));
                // With no app to handle market: addresses, ActivityNotFoundException is caught and
                // the same package's web page is opened.
                try {
                    startActivity(viewIntent);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;

            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();

                //Share

                View qrlv2 = findViewById(R.id.qrl);
                // The menu share item repeats the share button's steps on the same qrl view.
                qrlv2.setDrawingCacheEnabled(true);
                Bitmap bitmap2 = Bitmap.createBitmap(qrlv2.getWidth(), qrlv2.getHeight(), Bitmap.Config.RGB_565);
                qrlv2.setDrawingCacheEnabled(false);
                Canvas canvas2 = new Canvas(bitmap2);
                qrlv2.draw(canvas2);
                String pathofBmp2 =
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap2, "title", null);
                // Returning true marks the item handled and bypasses the super call at the end of
                // the method.
                if (pathofBmp2 == null) {
                    Toast.makeText(fbq44.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri uri2 = Uri.parse(pathofBmp2);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, uri2);
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));

                break;


            // The same capture is used for the wallpaper, which goes to WallpaperManager instead
            // of the image store.
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                //Wallpaper
                View qrlv = findViewById(R.id.qrl);
                qrlv.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(qrlv.getWidth(), qrlv.getHeight(), Bitmap.Config.RGB_565);
                qrlv.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmap);
                qrlv.draw(canvas);

                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                try {
                    // An IOException from setBitmap is only logged; no message tells the user it
                    // failed.
                    myWallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                break;

            default:
                break;
        }

        // Each case except exit and a failed share save ends here and hands the item on to
        // Activity.
        return super.onOptionsItemSelected(item);
    }

    //load Ad Intstitial Back Press


    @Override
    public void onBackPressed() {


        {
            // Back begins loading a new interstitial; super.onBackPressed() below then leaves
            // this page.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            mInterstitialAd.loadAd(adRequest);
        }
        // Finishes this page as usual, returning to whichever page started it.
        super.onBackPressed();
    }
}
