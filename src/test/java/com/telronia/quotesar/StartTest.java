/*
 * Asks the package manager for the launch intent and checks that it names fbq1. It then starts
 * fbq1 with that intent and checks the first quote and the first backdrop. It also checks that the
 * sampled buttons are shown and that the banner received an ad request.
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

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher opens fbq1 with its backdrop, quote text, buttons and banner. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensFirstPage() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("the manifest has a launcher activity", launch);
		assertEquals(fbq1.class.getName(), launch.getComponent().getClassName());

		// Passing the launch intent means the page sees the same intent the launcher sends.
		Activity page = Robolectric.buildActivity(fbq1.class, launch).setup().visible().get();
		TextView quote = page.findViewById(R.id.textview);
		ImageView backdrop = page.findViewById(R.id.imagev1);
		assertEquals("Quote page 1", quote.getText().toString());
		assertEquals(R.drawable.bk1, shadowOf(backdrop.getDrawable()).getCreatedFromResId());
		for (int id : new int[] {R.id.nextb, R.id.previousb, R.id.share, R.id.dots, R.id.bk1button, R.id.bk5button}) {
			// isShown needs the view and all its ancestors to be visible, which is why the page
			// was made visible first.
			assertTrue(page.findViewById(id).isShown());
		}
		// The request is set only when the page calls loadAd on the banner.
		assertNotNull("the banner was asked for an ad", ((AdView) page.findViewById(R.id.adView)).getLastRequest());
		System.out.println("Started " + page.getClass().getSimpleName() + ": " + quote.getText());
	}
}
