/*
 * Shows the next quote screen in the chain and behaves like fbq61, with neighbours fbq61 and
 * fbq63. onCreate binds the widgets, loads the banner and wires the listeners. The share button
 * and the menu's share and wallpaper items all capture the view with id qrl as a bitmap. The
 * menu's exit item and the Back key create an interstitial ad and start loading it before the
 * screen closes.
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

public class fbq62 extends Activity {



    /**
     * The five bk buttons swap this picture and set textView's colour to match it.
     */
    ImageView imageView;
    TextView textView;
    /**
     * Each button is looked up once in onCreate. A missing id gives null, and the
     * setOnClickListener call on it then throws.
     */
    Button bk1button,bk2button,bk3button,bk4button,bk5button,mainmenu ,share,nextb,previousb;
    /**
     * The next and previous clicks reuse this field, each one storing a new Intent.
     */
    Intent intent;
    /**
     * This is reassigned on every exit or Back press.
     */
    InterstitialAd mInterstitialAd ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the lookups below search its views.
        setContentView(R.layout.fbq62);


        nextb       = (Button)findViewById(R.id.nextb);
        previousb   = (Button)findViewById(R.id.previousb);
        share       = (Button)findViewById(R.id.share);
        bk1button   = (Button)findViewById(R.id.bk1button);
        bk2button   = (Button)findViewById(R.id.bk2button);
        bk3button   = (Button)findViewById(R.id.bk3button);
        bk4button   = (Button)findViewById(R.id.bk4button);
        bk5button   = (Button)findViewById(R.id.bk5button);
        mainmenu    = (Button)findViewById(R.id.dots);
        imageView   = (ImageView)findViewById(R.id.imagev1);
        textView    = (TextView)findViewById(R.id.textview);



        //start adview

        try {
            // Any failure in the banner setup is caught and printed, so the listeners below are
            // still attached.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //end adview setup





        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dots button opens the menu that onCreateOptionsMenu inflates.
                openOptionsMenu();
            }
        });

        nextb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity stays on the back stack, so returning from fbq63 lands here.
                intent = new Intent(v.getContext(), fbq63.class);
                startActivity(intent);
            }

        });
        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts a new fbq61 on top rather than going back to an existing one.
                intent = new Intent(v.getContext(), fbq61.class);
                startActivity(intent);
            }

        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ///capturing the view screenshot to an image for sharing as a picture

                View v1 = findViewById(R.id.qrl);

                v1.setDrawingCacheEnabled(true);

                // The capture uses the view's laid-out size; a zero width or height makes
                // createBitmap throw. At 2 bytes per RGB_565 pixel, a 720 by 1280 area takes
                // 1,843,200 bytes.
                Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);

                Canvas canvas = new Canvas(bitmap);
                // Drawing through the canvas copies the current background and text into the
                // bitmap.
                v1.draw(canvas);

                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
                // A null path means the image store insert failed, so no share intent is built.
                if (path == null) {
                    Toast.makeText(fbq62.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri imageUri = Uri.parse(path);

                Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                intent2.setType("image/jpg");
                intent2.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                intent2.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  "+"https://play.google.com/store/apps/details?id=" + getPackageName());
                intent2.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The picker is shown on every share, holding the image URI and the store link
                // text.
                startActivity(Intent.createChooser(intent2, "شارك باستخدام"));

            }
        });


        //changing background
        bk1button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture and text colour are always set together, so the last button pressed
                // decides both.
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

                // bk3 is the only background paired with white text.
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








    //menu work

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sharemenu:
                // This repeats the share button's capture and save, then sends the same chooser.
                Toast.makeText(fbq62.this,"شارك باستخدام",Toast.LENGTH_SHORT).show();
                ///capturing the view screenshot to an image for sharing as a picture

             View v1 = findViewById(R.id.qrl);

               v1.setDrawingCacheEnabled(true);

                 Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                                 v1.setDrawingCacheEnabled(false);

                  Canvas canvas = new Canvas(bitmap);
                                     v1.draw(canvas);

               String path = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "title", null);
               if (path == null) {
                   Toast.makeText(fbq62.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                   // Returning true here bypasses the super call at the end.
                   return true;
               }
               Uri imageUri = Uri.parse(path);

             Intent intent2 = new Intent(android.content.Intent.ACTION_SEND);
                                   intent2.setType("image/jpg");
                                   intent2.putExtra(Intent.EXTRA_SUBJECT,"حكم وأقوال بالعربية");
                                   intent2.putExtra(Intent.EXTRA_TEXT,"حمل التطبيق من جوجل بلاي  "+"https://play.google.com/store/apps/details?id=" + this.getPackageName());
                                   intent2.putExtra(Intent.EXTRA_STREAM, imageUri);
                                   this.startActivity(Intent.createChooser(intent2, "شارك باستخدام"));

                break;

            case R.id.rate:
                Toast.makeText(fbq62.this,"ضع لنا تقييم 5 نجوم من فضلك",Toast.LENGTH_SHORT).show();
                // If no app handles the market scheme, the catch opens the https listing for the
                // same package instead.
                String str = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(str));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.exit:
                Toast.makeText(fbq62.this,"EXIT",Toast.LENGTH_SHORT).show();

                mInterstitialAd = new InterstitialAd(fbq62.this);

                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                AdRequest adRequest2 = new AdRequest.Builder().build();

                // This only starts loading the ad; the process ends on the following lines.
                mInterstitialAd.loadAd(adRequest2);


                fbq62.this.finish();
                moveTaskToBack(true);
                // The exit ends the whole process, not just this screen, so the break is never
                // reached.
                System.exit(0);
                break;

            case R.id.wallpapermenu:
                Toast.makeText(fbq62.this,"اجعلها خلفية لجهازك",Toast.LENGTH_SHORT).show();

                ///capturing the view screenshot to an image for use as wallpaper

             View v2 = findViewById(R.id.qrl);

               v2.setDrawingCacheEnabled(true);

               Bitmap bitmap2 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.RGB_565);
               v2.setDrawingCacheEnabled(false);

                 Canvas canvas2 = new Canvas(bitmap2);
               v2.draw(canvas2);



               WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);

               try {
                   // The capture becomes the system wallpaper, and an IOException is only printed.
                   myWallpaperManager.setBitmap(bitmap2);
               } catch (IOException e) {
                   e.printStackTrace();
               }


                break;


            default:
                break;

        }
        // Handled cases that break end here with the default menu handling.
        return super.onOptionsItemSelected(item);
    }

    //end of menu work





//start interstitial ad on backpressed
       @Override
    public void onBackPressed() {

        // The setup mirrors the exit item but uses the second unit id.
        mInterstitialAd = new InterstitialAd(fbq62.this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        AdRequest adRequest2 = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest2);
        // The ad load is started, then the default Back handling closes this screen.
        super.onBackPressed();


    }
    //end interstitial ad on backpressed

}
