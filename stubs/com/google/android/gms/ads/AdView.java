// Stand-in for Google Mobile Ads, which no registry here serves: a banner view that shows no ad and
// keeps the last request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest lastRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	/**
	 * The real AdView has no such getter. It exists so that tests can see the request.
	 */
	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
