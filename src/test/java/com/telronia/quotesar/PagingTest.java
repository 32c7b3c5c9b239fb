/*
 * Checks all COUNT pages. Tapping next from fbq1 must visit each page exactly once and come back
 * to fbq1. Tapping previous must open the page before, wrapping from fbq1 to fbq100. Each of the
 * five backdrop buttons must set its image and the quote colour. follow taps an arrow and reads
 * the intent that Robolectric recorded instead of launching it. Each page is then opened fresh
 * through Pages.
 */
package com.telronia.quotesar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 to 4: next, previous and the five backdrops on every page. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

	/** Taps the arrow on the page and returns the class of the page it started. */
	private static Class<? extends Activity> follow(Activity page, int arrow) throws ClassNotFoundException {
		Pages.click(page, arrow);
		// This takes the recorded intent off Robolectric's queue, so each tap yields exactly the
		// page that the tap asked for.
		Intent started = shadowOf(page).getNextStartedActivity();
		assertNotNull(page.getClass().getSimpleName() + " started no page", started);
		// A null result means the target page is not declared in the manifest, so it could not
		// start on a device.
		assertNotNull("declared in the manifest", page.getPackageManager().resolveActivity(started, 0));
		@SuppressWarnings("unchecked")
		Class<? extends Activity> next = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
		return next;
	}

	@Test
	public void nextWalksTheRingOnceFromFirstPage() throws Exception {
		Set<Class<?>> met = new HashSet<>();
		Class<? extends Activity> page = fbq1.class;
		for (int n = 1; n <= Pages.COUNT; n++) {
			assertEquals(Pages.page(n), page);
			// add returns false on a repeat, so a ring shorter than COUNT fails before the loop
			// ends.
			assertTrue(met.add(page));
			page = follow(Pages.open(page), R.id.nextb);
		}
		// After COUNT taps the ring must close: fbq100's next is fbq1.
		assertEquals(fbq1.class, page);
	}

	@Test
	public void previousOpensThePageBefore() throws Exception {
		for (int n = 1; n <= Pages.COUNT; n++) {
			// For n = 1 the page before wraps to COUNT. For n = 5 it is 4.
			int before = n == 1 ? Pages.COUNT : n - 1;
			assertEquals(Pages.page(before), follow(Pages.open(n), R.id.previousb));
		}
	}

	@Test
	public void backdropsSetImageAndTextColour() throws Exception {
		int[] buttons = {R.id.bk1button, R.id.bk2button, R.id.bk3button, R.id.bk4button, R.id.bk5button};
		int[] images = {R.drawable.bk1, R.drawable.bk2, R.drawable.bk3, R.drawable.bk4, R.drawable.bk5};
		for (int n = 1; n <= Pages.COUNT; n++) {
			Activity page = Pages.open(n);
			ImageView backdrop = page.findViewById(R.id.imagev1);
			TextView quote = page.findViewById(R.id.textview);
			for (int b = 0; b < buttons.length; b++) {
				Pages.click(page, buttons[b]);
				String where = "fbq" + n + " bk" + (b + 1);
				assertEquals(where, images[b], shadowOf(backdrop.getDrawable()).getCreatedFromResId());
				// Only the third backdrop (b == 2) turns the text opaque white. The other four
				// give opaque black.
				assertEquals(where, b == 2 ? 0xFFFFFFFF : 0xFF000000, quote.getCurrentTextColor());
			}
			// Going from bk3 to bk2 checks that leaving the white case resets the colour to black
			// rather than keeping it.
			Pages.click(page, R.id.bk3button);
			Pages.click(page, R.id.bk2button);
			assertEquals("fbq" + n + " bk3 then bk2", 0xFF000000, quote.getCurrentTextColor());
		}
	}
}
