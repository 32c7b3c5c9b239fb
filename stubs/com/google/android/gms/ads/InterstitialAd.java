// Stand-in for Google Mobile Ads, which no registry here serves: a full-screen ad that shows
// nothing and keeps its unit id and the last request it was given.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdRequest lastRequest;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
	}

	/**
	 * The real InterstitialAd has no such getter. It exists only for tests.
	 */
	public AdRequest getLastRequest() {
		return lastRequest;
	}
}
