/*
 * Displays one quote page of a chained sequence. onCreate binds the layout's views, requests a
 * banner ad and wires every button. Next and previous start the neighbouring pages as new
 * activities. Five background buttons swap the backdrop and the text color. The share button and
 * the share and wallpaper menu items all render the view with id qrl into an RGB_565 bitmap. That
 * bitmap is then either stored in the gallery and sent through a chooser, or set as the device
 * wallpaper. The options menu opens from the action bar or from the dots button, and back and exit
 * each request an interstitial before leaving.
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

public class fbq23 extends Activity {
    Button nextb, previousb, share;
    ImageView imageView;
    Button bk1button, bk2button, bk3button, bk4button, bk5button, mainmenu;
    TextView textView;

    /**
     * Reassigned by both onBackPressed and the exit menu item, so each request replaces whatever
     * reference was held before.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Shared by both navigation listeners; it holds whichever page intent was built last and is
     * used only inside the click that built it.
     */
    Intent intent;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq23);
        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);
        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        // The dots button is stored as mainmenu and opens the same options menu that
        // onCreateOptionsMenu inflates.
        mainmenu = (Button) findViewById(R.id.dots);
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);



        // A missing adView or a failing load is caught and printed here, so onCreate still goes on
        // to wire all the buttons below.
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

                // Starts the next page from the clicked view's context; this activity is not
                // finished, so it stays beneath the new one.
                intent = new Intent(view.getContext(), fbq24.class);
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                intent = new Intent(view.getContext(), fbq22.class);
                startActivity(intent);
            }
        });


        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The bitmap takes qrl's current width and height, and createBitmap throws
                // IllegalArgumentException if either is zero, so the view must already be laid
                // out.
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // RGB_565 stores two bytes per pixel with no alpha, so a 1080x1920 view needs
                // 1080*1920*2 = 4,147,200 bytes and transparent areas come out opaque.
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                // Draws the view tree as currently shown, including the chosen background drawable
                // and text color, onto a Canvas backed by bm.
                v1.draw(new Canvas(bm));

                // Each share adds a new JPEG to the device gallery. insertImage returns null on
                // failure, and the share then stops with a toast.
                String str = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (str == null) {
                    Toast.makeText(fbq23.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // insertImage returns a content URI string for the new gallery entry, and
                // receiving apps read the image from that URI through EXTRA_STREAM.
                Uri uri = Uri.parse(str);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The text extra carries a store link built from getPackageName(), so it follows
                // whatever package this build is installed under.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // createChooser shows the app picker on every share instead of using a remembered
                // default handler.
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));

            }
        });


        // Each background button sets a drawable and a matching text color; bk3 is the only one
        // paired with white, while bk1, bk2, bk4 and bk5 use black.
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
        // Returning true lets the inflated menu be displayed; returning false would keep it
        // hidden.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The market scheme opens the store app directly; if no activity handles it,
            // ActivityNotFoundException triggers the fallback to the web page for the same
            // package.
            case R.id.rate:
                Toast.makeText(fbq23.this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

                String url = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Uses the same qrl capture as sharing, but hands the bitmap to
            // WallpaperManager.setBitmap. An IOException is only printed, so the toast above has
            // already appeared even when setting fails.
            case R.id.wallpapermenu:

                Toast.makeText(fbq23.this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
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
            // Repeats the share button's path; a failed gallery insert returns true, which marks
            // the item handled and skips the superclass call.
            case R.id.sharemenu:

                Toast.makeText(fbq23.this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                v1.draw(new Canvas(bm));

                String str = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (str == null) {
                    Toast.makeText(fbq23.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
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
            // Requests an interstitial, then ends right away. finish closes this activity,
            // moveTaskToBack sends the task behind others, and System.exit stops the process, so
            // this case never reaches the return below.
            case R.id.exit:
                Toast.makeText(fbq23.this, "EXIT", Toast.LENGTH_SHORT).show();

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                finish();
                moveTaskToBack(true);
                System.exit(0);
        }
        // Reached through break after rate, wallpaper and a successful share, and for any
        // unmatched item id; the base Activity normally returns false for items it does not
        // handle.
        return super.onOptionsItemSelected(item);

    }


    /**
     * Back requests a new interstitial, which replaces any earlier one in mInterstitialAd, then
     * super.onBackPressed() finishes this activity.
     */
    @Override
    public void onBackPressed() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();

    }
}
