/*
 * Shows one quote page whose layout holds an image, a text view, navigation buttons and an
 * optional banner ad. onCreate looks up each view after setContentView and wires the click
 * listeners. Next and previous start the neighbouring pages fbq71 and fbq69, five buttons swap the
 * background drawable and text colour, and the dots button opens the options menu that
 * onOptionsItemSelected handles. Sharing, from either the share button or the menu, draws the view
 * qrl into a bitmap, stores it through MediaStore and sends the returned content address with
 * ACTION_SEND. The wallpaper item applies the same rendering through WallpaperManager, and exit
 * and back each request an interstitial before the page closes.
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
 * Every field is assigned in onCreate or in a listener, so none holds a usable value before
 * onCreate has run.
 */
public class fbq70 extends Activity {
    /**
     * Replaced with a fresh instance on each exit or back action, so only the latest request is
     * referenced.
     */
    InterstitialAd mInterstitialAd;

    Button nextb;
    Button previousb;
    Button share;
    Button mainmenu;

    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;

    ImageView imageView;
    TextView textView;
    /**
     * Shared by the next and previous listeners, which overwrite it on each click; the share code
     * declares its own local intent of the same name instead.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below, since findViewById searches the layout inflated here
        // and would return null otherwise.
        setContentView(R.layout.fbq70);

        nextb=(Button)findViewById(R.id.nextb);
        previousb=(Button)findViewById(R.id.previousb);
        share=(Button)findViewById(R.id.share);

        bk1button=(Button)findViewById(R.id.bk1button);
        bk2button=(Button)findViewById(R.id.bk2button);
        bk3button=(Button)findViewById(R.id.bk3button);
        bk4button=(Button)findViewById(R.id.bk4button);
        bk5button=(Button)findViewById(R.id.bk5button);
        mainmenu=(Button)findViewById(R.id.dots);

        imageView=(ImageView)findViewById(R.id.imagev1);
        textView=(TextView)findViewById(R.id.textview);

        // Any failure here, including a null adView when the layout lacks one, is caught and
        // printed, so the listeners below are still set.
        try {

            AdView mAdView=(AdView)findViewById(R.id.adView);
            AdRequest adRequest= new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same menu that onCreateOptionsMenu inflates, giving a second way to
                // reach onOptionsItemSelected.
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {  //go to next
            @Override
            public void onClick(View view) {
                // view.getContext() is this activity, so the explicit intent targets fbq71 inside
                // the app.
                intent=new Intent(view.getContext(),fbq71.class);
                startActivity(intent);

            }
        });


        previousb.setOnClickListener(new View.OnClickListener() {  // go to the previous
            @Override
            public void onClick(View view) {
                intent=new Intent(view.getContext(),fbq69.class);
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only qrl and its children end up in the picture, not the whole screen.
                View root=findViewById(R.id.qrl);

                root.setDrawingCacheEnabled(true);
                // Size comes from the laid-out view, and a width or height of 0, as before layout,
                // makes createBitmap throw. RGB_565 uses 2 bytes per pixel with no alpha, so a
                // 1080 by 1920 view needs 1080 × 1920 × 2 = 4,147,200 bytes.
                Bitmap b=Bitmap.createBitmap(root.getWidth(),root.getHeight(),Bitmap.Config.RGB_565);
                root.setDrawingCacheEnabled(false);
                Canvas canvas=new Canvas(b);
                // Renders qrl and its children onto the bitmap through the canvas.
                root.draw(canvas);

                // Writes the bitmap into the shared image store and returns its content address as
                // a string, or null when the insert fails.
                String bitmapPath= MediaStore.Images.Media.insertImage(getContentResolver(),b,"title",null);
                // On null the user sees a short toast and nothing is sent.
                if (bitmapPath == null) {
                    Toast.makeText(fbq70.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri bitmapUri= Uri.parse(bitmapPath);

                Intent intent =new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                // The message ends with the store web address built from getPackageName(), so the
                // link follows whatever package this app is installed under.
                intent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id="+getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM,bitmapUri);
                // The chooser asks which app receives the picture instead of using a default
                // handler.
                startActivity(Intent.createChooser(intent,"شارك باستخدام"));


            }
        });



        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each background button sets a drawable and a text colour together. bk3 is the
                // only one that picks white, so choosing any other background returns the text to
                // black.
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
    //inflate the options menu
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater=getMenuInflater();
        // Returning true lets the inflated menu be shown.
        inflater.inflate(R.menu.main,menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item){
        // Each handled case breaks to the final return of super's result; only the failed-save
        // path of share returns true on its own.
        switch (item.getItemId()){
            // Repeats the share button's capture and send steps, with a toast shown first.
            case R.id.sharemenu:
                Toast.makeText(this,"شارك باستخدام",Toast.LENGTH_SHORT).show();
                View root=findViewById(R.id.qrl);

                root.setDrawingCacheEnabled(true);
                Bitmap b=Bitmap.createBitmap(root.getWidth(),root.getHeight(),Bitmap.Config.RGB_565);
                root.setDrawingCacheEnabled(false);
                Canvas canvas=new Canvas(b);
                root.draw(canvas);

                String bitmapPath= MediaStore.Images.Media.insertImage(getContentResolver(),b,"title",null);
                if (bitmapPath == null) {
                    Toast.makeText(fbq70.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri bitmapUri= Uri.parse(bitmapPath);

                Intent intent =new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                intent.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي "+" https://play.google.com/store/apps/details?id="+getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM,bitmapUri);
                startActivity(Intent.createChooser(intent,"شارك باستخدام"));
                break;


            case R.id.wallpapermenu:
                Toast.makeText(this,"اجعلها خلفية لجهازك",Toast.LENGTH_SHORT).show();
                // Same capture as sharing, but the bitmap goes to the wallpaper instead of the
                // image store.
                View root2=findViewById(R.id.qrl);

                root2.setDrawingCacheEnabled(true);
                Bitmap finalBitmap=Bitmap.createBitmap(root2.getWidth(),root2.getHeight(),Bitmap.Config.RGB_565);
                root2.setDrawingCacheEnabled(false);
                Canvas canvas2=new Canvas(finalBitmap);
                root2.draw(canvas2);

                WallpaperManager wallpaperManager=WallpaperManager.getInstance(this);
                try {
                    // A write failure is only printed; the toast above has already appeared, so
                    // the user gets no error message.
                    wallpaperManager.setBitmap(finalBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.rate:

                Toast.makeText(this,"ضع لنا تقييم 5 نجوم من فضلك",Toast.LENGTH_SHORT).show();

                // The market: scheme opens the listing in a store app. When no app handles it,
                // ActivityNotFoundException leads to the same package's web listing instead.
                String rateurl="market://details?id="+getPackageName();
                Intent rateintent =new Intent(Intent.ACTION_VIEW);
                rateintent.setData(Uri.parse(rateurl));
                try {
                    startActivity(rateintent);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }

                break;

            case R.id.exit:
                Toast.makeText(this,"EXIT",Toast.LENGTH_SHORT).show();

                // A new interstitial is created and asked to load just before the page and the
                // process close.
                mInterstitialAd=new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");

                AdRequest adRequest2=new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest2);
                // finish closes this page, moveTaskToBack(true) sends the task behind other apps,
                // and System.exit(0) then stops the process, so the break below is not reached.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;



        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Each back press builds a new interstitial and requests an ad for it, then super leaves
        // this page.
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");

        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();
    }
}
