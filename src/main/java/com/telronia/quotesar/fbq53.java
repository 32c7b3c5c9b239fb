/*
 * Displays the quote screen built from layout fbq53, with fbq52 as its previous screen and fbq54
 * as its next. Its handlers follow the same flow as the neighbouring screens: background buttons
 * set the image and text colour, and the dots button opens the options menu. Share paths render
 * the view with id qrl into a bitmap, save it through MediaStore and send the returned URI with a
 * chooser; the wallpaper item sets that bitmap directly. Exit and back start an interstitial load
 * and then close the screen.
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

public class fbq53 extends Activity {
    Button previousb, nextb, share,  bk1button, bk2button, bk3button, bk4button, bk5button,mainmenu;
    ImageView imageView;
    /**
     * Rebuilt on every next or previous click, so it only ever holds the most recent navigation
     * intent.
     */
    Intent intent;
    TextView textView;
    /**
     * Assigned a fresh instance by the exit item and by each back press, and read nowhere else.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below, which search only the view tree this call inflates.
        setContentView(R.layout.fbq53);

        mainmenu= (Button) findViewById(R.id.dots);
        nextb= (Button) findViewById(R.id.nextb);
        previousb= (Button) findViewById(R.id.previousb);
        share= (Button) findViewById(R.id.share);

        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);

        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);



        // A missing adView or a failed load lands in the catch and is printed, so the rest of
        // onCreate still wires the buttons.
        try {
            AdView mAdview1= (AdView) findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdview1.loadAd(adRequest1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mainmenu.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){
                intent=new Intent(view.getContext(),
                        fbq54.class);
                startActivity(intent);
            }
        });
        previousb.setOnClickListener(new Button.OnClickListener(){
            @Override
            public void onClick(View view){
                // Starts fbq52 as a new screen on top of this one; this screen calls no finish and
                // stays beneath it.
                intent=new Intent(view.getContext(),
                        fbq52.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Capturing this view at click time means the chosen background and text colour
                // are part of the shared picture.
                View capture = findViewById(R.id.qrl);
                capture.setDrawingCacheEnabled(true);
                // createBitmap throws unless both sizes are above zero; at two bytes per RGB_565
                // pixel, a 720 by 400 view gives 720 × 400 × 2 = 576,000 bytes.
                Bitmap bitmap = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.RGB_565);
                capture.setDrawingCacheEnabled(false);

                Canvas canvas = new Canvas(bitmap);
                // Drawing the view onto a Canvas backed by the bitmap fills the bitmap with the
                // view's pixels.
                capture.draw(canvas);

                ContentResolver cr = getContentResolver();
                // Returns the new image's content URI as a string, or null if the insert fails.
                String url = MediaStore.Images.Media.insertImage(cr, bitmap, "title", null);
                // On null a toast is shown and the click ends, since the share intent needs a URI
                // to attach.
                if (url == null) {
                    Toast.makeText(fbq53.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri imageUri = Uri.parse(url);

                Intent sharing = new Intent(Intent.ACTION_SEND);
                sharing.setType("image/jpg");

                sharing.putExtra(Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");
                sharing.putExtra(Intent.EXTRA_TEXT, "حمل التطبيق من جوجل بلاي"+" "+" https://play.google.com/store/apps/details?id="
                        + getPackageName());
                sharing.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The chooser lets the user pick which app receives the image and text each time.
                startActivity(Intent.createChooser(sharing, "شارك باستخدام"));
            }
        });


       /**
        * Button Click Event
        */
        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bk1, bk2, bk4 and bk5 keep the text black; only bk3 changes it to white.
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
                imageView.setImageResource(R.drawable.bk3);
                // Lighter text is set for this background only, and it remains until another bk
                // button resets it.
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
        // Cases that break end at the superclass call; a failed share returns true at once, and
        // exit never reaches the switch's end.
        switch (item.getItemId())
        {

            case R.id.rate:
                Toast.makeText(this,"ضع لنا تقييم 5 نجوم من فضلك",Toast.LENGTH_SHORT).show();
                String url = "market://details?id="+ getPackageName();
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                // If no app accepts the market scheme, ActivityNotFoundException is caught and the
                // store listing opens as a web address instead.
                try {
                    startActivity(webIntent);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.sharemenu:
                Toast.makeText(this,"شارك باستخدام",Toast.LENGTH_SHORT).show();
                // Same capture, save and send steps as the share button; both copies need the same
                // changes.
                View capture = findViewById(R.id.qrl);
                capture.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.RGB_565);
                capture.setDrawingCacheEnabled(false);

                Canvas canvas = new Canvas(bitmap);
                capture.draw(canvas);

                ContentResolver cr = getContentResolver();
                String url1 = MediaStore.Images.Media.insertImage(cr, bitmap, "title", null);
                if (url1 == null) {
                    Toast.makeText(fbq53.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    // Reports the item as handled without calling the superclass.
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

                // Wallpaper setting needs no saved file, so the bitmap goes straight to
                // WallpaperManager; an IOException is printed and the user gets no other sign of
                // it.
                WallpaperManager wpm = WallpaperManager.getInstance(this);
                try {
                    wpm.setBitmap(bitmap1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.exit:

                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);

                mInterstitialAd.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");

                AdRequest adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);

                // finish closes this screen, moveTaskToBack sends the task behind others, and
                // System.exit(0) then ends the process, so the break is never reached.
                finish();
                moveTaskToBack(true);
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
        // Each back press builds a new instance and starts its load before the superclass call
        // closes this screen.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();

    }
}
