/*
 * Stand-in for the mobile-ads SDK's banner view: a plain grey strip that loads no ad and uses no
 * network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
		this.setBackgroundColor(Color.DKGRAY);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
