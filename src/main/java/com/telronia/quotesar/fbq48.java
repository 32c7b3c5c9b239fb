/*
 * A quote page in the same sequence. Its previous and next buttons open fbq47 and fbq49. The five
 * background buttons change the image behind the quote and the quote's text colour. Share and the
 * options menu render the view qrl to a bitmap, save it through the media store and send its URI
 * to a chooser; the menu can also apply that bitmap as the wallpaper, open the store listing, or
 * end the process. A banner ad is requested during onCreate, and the back key and the exit item
 * each request an interstitial on the way out.
 */
package com.telronia.quotesar;

import android.app.Activity;
import android.app.WallpaperManager;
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

public class fbq48 extends Activity {

    /**
     * Written only by the two navigation handlers, each of which replaces it just before starting
     * the target page.
     */
    Intent intent;
    /**
     * Filled in onCreate from the fbq48 layout; the menu button is found under the id dots.
     */
    Button nextb,previousb,share,mainmenu,bk1button,bk2button,bk3button,bk4button,bk5button;
    ImageView imageView;
    TextView textView;
    /**
     * Replaced by a new instance on every back press and every exit choice.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come first; otherwise every findViewById below returns null and
        // the listener setup fails.
        setContentView(R.layout.fbq48);

        nextb = (Button)findViewById(R.id.nextb);
        previousb = (Button)findViewById(R.id.previousb);
        share = (Button)findViewById(R.id.share);
        bk1button = (Button)findViewById(R.id.bk1button);
        bk2button = (Button)findViewById(R.id.bk2button);
        bk3button = (Button)findViewById(R.id.bk3button);
        bk4button = (Button)findViewById(R.id.bk4button);
        bk5button = (Button)findViewById(R.id.bk5button);

        mainmenu = (Button)findViewById(R.id.dots);
        imageView = (ImageView)findViewById(R.id.imagev1);
        textView = (TextView)findViewById(R.id.textview);
        // Any exception in this block, a missing adView included, is logged and setup continues
        // with the buttons.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Gives access to the options menu from a button on the page, routing to the same
        // onOptionsItemSelected cases.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        // The intents carry no flags, so the target page's declared launch mode decides whether a
        // new page stacks above this one.
        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(),fbq49.class);
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(),fbq47.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws qrl as it currently looks, so the chosen background and text colour are
                // captured. A zero width or height before layout makes createBitmap throw.
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
                        Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bm);
                v1.draw(canvas);
                // insertImage returns the new image's content URI as a string, or null if the
                // media store insert fails.
                String imagePath = android.provider.MediaStore.Images.Media.insertImage(getContentResolver() , bm,"title", null);
                // On a null path the click stops after a toast, so the chooser never receives an
                // empty stream.
                if (imagePath == null) {
                    Toast.makeText(fbq48.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri =Uri.parse(imagePath);

                // The image goes in EXTRA_STREAM alongside a subject and a text line with this
                // package's store address; the chooser asks for a target app every time.
                Intent sharetext = new Intent(Intent.ACTION_SEND);
                sharetext.setType("image/jpg");
                sharetext.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                sharetext.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي "+ " https://play.google.com/store/apps/details?id=" + getPackageName());
                sharetext.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharetext,"شارك باستخدام"));

            }
        });

        // bk3 is the only background paired with white text; the other four set black. Any new
        // background button needs its colour picked the same way.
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
        // Returning true lets the inflated menu appear, which the openOptionsMenu call from the
        // dots button relies on.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that break fall through to the super call at the end. A failed share insert
        // returns true without reaching it.
        switch(item.getItemId())
        {
            // After the interstitial request, finish and moveTaskToBack run, and then System.exit
            // ends the process, so the following break is never reached.
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                // set the ad unit ID
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

                AdRequest adRequest2 = new AdRequest.Builder().build();

                // Load ads into Interstitial Ads
                mInterstitialAd.loadAd(adRequest2);

                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;

            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // The market scheme needs an installed app that handles it. Otherwise
                // startActivity throws ActivityNotFoundException,
                // and the store's web page opens instead.
                String uri = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(uri));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    // Builds the web listing from getPackageName, so it points to the same app as
                    // the market URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Same steps as the share button. A failed insert returns true so the event still
            // counts as handled.
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(),
                        Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bm);
                v1.draw(canvas);
                String imagePath = android.provider.MediaStore.Images.Media.insertImage(getContentResolver() , bm,"title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq48.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri uri1 =Uri.parse(imagePath);

                Intent sharetext = new Intent(Intent.ACTION_SEND);
                sharetext.setType("image/jpg");
                sharetext.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                sharetext.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي "+ " https://play.google.com/store/apps/details?id=" + getPackageName());
                sharetext.putExtra(Intent.EXTRA_STREAM, uri1);
                startActivity(Intent.createChooser(sharetext,"شارك باستخدام"));
                break;

            // Captures qrl like the share path, but passes the bitmap straight to WallpaperManager
            // instead of the media store. An IOException is logged only, after the toast above has
            // already been shown.
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View v1w = findViewById(R.id.qrl);
                v1w.setDrawingCacheEnabled(true);
                Bitmap bmw = Bitmap.createBitmap(v1w.getWidth(), v1w.getHeight(),
                        Bitmap.Config.RGB_565);
                v1w.setDrawingCacheEnabled(false);
                Canvas canvasw = new Canvas(bmw);
                v1w.draw(canvasw);
                WallpaperManager myWall = WallpaperManager.getInstance(this);
                try {
                    myWall.setBitmap(bmw);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                break;
        }
        // Every handled item still reaches the base implementation, and its return value becomes
        // the result.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // Back requests an interstitial here, then super.onBackPressed closes this page.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/2222222222");

        // Back uses its own unit ID, separate from the one used by the exit menu item.
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest1);
        super.onBackPressed();
    }

}
