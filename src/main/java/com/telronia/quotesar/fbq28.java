/*
 * Shows one quote page in a chain of page activities, where next starts fbq29 and previous starts
 * fbq27, and five buttons change the background image and pick a matching text colour. Sharing,
 * from either the share button or the share menu item, draws the container view into a bitmap,
 * saves it to MediaStore and passes its content URI to a share chooser. The wallpaper item draws
 * the same view and sets it as the device wallpaper. The dots button opens the options menu, so
 * menu work runs through onOptionsItemSelected. A banner ad is requested on creation, and a new
 * interstitial is built and loaded on exit and on back.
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
 * The fields are set once in onCreate and then read by the listeners registered there, so they are
 * assigned before any click can run.
 */
public class fbq28 extends Activity {
    Button nextb;
    Button previousb;
    /**
     * Reassigned on every next or previous click; it keeps only the most recent navigation Intent.
     */
    Intent intent;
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
     * A new instance replaces this on each exit or back, so nothing here lasts between those
     * calls.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set first, since every findViewById below searches this
        // layout.
        setContentView(R.layout.fbq28);

        // ربط الأزرار //
        nextb = (Button) findViewById(R.id.nextb);
        previousb = (Button) findViewById(R.id.previousb);
        share = (Button) findViewById(R.id.share);
        bk1button = (Button) findViewById(R.id.bk1button);
        bk2button = (Button) findViewById(R.id.bk2button);
        bk3button = (Button) findViewById(R.id.bk3button);
        bk4button = (Button) findViewById(R.id.bk4button);
        bk5button = (Button) findViewById(R.id.bk5button);
        mainmenu = (Button) findViewById(R.id.dots);

        // ربط الصورة والنص //
        imageView = (ImageView) findViewById(R.id.imagev1);
        textView = (TextView) findViewById(R.id.textview);

        //  اعلانات //
        try {
            // A missing adView in this layout returns null, and the resulting exception, like a
            // failing load, is caught and printed so the page still opens.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }

        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the menu built by onCreateOptionsMenu, so this button reaches the same
                // rate, exit, wallpaper and share items as the menu key.
                openOptionsMenu();
            }
        });



        // بداية الأحداث //

        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts fbq29, the next page; this activity stays alive underneath.
                intent = new Intent(v.getContext(), fbq29.class);   // next activity
                startActivity(intent);
            }
        });

        previousb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes back by starting a new fbq27 rather than by finishing this activity.
                intent = new Intent(v.getContext(), fbq27.class);  // previous activity
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                // take screen shoot  //
                View view = findViewById(R.id.qrl); // id your container layout
                view.setDrawingCacheEnabled(true);
                // Size follows the container's current layout, at 2 bytes per pixel for RGB_565
                // with no alpha, so a 720 by 1280 view takes about 1.8 MB, and a zero width or
                // height before layout makes createBitmap throw.
                Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.setDrawingCacheEnabled(false); // clear drawing cache
                final Canvas c = new Canvas(b);

                // Drawing the container onto the canvas is what fills the bitmap with the visible
                // page.
                view.draw(c);
                // Inserts the bitmap into the shared media store as a new image and returns its
                // content URI string, or null if the insert fails.
                String pathofBmp =
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                b, "title", null);
                // Without a saved image there is no URI to attach, so the share ends with a toast.
                if (pathofBmp == null) {
                    Toast.makeText(fbq28.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri bmpUri = Uri.parse(pathofBmp);
                final Intent shareIntent =
                        new Intent(android.content.Intent.ACTION_SEND);

                // The MIME type lets receivers know an image is coming; the picture itself goes in
                // the stream extra.
                shareIntent.setType("image/jpg");

                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");

                // The text is joined with getPackageName() at run time, so it follows the
                // installed package.
                shareIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="
                                        + getPackageName());

                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
                        bmpUri);

                // A chooser is shown every time, so no default target app is used.
                startActivity(
                        Intent.createChooser(shareIntent, "شارك باستخدام"));
            }
        });



        // Backgrounds and text colours go together: white text only for bk3, black for bk1, bk2,
        // bk4 and bk5.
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
    /// بداية القوائم ///
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what allows the inflated menu to appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The market-scheme intent is tried first; when no activity can take it, the catch
            // opens the web listing for the same package instead.
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                String url = "market://details?id=" + getPackageName();
                Intent  i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            // Loads a fresh interstitial, then finishes this activity, moves its task to the back
            // and ends the whole process with System.exit.
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(fbq28.this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                AdRequest adRequestinter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestinter);
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;

            // Captures the container as the share path does and hands the bitmap to
            // WallpaperManager; an IOException is printed only, so the user gets the toast but no
            // error message.
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                // take screen shoot  //
                View view = findViewById(R.id.qrl); // id your container layout
                view.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                view.setDrawingCacheEnabled(false); // clear drawing cache
                final Canvas c = new Canvas(b);
                view.draw(c);
                WallpaperManager myWallpaperManager
                        = WallpaperManager.getInstance(this);
                try {
                    myWallpaperManager.setBitmap(b);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // Same capture, save and chooser steps as the share button; a failed save returns
            // true, marking the item handled without calling the superclass.
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                //  screen shoot for share //
                View view2 = findViewById(R.id.qrl); // id your container layout
                view2.setDrawingCacheEnabled(true);
                Bitmap b2 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.RGB_565);
                view2.setDrawingCacheEnabled(false); // clear drawing cache
                final Canvas c2 = new Canvas(b2);

                view2.draw(c2);
                String pathofBmp2 =
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                b2, "title", null);
                if (pathofBmp2 == null) {
                    Toast.makeText(fbq28.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri bmpUri = Uri.parse(pathofBmp2);
                final Intent shareIntent =
                        new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("image/jpg");

                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "حكم وأقوال بالعربية");

                shareIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT,
                                "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id="
                                        + getPackageName());

                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
                        bmpUri);

                startActivity(
                        Intent.createChooser(shareIntent, "شارك باستخدام"));

                break;

            // Ids not matched above go directly to the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items that break out of the switch also reach here and return the superclass
        // result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        {
            // Each back press creates a new interstitial and requests its load before the default
            // back behaviour runs.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(fbq28.this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
            AdRequest adRequestinter = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequestinter);
        }
        // The default behaviour finishes this activity and shows the previous one in the stack.
        super.onBackPressed();
    }
}
