/*
 * Shows one quote page with links to its neighbours: Next starts fbq76 and Previous starts fbq74.
 * Five background buttons change the picture in imagev1 and the colour of the text in textview.
 * The share button and the options menu each draw the view qrl into a bitmap. Share stores that
 * bitmap in the media store and sends its URI through a chooser, while the wallpaper item gives
 * the bitmap to WallpaperManager. A banner ad loads in onCreate, and both the exit item and Back
 * create and load an interstitial before leaving.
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

public class fbq75 extends Activity {
    /**
     * Each of these is bound from the layout in onCreate. mainmenu gets the view whose id is dots.
     */
    Button nextb, previousb, share, bk1button, bk2button, bk3button, bk4button, bk5button, mainmenu;
    /**
     * The Next and Previous taps both write this field, so it holds only the intent started last.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;
    /**
     * The exit item and each Back press replace this field with a new instance every time.
     */
    InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates R.layout.fbq75 first, because the findViewById calls below look up ids in the
        // view tree it creates.
        setContentView(R.layout.fbq75);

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
            // A missing adView makes findViewById return null, and loadAd then throws. The broad
            // catch logs that error, so the listeners below are still set.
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
                // Shows the menu created in onCreateOptionsMenu; the chosen item is then handled
                // in onOptionsItemSelected.
                openOptionsMenu();
            }
        });
//Next
        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts fbq76 with no flags and leaves this page running, so this page stays on
                // the back stack beneath fbq76.
                intent = new Intent(v.getContext(), fbq76.class);
                startActivity(intent);
            }
        });
//Previous
        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Previous starts a new fbq74 activity instead of finishing this page.
                intent = new Intent(v.getContext(), fbq74.class);
                startActivity(intent);
            }
        });
//Share
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View relativeLayout = findViewById(R.id.qrl);
                relativeLayout.setDrawingCacheEnabled(true);
                // The size comes from qrl as it is laid out now, at 2 bytes per pixel with
                // RGB_565. For example, 720 by 1280 gives 1,843,200 bytes. A zero width or height
                // makes createBitmap throw IllegalArgumentException.
                Bitmap bm = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.RGB_565);
                relativeLayout.setDrawingCacheEnabled(false);  // clear drawing cache
                Canvas canvas = new Canvas(bm);
                // Renders qrl and everything inside it into the bitmap that backs this canvas.
                relativeLayout.draw(canvas);

                // Every share writes one more image titled "title" into the shared media store. A
                // null return on failure stops the share with a toast.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (path == null) {
                    Toast.makeText(fbq75.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The string from insertImage is a content URI, and the chosen app reads the image
                // from it through EXTRA_STREAM.
                Uri screenshotUri = Uri.parse(path);

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("image/jpg");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "\u062d\u0643\u0645 \u0648\u0623\u0642\u0648\u0627\u0644 \u0628\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
                // Besides the share text, the message carries a store link built from the package
                // name returned by getPackageName.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a  https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                // Wrapping the intent in createChooser makes the picker appear on every share.
                startActivity(Intent.createChooser(sendIntent, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645"));

            }
        });

        bk1button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each background choice pairs a drawable with a text colour. Only bk3 uses white
                // text, and the other four buttons use black.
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
     * Returning true makes the menu from R.menu.main visible when the dots button calls
     * openOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        //Add menu items
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Cases that break reach the super call at the end. The share case returns true early when
        // saving fails, and the exit case ends the process before breaking.
        switch(item.getItemId())
        {
            case R.id.rate : // Rate app
                Toast.makeText(this, "\u0636\u0639 \u0644\u0646\u0627 \u062a\u0642\u064a\u064a\u0645 5 \u0646\u062c\u0648\u0645 \u0645\u0646 \u0641\u0636\u0644\u0643", Toast.LENGTH_SHORT).show();
                // This opens the store page for this package. With no handler for the market
                // scheme, startActivity throws ActivityNotFoundException,
                // and the store's web page opens instead.
                String url= "market://details?id="+getPackageName();
                Intent i=new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    // Opens the https form of the same details page when nothing handles the
                    // market scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.sharemenu : // Share app.
                // Uses the same steps as the share button: draw qrl, insert it into the media
                // store, then send it through a chooser.
                Toast.makeText(this, "\u0634\u0627\u0631\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645", Toast.LENGTH_SHORT).show();
                View relativeLayout = findViewById(R.id.qrl);
                relativeLayout.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.RGB_565);
                relativeLayout.setDrawingCacheEnabled(false);  // clear drawing cache
                Canvas canvas = new Canvas(bm);
                relativeLayout.draw(canvas);

                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (path == null) {
                    Toast.makeText(fbq75.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returning true reports the item as handled even though the image was not
                    // saved or sent.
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
                Toast.makeText(this, "\u0627\u062c\u0639\u0644\u0647\u0627 \u062e\u0644\u0641\u064a\u0629 \u0644\u062c\u0647\u0627\u0632\u0643", Toast.LENGTH_SHORT).show();
                View relativeLayout1 = findViewById(R.id.qrl);
                relativeLayout1.setDrawingCacheEnabled(true);
                Bitmap bm1 = Bitmap.createBitmap(relativeLayout1.getWidth(), relativeLayout1.getHeight(), Bitmap.Config.RGB_565);
                relativeLayout1.setDrawingCacheEnabled(false);  // clear drawing cache
                Canvas canvas1 = new Canvas(bm1);
                relativeLayout1.draw(canvas1);

                // Makes the drawn page the device wallpaper. If setBitmap throws IOException, it
                // is logged and the case breaks normally.
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                try {
                    myWallpaperManager.setBitmap(bm1);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                break;


            case R.id.exit: //Quit
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();

                // Creates a new interstitial and starts its load, then finishes and moves the task
                // back. System.exit(0) then ends the process, so the break and the super call
                // never run for this item.
                mInterstitialAd = new InterstitialAd(this);

                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);

                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;


        }
        // Each item returns Activity's default result for its id, including the items handled
        // above.
        return super.onOptionsItemSelected(item);
    }

//Interstitial Ad
    @Override
    public void onBackPressed() {
        // Each Back press builds a new interstitial in mInterstitialAd and starts loading it, then
        // super closes this page.
        mInterstitialAd = new InterstitialAd(this);
        // Follows the same steps as the exit item but with a different ad unit id; only the load
        // has started when super runs.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The default Back handling finishes this page and returns to the activity beneath it on
        // the back stack.
        super.onBackPressed();

    }


}
