// Stand-in for the StartApp ads SDK, which is not rebuilt here: no slider or ad is ever shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

	// Made in a field initializer, before the activity is attached: the context is not touched.
	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
