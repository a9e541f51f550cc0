package com.ixbebex.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;
import com.zalvolio.ixbebex.MainCategoryActivity;

/**
 * Shows the disclaimer. Accepting stores the flag SplashActivity reads, so later launches go
 * straight to the main screen, and opens that screen.
 */
public class DisclaimerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer_view);
		RelativeLayout.LayoutParams header_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
		header_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		findViewById(R.id.header_rel_out_disclaimer).setLayoutParams(header_lp);
		findViewById(R.id.acceptbutton_disclaimer).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PreferenceManager.getDefaultSharedPreferences(DisclaimerActivity.this).edit()
						.putBoolean("isDisclaimerAccpted", true).apply();
				// From the info menu a main screen is already below: CLEAR_TOP with SINGLE_TOP
				// returns to it instead of stacking a second one.
				Intent intent = new Intent(DisclaimerActivity.this, MainCategoryActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		});
	}
}
