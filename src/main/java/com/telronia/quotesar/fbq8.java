/*
 * Shows one quote page in a chain of activities and lets the user step to its neighbours, swap the
 * background picture, share the page as an image, set it as wallpaper, rate the app or exit.
 * onCreate looks up the views, starts a banner ad load and wires every button. The dots button and
 * the options menu both lead to onOptionsItemSelected. Sharing and wallpaper both capture the view
 * qrl by drawing it into a new bitmap at its current size. Back and exit each build and load a
 * fresh interstitial before the page goes away.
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

@SuppressWarnings("NullableProblems")
public class fbq8 extends Activity {

    /**
     * Replaced with a new instance on every exit or back press, so it holds only the most recent
     * interstitial request.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Shared by the next and previous listeners; each click overwrites it before starting the
     * target activity.
     */
    Intent intent;
    Button nextb;
    Button previousb;
    Button mainmenu;
    Button share;
    ImageView imageView;
    TextView textView;
    /**
     * Each of the five buttons sets one background drawable and a matching text colour on the
     * quote.
     */
    Button bk1button,bk2button,bk3button,bk4button,bk5button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq8);

        // These lookups must follow setContentView, because findViewById searches the layout it
        // installed.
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
        textView = (TextView) findViewById(R.id.textview);


        // Any exception here, including a layout without adView, is printed and swallowed, so the
        // page still opens without a banner.
        try {
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Opens the same menu that onCreateOptionsMenu inflates, so its items run through
        // onOptionsItemSelected.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        // No intent flags are set, so the next page opens over this one and back returns here.
        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(),fbq9.class);
                startActivity(intent);
            }
        });

        // The previous page is opened as a new activity rather than by finishing this one.
        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(v.getContext(),fbq7.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Render the quote layout into a bitmap and share it as an image
                View rootView = findViewById(R.id.qrl);
                rootView.setDrawingCacheEnabled(true);
                // Sizes the bitmap to qrl's laid-out size, e.g. 1080×1920 at 2 bytes per RGB_565
                // pixel is 4,147,200 bytes. A zero width or height makes createBitmap throw
                // IllegalArgumentException, so qrl must already be measured.
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
                        Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmap);
                // Drawing the view onto a canvas backed by the bitmap copies what qrl currently
                // shows, including its background image and text colour.
                rootView.draw(canvas);

                // Each share stores a new image in the shared media collection. The call returns
                // that entry's content URI as a string, or null if the insert fails.
                String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                // With no stored image there is no URI to attach, so the user gets a toast and the
                // share stops.
                if (bitmapPath == null) {
                    Toast.makeText(fbq8.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri bitmapUri = Uri.parse(bitmapPath);

                // This local intent shadows the intent field, so sharing leaves the field
                // untouched.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
                // Receiving apps read the image through this content URI; the subject and text
                // travel alongside as extras.
                intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                // The chooser lets the user pick the receiving app instead of relying on a default
                // handler.
                startActivity(Intent.createChooser(intent, "شارك باستخدام"));

            }
        });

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

                // bk3 is the only background paired with white text; the other four use black.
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
        // Returning true is what lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                final String appName = getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market scheme opens the store app's page for this package name.
                intent.setData(Uri.parse("market://details?id=" + appName));
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // If no app handles the market scheme, ActivityNotFoundException is caught and
                    // the same page opens as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                // The interstitial is only requested here. The three calls below then close the
                // activity and end the process.
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

                final AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);

                // finish removes this page, moveTaskToBack sends the task behind other apps, and
                // System.exit(0) terminates the process, so the break after it is never reached.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;

            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                // Render the quote layout into a bitmap and set it as wallpaper
                View rootView = findViewById(R.id.qrl);
                // Same capture as the share button: it sizes the bitmap to qrl, so it needs a
                // laid-out view.
                rootView.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(),
                        Bitmap.Config.RGB_565);
                rootView.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bitmap);
                rootView.draw(canvas);
                WallpaperManager mWallpaperManager = WallpaperManager.getInstance(this);

                try {
                    // Replaces the system wallpaper with the captured page. An IOException is only
                    // printed, so a failure shows nothing beyond the toast already displayed.
                    mWallpaperManager.setBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                // Repeats the share button's capture and media-store insert for the menu entry.
                View contentview = findViewById(R.id.qrl);
                contentview.setDrawingCacheEnabled(true);
                Bitmap bitmaps = Bitmap.createBitmap(contentview.getWidth(), contentview.getHeight(),
                        Bitmap.Config.RGB_565);
                contentview.setDrawingCacheEnabled(false);
                Canvas canvass = new Canvas(bitmaps);
                contentview.draw(canvass);

                String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
                if (bitmapPath == null) {
                    Toast.makeText(fbq8.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returning true marks the item handled even though nothing was shared.
                    return true;
                }
                Uri bitmapUri = Uri.parse(bitmapPath);

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("image/jpg");
                i.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                i.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="+getPackageName());
                i.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                startActivity(Intent.createChooser(i, "شارك باستخدام"));
                break;

        }
        // Handled cases still fall through to here, so the result comes from the base class rather
        // than from this switch.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests an interstitial before the default back handling, which closes this page.
     */
    @Override
    public void onBackPressed() {

        // A new interstitial is built and loaded on each back press.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Calling super last runs the default back handling only after the ad request has been
        // made.
        super.onBackPressed();

    }

}
