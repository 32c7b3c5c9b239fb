/*
 * Shows one quote page whose background and text colour can be switched, with Next leading to
 * fbq83 and Previous to fbq81. onCreate binds every view to a field, requests a banner ad, and
 * then attaches listeners that depend on those fields. Sharing, from the button or the menu, draws
 * view qrl into an RGB_565 bitmap, stores it in the media store and sends its URI through a
 * chooser. The wallpaper item draws qrl the same way and gives the bitmap to WallpaperManager.
 * Since fbq81's Next starts fbq82 again, moving back and forth between these two pages keeps
 * adding new instances to the back stack.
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
 * One quote page in the chain. Next starts fbq83 and previous starts fbq81, both on top of this
 * activity, so earlier pages remain on the back stack.
 */
@SuppressWarnings("NullableProblems")
public class fbq82 extends Activity {

    /**
     * Assigned a fresh instance by the exit item and by each Back press, so only the most recent
     * one is kept.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Written by Next and Previous just before each startActivity. The share listener and the rate
     * case shadow it with local variables of the same name.
     */
    Intent intent;
    Button nextb;
    Button previousb;
    Button mainmenu;
    Button share;
    ImageView imageView;
    TextView textView;
    Button bk1button, bk2button, bk3button, bk4button, bk5button;

    /**
     * Every field used by the click listeners is filled in before any listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before the lookups below, or findViewById finds nothing and
        // the listener setup throws.
        setContentView(R.layout.fbq82);

        nextb = findViewById(R.id.nextb);
        previousb = findViewById(R.id.previousb);
        share = findViewById(R.id.share);
        bk1button = findViewById(R.id.bk1button);
        bk2button = findViewById(R.id.bk2button);
        bk3button = findViewById(R.id.bk3button);
        bk4button = findViewById(R.id.bk4button);
        bk5button = findViewById(R.id.bk5button);
        mainmenu = findViewById(R.id.dots);
        imageView = findViewById(R.id.imagev1);
        // A missing id leaves its field null, and the setOnClickListener call for it below then
        // fails.
        textView = findViewById(R.id.textview);

        // If the layout lacks adView or loading throws, the exception is caught and logged, and
        // the rest of onCreate still runs.
        try {
            AdView adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dots button gives access to the menu that onCreateOptionsMenu inflates.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fbq83 is started on top of this page each time, and this page stays on the
                // back stack.
                intent = new Intent(v.getContext(), fbq83.class);
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This creates a new fbq81 rather than returning to an earlier one, and fbq81's
                // Next creates a new fbq82 again.
                intent = new Intent(v.getContext(), fbq81.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Render the quote layout into a bitmap and share it as an image
                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                // createBitmap throws when qrl has a width or height of 0, so the view has to be
                // laid out first. RGB_565 uses 2 bytes per pixel with no alpha. For example,
                // 720x1280 comes to about 1.8 MB. Transparent parts of the layout render as black.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
                        Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmap);
                // Drawing the whole qrl view captures whatever background and text colour the bk
                // buttons last set.
                rootView.draw(canvas);

                // Each tap adds another image titled "title" to the shared media store. This class
                // never deletes those entries.
                String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                if (bitmapPath == null) {
                    Toast.makeText(fbq82.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                // insertImage gives back a content URI string, and it is parsed here for
                // EXTRA_STREAM.
                Uri bitmapUri = Uri.parse(bitmapPath);

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                // The subject and text extras go along with the image. Receiving apps decide which
                // of them to use.
                intent.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                // Building the link from getPackageName() keeps it tied to the running package id.
                intent.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                // createChooser forces the app picker to appear on every share.
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));

            }
        });

        // The five background buttons each pair an image with a text colour. bk3 is the only one
        // that sets white text.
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
                // bk3 pairs its image with white text. Changing the image without the colour would
                // leave the text in the previous colour.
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
     * The returned true lets the menu appear. Its items are dispatched by id in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Share and wallpaper both capture qrl the same way the share button does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that break return super's result. Only the failed save in the share item returns
        // true directly.
        switch (item.getItemId()) {

            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                final String appName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uses the market: scheme with this app's package name to open its store page.
                intent.setData(Uri.parse("market://details?id=" + appName));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // This is reached only when no installed app handles market:. It opens the
                    // https store page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                // setAdUnitId must come before loadAd, as the ads library requires for an
                // InterstitialAd.
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                final AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);

                // finish and then moveTaskToBack(true) send the task to the background just before
                // the process is ended.
                finish();
                moveTaskToBack(true);
                // System.exit(0) terminates the process, closing all pages in the task, and the
                // following break never runs.
                System.exit(0);
                break;

            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                // Render the quote layout into a bitmap and set it as wallpaper
                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                // qrl must be laid out here too. The capture is RGB_565, with no alpha.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
                        Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                WallpaperManager mWallpaperManager = WallpaperManager.getInstance(this);

                try {
                    // A failed wallpaper write is caught and only its stack trace is printed.
                    mWallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                // This is the same capture as the share button, with the bitmap sized to qrl's
                // current size.
                View contentview = findViewById(R.id.qrl);
                contentview.setDrawingCacheEnabled(true);
                Bitmap bitmaps = Bitmap.createBitmap(contentview.getWidth(), contentview.getHeight(),
                        Bitmap.Config.RGB_565);
                contentview.setDrawingCacheEnabled(false);
                Canvas canvass = new Canvas(bitmaps);
                contentview.draw(canvass);

                // Each menu share also adds another image titled "title" to the media store.
                String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
                if (bitmapPath == null) {
                    Toast.makeText(fbq82.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returning true reports the item as handled and skips super.
                    return true;
                }
                Uri bitmapUri = Uri.parse(bitmapPath);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("image/jpg");
                i.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                i.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                i.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                startActivity(Intent.createChooser(i, "شارك باستخدام"));
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests an interstitial, then super closes this page on the back press.
     */
    @Override
    public void onBackPressed() {

        // A new interstitial replaces the previous one on every Back press. Its ad unit id string
        // differs from the exit path's.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // super.onBackPressed finishes this page, so the page that started it, such as fbq81 or
        // fbq83, shows again.
        super.onBackPressed();

    }

}
