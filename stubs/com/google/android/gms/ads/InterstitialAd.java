/*
 * Stand-in for the mobile-ads SDK's full-screen ad: no network; a requested ad counts as loaded on
 * the next pass of the main looper, and showing it only logs its ad unit id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	public void loadAd(final AdRequest pAdRequest) {
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {
				InterstitialAd.this.mLoaded = true;
				if(InterstitialAd.this.mAdListener != null) {
					InterstitialAd.this.mAdListener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return this.mLoaded;
	}

	public void show() {
		this.mLoaded = false;
		Log.i("InterstitialAd", "show " + this.mAdUnitId);
	}
}
