/*
 * Shows a splash layout, records the display size for other screens, then after a delay opens
 * either the main category list or the disclaimer. The display size goes into static fields of
 * iradtechUtility before anything else, since later screens size their views from them. The choice
 * of next screen depends on a saved flag read once in onCreate.
 */
package com.zalvolio.ixbebex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ixbebex.info.DisclaimerActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class SplashActivity extends Activity {
	
	/**
	 * Delay in milliseconds, so 3 seconds pass before the next screen opens.
	 */
	private static int SPLASH_TIME_OUT = 3000;
	Boolean isDisclaimerAccpted=false;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		setScreenParameters();
		// Reads the flag before the delayed task is posted; it stays false when nothing was saved.
		loadSavedPreferences("isDisclaimerAccpted");
		handler.postDelayed(new Runnable() {
			public void run() 
			{
				if(isDisclaimerAccpted)
				{
					Intent i = new Intent(SplashActivity.this, MainCategoryActivity.class);
					startActivity(i);
				}
				else
				{	
					Intent i = new Intent(SplashActivity.this, DisclaimerActivity.class);			
					startActivity(i);
				}
				// Finishing removes the splash from the back stack, so pressing back from the next
				// screen does not return here.
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
	@Override
	protected void onDestroy() {
		// Leaving during the wait must not open the next screen afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	public void loadSavedPreferences(String value_to_check) 
	{
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		isDisclaimerAccpted = sharedPreferences.getBoolean(value_to_check, false);
	}
	public void setScreenParameters(){
		DisplayMetrics dm=new DisplayMetrics();
		// Fills dm with the pixel size of the default display, which the two fields below copy.
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		iradtechUtility.mScreenHeight= dm.heightPixels;
		iradtechUtility.mScreenWidth=dm.widthPixels;
		
		Log.e("height",iradtechUtility.mScreenHeight+"");
		Log.e("width",iradtechUtility.mScreenWidth+"");
		System.out.println("Height = "+iradtechUtility.mScreenHeight);
		System.out.println("Width = "+iradtechUtility.mScreenWidth);
	}
}
