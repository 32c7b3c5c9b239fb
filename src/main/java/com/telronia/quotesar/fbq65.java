/*
 * Shows one quote screen in a chain of numbered screens. onCreate binds the layout's buttons,
 * loads a banner ad and wires the click listeners, and the menu filled from R.menu.main offers
 * rate, exit, share and wallpaper actions. Next and previous start the neighbouring screens fbq66
 * and fbq64. The share button, the share item and the wallpaper item all draw the view R.id.qrl
 * into a bitmap, so that view must already be laid out with a nonzero size. The background buttons
 * only change imageView and textView, and nothing stores the choice.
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
 * Views are looked up once in onCreate and kept in fields so the anonymous listeners can reach
 * them later.
 */
public class fbq65 extends Activity {

    Button nextb;
    Button previousb;
    Button share;
    /**
     * A new interstitial replaces this on every exit choice and every back press, so only the
     * latest one is referenced.
     */
    InterstitialAd mInterstitialAd;
    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;
    Button mainmenu;

    ImageView imageView;
    TextView textView;


    /**
     * Shared by the next and previous listeners, and each overwrites it just before its own
     * startActivity call.
     */
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, or every lookup finds no view.
        setContentView(R.layout.fbq65);

        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);
        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        // The menu button has the id dots in the layout, not a name like the other buttons.
        mainmenu = (Button) findViewById(R.id.dots);

        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);

        // Any exception while finding or loading the banner is printed and swallowed, so the
        // screen still opens without an ad.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //MAIN MENU
        mainmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the same menu that onCreateOptionsMenu fills from R.menu.main, so these
                // buttons and the menu share one handler.
                openOptionsMenu();

            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts the next screen with no extras or flags; fbq66 reads nothing from its
                // Intent.
                intent = new Intent(v.getContext(), fbq66.class);

                startActivity(intent);
            }
        });
        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Starts the previous screen, fbq64, in the same plain way.
                intent = new Intent(v.getContext(), fbq64.class);

                startActivity(intent);
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Width and height come from the last layout pass, and createBitmap throws
                // IllegalArgumentException if either is zero, for example before the first layout.
                View r1 = findViewById(R.id.qrl);
                r1.setDrawingCacheEnabled(true); // set the view to be cached
                // RGB_565 keeps no alpha and uses 2 bytes per pixel, so a 1080x1920 view needs
                // 1080 × 1920 × 2 = 4,147,200 bytes, about 4 MB; any transparent part of the view
                // comes out black.
                Bitmap bitmap = Bitmap.createBitmap(r1.getWidth(), r1.getHeight(), Bitmap.Config.RGB_565);
                r1.setDrawingCacheEnabled(false); // free up the cache
                Canvas c = new Canvas(bitmap);
                // Renders the view and all its children into the bitmap through the canvas.
                r1.draw(c);
                //save to gallery
                String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                // Without a stored image there is nothing to attach, so the listener shows a toast
                // and stops before building the share Intent.
                if (url == null) {
                    Toast.makeText(fbq65.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(url);


                // The image goes in EXTRA_STREAM, with a subject and a text holding a store link
                // built from this app's package name.
                Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
                shareintent.setType("image/jpg");

                String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "حكم وأقوال بالعربية";

                shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                shareintent.putExtra(Intent.EXTRA_STREAM, uri);


                //starting share intent as chooser
                startActivity(Intent.createChooser(shareintent,"شارك باستخدام"));

            }
        });


        //buttons for background
        bk1button.setOnClickListener(new View.OnClickListener() {
            // bk3 is the only background that switches the text to white; bk1, bk2, bk4 and bk5
            // all set it to black.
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

    /**
     * Returning true lets the inflated menu be shown, whether opened by the dots button or by the
     * system.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Only the failed-save share path returns true directly; exit ends the process first, and
     * every other path returns what super.onOptionsItemSelected returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();

                // Tries the store app's market scheme first; if no installed app handles it,
                // startActivity throws ActivityNotFoundException and the same details page opens
                // as an https address.
                String url = "market://details?id=" + getPackageName();
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(Uri.parse(url));
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                // The interstitial gets its ad unit and starts loading in this same call, right
                // before the process is ended below.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/EXIT_AD_UNIT_ID");
                // Start loading the ad immediately
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                // finish closes this screen, moveTaskToBack sends the task to the background, and
                // System.exit(0) then stops the whole process, so the break below is never
                // reached.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;
            //share menu
            case R.id.sharemenu:

                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();

                // Same snapshot, save and share steps as the share button, under the same
                // nonzero-size rule for R.id.qrl.
                View r1 = findViewById(R.id.qrl);
                r1.setDrawingCacheEnabled(true); // set the view to be cached
                Bitmap bitmap = Bitmap.createBitmap(r1.getWidth(), r1.getHeight(), Bitmap.Config.RGB_565);
                r1.setDrawingCacheEnabled(false); // free up the cache
                Canvas c = new Canvas(bitmap);
                r1.draw(c);
                //save to gallery
                String url1 = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                // Returning true here marks the item as handled without calling the base class.
                if (url1 == null) {
                    Toast.makeText(fbq65.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri uri = Uri.parse(url1);


                Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
                shareintent.setType("image/jpg");

                String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "حكم وأقوال بالعربية";

                shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                shareintent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                shareintent.putExtra(Intent.EXTRA_STREAM, uri);

                //starting share intent as chooser
                startActivity(Intent.createChooser(shareintent,"شارك باستخدام"));
                break;

            //wallpaper Manager
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();

                // Snapshot of R.id.qrl taken the same way, then handed straight to the system
                // wallpaper without being saved to the gallery.
                View r = findViewById(R.id.qrl);
                r.setDrawingCacheEnabled(true); // set the view to be cached
                Bitmap bitmap1 = Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.RGB_565);
                r.setDrawingCacheEnabled(false); // free up the cache
                Canvas cs = new Canvas(bitmap1);
                r.draw(cs);

                WallpaperManager m = WallpaperManager.getInstance(this);
                try {
                    // setBitmap may throw IOException; it is only printed, so a failed change
                    // shows nothing beyond the toast above.
                    m.setBitmap(bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

        // Reached after rate, a successful share, wallpaper and unknown items, and the base class
        // decides the returned value.
        return super.onOptionsItemSelected(item);

    }


    // Back loads an interstitial ad, then leaves the screen
    @Override
    public void onBackPressed() {

        // Each press makes a fresh ad object and requests an ad before the default back handling
        // runs.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/BACK_AD_UNIT_ID");

        // Start loading the ad immediately
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();
    }


}
