/*
 * Shows one quote page and links it to its neighbours. onCreate binds the views of layout fbq50,
 * starts a banner ad load and wires every button. Next and previous start fbq51 and fbq49 as new
 * activities, so each step is pushed onto the back stack. The share button, the share menu item
 * and the wallpaper menu item each render the view qrl into an RGB_565 bitmap, then either save
 * and send it or set it as wallpaper. Five background buttons swap the ImageView drawable and text
 * color.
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

public class fbq50 extends Activity {

    Button nextb, previousb,mainmenu, share;
    /**
     * Shared by both navigation listeners; each click overwrites it just before startActivity, so
     * it only ever holds the most recent navigation intent.
     */
    Intent intent;
    Button bk1button, bk2button, bk3button, bk4button, bk5button;
    ImageView imageView;
    TextView textView;
    /**
     * Replaced by a new instance on each exit choice and each back press; nothing in this class
     * reads it after loading starts.
     */
    InterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below; without it they return null and the first
        // setOnClickListener throws NullPointerException.
        setContentView(R.layout.fbq50);

        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);

        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        mainmenu = (Button) findViewById(R.id.dots);

        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);




        //****************************************************AdView Propreties*******************************************************//////

        try {
            // Inside try so that a missing adView, which would make loadAd throw
            // NullPointerException, or any load error only prints a stack trace while the buttons
            // below still get wired.
            AdView mAdView = (AdView) findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
//****************************************************AdView Propreties*******************************************************//////
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the menu built by onCreateOptionsMenu, so this button leads to the same
                // onOptionsItemSelected cases as the system menu.
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new page opens on top and this one stays below it, so back from fbq51
                // returns here; repeated next and previous clicks keep stacking pages.
                intent = new Intent(v.getContext(), fbq51.class);
                startActivity(intent);

            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh fbq49 rather than returning to an existing one, so previous after
                // next leaves earlier copies on the stack.
                intent = new Intent(v.getContext(), fbq49.class);
                startActivity(intent);

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // qrl is the view captured as the image; it must already be laid out, because a
                // width or height of 0 makes createBitmap throw IllegalArgumentException.
                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                // RGB_565 stores 2 bytes per pixel and no alpha; a 1080 by 1920 view gives 1080 *
                // 1920 * 2 = 4,147,200 bytes, about 4 MB.
                Bitmap bitmapOrg = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmapOrg);
                // Draws the view and its children in their current state, so the background and
                // text color chosen with the bk buttons appear in the shared image.
                rootView.draw(canvas);
                // Every share adds a new image titled "title" to the gallery. insertImage returns
                // null when the insert fails, and the share then stops with a toast.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapOrg, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq50.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // insertImage returned the new image's content URI as a string; parsed here so it
                // can go into EXTRA_STREAM for the receiving app.
                Uri uri = Uri.parse(imagePath);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpg");
                // The link is built from getPackageName(), so it points to the store page of
                // whatever package id the app is built with.
                String shareBodyText="حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id="+getPackageName();
                i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                i.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(i, "شارك باستخدام"));
            }
        });


//***********************************************change page color**********************************************
        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bk button sets one drawable and a text color for contrast: bk1, bk2, bk4
                // and bk5 use black text, and only bk3 uses white.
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

//***********************************************change page color**********************************************

    }
//***************************************DOTS MENU******************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                // Captures qrl exactly as the share button does, then uses the bitmap as wallpaper
                // instead of saving it.
                View rootView2 = findViewById(R.id.qrl);
                rootView2.setDrawingCacheEnabled(true);
                Bitmap bitmapOrg2 = Bitmap.createBitmap(rootView2.getWidth(), rootView2.getHeight(), Bitmap.Config.RGB_565);
                rootView2.setDrawingCacheEnabled(false);
                Canvas canvas2 = new Canvas(bitmapOrg2);
                rootView2.draw(canvas2);

                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(this);
                try {
                    // Replaces the device wallpaper with the capture; an IOException is only
                    // printed, so the user sees the earlier toast and no failure message.
                    myWallpaperManager.setBitmap(bitmapOrg2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View rootView3 = findViewById(R.id.qrl);
                rootView3.setDrawingCacheEnabled(true);
                Bitmap bitmapOrg3 = Bitmap.createBitmap(rootView3.getWidth(), rootView3.getHeight(), Bitmap.Config.RGB_565);
                rootView3.setDrawingCacheEnabled(false);
                Canvas canvas3 = new Canvas(bitmapOrg3);
                rootView3.draw(canvas3);
                // Repeats the share button's save-and-send steps; every use adds another image
                // titled title to the gallery.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapOrg3, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq50.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returning true marks the item as handled and skips the super call at the end
                    // of the method.
                    return true;
                }
                Uri uri = Uri.parse(imagePath);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpg");
                String shareBodyText="حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id="+getPackageName();

                i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                i.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(i, "شارك باستخدام"));
                break;


            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // This needs an app that handles the market: scheme. Without one, startActivity
                // throws ActivityNotFoundException, and the store's web page opens instead.
                String url="market://details?id="+getPackageName();
                Intent i2=new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse(url));
                try {
                    startActivity(i2);
                } catch (android.content.ActivityNotFoundException e) {
                    // Fallback used only when no app took the market link; it opens the same store
                    // page over https.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                // Builds a new interstitial for the exit ad unit and starts loading it; the load
                // call returns at once.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");//اعلان بيني جديد//
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);

                // finish closes this page, moveTaskToBack sends the task to the background, and
                // System.exit(0) then ends the process, so the break and the return below are
                // never reached in this case.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;

        }
        // Reached by cases that break and by ids not in the switch; the result then comes from the
        // Activity default.
        return super.onOptionsItemSelected(item);
    }
//***************************************DOTS MENU******************************************

//*********************************************************BACK BUTON*****************************************
    @Override
    public void onBackPressed() {

        // Each back press creates and starts loading a new interstitial, then
        // super.onBackPressed() closes this page.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
        // Create ad request.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest1);
        // Returns to whatever activity is below on the back stack, for example fbq49 if that page
        // opened this one with next.
        super.onBackPressed();
    }


}
