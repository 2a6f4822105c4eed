/*
 * Full-screen lock activity that shows a clock over the system wallpaper, plus a zip image that
 * the user drags down from the top centre to dismiss. onCreate starts LockScreenService and
 * registers a call-state listener that finishes the activity when a call goes off hook. It then
 * styles the clock labels and starts a clock refresh that reposts itself on mHandler.
 * initializeComponents, run again in onResume, picks the frame table from "selecttheme", sets the
 * wallpaper and wires a touch listener; that listener maps finger height to one of ten frames
 * through setImage and finishes near the bottom. Back, menu and search handlers do nothing, and
 * dispatchKeyEvent never calls super.
 */
package com.valtelio.zipper.lock.screen.eutraled;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StartActivity extends Activity  {
	SharedPreferences prefs;
/**
 * Ten frames per row but only row 0, so the row index theme must stay 0; this table is used when
 * "selecttheme" is 1.
 */
public static final int IMAGE_UNZIP[][] = new int[][] {{R.drawable.unzip_1,R.drawable.unzip_2, R.drawable.unzip_3,R.drawable.unzip_4,R.drawable.unzip_5,R.drawable.unzip_6,R.drawable.unzip_7,R.drawable.unzip_8, R.drawable.unzip_9,R.drawable.unzip_10}};
/**
 * Used when "selecttheme" is 2; it has the same shape and indexing as IMAGE_UNZIP.
 */
public static final int IMAGE_ZIP[][] = new int[][] {{R.drawable.zip_1,R.drawable.zip_2, R.drawable.zip_3,R.drawable.zip_4,R.drawable.zip_5,R.drawable.zip_6,R.drawable.zip_7,R.drawable.zip_8, R.drawable.zip_9,R.drawable.zip_10}};
private ImageView zipImageView,backimage;
private TextView tvTime,tvDate,am,day;
SharedPreferences preferences;
/**
 * Never assigned, so it stays 0 and picks the only row of each frame table.
 */
private int theme;
/**
 * Set by a touch in the start zone; later touches in the band advance frames only while it is
 * true. No code in this class sets it back to false.
 */
private boolean isDownFromStart = false;
/**
 * After setImage this holds the frame index plus one, from 1 to 10; it is compared with 9 when a
 * touch falls outside the zones.
 */
private int frameNumber = 0;
int touchFrame;
Intent intent;
Handler handler;
/**
 * Runs the clock loop; onDestroy clears its queue to end the reposting.
 */
private final Handler mHandler = new Handler();
private PhoneStateListener phoneStateListener;
/**
 * Bounds of the middle fifth of the view's width, where a drag must stay; they are recomputed on
 * every touch.
 */
private int mStartWidthRange, mEndWidthRange;
private int mScreenHeight, mScreenWidth;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_start);
		// Any exception from starting the service or registering the listener is caught and
		// ignored, so the screen still comes up.
		try {
			startService(new Intent(StartActivity.this,LockScreenService.class));
			
		   phoneStateListener = new PhoneStateListener() {
		   @Override
		     public void onCallStateChanged(int state, String incomingNumber) {
		   super.onCallStateChanged(state, incomingNumber);
		   switch (state) {
		      case TelephonyManager.CALL_STATE_OFFHOOK:
		       System.out.println("call Activity off hook");
		       // OFFHOOK means a call is active, so answering or placing a call removes the lock
		       // screen; other states are ignored.
		       finish();
		      break;
		      default:
		      break;
		      }
		    };
		}; 

		TelephonyManager telephonyManager =
		     (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Removed in onDestroy with LISTEN_NONE so that the listener does not outlive the
		// activity.
		telephonyManager.listen(phoneStateListener,
		      PhoneStateListener.LISTEN_CALL_STATE);
		}
		catch (Exception e) {
		}
		
		prefs=getSharedPreferences("SettingPreference", Context.MODE_PRIVATE); 
	  	tvTime = (TextView)findViewById(R.id.tv_time);
	  	tvDate = (TextView)findViewById(R.id.tv_date);
	  	am = (TextView)findViewById(R.id.am);
	  	day = (TextView)findViewById(R.id.day);
		// Must follow the prefs assignment, since initializeComponents reads "selecttheme" from
		// it.
		initializeComponents();
		
		tvTime.setTextColor(Color.parseColor("#fffd49"));
		 tvDate.setTextColor(Color.parseColor("#ffffff"));
		 am.setTextColor(Color.parseColor("#ffffff"));
		 day.setTextColor(Color.parseColor("#fffd49"));
      if (prefs.getInt("selecttheme", 1)==1)
        {
        }
      else if (prefs.getInt("selecttheme", 1)==2)
      {
      }
       
    		preferences = getSharedPreferences("AUTHENTICATION_FILE_NAME", MODE_PRIVATE); 
    		 
    		// createFromAsset throws if the font file is absent from assets.
    		Typeface tf=Typeface.createFromAsset(getAssets(), "HelveticaNeue-Thin.otf");
    		tvTime.setTypeface(tf);
    		tvTime.setTextSize(40);
    		am.setTypeface(tf);
    		am.setTextSize(40);
    		tvDate.setTypeface(tf);
    		tvDate.setTextSize(35);
    		day.setTypeface(tf);
    		day.setTextSize(40);
    		// Starts the loop; the labels keep their layout text until the first run about a
    		// second later.
    		changeDateTime();
	}  
	
    // Refreshes the clock labels about once a second.
    private void changeDateTime() 
    { 
       Runnable runnable = new Runnable()
        { 
      public void run() 
      { 
	   // A fresh Calendar on each run follows the current time in the default time zone.
	   Calendar cal = Calendar.getInstance(); 
	   int year    = cal.get(Calendar.YEAR);	  
      String month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);  
       String dow = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US); 
       String am1   =cal.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.US);
       int minute = cal.get(Calendar.MINUTE);
       // HOUR is the 12-hour field, from 0 to 11; getHourFormate turns 0 into 12.
       int hour = cal.get(Calendar.HOUR);
       
       String d = month+" "+year;
	   // For example, hour 0 and minute 5 give "12:05", and hour 9 and minute 41 give "09:41".
	   String t = getHourFormate(hour)+":"+getMinute_SecondFormate(minute);
	   
	   
      
	   am.setText(am1) ;
	  
	   tvDate.setText(d) ; 
	  
	   tvTime.setText(t); 
	   day.setText(dow) ;
	   // Calling changeDateTime again schedules the next pass about 999 ms later, which keeps the
	   // loop alive.
	   changeDateTime();
      } 
   }; 
      mHandler.postDelayed(runnable, 999); 
       
     }
    private String getHourFormate(int value)
    {
     String str = "";
     // Hours 1 to 9 get a leading zero, 10 and 11 print as they are, 0 becomes "12", and a
     // negative value returns the empty string.
     if(value < 10 && value >= 1) str = String.format("0%s", value); 
     if(value >= 10) str = String.valueOf(value);
     if(value == 0) str = String.valueOf(12);
     return str;
    }
    
    private String getMinute_SecondFormate(int value)
    {
     String str = "";
     // Pads 0 to 9 to two digits, so 5 gives "05"; a negative value returns the empty string.
     if(value < 10 && value >= 0) str = String.format("0%s", value); 
     if(value >= 10) str = String.valueOf(value);
    
     return str;
    }
    
   
	
	/**
	 * Shows frame imageIndex from the table chosen by "selecttheme" and sets frameNumber to
	 * imageIndex + 1. An index outside 0 to 9, or a theme other than 1 or 2, leaves both the image
	 * and frameNumber unchanged.
	 */
	private void setImage(final int imageIndex) {
		if(prefs.getInt("selecttheme", 1)==1)
		{
			
		switch (imageIndex) {
		case 0:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
			frameNumber = 1;
			break;
		case 1:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][1]);
			frameNumber = 2;
			break;
		case 2:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][2]);
			frameNumber = 3;
			break;
		case 3:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][3]);
			frameNumber = 4;
			break;
		case 4:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][4]);
			frameNumber = 5;
			break;
		case 5:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][5]);
			frameNumber = 6;
			break;
		case 6:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][6]);
			frameNumber = 7;
			break;
		case 7:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][7]);
			frameNumber = 8;
			break;

		case 8:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][8]);
			frameNumber = 9;
			break;

		case 9:
			zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][9]);
			frameNumber = 10;
			break;
		
		default:
			break;
		}
		}
		
		else if(prefs.getInt("selecttheme", 1)==2)
		{	
			switch (imageIndex) {
			case 0:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][0]);
				frameNumber = 1;
				break;
			case 1:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][1]);
				frameNumber = 2;
				break;
			case 2:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][2]);
				frameNumber = 3;
				break;
			case 3:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][3]);
				frameNumber = 4;
				break;
			case 4:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][4]);
				frameNumber = 5;
				break;
			case 5:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][5]);
				frameNumber = 6;
				break;
			case 6:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][6]);
				frameNumber = 7;
				break;
			case 7:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][7]);
				frameNumber = 8;
				break;

			case 8:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][8]);
				frameNumber = 9;
				break;

			case 9:
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][9]);
				frameNumber = 10;
				break;
			
			default:
				break;
			}
		}
			
		
	}

	public void initializeComponents() {
		// The field zipImageView is bound to R.id.backimage and backimage to R.id.zipImageView, so
		// frames and touches go to the R.id.backimage view and the wallpaper goes to the other
		// one.
		zipImageView = (ImageView) findViewById(R.id.backimage);
		backimage = (ImageView) findViewById(R.id.zipImageView);
		if(prefs.getInt("selecttheme", 1)==1)
		{
		zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][0]);
		}
		else if(prefs.getInt("selecttheme", 1)==2)
		{
		zipImageView.setBackgroundResource(IMAGE_ZIP[theme][0]); 
		}
		// Draws the current system wallpaper behind the zip, stretched with FIT_XY to fill the
		// view.
		Drawable wallpaper = WallpaperManager.getInstance(this).getDrawable();
		backimage.setImageDrawable(wallpaper);
		backimage.setScaleType(ImageView.ScaleType.FIT_XY);

		handler = new Handler(new Handler.Callback() { 
			@Override
			public boolean handleMessage(Message msg) {
				if(prefs.getInt("selecttheme", 1)==1)
				{
				zipImageView.setBackgroundResource(IMAGE_UNZIP[theme][msg.arg1]);
				}
				else if(prefs.getInt("selecttheme", 1)==2)
				{
				zipImageView.setBackgroundResource(IMAGE_ZIP[theme][msg.arg1]);
				}
				frameNumber = msg.arg1;
				return false;
			}
		});
		  // Unzipping: a drag that starts near the top centre advances the zip frames as it moves down.
		  zipImageView.setOnTouchListener(new View.OnTouchListener() {
		  @Override 
		  public boolean onTouch(View v, MotionEvent event) { 
				// The view is measured on each touch, so the zones follow its current size.
				mScreenHeight = zipImageView.getHeight();
				mScreenWidth = zipImageView.getWidth(); 

				// The division happens first: width 1080 gives 216*2 = 432 and 216*3 = 648, so the
				// band covers x strictly between 432 and 648.
				mStartWidthRange = mScreenWidth/5*2;
				mEndWidthRange = mScreenWidth/5*3;

            // The start zone is the top sixth of the view inside the band; for height 1920 that
            // means y below 320. A touch here only arms the drag and leaves the frame as it is.
            if (event.getY() < mScreenHeight/6 && event.getX() > mStartWidthRange && event.getX() < mEndWidthRange) 
            { 
                isDownFromStart = true; 
            }
            else if (isDownFromStart && event.getX() >mStartWidthRange && event.getX() < mEndWidthRange) {
               
             // Splits the height into ten strips: with height 1920 each strip is 192, so y 1000
             // gives frame 5. A y at or below the bottom edge gives 10 or more, which setImage
             // ignores.
             touchFrame = (int) (event.getY()
                       / (mScreenHeight / 10));
               setImage(touchFrame);
               // Reaching the tenth strip or lower dismisses the activity and advances the "cou"
               // counter.
               if (touchFrame >= 9)
               {
            		   // Starting from the default 1, the count reaches 7 after six dismissals.
            		   // The seventh dismissal then resets it to 1 and calls InterstitialAdmob
            		   // before finishing.
            		   if(prefs.getInt("cou", 1)==7)
            		   {
            			   SharedPreferences.Editor editor = prefs.edit();
           				editor.putInt("cou", 1);
           				editor.commit();
           		    InterstitialAdmob();
            		   finish();
            		   }
            		   else {
            			   int check= prefs.getInt("cou", 1);
            			   SharedPreferences.Editor editor = prefs.edit();
           				editor.putInt("cou", check+1);
           				editor.commit();
              
              finish();
            		   }
            	  
               }

           } else { 
               // Covers any touch outside both zones. If frameNumber is at least 9 (set by index 8
               // or 9), the screen is hidden; otherwise the zip returns to frame 0, and setImage
               // leaves frameNumber at 1.
               if(frameNumber >=9){
                   frameNumber = 0;
                   isDownFromStart = true;
                   setLockScreenHidden();
               } else {
                   frameNumber = 0;
                   setImage(frameNumber);
               }
            } 
       // Consuming every event, the down event included, keeps the move events of the drag coming
       // to this listener.
       return true;
        } });
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// These keys are reported as handled. Any other key returns false without calling super,
		// so it is not passed on to the window's views.
		if (event.getKeyCode() == KeyEvent.KEYCODE_POWER
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP
				|| event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE
				|| event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Returns true when the base activity of the top running task belongs to another package; an
	 * empty list or any exception yields false.
	 */
	public boolean isApplicationSentToBackground(final Context context) {
		try {
			@SuppressWarnings("deprecation")
			List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context
					.getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
			if (!tasks.isEmpty()) {
				ComponentName topActivity = tasks.get(0).baseActivity;
				if (!topActivity.getPackageName().equals(context.getPackageName())) {
					return true;
				}
			}
		} catch (Exception e) {
			e.toString();
		}
		return false;
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return false;
	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}
	@Override
	protected void onPause() {
		super.onPause();
		this.isApplicationSentToBackground(this);
		super.onPause();
		
	}

	@Override
	protected void onDestroy() {
		// Drops the pending clock runnable, so the loop stops and no longer holds this activity.
		mHandler.removeCallbacksAndMessages(null);
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	public void setLockScreenHidden() {
		finish();
	}

	@Override
	protected void onResume() {
		// Rebuilds the frame, wallpaper and touch listener on each resume, which also picks up a
		// theme change made elsewhere.
		initializeComponents();
		intent = new Intent(this, LockScreenService.class);
		startService(intent);
		super.onResume();

	}

  public void BannerAdmob()
  {
	  AdView adView=(AdView)findViewById(R.id.adView);
	  AdRequest adRequest = new AdRequest.Builder().build();
	  adView.loadAd(adRequest);
  }
private PublisherInterstitialAd interstitialAd;
  /**
   * Builds a new interstitial on each call and shows it from onAdLoaded; the touch listener calls
   * this just before finish().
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
}
