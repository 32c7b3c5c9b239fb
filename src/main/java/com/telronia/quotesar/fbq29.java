/*
 * Shows one quote page (layout fbq29) with a banner ad, and its buttons open the fbq28 or fbq30
 * activity, restyle the quote card, or capture it as an image. onCreate binds every view and wires
 * the click listeners. The share button and the share and wallpaper menu items all render the view
 * R.id.qrl into a bitmap by drawing it onto a Canvas. Sharing saves that bitmap to MediaStore and
 * hands its content URI to a chooser, while the wallpaper item gives the bitmap straight to
 * WallpaperManager. The back key and the exit item both request an interstitial ad before the page
 * closes.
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

public class fbq29 extends Activity {
    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;
    Button mainmenu;
    Button nextb;
    Button previousb;
    Button share;
    /**
     * Shared by the next and previous listeners; each click overwrites it with a fresh Intent, so
     * it holds only the last navigation request.
     */
    Intent intent;
    ImageView imageView;
    TextView textView;
    /**
     * Replaced by a new InterstitialAd on every back press or exit selection; no earlier instance
     * is kept.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fbq29);

        nextb =(Button)findViewById(R.id.nextb);
        previousb =(Button)findViewById(R.id.previousb);
        share =(Button)findViewById(R.id.share);
        bk1button =(Button)findViewById(R.id.bk1button);
        bk2button =(Button)findViewById(R.id.bk2button);
        bk3button =(Button)findViewById(R.id.bk3button);
        bk4button =(Button)findViewById(R.id.bk4button);
        bk5button =(Button)findViewById(R.id.bk5button);
        mainmenu = (Button)findViewById(R.id.dots);

        imageView =(ImageView)findViewById(R.id.imagev1);
        textView =(TextView)findViewById(R.id.textview);
        // Any exception while finding or loading the banner, such as a layout without an AdView,
        // is logged and swallowed, so the rest of onCreate still wires the buttons.
        try {
            final AdView adView = (AdView)this.findViewById(R.id.adView);
            final AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dots button opens the same options menu that onCreateOptionsMenu inflates, so its
        // items reach onOptionsItemSelected.
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });
        // This page is not finished here, so each press stacks a new fbq30 activity above it and
        // back returns to this one.
        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(view.getContext(), fbq30.class);
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(view.getContext(), fbq28.class);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current size of R.id.qrl sets the bitmap size, so the view must already be
                // laid out, because createBitmap rejects a width or height of 0.
                View u = findViewById(R.id.qrl);
                u.setDrawingCacheEnabled(true);
                // RGB_565 stores two bytes per pixel and has no alpha, so a 1080 by 1920 view
                // needs 1080*1920*2 = 4,147,200 bytes.
                Bitmap b = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.RGB_565);
                u.setDrawingCacheEnabled(false);
                // Drawing onto a Canvas backed by the bitmap renders the view's current background
                // and text colour, so a choice made with a bk button appears in the shared image.
                u.draw(new Canvas(b));
                // insertImage writes the bitmap to the shared image store with the title "title"
                // and no description, and returns the new item's content URI as a string, or null
                // if the write fails.
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
                // On null the user sees a toast and no share intent is sent.
                if (imagePath == null) {
                    Toast.makeText(fbq29.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Uri fullPhotoUri = Uri.parse(imagePath);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpg");
                share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                // The image travels as EXTRA_STREAM beside the subject and link text, so the
                // receiving app may use any of these extras.
                share.putExtra(Intent.EXTRA_STREAM, fullPhotoUri);
                startActivity(Intent.createChooser(share, "شارك باستخدام"));
            }
        });
        // Each bk button sets the background and the text colour together; bk3 is the only one
        // paired with white text, and the other four use black.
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
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int key = item.getItemId();
        switch (key) {
            // Repeats the share button's capture, save and send steps after first showing a toast.
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View u = findViewById(R.id.qrl);
                u.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(u.getWidth(), u.getHeight(), Bitmap.Config.RGB_565);
                u.setDrawingCacheEnabled(false);
                u.draw(new Canvas(b));
                String imagePath = MediaStore.Images.Media.insertImage(getContentResolver(), b, "title", null);
                if (imagePath == null) {
                    Toast.makeText(fbq29.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Returns true and skips super, so a failed save still counts as handled.
                    return true;
                }
                final Uri fullPhotoUri = Uri.parse(imagePath);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpg");
                share.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                share.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=" + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, fullPhotoUri);
                startActivity(Intent.createChooser(share, "شارك باستخدام"));

                break;
            // Tries the market: scheme first. If no installed app handles it, startActivity throws
            // ActivityNotFoundException and the same listing opens as an https page instead.
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                String url = "market://details?id=" + getPackageName();
                Intent ra = new Intent(Intent.ACTION_VIEW);
                ra.setData(Uri.parse(url));
                try {
                    startActivity(ra);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Captures R.id.qrl the same way as sharing, but the bitmap goes straight to
            // WallpaperManager without being saved to the image store.
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View u2 = findViewById(R.id.qrl);
                u2.setDrawingCacheEnabled(true);
                Bitmap b2 = Bitmap.createBitmap(u2.getWidth(), u2.getHeight(), Bitmap.Config.RGB_565);
                u2.setDrawingCacheEnabled(false);
                u2.draw(new Canvas(b2));
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                try {
                    // An IOException is only logged, so on failure the user has seen the earlier
                    // toast and gets no further message.
                    wallpaperManager.setBitmap(b2);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/EXIT_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                finish();
                moveTaskToBack(true);
                // System.exit(0) ends the process, so the break and the return after the switch
                // are not reached for this item.
                System.exit(0);
                break;
        }
        // Apart from a failed save, each handled item falls through to here, so the result comes
        // from Activity's own handling of the item.
        return super.onOptionsItemSelected(item);
    }
    /**
     * The back key starts an interstitial load, then closes this page through super.
     */
    @Override
    public void onBackPressed() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BACK_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();
    }
}
