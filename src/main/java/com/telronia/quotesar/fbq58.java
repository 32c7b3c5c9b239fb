/*
 * Shows one quote page over a background image, with buttons that step to the neighbouring pages,
 * swap the background and share the rendered quote. onCreate binds every view from the fbq58
 * layout into fields and wires the click listeners that read them, so it must run before any
 * handler fires. Sharing and the wallpaper entry each draw the view with id qrl into a new bitmap.
 * They then either save it to the media store and send it through a chooser, or pass it to the
 * wallpaper manager. The dots button opens the menu built by onCreateOptionsMenu, whose entries
 * onOptionsItemSelected dispatches.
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

public class fbq58 extends Activity {
    /**
     * Shared by the next and previous listeners; each click overwrites it with a new intent, so it
     * holds only the last navigation request.
     */
    Intent intent;
    Button nextb;
    Button previousb;
    Button share;
    Button bk1button;
    Button bk2button;
    Button bk3button;
    Button bk4button;
    Button bk5button;
    /**
     * Background image and quote text that the bk buttons change; both are set in onCreate and are
     * read only by those listeners.
     */
    ImageView imageView;
    TextView textView;
    Button mainmenu;
    /**
     * Replaced with a new instance on each exit menu choice and each back press, so only the
     * latest load is referenced.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; a missing one leaves its field null,
        // and the matching setOnClickListener call then throws NullPointerException.
        setContentView(R.layout.fbq58);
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

        // Any exception here is only printed, including a null adView when the layout lacks that
        // id, so the rest of onCreate still wires the buttons.
        try {
            AdView adView = (AdView) this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // openOptionsMenu shows the same menu the system builds through
                // onCreateOptionsMenu, so this button and the menu key share one handler,
                // onOptionsItemSelected.
                openOptionsMenu();
            }
        });
        nextb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Each press starts fbq59 with a plain intent; this screen is not finished here.
                intent = new Intent(view.getContext(), fbq59.class);
                startActivity(intent);
            }
        });
        previousb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens fbq57 the same way the next button opens fbq59.
                intent = new Intent(view.getContext(), fbq57.class);
                startActivity(intent);

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view captured is qrl, so the background image and text colour chosen with
                // the bk buttons appear in the shared picture.
                View v1 = fbq58.this.findViewById(R.id.qrl);
                v1.setDrawingCacheEnabled(true);
                // Width and height come from the last layout pass, and createBitmap throws
                // IllegalArgumentException if either is zero. RGB_565 stores 2 bytes per pixel
                // with no alpha, so a 1080 by 1920 view needs 1080 * 1920 * 2 = 4,147,200 bytes.
                Bitmap bm = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.RGB_565);
                v1.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bm);
                // Renders the view and all its children into bm through this canvas.
                v1.draw(canvas);
                // Each share saves a new image in the shared media store under the same title, so
                // repeated shares leave duplicates. insertImage returns null when saving fails,
                // and the share then stops with a toast.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", null);
                if (path == null) {
                    Toast.makeText(fbq58.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }

                // insertImage returns a content URI string, which parses into the stream handed to
                // the receiving app.
                Uri screenshotUri = Uri.parse(path);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The MIME type decides which apps the chooser offers.
                shareIntent.setType("image/jpg");
                // Define what your app shares
                String sharePath = getPackageName();
                String shareSub = "حكم وأقوال بالعربية";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=";
                // The link ends with the running package name, so a package com.telronia.quotesar
                // gives ...details?id=com.telronia.quotesar.
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + sharePath);
                shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                // createChooser shows the picker on every share instead of going straight to a
                // default app.
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));
            }
        });

        // Each background button swaps the image and sets a matching text colour: bk3 pairs with
        // white text, and the other four pair with black.
        bk1button.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Returning true lets the menu show; the same inflated menu serves both the dots button and
     * the menu key.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Dispatches by item id. After any handled case it still falls through to the superclass
     * result, except the share entry when saving fails, which returns true early.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.exit:
                Toast.makeText(this, "EXIT", Toast.LENGTH_SHORT).show();
                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                // finish closes this screen and moveTaskToBack sends the task behind others.
                // System.exit(0) then ends the whole process, taking every other screen in the
                // task with it.
                finish();
                moveTaskToBack(true);
                System.exit(0);
                break;
            case R.id.rate:
                Toast.makeText(this, "ضع لنا تقييم 5 نجوم من فضلك", Toast.LENGTH_SHORT).show();
                // The market: scheme needs an installed app that handles it; without one,
                // startActivity throws ActivityNotFoundException,
                // and the store's web page opens instead.
                String url = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException e) {
                    // The web fallback appends the same package name, so both routes point to this
                    // app's store listing.
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            // Repeats the share button's capture and send steps; a failed save returns true, so
            // the call ends here without reaching the superclass.
            case R.id.sharemenu:
                Toast.makeText(this, "شارك باستخدام", Toast.LENGTH_SHORT).show();
                View v2 = this.findViewById(R.id.qrl);
                v2.setDrawingCacheEnabled(true);
                Bitmap bm1 = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.RGB_565);
                v2.setDrawingCacheEnabled(false);
                Canvas canvas = new Canvas(bm1);
                v2.draw(canvas);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm1, "title", null);
                if (path == null) {
                    Toast.makeText(fbq58.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Uri screenshotUri = Uri.parse(path);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                // Define what your app shares
                String sharePath = getPackageName();
                String shareSub = "حكم وأقوال بالعربية";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                String shareBody = "حمل التطبيق من جوجل بلاي  https://play.google.com/store/apps/details?id=";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody + sharePath);
                shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(shareIntent, "شارك باستخدام"));
                break;
            case R.id.wallpapermenu:
                Toast.makeText(this, "اجعلها خلفية لجهازك", Toast.LENGTH_SHORT).show();
                // Captures qrl the same way as sharing, but sends the bitmap straight to
                // WallpaperManager without saving it to the media store.
                View v3 = this.findViewById(R.id.qrl);
                v3.setDrawingCacheEnabled(true);
                Bitmap bm2 = Bitmap.createBitmap(v3.getWidth(), v3.getHeight(), Bitmap.Config.RGB_565);
                v3.setDrawingCacheEnabled(false);
                Canvas cv = new Canvas(bm2);
                v3.draw(cv);
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);
                try {
                    // setBitmap replaces the system wallpaper; an IOException is only printed, so
                    // the user sees the earlier toast whether or not it succeeded.
                    myWallpaperManager.setBitmap(bm2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every case that breaks reaches here, so the returned value is the superclass's, not a
        // fixed true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each press of the back key creates and loads a new interstitial, replacing the one held in
     * mInterstitialAd, then super.onBackPressed() closes this screen.
     */
    @Override
    public void onBackPressed() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        super.onBackPressed();
    }
}
