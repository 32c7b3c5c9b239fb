/*
 * Drives every quote page, numbered 1 to Pages.COUNT, through Robolectric. The tests press the
 * share and dots buttons, each options item and Back, then check toasts, started intents, the
 * stored image, the wallpaper bitmap and the interstitial request. Native graphics mode makes
 * drawing and BitmapFactory produce real pixels and sizes, which the size and wallpaper-change
 * checks rely on. Tests that swap the media store, add a resolver or install a SecurityManager set
 * this up before their loop or undo it in finally.
 */
package com.telronia.quotesar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Jobs 5 to 11: share, the options menu and its items, and Back, on every page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	/**
	 * The chooser title and the sharemenu toast both use this same text.
	 */
	private static final String SHARE_TITLE = "شارك باستخدام";

	/** Checks the chooser that the page started and the image of qrl that it shares. */
	private static void assertSharedQuoteArea(Activity page) throws Exception {
		String where = page.getClass().getSimpleName();
		// getNextStartedActivity removes the intent it returns, so each started activity is
		// checked once and a later call sees the next one or null.
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertNotNull(where + " started no chooser", chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(SHARE_TITLE, chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The send intent is nested inside the chooser under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		assertEquals("حكم وأقوال بالعربية", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the suffix is checked, because the page builds the link from getPackageName.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/details?id=com.telronia.quotesar"));
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(where + " " + image, image.toString().startsWith("content://media/external/images/media/"));
		BitmapFactory.Options size = new BitmapFactory.Options();
		// Only the image header is read, which fills outWidth and outHeight without decoding
		// pixels.
		size.inJustDecodeBounds = true;
		try (InputStream in = page.getContentResolver().openInputStream(image)) {
			BitmapFactory.decodeStream(in, null, size);
		}
		View qrl = page.findViewById(R.id.qrl);
		// The stored image must match qrl exactly, which shows the capture came from qrl and not
		// from the whole window.
		assertEquals(where, qrl.getWidth(), size.outWidth);
		assertEquals(where, qrl.getHeight(), size.outHeight);
	}

	/**
	 * Looks the field up on the page's own class, so it works for any page that declares
	 * mInterstitialAd and throws NoSuchFieldException otherwise.
	 */
	private static InterstitialAd interstitial(Activity page) throws Exception {
		java.lang.reflect.Field field = page.getClass().getDeclaredField("mInterstitialAd");
		field.setAccessible(true);
		return (InterstitialAd) field.get(page);
	}

	/**
	 * A depth-first walk that collects every TextView's text, used to find the item titles in the
	 * menu window.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void shareButtonSharesQuoteArea() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			Pages.click(page, R.id.share);
			assertSharedQuoteArea(page);
		}
	}

	/** A media store that takes the new entry but fails to write its image, as when storage is full. */
	public static final class FullMediaStore extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The insert succeeds with id 1, so insertImage goes on to write the bitmap through
			// openFile.
			return ContentUris.withAppendedId(uri, 1);
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// This failure makes insertImage delete the new row and return null, which is the
			// branch the pages answer with their failure toast.
			throw new FileNotFoundException("storage full");
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			// Reports one row removed, for the cleanup insertImage does after the failed write.
			return 1;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}

	@Test
	public void shareWhenImageIsNotStoredSaysSoAndOpensNoChooser() throws Exception {
		// Registered under MediaStore.AUTHORITY, this provider takes the place of the media store
		// for this test.
		Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			Pages.click(page, R.id.share);
			assertEquals("fbq" + n + " button", "تعذر حفظ الصورة", ShadowToast.getTextOfLatestToast());
			// Null shows that the failure path started no chooser.
			assertNull("fbq" + n + " button", shadowOf(page).getNextStartedActivity());
			shadowOf(page).clickMenuItem(R.id.sharemenu);
			assertEquals("fbq" + n + " menu", "تعذر حفظ الصورة", ShadowToast.getTextOfLatestToast());
			assertNull("fbq" + n + " menu", shadowOf(page).getNextStartedActivity());
		}
	}

	@Test
	public void dotsButtonOpensOptionsMenu() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			// The shadow lists the attached windows, and opening the menu must add exactly one.
			ShadowWindowManagerImpl windows = Shadow.extract(page.getSystemService(WindowManager.class));
			int before = windows.getViews().size();
			Pages.click(page, R.id.dots);
			// Runs queued main-thread work before the windows are counted.
			ShadowLooper.idleMainLooper();
			List<View> views = windows.getViews();
			assertEquals("fbq" + n, before + 1, views.size());
			List<String> texts = new ArrayList<>();
			// The newest window is taken as the menu, and all four item titles must appear among
			// its texts.
			collectTexts(views.get(views.size() - 1), texts);
			for (int title : new int[] {R.string.sharemenu, R.string.wallpapermenu, R.string.rate, R.string.exit}) {
				assertTrue("fbq" + n + " " + texts, texts.contains(page.getString(title)));
			}
		}
	}

	@Test
	public void menuShareToastsThenShares() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			shadowOf(page).clickMenuItem(R.id.sharemenu);
			assertEquals("fbq" + n, SHARE_TITLE, ShadowToast.getTextOfLatestToast());
			assertSharedQuoteArea(page);
		}
	}

	@Test
	public void menuWallpaperSetsQuoteAreaAsWallpaper() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			WallpaperManager wallpapers = WallpaperManager.getInstance(page);
			View qrl = page.findViewById(R.id.qrl);
			shadowOf(page).clickMenuItem(R.id.wallpapermenu);
			assertEquals("fbq" + n, "اجعلها خلفية لجهازك", ShadowToast.getTextOfLatestToast());
			// FLAG_SYSTEM returns the home-screen bitmap that setBitmap stored.
			Bitmap first = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
			assertNotNull("fbq" + n, first);
			assertEquals(qrl.getWidth(), first.getWidth());
			assertEquals(qrl.getHeight(), first.getHeight());
			// bk3 changes both the image and the text colour, so a fresh capture must differ pixel
			// for pixel.
			Pages.click(page, R.id.bk3button);
			shadowOf(page).clickMenuItem(R.id.wallpapermenu);
			Bitmap second = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
			assertFalse("fbq" + n + " wallpaper shows the page as drawn now", first.sameAs(second));
		}
	}

	@Test
	public void menuRateOpensStorePage() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			shadowOf(page).clickMenuItem(R.id.rate);
			assertEquals("fbq" + n, "ضع لنا تقييم 5 نجوم من فضلك", ShadowToast.getTextOfLatestToast());
			Intent view = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("market://details?id=com.telronia.quotesar", view.getDataString());
		}
	}

	@Test
	public void menuRateWithoutStoreAppOpensStoreWebPage() throws Exception {
		// With activity checking on, starting an intent that nothing resolves throws
		// ActivityNotFoundException, so the market link fails on every page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telronia.quotesar"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		// Only the https store intent gets a resolver, so the fallback start succeeds and is
		// recorded.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			shadowOf(page).clickMenuItem(R.id.rate);
			Intent view = shadowOf(page).getNextStartedActivity();
			assertNotNull("fbq" + n, view);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("fbq" + n, web.getDataString(), view.getDataString());
		}
	}

	/** Turns System.exit into an exception that carries the status, so the test JVM lives on. */
	private static final class ExitTrapped extends SecurityException {
		/**
		 * The status passed to System.exit, read back after the catch.
		 */
		final int status;

		ExitTrapped(int status) {
			this.status = status;
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void menuExitAsksForAdFinishesAndExits() throws Exception {
		// checkPermission allows everything so the manager can be installed and removed. Only
		// checkExit throws.
		SecurityManager trap = new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitTrapped(status);
			}
		};
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			Integer status = null;
			// The manager is installed only around the click and removed in finally, so a failing
			// assertion leaves no trap for later code.
			System.setSecurityManager(trap);
			try {
				shadowOf(page).clickMenuItem(R.id.exit);
			} catch (ExitTrapped exit) {
				status = exit.status;
			} finally {
				System.setSecurityManager(null);
			}
			// Status 0 is the value the page passes to System.exit. Null would mean exit was never
			// called.
			assertEquals("fbq" + n, Integer.valueOf(0), status);
			assertEquals("EXIT", ShadowToast.getTextOfLatestToast());
			// A recorded last request shows that loadAd ran on the interstitial the page holds,
			// before the page exited.
			assertNotNull("fbq" + n + " interstitial", interstitial(page).getLastRequest());
			assertTrue("fbq" + n, page.isFinishing());
		}
	}

	@Test
	public void backAsksForAdAndClosesPage() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			// Both key events are sent because the Back key is handled when it is released.
			page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertNotNull("fbq" + n + " interstitial", interstitial(page));
			assertNotNull("fbq" + n + " interstitial", interstitial(page).getLastRequest());
			// isFinishing is true once super.onBackPressed has called finish.
			assertTrue("fbq" + n, page.isFinishing());
		}
	}
}
