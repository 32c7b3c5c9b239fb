/*
 * Shows one quote page with a background image and text, with buttons to step to the neighbouring
 * pages fbq18 and fbq16, to pick one of five backgrounds, and to share the page. onCreate sets the
 * layout, starts a banner ad load, looks up the views and attaches all click listeners. Sharing,
 * from the button or the menu, and setting the wallpaper both draw the view with id qrl into a
 * fresh bitmap, so the result reflects the background and text color picked at that moment. The
 * dots button opens the same options menu that onOptionsItemSelected handles.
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

public class fbq17 extends Activity {
    /**
     * Looked up once in onCreate and used afterwards only inside the listeners attached there.
     */
    Button bk1button, bk2button, bk3button, bk4button, bk5button;
    Button nextb, previousb;
    Button mainmenu;
    ImageView imageView;
    TextView textView;
    Button share;
    /**
     * Holds only the interstitial made by the latest exit or back press.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Reused by the next and previous listeners, each of which assigns a new intent before
     * starting it.
     */
    Intent intent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, because findViewById searches the content view set
        // here.
        setContentView(R.layout.fbq17);

        // If the banner view is missing or loading throws, the exception is printed and setup
        // carries on.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //bt init
        nextb = (Button)findViewById(R.id.nextb);
        previousb = (Button)findViewById(R.id.previousb);
        share=(Button)findViewById(R.id.share);
        bk1button = (Button)findViewById(R.id.bk1button);
        bk2button = (Button)findViewById(R.id.bk2button);
        bk3button = (Button)findViewById(R.id.bk3button);
        bk4button = (Button)findViewById(R.id.bk4button);
        bk5button = (Button)findViewById(R.id.bk5button);
        mainmenu = (Button) findViewById(R.id.dots);


        imageView = (ImageView)findViewById(R.id.imagev1);



        textView = (TextView)findViewById(R.id.textview);




        // openOptionsMenu shows the menu inflated in onCreateOptionsMenu, so the dots button and
        // the system menu lead to the same items.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the next page without finishing this one, which therefore stays beneath
                // it.
                intent = new Intent (v.getContext(), fbq18.class);
                startActivity(intent);
            }
        });


        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts fbq16 as a new activity rather than returning to an earlier one.
                intent = new Intent (v.getContext(), fbq16.class);
                startActivity(intent);
            }
        });






        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //screenshot-share
                View v1 = findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // Sized from qrl's current width and height at 2 bytes per pixel with no alpha
                // channel, so a 720 by 900 view takes 1,296,000 bytes; zero width or height, as
                // before layout, makes createBitmap throw.
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                // draw paints qrl and its children onto the canvas that writes into bm.
                v1.draw(new Canvas(bm));
                // Each tap writes one more image to the media store; a null from insertImage stops
                // the share with a toast.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq17.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The string returned by insertImage is a content URI, parsed here for the stream
                // extra.
                Uri imageUri = Uri.parse(imagePath);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpg");
                i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The store link is built from getPackageName and so always names the running
                // package.
                i.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                i.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The chooser makes the user pick a target on every share.
                startActivity(Intent.createChooser(i, "شارك باستخدام"));
            }
        });


        // Each of the five buttons sets its own drawable and a matching text color; only bk3 sets
        // white text, all others set black.
        bk1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk1);
                textView.setTextColor(getResources().getColor(R.color.black));
            };
        });

        bk2button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk2);
                textView.setTextColor(getResources().getColor(R.color.black));
            };
        });

        bk3button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk3);
                textView.setTextColor(getResources().getColor(R.color.white));
            };
        });


        bk4button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk4);
                textView.setTextColor(getResources().getColor(R.color.black));
            };
        });



        bk5button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageView.setImageResource(R.drawable.bk5);
                textView.setTextColor(getResources().getColor(R.color.black));
            };
        });
    }






    //menu handler
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated main menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch(item.getItemId()){
            // Needs an app that handles the market scheme, otherwise startActivity throws and
            // the store's web page opens instead.
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // Both this market URI and the web fallback are built from the package name, so
                // either route opens the same listing.
                String url="market://details?id=" + this.getPackageName();
                Intent rate_intent=new Intent(Intent.ACTION_VIEW);
                rate_intent.setData(Uri.parse(url));
                try {
                    startActivity(rate_intent);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Does the same capture and share as the share button; a failed insert returns true
            // straight away and skips super.
            case R.id.sharemenu:
                    Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                    //screen shot-share
                    View v1 = findViewById(R.id.qrl);
                    v1.setDrawingCacheEnabled(true);
                    Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                    v1.setDrawingCacheEnabled(false);
                    v1.draw(new Canvas(bm));
                    String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                    if (imagePath == null) {
                        Toast.makeText(fbq17.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    Uri imageUri = Uri.parse(imagePath);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("image/jpg");
                    i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                    i.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    i.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(i, "شارك باستخدام"));

                    break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                // Creates an interstitial and starts its load, then finishes, moves the task to
                // the back and calls System.exit(0), which ends the process, so nothing after it
                // in this method runs.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;


            case R.id.wallpapermenu:
                 Toast.makeText(this,"اجعلها خلفية لجهازك",Toast.LENGTH_SHORT).show();
                 // Same capture as sharing; setBitmap applies it as the system wallpaper, needs
                 // the SET_WALLPAPER permission, and any IOException is printed and ignored.
                 View v2 = findViewById(R.id.qrl);
                 v2.setDrawingCacheEnabled(true);
                 Bitmap bm1 = Bitmap.createBitmap(v2.getWidth(),v2.getHeight(),Bitmap.Config.RGB_565);
                        v2.setDrawingCacheEnabled(false);
                        v2.draw(new Canvas(bm1));
                WallpaperManager wpm = WallpaperManager.getInstance(fbq17.this);
                try {
                    wpm.setBitmap(bm1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }

        // Reached after every break; super supplies the return value whether or not the item was
        // handled above.
        return super.onOptionsItemSelected(item);

    }




    /**
     * Back starts loading an ad, then super closes this page.
     */
    @Override
    public void onBackPressed() {
        // A new interstitial replaces any earlier one on every press, with an ad unit string that
        // differs from the one used by the exit item.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        super.onBackPressed();
    }
    
}
