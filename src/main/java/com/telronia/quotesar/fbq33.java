/*
 * One page in a chain of quote screens; next opens fbq34 and previous opens fbq32. The user can
 * also change the background, share the page as an image or set it as wallpaper. onCreate inflates
 * the layout, binds the views, requests a banner ad and attaches listeners that read the bound
 * fields. Sharing and wallpaper both draw the qrl view into a bitmap: sharing inserts it into the
 * image store and sends it through a chooser, and wallpaper passes it to the system. The options
 * menu, opened by the dots button, also offers a store link and exit.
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

public class fbq33 extends Activity {
    /**
     * Filled in onCreate once the layout is set; the background listeners read imageView and
     * textView later, when clicked.
     */
    Button nextb;
    Button previousb;
    Button share;

    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;

    Button mainmenu;

    ImageView imageView;

    TextView textView;

    /**
     * Reused by both navigation listeners and overwritten on each click, so only the last target
     * is kept.
     */
    Intent intent;

    /**
     * Replaced on every exit or back press; earlier instances are dropped.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because findViewById returns null until the layout exists.
        setContentView(R.layout.fbq33);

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

        // A null adView or any error thrown by the ads SDK is caught and logged here, so the
        // listeners below are still attached.
        try {
            AdView adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });
        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens fbq34 on top of this activity, which is not finished.
                intent = new Intent(v.getContext(), fbq34.class);
                startActivity(intent);
            }
        });
        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(), fbq32.class);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap matches the view's laid-out size, for example a 1080x1920 view gives
                // a 1080x1920 RGB_565 bitmap. A zero width or height makes createBitmap throw, so
                // the view must already be measured.
                View view = findViewById(R.id.qrl);
                view.setDrawingCacheEnabled(true);
                Bitmap bit = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

                view.setDrawingCacheEnabled(false);
                Canvas c = new Canvas(bit);
                // draw() paints the view and its children onto the canvas, which fills the bitmap.
                view.draw(c);

                // Returns the stored image's URI as a string, or null if the insert fails. Null
                // ends the handler after a toast, with nothing shared.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bit, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq33.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri bmpUri = Uri.parse(imagePath);
                Intent share = new Intent(Intent.ACTION_SEND);
                // The image type limits the chooser to apps that accept images. The stream extra
                // carries the stored image, and the text extra links to this package's store page.
                share.setType("image/jpg");
                share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, bmpUri);

                startActivity(Intent.createChooser(share, "شارك باستخدام"));

            }
        });
        // bk3 is the only background that switches the text to white; bk1, bk2, bk4 and bk5 set it
        // to black.
        bk1button.setOnClickListener(new View.OnClickListener() {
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
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases for R.menu.main items. Each break leads to the superclass call, whose result is
        // returned.
        switch (item.getItemId()) {
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                final String appPackageName = getPackageName();
                // The market: scheme is tried first. If no app handles it,
                // ActivityNotFoundException is caught and the https details page is opened
                // instead.
                String url = "market://details?id=" + appPackageName;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                // Repeats the share button's capture and send. On a failed insert it returns true
                // immediately and skips the superclass call.
                View view = findViewById(R.id.qrl);
                view.setDrawingCacheEnabled(true);
                Bitmap bit = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

                view.setDrawingCacheEnabled(false);
                Canvas c = new Canvas(bit);
                view.draw(c);

                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bit, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq33.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri bmpUri = Uri.parse(imagePath);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpg");
                share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, bmpUri);

                startActivity(Intent.createChooser(share, "شارك باستخدام"));
                break;
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                // The rendered bitmap goes to WallpaperManager.setBitmap. An IOException is only
                // logged, so the user sees just the earlier toast.
                View v = findViewById(R.id.qrl);
                v.setDrawingCacheEnabled(true);

                Bitmap bitMapImage = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
                v.setDrawingCacheEnabled(false);

                Canvas cv = new Canvas(bitMapImage);
                v.draw(cv);
                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(this);

                try {
                    myWallpaperManager.setBitmap(bitMapImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                // Starts loading an interstitial, then finishes, moves the task to the back and
                // ends the process with System.exit(0).
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequestI = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestI);
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Uses a different ad unit than the exit item, then lets the default back handling finish
        // this activity.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequestI = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestI);
        super.onBackPressed();

    }
}
