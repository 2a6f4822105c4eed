/*
 * Settings screen whose checkbox is bound to "checkboxPref" in the "SettingPreference" file;
 * changes to it start or stop LockScreenService, and a text view opens ThemeActivity. onCreate
 * sets up the ad SDKs, loads the layout, then reads the saved flag into the checkbox. The listener
 * is attached before setChecked, so that call fires onCheckedChanged when the saved value differs
 * from the checkbox's current state. A "firstvalue" flag makes the first change only save the
 * choice. Later changes also request an interstitial and apply the service state.
 */
package com.valtelio.zipper.lock.screen.eutraled;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SettingActivity extends Activity implements  CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	
	 int againCheck=0;
	 RelativeLayout relativeopenscreenlock,barview,password,resetPassword;
	 CheckBox openscreenlock;
	 ImageView sound;
	 TextView themeselect;
	SharedPreferences prefs;
	Boolean lockEnabled;
	private PublisherInterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.activity_setting);
		InterstitialAdmob();
		 BannerAdmob();
		 StartAppAd.showSlider(this); 
		 
		themeselect=(TextView) findViewById(R.id.tv_background);
		themeselect.setOnClickListener(this);
		prefs = getSharedPreferences("AUTHENTICATION_FILE_NAME", Context.MODE_PRIVATE); 
		prefs=getSharedPreferences("SettingPreference", Context.MODE_PRIVATE); 
		barview=(RelativeLayout)findViewById(R.id.barview);
		relativeopenscreenlock=(RelativeLayout)findViewById(R.id.openscreenlock);
		
		openscreenlock=(CheckBox)findViewById(R.id.checkBox1);
		openscreenlock.setOnCheckedChangeListener(this);
		 // Defaults to false here, unlike the receiver's default of true, so with no saved value
		 // the box shows unchecked.
		 lockEnabled=prefs.getBoolean("checkboxPref", false);
		openscreenlock.setChecked(lockEnabled);
		
		
		
	}
	/**
	 * Built during field initialisation, before onCreate runs; onResume and onBackPressed forward
	 * to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			// On the first change this is false: the choice is stored and "firstvalue" is set, but
			// the service is neither started nor stopped on that pass.
			if(prefs.getBoolean("firstvalue", false))
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				// commit writes synchronously, so turnOnOffLockScreen below reads the value just
				// stored.
				editor.commit();
				InterstitialAdmob();
				turnOnOffLockScreen();
			}
			else
			{
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("checkboxPref", isChecked);
				editor.commit();
				SharedPreferences.Editor editor1 = prefs.edit();
				editor1.putBoolean("firstvalue", true);
				editor1.commit();
			}
			break;
		}
	}

	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
	
		case R.id.tv_background:
			Intent i=new Intent(getApplicationContext(),ThemeActivity.class);
			startActivity(i);
			break;
	
			
		}

	}
	
	
	
	
	/**
	 * Reads the flag back from prefs rather than from the checkbox, so it follows whatever was
	 * last committed.
	 */
	public void turnOnOffLockScreen() {
		if (prefs.getBoolean("checkboxPref", false)) {
			startService(new Intent(SettingActivity.this, LockScreenService.class));
		} else {
			stopService(new Intent(SettingActivity.this, LockScreenService.class));

		}
	} 

	   @Override    public void onResume() {        super.onResume();        
		   startAppAd.onResume();    } 

@Override    public void onBackPressed()
 {
        startAppAd.onBackPressed(); 
        super.onBackPressed(); 
        }

/**
 * Each call puts a fresh interstitial in the field; its listener shows it as soon as loading
 * finishes.
 */
public void InterstitialAdmob()
{
	interstitialAd = new PublisherInterstitialAd(this);
    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
    // Create ad request and begin loading the interstitial.
    interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    // Show the interstitial as soon as it has loaded.
    interstitialAd.setAdListener(new AdListener() {
		@Override
		public void onAdLoaded() {
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
			}
		}
    });

}

/**
 * Must run after setContentView, since it looks up R.id.adView in the layout.
 */
public void BannerAdmob()
{
	AdView adView=(AdView)findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
}  

	

}
