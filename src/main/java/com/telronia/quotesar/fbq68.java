/*
 * Shows the quote page that sits between fbq67 and fbq69, using the same layout pattern and
 * behaviour as its neighbours. onCreate binds the views of layout fbq68, starts a banner ad and
 * wires the listeners, and everything after that is driven by clicks, the options menu and the
 * back key. Three actions draw the view qrl into a bitmap: the share button, the share menu item
 * and the wallpaper menu item. A shared bitmap goes into the device's image collection, and its
 * URI goes out through a chooser. The menu also opens the store listing and can end the process.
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

public class fbq68 extends Activity {
    /**
     * Every button is looked up in onCreate; mainmenu maps to the view with id dots and only opens
     * the options menu.
     */
    Button share, mainmenu, nextb, previousb, bk1button, bk2button, bk3button, bk4button, bk5button;
    /**
     * Reused by the next and previous listeners and overwritten each time either is clicked.
     */
    Intent intent;
    /**
     * Recoloured by the background buttons so the text matches whichever image is shown in
     * imageView.
     */
    TextView textView;
    ImageView imageView;
    /**
     * Replaced by a new object on each back press or exit selection.
     */
    InterstitialAd mInterstitialAd;



    /**
     * findViewById only works after setContentView, so the order here matters; the listeners read
     * the bound fields later, when a click happens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq68);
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


        // Catching Exception keeps a failed ad load, or a missing adView giving a null view, from
        // stopping the listener setup below.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the same menu that onCreateOptionsMenu inflates.
        mainmenu.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openOptionsMenu();
            }
        });
        // This page stays on the back stack under fbq69 because it is not finished.
        nextb.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent (v.getContext (), fbq69.class);
                startActivity (intent);


            }
        });
        // Opens fbq67 as a new page on top of this one, not by returning to an existing instance.
        previousb.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent (v.getContext (), fbq67.class);
                startActivity (intent);


            }
        });

        share.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Render the quote layout into a bitmap and share it as an image
                View rl = findViewById (R.id.qrl);
                rl.setDrawingCacheEnabled (true);
                // RGB_565 keeps no alpha and uses 2 bytes per pixel, so a 720 by 1000 view needs
                // 1,440,000 bytes. A zero width or height makes createBitmap throw
                // IllegalArgumentException.
                Bitmap bm = Bitmap.createBitmap (rl.getWidth (), rl.getHeight (), Bitmap.Config.RGB_565);
                rl.setDrawingCacheEnabled (false);
                Canvas canvas = new Canvas (bm);
                // Paints qrl and its children, with the current background and text colour, onto
                // the bitmap.
                rl.draw (canvas);

                // Each share inserts a new image titled "title" into the device's image
                // collection. A failed insert returns null, which stops the share with a toast.
                String imagePath = MediaStore.Images.Media.insertImage (getContentResolver (), bm, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq68.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The string from insertImage is a content URI, and parsing it gives the Uri
                // placed in EXTRA_STREAM.
                Uri bmpUri = Uri.parse (imagePath);
                Intent share = new Intent (Intent.ACTION_SEND);
                share.setType ("image/jpg");
                share.putExtra (Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // getPackageName makes the store link follow the installed application ID.
                share.putExtra (Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName ());
                share.putExtra (Intent.EXTRA_STREAM, bmpUri);

                // Wrapping the Intent in a chooser shows the app picker each time, regardless of
                // any default app.
                startActivity (Intent.createChooser (share, "شارك باستخدام"));
            }
        });


        // Each background button sets its own image and a text colour for it; only bk3 switches
        // the text to white.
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
        // Returning true lets the menu be shown.
        getMenuInflater ().inflate (R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch handles one menu id; the failed share returns early, and exit ends the
        // process before the final return.
        int id = item.getItemId ();

         if (id == R.id.sharemenu) {
            Toast.makeText (this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
            // This repeats the share button's capture and share steps, so any change there must be
            // repeated here.
            View rl = findViewById (R.id.qrl);
            rl.setDrawingCacheEnabled (true);
            Bitmap bm = Bitmap.createBitmap (rl.getWidth (), rl.getHeight (), Bitmap.Config.RGB_565);
            rl.setDrawingCacheEnabled (false);
            Canvas canvas = new Canvas (bm);
            rl.draw (canvas);

            String imagePath = MediaStore.Images.Media.insertImage (getContentResolver (), bm, "title", null);
            if (imagePath == null) {
                Toast.makeText(fbq68.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                // True means the item is handled, so super is not called.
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
            // The market URI lets an installed store app open this package's listing directly.
            String url = "market://details?id=" + getPackageName ();
            Intent i = new Intent (Intent.ACTION_VIEW);
            i.setData (Uri.parse (url));
            // Throws ActivityNotFoundException if no app on the device handles market: URIs,
            // and the store's web page opens instead.
            try {
                startActivity (i);
            } catch (android.content.ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.wallpapermenu) {
            // The toast is shown before setBitmap is tried, so it appears even if that call fails.
            Toast.makeText (this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();

            View rl = findViewById (R.id.qrl);
            rl.setDrawingCacheEnabled (true);
            Bitmap bm = Bitmap.createBitmap (rl.getWidth (), rl.getHeight (), Bitmap.Config.RGB_565);
            rl.setDrawingCacheEnabled (false);
            Canvas canvas = new Canvas (bm);
            rl.draw (canvas);
            WallpaperManager manager = WallpaperManager.getInstance (this);
            try {
                // The captured quote becomes the device wallpaper; an IOException is printed and
                // the user is not told.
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
            // After finish and moveTaskToBack, System.exit(0) ends the whole process with all
            // pages in the back stack, so this branch never reaches the return below.
            finish ();
            moveTaskToBack (true);
            System.exit (0);
        }
        // Reached by unmatched items and by the rate, wallpaper and successful share branches.
        return super.onOptionsItemSelected (item);
    }

    /**
     * Loads an interstitial, then calls super, so pressing back finishes this page.
     */
    @Override
    public void onBackPressed() {
        // Only starts the load; super.onBackPressed follows at once without waiting for it.
        mInterstitialAd = new InterstitialAd (this);
        mInterstitialAd.setAdUnitId ("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder ().build ();
        mInterstitialAd.loadAd (adRequest);
        super.onBackPressed();

    }

}
