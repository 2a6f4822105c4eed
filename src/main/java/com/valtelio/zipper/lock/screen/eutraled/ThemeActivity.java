package com.valtelio.zipper.lock.screen.eutraled;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

// Shows the two zippers; the one chosen is stored as "selecttheme", which StartActivity reads.
public class ThemeActivity extends Activity implements View.OnClickListener {

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme);
		prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		findViewById(R.id.theme1).setOnClickListener(this);
		findViewById(R.id.theme2).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("selecttheme", v.getId() == R.id.theme2 ? 2 : 1);
		editor.commit();
		finish();
	}
}
