/*
 * Shows one quote screen in a chain of screens. Its buttons step to the neighbouring screens fbq62
 * and fbq64, swap the picture behind the quote, and share the quote as an image. onCreate binds
 * the views from the fbq63 layout, starts a banner ad load and attaches every click listener, and
 * the handlers share state only through the view fields and the intent and mInterstitialAd fields.
 * Sharing and setting the wallpaper both draw the qrl view into an RGB_565 bitmap: sharing saves
 * it to the media store and sends its URI through a chooser, while the wallpaper path passes it to
 * WallpaperManager.
 */
package com.telronia.quotesar;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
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
 * Each instance is a single screen. Next and previous start new instances of the neighbouring
 * screens instead of finishing this one, so every step adds to the back stack.
 */
public class fbq63 extends Activity {

    /**
     * Bound once in onCreate. If an id is missing from the layout, findViewById returns null and
     * the matching setOnClickListener call throws.
     */
    Button nextb, previousb, mainmenu, share, bk1button, bk2button, bk3button, bk4button, bk5button;
    /**
     * Overwritten by each next or previous click and read only right after it is set.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;
    /**
     * Replaced with a new instance on every exit or back press, and no earlier instance is kept.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq63);

        nextb = findViewById(R.id.nextb);
        previousb = findViewById(R.id.previousb);
        share =  findViewById(R.id.share);
        bk1button =  findViewById(R.id.bk1button);
        bk2button =  findViewById(R.id.bk2button);
        bk3button =  findViewById(R.id.bk3button);
        bk4button =  findViewById(R.id.bk4button);
        bk5button =  findViewById(R.id.bk5button);
        mainmenu = findViewById(R.id.dots);
        imageView = findViewById(R.id.imagev1);
        textView = findViewById(R.id.textview);



        // Any exception from the banner setup, including a missing adView, is printed and
        // swallowed, so onCreate still goes on to attach the listeners.
        try {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the menu that onCreateOptionsMenu inflates and onOptionsItemSelected handles.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = view.getContext();
                // Starts fbq64 on top of this screen, which stays on the back stack underneath it.
                intent = new Intent(context, fbq64.class);
                startActivity(intent);

            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = view.getContext();
                // Opens a new fbq62 rather than returning to an existing one, so the back stack
                // grows in this direction too.
                intent = new Intent(context, fbq62.class);
                startActivity(intent);

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Render the quote layout into a bitmap and share it as an image
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // RGB_565 stores two bytes per pixel and no alpha, so a 1080 by 1920 view takes
                // 1080 × 1920 × 2 = 4,147,200 bytes. createBitmap throws if the width or height is
                // zero, as it is before layout.
                Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
                        Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                // draw paints the view as it is now, so the background and text colour picked with
                // the bk buttons appear in the shared image.
                v1.draw(new Canvas(bitmap));
                // Every share stores a new copy of the image in the gallery. insertImage returns
                // null when the insert fails, and the share then stops with a toast.
                String imagePath = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq63.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // insertImage returns the new gallery entry as a content URI string, which goes
                // into EXTRA_STREAM so the receiving app can read the image.
                Uri bmpUri = Uri.parse(imagePath);
                Intent sh = new Intent(Intent.ACTION_SEND);
                sh.setType("image/jpg");
                sh.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The store link is built from getPackageName, so it always points at this app's
                // own id.
                sh.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي " + " " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                sh.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(sh, "شارك باستخدام"));
            }
        });

        // The five background buttons differ only in the drawable they set and the text colour
        // they choose.
        bk1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk1);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });

        bk2button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk2);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });

        bk3button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk3);
                // Only bk3 turns the text white. The other four set it to black, so picking any of
                // them after bk3 restores black text.
                textView.setTextColor(getResources().getColor(R.color.white));

            }

        });

        bk4button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk4);
                textView.setTextColor(getResources().getColor(R.color.black));

            }

        });
        bk5button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk5);
                textView.setTextColor(getResources().getColor(R.color.black));

            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true makes the inflated menu show.
        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case that reaches break falls through to the superclass call at the end, so that
        // call's result is returned for these items too.
        switch (item.getItemId()) {
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/EXIT_AD_UNIT_ID");
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
                // The interstitial load above starts just before finish, moveTaskToBack and
                // System.exit(0) run in that order. System.exit ends the whole process, so nothing
                // after it in this case runs.
                this.finish();
                moveTaskToBack(true);
                System.exit(0);
                break;
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // Both the market URI and the web fallback below use getPackageName, so both lead
                // to this app's own listing.
                String url = "market://details?id=" + this.getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // This relies on an installed app that handles market URIs. Without one,
                // startActivity throws, and the store's web page opens instead.
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Repeats the share button's capture-and-send steps. On a failed save it returns true
            // here, so the superclass call is skipped.
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
                        Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                v1.draw(new Canvas(bitmap));
                String imagePath = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq63.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri bmpUri = Uri.parse(imagePath);
                Intent sh = new Intent(Intent.ACTION_SEND);
                sh.setType("image/jpg");
                sh.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                sh.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي " + " " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                sh.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(sh, "شارك باستخدام"));
                break;

            // Draws the qrl view the same way and makes it the system wallpaper, without saving
            // anything to the gallery.
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View v2 = findViewById(R.id.qrl);
                v2.setDrawingCacheEnabled(true);
                Bitmap bitmap1 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(),
                        Bitmap.Config.RGB_565);
                v2.setDrawingCacheEnabled(false);
                v2.draw(new Canvas(bitmap1));
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                // An IOException from setBitmap is only printed. The toast above has already been
                // shown, and no failure message follows.
                try {
                    myWallpaperManager.setBitmap(bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Back loads an interstitial ad, then the screen is closed
    @Override
    public void onBackPressed() {
        // Back uses its own ad unit id, separate from the exit item's, and starts the load before
        // the screen closes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/BACK_AD_UNIT_ID");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // super.onBackPressed finishes this screen and shows whichever activity sits beneath it on
        // the back stack.
        super.onBackPressed();

    }

}
