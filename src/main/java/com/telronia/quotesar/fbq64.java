/*
 * Shows the next quote screen in the chain, with buttons that step to fbq63 and fbq65, change the
 * picture behind the quote, and share the quote as an image. onCreate inflates the fbq64 layout,
 * binds the views, starts a banner ad load and installs every listener, and later handlers share
 * only the view fields plus the intent and mInterstitialAd fields. Share and wallpaper both render
 * the qrl view into an RGB_565 bitmap: share saves it to the media store and passes its URI to a
 * chooser, while wallpaper hands it to WallpaperManager.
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
 * One screen per instance. Moving forward or back starts a fresh neighbouring screen and leaves
 * this one on the back stack.
 */
public class fbq64 extends Activity {

    /**
     * Filled in once by onCreate. An id absent from the layout leaves its field null, and the
     * listener setup below then throws.
     */
    Button nextb, previousb, mainmenu, share, bk1button, bk2button, bk3button, bk4button, bk5button;
    /**
     * Reassigned on each next or previous click and used immediately after.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;
    /**
     * A new instance replaces the old one whenever exit or back is pressed.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq64);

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



        // The catch covers any banner failure, such as a null adView, by printing it, so the
        // listener setup after it still runs.
        try {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Opens the menu built by onCreateOptionsMenu, whose items onOptionsItemSelected handles.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = view.getContext();
                // Stacks fbq65 above this screen and leaves this screen in place below it.
                intent = new Intent(context, fbq65.class);
                startActivity(intent);

            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = view.getContext();
                // Starts a new fbq63 instead of returning to the one that may already sit below,
                // so the stack grows either way.
                intent = new Intent(context, fbq63.class);
                startActivity(intent);

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Render the quote layout into a bitmap and share it as an image
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // At two bytes per pixel, a 720 by 1280 view needs 720 × 1280 × 2 = 1,843,200
                // bytes. A view with zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
                        Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                // The view is drawn in its current state, including the chosen background and text
                // colour.
                v1.draw(new Canvas(bitmap));
                // Each share adds a new image to the gallery. A null result from insertImage stops
                // the share with a toast.
                String imagePath = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq64.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // insertImage gives back a content URI string for the stored image, and that URI
                // is attached as EXTRA_STREAM for the receiving app.
                Uri bmpUri = Uri.parse(imagePath);
                Intent sh = new Intent(Intent.ACTION_SEND);
                sh.setType("image/jpg");
                sh.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // getPackageName supplies the app id, so the link matches this app's own id.
                sh.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي " + " " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                sh.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(sh, "شارك باستخدام"));
            }
        });

        // All five background handlers have the same shape and vary only in the drawable and text
        // colour.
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
                // bk3 is the only choice with white text. Choosing any other background sets the
                // text back to black.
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

        // Returning true is what lets the menu appear.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that end in break go on to the superclass call at the bottom, whose value is then
        // returned.
        switch (item.getItemId()) {
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/EXIT_AD_UNIT_ID");
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
                // These run after the interstitial load starts: finish, then moveTaskToBack, then
                // System.exit(0), which ends the process before break is reached.
                this.finish();
                moveTaskToBack(true);
                System.exit(0);
                break;
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // The market URI and the web fallback below are both built from getPackageName.
                String url = "market://details?id=" + this.getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // This throws if no installed app accepts the market URI,
                // and the store's web page opens instead.
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Repeats the share button's steps. When the save fails, it returns true and never
            // reaches the superclass call.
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
                    Toast.makeText(fbq64.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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

            // Captures the qrl view the same way but sets it as the system wallpaper instead of
            // storing it.
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View v2 = findViewById(R.id.qrl);
                v2.setDrawingCacheEnabled(true);
                Bitmap bitmap1 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(),
                        Bitmap.Config.RGB_565);
                v2.setDrawingCacheEnabled(false);
                v2.draw(new Canvas(bitmap1));
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                // A failing setBitmap only prints its IOException. The toast above has already
                // appeared, and the user gets no other notice.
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
        // Back uses its own ad unit id, distinct from the exit item's, and the load starts before
        // the screen closes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/BACK_AD_UNIT_ID");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // Closes this screen and returns to whatever activity lies below it on the back stack.
        super.onBackPressed();
    }

}
