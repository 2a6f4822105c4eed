// Stand-in for Google's ads SDK, which is not rebuilt here: no ad is ever loaded, so no callback is made.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
