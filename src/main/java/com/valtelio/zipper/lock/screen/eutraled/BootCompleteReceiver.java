/*
 * On a received broadcast, reads the lock flag from the "SettingPreference" file and starts
 * LockScreenService when the flag is set.
 */
package com.valtelio.zipper.lock.screen.eutraled;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		 SharedPreferences prefs = context.getSharedPreferences("SettingPreference",Context.MODE_PRIVATE );
		  // Defaults to true, so with no saved choice the service is still started.
		  boolean check=prefs.getBoolean("checkboxPref", true);
		if(check)
		{
		context.startService(new Intent(context, LockScreenService.class));
		}
	}
}
