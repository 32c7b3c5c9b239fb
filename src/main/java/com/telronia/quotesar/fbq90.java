/*
 * Shows one quote page from the R.layout.fbq90 screen and loads a banner ad. It wires buttons that
 * step to fbq89 or fbq91, recolour the quote, share the quote as an image, or set it as wallpaper.
 * Sharing and wallpaper both draw the on-screen view R.id.qrl into a new bitmap, so they capture
 * whatever background and text colour the bk buttons last applied. The options menu can be opened
 * from the dots button or by the platform, and leads to rate, share, wallpaper and exit actions.
 * Back requests an interstitial before leaving.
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

public class fbq90 extends Activity {

    /**
     * These views are bound once in onCreate, and every listener below reads them, so they must be
     * assigned before any click can arrive.
     */
    Button nextb, previousb,share,mainmenu,bk1button,bk2button,bk3button,bk4button,bk5button;
    /**
     * Only the next and previous handlers use this field; the share handler declares a local
     * intent of the same name, which hides the field inside that handler.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;

    /**
     * A new instance replaces this on each exit choice and each Back press, so it holds only the
     * latest request.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below, which return null for ids that are
        // not in the inflated layout.
        setContentView(R.layout.fbq90);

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

        // If the layout has no R.id.adView, findViewById returns null and loadAd throws; the catch
        // prints the exception, so the rest of the screen still gets wired.
        try {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets an on-screen button show the same menu that onCreateOptionsMenu fills.
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each click starts a new activity, and this page stays beneath it, so Back from
                // fbq91 returns here.
                intent = new Intent(v.getContext(), fbq91.class);
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent = new Intent(v.getContext(), fbq89.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Render the quote layout into a bitmap and share it as an image
                View view = findViewById(R.id.qrl);
                view.setDrawingCacheEnabled(true);
                // The size comes from the view's current layout, so the view must already be
                // measured; a width or height of 0 makes createBitmap throw. RGB_565 keeps no
                // alpha and uses 2 bytes per pixel, so a 1080 by 1920 view needs 1080 × 1920 × 2 =
                // 4,147,200 bytes.
                Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bm);
                // draw paints the view and its children onto the bitmap-backed canvas, so the
                // image matches the screen, including the background chosen by the bk buttons.
                view.draw(canvas);

                // Writes the bitmap to the shared media store and returns a content URI string, or
                // null when the insert fails. The receiving app reads the image through that URI.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                // Without a stored image there is nothing to attach, so the handler shows a toast
                // and stops before it builds the send intent.
                if (imagePath == null) {
                    Toast.makeText(fbq90.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(imagePath);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                // The chooser asks the user to pick a target on every share rather than using a
                // default app.
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));
            }
        });

        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bk button swaps the background image and sets a text colour that reads
                // against it; only bk3 switches the text to white.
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
        // Returning true is what makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.rate:

                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // The market: scheme opens the store app directly. If no activity handles it,
                // startActivity throws ActivityNotFoundException, and the catch retries with the
                // web page for the same package.
                String str = "market://details?id=" + getPackageName();
                Intent iRate = new Intent(Intent.ACTION_VIEW);iRate.setData(Uri.parse(str));
                try {
                    startActivity(iRate);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;


            case R.id.sharemenu:

                Toast.makeText(this,"شارك باستخدام", Toast.LENGTH_SHORT).show();

                // Runs the same capture-and-send steps as the share button. The one difference is
                // that a failed insert returns true, marking the item as handled, and skips the
                // super call.
                View view = findViewById(R.id.qrl);
                view.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.RGB_565);
                view.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bm);
                view.draw(canvas);
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq90.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri uri = Uri.parse(imagePath);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  " + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));
                break;

            case R.id.wallpapermenu:

                Toast.makeText(this,"اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View viewwall = findViewById(R.id.qrl);
                viewwall.setDrawingCacheEnabled(true);
                Bitmap bmwall = Bitmap.createBitmap(viewwall.getWidth(), viewwall.getHeight(),
                        Bitmap.Config.RGB_565);
                viewwall.setDrawingCacheEnabled(false);
                Canvas canvaswall = new Canvas(bmwall);
                viewwall.draw(canvaswall);
                WallpaperManager wpm = WallpaperManager.getInstance(this);

                try {
                    // This replaces the system wallpaper with the captured view. An IOException is
                    // only printed, so the user sees the earlier toast whether or not the change
                    // worked.
                    wpm.setBitmap(bmwall);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.exit:

                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");
                AdRequest adRequestex = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestex);
                // finish closes this activity, moveTaskToBack sends the task behind other tasks,
                // and System.exit(0) ends the process, so the break below is never reached.
                finish();
                moveTaskToBack(true);
                System.exit(0);

                break;
        }

        // Reached by the rate, wallpaper and successful share cases and by any unmatched item id;
        // the result of super is returned unchanged.
        return super.onOptionsItemSelected(item);
    }

    // Back loads an interstitial ad, then leaves the page
    @Override
    public void onBackPressed() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The default Back handling finishes this activity and uncovers the one beneath it in the
        // task; this happens whether or not the ad request has completed.
        super.onBackPressed();
    }
}
