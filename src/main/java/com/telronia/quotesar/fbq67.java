/*
 * Shows one quote page in a chain of pages, with buttons that move to the neighbouring pages,
 * change the quote's background, and share the quote or set it as the wallpaper as an image.
 * onCreate binds the layout's views, starts a banner ad load and attaches click listeners, and all
 * later behaviour runs from those listeners, the options menu and the back key. The share button,
 * the share menu item and the wallpaper item each draw the view qrl into a new bitmap. Sharing
 * stores that bitmap in the device's image collection and sends its URI through a chooser. The
 * menu can also open the store page for rating or end the process.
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

public class fbq67 extends Activity {
    /**
     * All nine buttons are bound in onCreate; mainmenu is the view with id dots and only opens the
     * options menu.
     */
    Button share, mainmenu, nextb, previousb, bk1button, bk2button, bk3button, bk4button, bk5button;
    /**
     * Shared by both navigation listeners and rebuilt on each click, so it holds only the last
     * page Intent.
     */
    Intent intent;
    /**
     * textView and imageView are changed together by the background buttons, so the text colour
     * matches each image.
     */
    TextView textView;
    ImageView imageView;
    /**
     * A new instance replaces this one on each back press or exit selection.
     */
    InterstitialAd mInterstitialAd;



    /**
     * setContentView must run first, because findViewById searches only the current content view;
     * the fields bound here are read later by the listeners at click time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq67);
        nextb = (Button)findViewById (R.id.nextb);
        previousb = (Button)findViewById (R.id.previousb);
        share = (Button)findViewById (R.id.share);
        bk1button = (Button)findViewById (R.id.bk1button);
        bk2button = (Button)findViewById (R.id.bk2button);
        bk3button = (Button)findViewById (R.id.bk3button);
        bk4button = (Button)findViewById (R.id.bk4button);
        bk5button = (Button)findViewById (R.id.bk5button);
        mainmenu = (Button)findViewById (R.id.dots);
        imageView = (ImageView)findViewById (R.id.imagev1);
        textView = (TextView)findViewById (R.id.textview);


        // Any exception from the ad load is printed and swallowed, including a null from
        // findViewById if the layout has no adView, so onCreate still goes on to attach every
        // listener.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gives an on-screen route to the menu that onCreateOptionsMenu builds.
        mainmenu.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openOptionsMenu();
            }
        });
        // This page is not finished, so it stays under the next page and the back key returns to
        // it.
        nextb.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent (v.getContext (), fbq68.class);
                startActivity (intent);


            }
        });
        previousb.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent (v.getContext (), fbq66.class);
                startActivity (intent);


            }
        });

        share.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Render the quote layout into a bitmap and share it as an image
                View rl = findViewById (R.id.qrl);
                rl.setDrawingCacheEnabled (true);
                // RGB_565 has no alpha channel and takes 2 bytes per pixel, so a 1080 by 1500 view
                // needs about 3.2 MB. createBitmap throws IllegalArgumentException if qrl has zero
                // width or height.
                Bitmap bm = Bitmap.createBitmap (rl.getWidth (), rl.getHeight (), Bitmap.Config.RGB_565);
                rl.setDrawingCacheEnabled (false);
                Canvas canvas = new Canvas (bm);
                // draw paints qrl and its children onto the bitmap, including the chosen
                // background and text colour.
                rl.draw (canvas);

                // Every share stores another copy in the device's image collection under the title
                // "title". insertImage yields null when the store fails, and the share then stops
                // with a toast.
                String imagePath = MediaStore.Images.Media.insertImage (getContentResolver (), bm, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq67.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // insertImage returns a content URI as a string, and receivers read the image
                // through the parsed Uri.
                Uri bmpUri = Uri.parse (imagePath);
                Intent share = new Intent (Intent.ACTION_SEND);
                share.setType ("image/jpg");
                share.putExtra (Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The package name is added at run time, so the store link matches the installed
                // application ID.
                share.putExtra (Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName ());
                share.putExtra (Intent.EXTRA_STREAM, bmpUri);

                // The chooser shows the app picker on every share, even if the user has set a
                // default app for ACTION_SEND.
                startActivity (Intent.createChooser (share, "شارك باستخدام"));
            }
        });


        // Each background button sets its own image and a text colour for it; bk3 is the only one
        // that uses white.
        bk1button.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource (R.drawable.bk1);
                textView.setTextColor (getResources ().getColor (R.color.black));
            }
        });
        bk2button.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource (R.drawable.bk2);
                textView.setTextColor (getResources ().getColor (R.color.black));
            }
        });
        bk3button.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource (R.drawable.bk3);
                textView.setTextColor (getResources ().getColor (R.color.white));
            }
        });
        bk4button.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource (R.drawable.bk4);
                textView.setTextColor (getResources ().getColor (R.color.black));
            }
        });
        bk5button.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setImageResource (R.drawable.bk5);
                textView.setTextColor (getResources ().getColor (R.color.black));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be displayed.
        getMenuInflater ().inflate (R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId ();

         if (id == R.id.sharemenu) {
            Toast.makeText (this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
            // These are the same capture and share steps as the share button, so a change to one
            // must be copied to the other.
            View rl = findViewById (R.id.qrl);
            rl.setDrawingCacheEnabled (true);
            Bitmap bm = Bitmap.createBitmap (rl.getWidth (), rl.getHeight (), Bitmap.Config.RGB_565);
            rl.setDrawingCacheEnabled (false);
            Canvas canvas = new Canvas (bm);
            rl.draw (canvas);

            String imagePath = MediaStore.Images.Media.insertImage (getContentResolver (), bm, "title", null);
            if (imagePath == null) {
                Toast.makeText(fbq67.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                // Returning true marks the item as handled and skips super.
                return true;
            }
            Uri bmpUri = Uri.parse (imagePath);
            Intent share = new Intent (Intent.ACTION_SEND);
            share.setType ("image/jpg");
            share.putExtra (Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
            share.putExtra (Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName ());
            share.putExtra (Intent.EXTRA_STREAM, bmpUri);

            startActivity (Intent.createChooser (share, "شارك باستخدام"));

        } else if (id == R.id.rate) {
            Toast.makeText (this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
            // The market scheme asks an installed store app to open this app's page by package
            // name.
            String url = "market://details?id=" + getPackageName ();
            Intent i = new Intent (Intent.ACTION_VIEW);
            i.setData (Uri.parse (url));
            // Throws ActivityNotFoundException when no installed app handles market: URIs,
            // and the store's web page opens instead.
            try {
                startActivity (i);
            } catch (android.content.ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.wallpapermenu) {
            // The toast appears before the attempt, so it shows even when setBitmap fails.
            Toast.makeText (this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();

            View rl = findViewById (R.id.qrl);
            rl.setDrawingCacheEnabled (true);
            Bitmap bm = Bitmap.createBitmap (rl.getWidth (), rl.getHeight (), Bitmap.Config.RGB_565);
            rl.setDrawingCacheEnabled (false);
            Canvas canvas = new Canvas (bm);
            rl.draw (canvas);
            WallpaperManager manager = WallpaperManager.getInstance (this);
            try {
                // Replaces the device wallpaper with the captured quote; an IOException is only
                // printed and gives the user no message.
                manager.setBitmap (bm);
            } catch (IOException e) {
                e.printStackTrace ();
            }

        }else if (id == R.id.exit) {
            Toast.makeText (this, "EXIT", Toast.LENGTH_SHORT).show();
            mInterstitialAd = new InterstitialAd (this);
            mInterstitialAd.setAdUnitId ("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder ().build ();
            mInterstitialAd.loadAd (adRequest);
            // finish closes this page, moveTaskToBack sends the task behind others, and
            // System.exit(0) then stops the whole process with every page in the back stack, so
            // the return below is never reached for this item.
            finish ();
            moveTaskToBack (true);
            System.exit (0);
        }
        // Unmatched items reach this line, as do the rate, wallpaper and successful share
        // branches.
        return super.onOptionsItemSelected (item);
    }

    /**
     * Loads an interstitial, then calls super, so the back key leaves this page.
     */
    @Override
    public void onBackPressed() {
        // The load is only started, and super.onBackPressed runs right after without waiting for
        // it.
        mInterstitialAd = new InterstitialAd (this);
        mInterstitialAd.setAdUnitId ("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder ().build ();
        mInterstitialAd.loadAd (adRequest);
        super.onBackPressed();

    }

}
