package com.valtelio.zipper.lock.screen.eutraled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

	// Opens the launcher activity that the manifest names, as the device's home screen does.
	private SettingActivity launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SettingActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(SettingActivity.class, launcher).setup().get();
	}

	@Test
	public void launcherOpensSettingsShowingSavedState() {
		settings.edit().putBoolean("checkboxPref", true).putBoolean("firstvalue", true).commit();
		CheckBox lock = launch().findViewById(R.id.checkBox1);
		assertTrue(lock.isChecked());
	}

	@Test
	public void tappingCheckBoxTurnsLockOnAndOff() {
		CheckBox lock = launch().findViewById(R.id.checkBox1);
		assertFalse(lock.isChecked());

		lock.performClick();
		assertTrue(settings.getBoolean("checkboxPref", false));
		assertEquals(LockScreenService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());

		lock.performClick();
		assertFalse(settings.getBoolean("checkboxPref", true));
		assertEquals(LockScreenService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void chosenZipperShowsOnLockScreen() {
		launch().findViewById(R.id.tv_background).performClick();
		Intent choose = shadowOf(app).getNextStartedActivity();
		assertEquals(ThemeActivity.class.getName(), choose.getComponent().getClassName());

		int[][] choices = {{R.id.theme2, 2, R.drawable.zip_1}, {R.id.theme1, 1, R.drawable.unzip_1}};
		for (int[] choice : choices) {
			ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, choose).setup().get();
			theme.findViewById(choice[0]).performClick();
			assertTrue(theme.isFinishing());
			assertEquals(choice[1], settings.getInt("selecttheme", 0));

			StartActivity lockScreen = Robolectric.buildActivity(StartActivity.class).setup().get();
			assertEquals(choice[2],
					shadowOf(lockScreen.findViewById(R.id.backimage).getBackground()).getCreatedFromResId());
		}
	}
}
