/*
 * Runs the quote page from layout fbq15, which sits between fbq14 and fbq16. onCreate requests the
 * banner first, then binds the buttons, image and text views that every listener and menu case
 * reads. The share button and the share menu item draw qrl into a new bitmap, save it to the media
 * store and pass its URI to a send chooser. The wallpaper item draws the same way but hands the
 * bitmap to WallpaperManager. The background buttons swap the image and text colour as a pair, and
 * exit and back each request an interstitial through the mInterstitialAd field before closing.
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
 * Screen built from layout fbq15, with five background choices, screenshot sharing, a wallpaper
 * option and buttons stepping to fbq14 and fbq16.
 */
public class fbq15 extends Activity {
    /**
     * Each of these five backdrop buttons is wired in onCreate to one drawable and one text
     * colour.
     */
    Button bk1button, bk2button, bk3button, bk4button, bk5button;
    Button nextb, previousb;
    Button mainmenu;
    ImageView imageView;
    TextView textView;
    Button share;
    /**
     * This is rebuilt on every exit or back press, and earlier instances are simply replaced.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Both arrow listeners write this field, and nothing else reads it.
     */
    Intent intent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, including the adView lookup in
        // the try block.
        setContentView(R.layout.fbq15);


       // Any failure here, such as a missing or mistyped adView, is only logged, so the page still
       // opens without a banner.
       try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd is asynchronous, so onCreate goes on to the button setup without waiting.
        mAdView.loadAd(adRequest);
    } catch (Exception e) {
        // printStackTrace writes only to the log, and the user sees no message.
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
        // The cast requires the dots view to be a Button; a different widget type under this id
        // would throw ClassCastException.
        mainmenu = (Button) findViewById(R.id.dots);


        imageView = (ImageView)findViewById(R.id.imagev1);



        textView = (TextView)findViewById(R.id.textview);




        // Opens the menu built in onCreateOptionsMenu, so its items behave exactly like the
        // overflow menu.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });


        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap pushes a new instance without finishing this one, so the back stack
                // grows with every step.
                intent = new Intent (v.getContext(), fbq16.class);
                startActivity(intent);
            }
        });


        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous opens a new fbq14 on top of this page instead of finishing back to an
                // earlier one.
                intent = new Intent (v.getContext(), fbq14.class);
                startActivity(intent);
            }
        });






        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //screenshot-share
                View v1 = findViewById(R.id.qrl);
                // The capture needs qrl laid out; a zero width or height makes createBitmap throw.
                v1.setDrawingCacheEnabled(true);
                // RGB_565 keeps no alpha and uses 2 bytes per pixel, e.g. 1080x1920 gives
                // 4,147,200 bytes.
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                // The cache is switched off again before the draw, so the bitmap is filled only by
                // draw on the new canvas.
                v1.setDrawingCacheEnabled(false);
                // draw renders qrl with its current backdrop and text colour into bm, so the
                // shared image matches what the user sees.
                v1.draw(new Canvas(bm));
                // Every share adds a new image to the shared media store; insertImage returns null
                // if the insert fails, and the share then stops with a toast.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq15.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The returned string is a content URI, so receiving apps read the image through
                // the resolver.
                Uri imageUri = Uri.parse(imagePath);
                Intent i = new Intent(Intent.ACTION_SEND);
                // Receivers see the stream as JPEG, whatever format the store chose.
                i.setType("image/jpg");
                i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // The package name is appended to the store link. With com.telronia.quotesar, for
                // example, the link ends in details?id=com.telronia.quotesar.
                i.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                i.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The chooser appears every time and lists each app that accepts an image send.
                startActivity(Intent.createChooser(i, "شارك باستخدام"));
            }
        });


        bk1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each background sets its own text colour; only bk3 uses white, the rest black.
                imageView.setImageResource(R.drawable.bk1);
                // getColor(int) is deprecated from API 23, but it still returns the colour value
                // used here.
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
                // bk5 is the last of the set. Adding a sixth backdrop needs a new button, a
                // drawable and its own text colour choice here.
                textView.setTextColor(getResources().getColor(R.color.black));
            };
        });
    }






    //menu handler
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // All menu items come from R.menu.main, shared with the next page.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the menu show, whether it is opened from the overflow or from the
        // dots button.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch(item.getItemId()){
            // The market scheme needs an installed store app; without one startActivity throws,
            // and the store's web page opens instead.
            case R.id.rate:
                // This toast shows first, whether or not the store opens.
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                String url="market://details?id=" + this.getPackageName();
                Intent rate_intent=new Intent(Intent.ACTION_VIEW);
                rate_intent.setData(Uri.parse(url));
                try {
                    startActivity(rate_intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // The https link names the same listing as the market link above.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Same capture as the share button, with an extra toast first.
            case R.id.sharemenu:
                    // This toast shows before the capture, even if saving then fails.
                    Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                    //screen shot-share
                    View v1 = findViewById(R.id.qrl);
                    v1.setDrawingCacheEnabled(true);
                    Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                    v1.setDrawingCacheEnabled(false);
                    v1.draw(new Canvas(bm));
                    String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                    if (imagePath == null) {
                        Toast.makeText(fbq15.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                        // Returning true ends the method here, so super is not called after a
                        // failed save.
                        return true;
                    }
                    Uri imageUri = Uri.parse(imagePath);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("image/jpg");
                    i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                    i.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    i.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(Intent.createChooser(i, "شارك باستخدام"));

                    // break passes control to the super call after the switch.
                    break;

            // The process ends at System.exit, so nothing after it runs, including the break.
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                AdRequest adRequest1 = new AdRequest.Builder().build();
                // loadAd only starts the request; finish, moveTaskToBack and System.exit run
                // straight after it.
                mInterstitialAd.loadAd(adRequest1);
                finish();
                // moveTaskToBack(true) sends the whole task behind other apps before the process
                // is stopped.
                moveTaskToBack(true);
                System.exit(0);
                break;


            // The toast shows before the attempt, so it appears even when setting the wallpaper
            // fails.
            case R.id.wallpapermenu:
                 Toast.makeText(this,"اجعلها خلفية لجهازك",Toast.LENGTH_SHORT).show();
                 View v2 = findViewById(R.id.qrl);
                 v2.setDrawingCacheEnabled(true);
                 // This uses the same RGB_565 sizing as the share capture, so a 720 x 1280 view
                 // again takes 1,843,200 bytes.
                 Bitmap bm1 = Bitmap.createBitmap(v2.getWidth(),v2.getHeight(),Bitmap.Config.RGB_565);
                        v2.setDrawingCacheEnabled(false);
                        v2.draw(new Canvas(bm1));
                // setBitmap needs the SET_WALLPAPER permission declared in the manifest.
                WallpaperManager wpm = WallpaperManager.getInstance(fbq15.this);
                // An IOException is only logged; the user gets no other sign of failure.
                try {
                    wpm.setBitmap(bm1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }

        // Handled items still fall through to super, whose default returns false.
        return super.onOptionsItemSelected(item);

    }



    /**
     * Back starts an ad load, then super closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Each back press builds a new InterstitialAd and drops the one from any earlier press.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // super.onBackPressed finishes this page and brings back the entry beneath it on the back
        // stack.
        super.onBackPressed();
    }
    
}
