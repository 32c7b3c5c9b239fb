/*
 * Helpers shared by the tests. They turn a page number into its class, build each page through
 * Robolectric's full lifecycle and make it visible, and tap a view by id so that its click
 * listener runs.
 */
package com.telronia.quotesar;

import android.app.Activity;

import org.robolectric.Robolectric;

/** Opens the quote pages as the launcher and the arrows do, laid out and visible. */
final class Pages {
	static final int COUNT = 100;

	private Pages() {
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> page(int number) throws ClassNotFoundException {
		// Page n maps to class fbqn. A number with no such class throws ClassNotFoundException.
		return (Class<? extends Activity>) Class.forName("com.telronia.quotesar.fbq" + number);
	}

	static Activity open(Class<? extends Activity> page) {
		return Robolectric.buildActivity(page).setup().visible().get();
	}

	static Activity open(int number) throws ClassNotFoundException {
		return open(page(number));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}
}
