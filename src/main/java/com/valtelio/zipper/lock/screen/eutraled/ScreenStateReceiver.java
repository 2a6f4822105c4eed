/*
 * Tracks screen state in a shared static flag and launches StartActivity as a new task when the
 * screen turns off or the boot broadcast arrives.
 */
package com.valtelio.zipper.lock.screen.eutraled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

	/**
	 * Static so other classes can read the last state seen here; it starts as true.
	 */
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

			wasScreenOn = false;
			Intent dialogIntent = new Intent(context, StartActivity.class);
			// NEW_TASK is required because a receiver's context is not an activity.
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(dialogIntent);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			wasScreenOn = true;
			Intent dialogIntent = new Intent(context, StartActivity.class);
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent dialogIntent = new Intent(context, StartActivity.class);
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(dialogIntent);
		}
	}

}
