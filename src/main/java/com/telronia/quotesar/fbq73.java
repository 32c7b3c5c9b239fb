/*
 * Shows one quote page whose background image and text colour can be switched, and leads to the
 * neighbouring pages fbq72 and fbq74. onCreate binds every view to a field first, then starts a
 * banner load, then attaches listeners that read those fields, so the binding has to stay ahead of
 * the listeners. The share button, the menu share item and the wallpaper item all render view qrl
 * into an RGB_565 bitmap by drawing it onto a Canvas. Both shares save that bitmap to the media
 * store and send its URI in an ACTION_SEND intent. The wallpaper item hands the bitmap to
 * WallpaperManager instead. The options menu comes from R.menu.main and opens from the menu key or
 * from the dots button.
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
import android.view.MenuInflater;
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
 * One quote page in a chain of activities. It shows layout fbq73 and links to fbq72 and fbq74
 * through the Previous and Next buttons.
 */
public class fbq73 extends Activity {
    /**
     * All of these are set once in onCreate and read later by the anonymous listeners. mainmenu is
     * bound to the view whose id is dots.
     */
    Button nextb, previousb, share, bk1button, bk2button, bk3button, bk4button, bk5button, mainmenu;
    /**
     * Each Next or Previous tap overwrites this, so it only ever holds the most recent navigation
     * intent.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;
    /**
     * The exit menu item and onBackPressed each assign a fresh instance here, dropping any earlier
     * one.
     */
    InterstitialAd mInterstitialAd;

    /**
     * setContentView has to run before the findViewById calls. Otherwise each lookup returns null
     * and the setOnClickListener calls below throw a NullPointerException.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq73);

        nextb = findViewById(R.id.nextb);
        previousb = findViewById(R.id.previousb);
        share = findViewById(R.id.share);
        bk1button =  findViewById(R.id.bk1button);
        bk2button = findViewById(R.id.bk2button);
        bk3button = findViewById(R.id.bk3button);
        bk4button = findViewById(R.id.bk4button);
        bk5button = findViewById(R.id.bk5button);
        mainmenu = findViewById(R.id.dots);
        imageView = findViewById(R.id.imagev1);
        textView = findViewById(R.id.textview);

//Banner
        try {
            // Any exception while finding or loading the banner, including a missing adView, is
            // only printed, so the listeners below are still attached.
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
//Main dots
        mainmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // openOptionsMenu goes through onCreateOptionsMenu and onOptionsItemSelected, the
                // same path the menu key takes.
                openOptionsMenu();
            }
        });
//Next
        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap starts a new activity without finishing this one, so stepping back and
                // forth keeps adding pages to the back stack.
                intent = new Intent(v.getContext(), fbq74.class);
                startActivity(intent);
            }
        });
//Previous
        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This also starts a new fbq72 on top instead of returning to one lower in the
                // stack, so Back from that page comes back here.
                intent = new Intent(v.getContext(), fbq72.class);
                startActivity(intent);
            }
        });
//Share
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The capture uses the current size of qrl. It is laid out by the time a tap
                // arrives, and that matters because createBitmap throws on a width or height of 0.
                View relativeLayout = findViewById(R.id.qrl);
                relativeLayout.setDrawingCacheEnabled(true);
                // RGB_565 uses 2 bytes per pixel and has no alpha. For example, a 1080x1920 view
                // gives 1080*1920*2 = 4,147,200 bytes, about 4 MB.
                Bitmap bm = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.RGB_565);
                relativeLayout.setDrawingCacheEnabled(false);  // clear drawing cache
                // The image comes from draw(canvas) below, not from the drawing cache toggled
                // above.
                Canvas canvas = new Canvas(bm);
                relativeLayout.draw(canvas);

                // insertImage adds a new entry titled "title" to the shared media store on every
                // share. It returns null if saving fails, and the share then stops with a toast.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (path == null) {
                    Toast.makeText(fbq73.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }

                // insertImage returns a content URI as a string. Parsing it gives the Uri that the
                // receiving app reads the image from.
                Uri screenshotUri = Uri.parse(path);

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The chooser lists only apps whose intent filters accept this image type with
                // ACTION_SEND.
                sendIntent.setType("image/jpg");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
                // The store link is built from getPackageName(), so it always matches the package
                // id of the running build.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                // createChooser shows the picker every time, even when the user has already set a
                // default app for sending.
                startActivity(Intent.createChooser(sendIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));

            }
        });

        bk1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each background button swaps the image and sets a matching text colour. bk3 is
                // the only one paired with white, so keep each image and colour change together.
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
     * Android calls this when the menu is first needed. The items inflated here are handled by id
     * in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //Add menu items
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main, menu);
        // Returning true lets the menu show, both from the menu key and from the dots button.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handled items break out and still return the result of super rather than true.
        switch(item.getItemId())
        {
            // The toast is shown before the store is launched, so it appears over whichever store
            // page opens.
            case R.id.rate : // Rate app
                Toast.makeText(this, "\u0636\u0639 \u0644\u0646\u0627 \u062a\u0642\u064a\u064a\u0645 5 \u0646\u062c\u0648\u0645 \u0645\u0646 \u0641\u0636\u0644\u0643", Toast.LENGTH_SHORT).show();
                // The market scheme needs an app that handles it. startActivity throws
                // ActivityNotFoundException when none does, and the store's web page opens instead.
                String url= "market://details?id="+getPackageName();
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.sharemenu : // Share app.
                Toast.makeText(this, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645", Toast.LENGTH_SHORT).show();
                // This is the same capture and share as the Share button, started from the menu
                // instead.
                View relativeLayout = findViewById(R.id.qrl);
                relativeLayout.setDrawingCacheEnabled(true);
                // This is the same RGB_565 capture as the button path. A 720x1280 qrl, for
                // example, gives 720*1280*2 = 1,843,200 bytes.
                Bitmap bm = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.RGB_565);
                relativeLayout.setDrawingCacheEnabled(false);  // clear drawing cache
                Canvas canvas = new Canvas(bm);
                relativeLayout.draw(canvas);

                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (path == null) {
                    Toast.makeText(fbq73.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returning true marks the item as handled and skips the call to super that
                    // the break path reaches.
                    return true;
                }

                Uri screenshotUri = Uri.parse(path);

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/jpg");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(sendIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));
                break;



            case R.id.wallpapermenu : // Wallpaper.
                // The toast appears before setBitmap runs, so it shows even when setting the
                // wallpaper fails.
                Toast.makeText(this, "\u0627\u062c\u0639\u0644\u0647\u0627 \u062e\u0644\u0641\u064a\u0629 \u0644\u062c\u0647\u0627\u0632\u0643", Toast.LENGTH_SHORT).show();
                View relativeLayout1 = findViewById(R.id.qrl);
                relativeLayout1.setDrawingCacheEnabled(true);
                // Unlike the share paths, this bitmap is never written to the media store. It
                // exists only in memory and is passed to setBitmap.
                Bitmap bm1 = Bitmap.createBitmap(relativeLayout1.getWidth(), relativeLayout1.getHeight(), Bitmap.Config.RGB_565);
                relativeLayout1.setDrawingCacheEnabled(false);  // clear drawing cache
                Canvas canvas1 = new Canvas(bm1);
                relativeLayout1.draw(canvas1);

                // getInstance takes this activity as its Context.
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                try {
                    // This replaces the device wallpaper with the captured page. An IOException is
                    // only printed.
                    myWallpaperManager.setBitmap(bm1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                break;


            case R.id.exit: //Quit
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                mInterstitialAd = new InterstitialAd(this);

                // The ad unit id is set before loadAd, which the ads library requires for an
                // InterstitialAd.
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

                // System.exit(0) ends the whole process and every quote page on the back stack
                // with it, so the break below is never reached.
                finish();
                // moveTaskToBack(true) moves the whole task to the background even when this
                // activity is not the root of the task.
                moveTaskToBack(true);
                System.exit(0);
                break;


        }
        return super.onOptionsItemSelected(item);
    }

//Interstitial Ad
    @Override
    public void onBackPressed() {
        // Each Back press creates a new interstitial, replaces mInterstitialAd and starts a load,
        // then super closes this page.
        mInterstitialAd = new InterstitialAd(this);
        // The Back path uses a different ad unit id string from the exit path.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // super.onBackPressed finishes this activity, so the activity below it on the back stack,
        // such as the page that started this one, shows again.
        super.onBackPressed();

    }


}
