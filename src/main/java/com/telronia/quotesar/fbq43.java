/*
 * Shows one quote page in a chain of activities: next and previous buttons open fbq44 and fbq42,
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
 * Views are looked up once in onCreate and kept in fields, so the click listeners, which run
 * later, can reach them.
 */
public class fbq43 extends Activity {
    Button nextb, previousb, share;
    Button bk1button, bk2button, bk3button, bk4button, bk5button;
    Button mainmenu;
    /**
     * Used by the next and previous listeners; the share code declares its own local intent, which
     * hides this field.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;

    /**
     * Replaced with a fresh instance each time exit or back is handled; no earlier instance is
     * kept.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.fbq43);

        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);

        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);

        // The button with id dots does not navigate; its listener only opens the options menu.
        mainmenu = (Button) findViewById(R.id.dots);
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);


        //Load Banner Ad

        try {
            // If the layout has no adView, the value is null and loadAd throws
            // NullPointerException; the catch logs it, so onCreate goes on and only the banner is
            // missing.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {

            e.printStackTrace();

        }




        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the menu from code calls onCreateOptionsMenu, so this button shows the
                // same items as the action bar menu.
                openOptionsMenu();
            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new fbq44 on top of this one rather than replacing it, so pressing back
                // returns here.
                intent = new Intent(v.getContext(), fbq44.class);
                startActivity(intent);
            }
        });


        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens fbq42 as a new activity; this page stays in the back stack underneath.
                intent = new Intent(v.getContext(), fbq42.class);
                startActivity(intent);
            }
        });



        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each background button pairs an image with a text color, and the text color is
                // black for every image except one.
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
                // bk3 is the only background paired with white text.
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
                // The bitmap takes the view's current laid-out width and height; createBitmap
                // throws IllegalArgumentException if either is zero.
                qrl.setDrawingCacheEnabled(true);
                // RGB_565 has no alpha and uses two bytes per pixel, so a 1080 by 1600 view needs
                // 1080 × 1600 × 2 = 3,456,000 bytes.
                Bitmap bitmap2 = Bitmap.createBitmap(qrl.getWidth(), qrl.getHeight(), Bitmap.Config.RGB_565);
                qrl.setDrawingCacheEnabled(false);
                Canvas canvas2 = new Canvas(bitmap2);
                // Drawing the view into this canvas copies what is on screen, including the chosen
                // background and text color, into bitmap2.
                qrl.draw(canvas2);
                // insertImage saves the bitmap to the shared image store and returns its content
                // URI as a string, or null if saving fails.
                String pathofBmp2 =
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap2, "title", null);
                // On failure the user sees a short toast and the share intent is never built.
                if (pathofBmp2 == null) {
                    Toast.makeText(fbq43.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(pathofBmp2);
                // This local intent carries the saved image as EXTRA_STREAM, plus a subject and a
                // text line whose store address is built from the package name.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Wrapping the intent in a chooser asks the user to pick a target app each time.
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true is what makes the inflated menu appear.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Exit starts an interstitial request and then ends the whole process.
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                //Interstitial

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");

                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Begin loading your interstitial.
                mInterstitialAd.loadAd(adRequest);


                // finish closes this page, moveTaskToBack sends the task behind other apps, and
                // System.exit(0) ends the process, so the break below is not reached.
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
                // A market: address needs an installed store app; if none handles it,
                // ActivityNotFoundException is caught and the web page for the same package is
                // opened.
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
                // The menu share item repeats the share button's capture, save and send steps on
                // the same qrl view.
                qrlv2.setDrawingCacheEnabled(true);
                Bitmap bitmap2 = Bitmap.createBitmap(qrlv2.getWidth(), qrlv2.getHeight(), Bitmap.Config.RGB_565);
                qrlv2.setDrawingCacheEnabled(false);
                Canvas canvas2 = new Canvas(bitmap2);
                qrlv2.draw(canvas2);
                String pathofBmp2 =
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap2, "title", null);
                // Returning true here marks the item as handled and skips the super call at the
                // end of the method.
                if (pathofBmp2 == null) {
                    Toast.makeText(fbq43.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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


            // Captures qrl the same way as sharing, but passes the bitmap to WallpaperManager
            // instead of saving it.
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
                    // setBitmap may throw IOException; it is only logged, so the user sees nothing
                    // beyond the earlier toast.
                    myWallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                break;

            default:
                break;
        }

        // Every case except exit and a failed share save ends here, passing the item on to
        // Activity.
        return super.onOptionsItemSelected(item);
    }


    //load Ad Intstitial Back Press


    @Override
    public void onBackPressed() {


        {
            // Back starts loading a new interstitial each time; super.onBackPressed() below then
            // leaves this page.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            mInterstitialAd.loadAd(adRequest);
        }
        // Finishes this page as usual, returning to the page that started it.
        super.onBackPressed();
    }
}
