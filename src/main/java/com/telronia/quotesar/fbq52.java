/*
 * Displays one quote screen from layout fbq52. The screen has a background image under a text
 * view, a banner ad, and buttons that move to the neighbouring screens fbq51 and fbq53. Five
 * background buttons swap the image and pick a matching text colour, and the dots button opens the
 * options menu that onOptionsItemSelected handles. The share button, the share item and the
 * wallpaper item all draw the view with id qrl into a bitmap: sharing inserts it into MediaStore
 * and offers its content URI through a chooser, while the wallpaper item passes it to
 * WallpaperManager. Exit and back each build a fresh interstitial and start its load before the
 * screen closes.
 */
package com.telronia.quotesar;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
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

public class fbq52 extends Activity {
    Button  previousb, nextb, share,  bk1button, bk2button, bk3button, bk4button, bk5button,mainmenu;
    ImageView imageView;
    /**
     * Shared by both navigation listeners; each click overwrites it with a new explicit intent
     * before starting it, so no state carries between clicks.
     */
    Intent intent;
    InterstitialAd mInterstitialAd;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks inside it.
        setContentView(R.layout.fbq52);


        nextb= (Button) findViewById(R.id.nextb);
        previousb= (Button) findViewById(R.id.previousb);
        share= (Button) findViewById(R.id.share);

        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);

        mainmenu= (Button) findViewById(R.id.dots);
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);

        // Any exception here is caught and printed, including a NullPointerException when the
        // layout has no adView, so a failed banner never stops the screen from opening.
        try {
            AdView mAdview= (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdview.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Gives a way to reach the options menu, which onCreateOptionsMenu fills and
        // onOptionsItemSelected answers.
        mainmenu.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        // This screen calls no finish, so it stays beneath fbq53 on the back stack.
        nextb.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){
                intent=new Intent(view.getContext(),
                        fbq53.class);
                startActivity(intent);
            }
        });
        previousb.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){
                intent=new Intent(view.getContext(),
                        fbq51.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image captures this view as it looks now, so the background and text colour
                // picked with the bk buttons show up in it.
                View capture = findViewById(R.id.qrl);
                capture.setDrawingCacheEnabled(true);
                // Width and height must be positive or createBitmap throws, so the view must
                // already be laid out; RGB_565 uses two bytes per pixel and no alpha, so a 1080 by
                // 600 view needs 1080 × 600 × 2 = 1,296,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.RGB_565);
                capture.setDrawingCacheEnabled(false);

                Canvas canvas = new Canvas(bitmap);
                capture.draw(canvas);

                ContentResolver cr = getContentResolver();
                // insertImage stores the bitmap as a new gallery image and returns its content URI
                // as a string, or null when it cannot be saved.
                String url = MediaStore.Images.Media.insertImage(cr, bitmap, "title", null);
                // Without a URI there is nothing to attach, so a toast is shown and the handler
                // returns before any share intent is built.
                if (url == null) {
                    Toast.makeText(fbq52.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri imageUri = Uri.parse(url);

                Intent sharing = new Intent(Intent.ACTION_SEND);
                sharing.setType("image/jpg");

                sharing.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                sharing.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي"+" "+" https://play.google.com/store/apps/details?id="
                        + getPackageName());
                // The receiving app reads the image through this content URI; the subject and text
                // extras travel alongside it.
                sharing.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(sharing, "شارك باستخدام"));
            }
        });


       /**
        * Button Click Event
        */
        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four of the five backgrounds pair with black text; only bk3 switches it to
                // white.
                imageView.setImageResource(R.drawable.bk1);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });

        bk2button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk2);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        });
        bk3button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The white colour stays until another bk button is pressed.
                imageView.setImageResource(R.drawable.bk3);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        });
        bk4button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.setImageResource(R.drawable.bk4);
                textView.setTextColor(getResources().getColor(R.color.black));

            }
        });
        bk5button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Each handled case breaks and reaches the superclass call, except a failed share, which
        // returns true early, and exit, which ends the process first.
        switch (item.getItemId())
        {

            case R.id.rate:
                Toast.makeText(this,"ضع لنا تقييم 5 نجوم من فضلك",Toast.LENGTH_SHORT).show();
                String url = "market://details?id="+ getPackageName();
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                // The market scheme URI opens the store app; if no app handles it,
                // ActivityNotFoundException leads to the same listing opened as a web address.
                try {
                    startActivity(webIntent);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.sharemenu:
                Toast.makeText(this,"شارك باستخدام",Toast.LENGTH_SHORT).show();
                // Repeats the share button's capture and MediaStore steps, so a change to one path
                // should be mirrored in the other.
                View capture = findViewById(R.id.qrl);
                capture.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.RGB_565);
                capture.setDrawingCacheEnabled(false);

                Canvas canvas = new Canvas(bitmap);
                capture.draw(canvas);

                ContentResolver cr = getContentResolver();
                String url1 = MediaStore.Images.Media.insertImage(cr, bitmap, "title", null);
                if (url1 == null) {
                    Toast.makeText(fbq52.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri imageUri = Uri.parse(url1);

                Intent sharing = new Intent(Intent.ACTION_SEND);
                sharing.setType("image/jpg");

                sharing.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                sharing.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي"+" "+" https://play.google.com/store/apps/details?id="
                        + getPackageName());
                sharing.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(sharing, "شارك باستخدام"));
                break;
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                View capture1 = findViewById(R.id.qrl);
                capture1.setDrawingCacheEnabled(true);
                Bitmap bitmap1 = Bitmap.createBitmap(capture1.getWidth(), capture1.getHeight(), Bitmap.Config.RGB_565);
                capture1.setDrawingCacheEnabled(false);

                Canvas canvas1 = new Canvas(bitmap1);
                capture1.draw(canvas1);

                // The wallpaper path skips MediaStore and hands the bitmap straight to
                // WallpaperManager; an IOException is only printed, so the toast above appears
                // even when setting fails.
                WallpaperManager wpm = WallpaperManager.getInstance(this);
                try {
                    wpm.setBitmap(bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.exit:

                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                // The load is only started here; the steps that follow in this case then close the
                // screen and end the process.
                mInterstitialAd = new InterstitialAd(this);

                mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");

                AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);

                finish();
                moveTaskToBack(true);
                // System.exit(0) ends the process, so the break below is never reached.
                System.exit(0);
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A back press starts an interstitial load, then super.onBackPressed closes this screen.
     */
    @Override
    public void onBackPressed() {
        // A new instance replaces whatever mInterstitialAd held before.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();

    }
}
