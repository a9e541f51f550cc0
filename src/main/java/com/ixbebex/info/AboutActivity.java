/*
 * Builds the About screen from about_view, sizes its header and back button as shares of the
 * screen, and closes when back is tapped. AuthorBioActivity reuses this whole setup and only swaps
 * the text, so it depends on these view fields and on the order of steps in onCreate.
 */
package com.ixbebex.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

/**
 * Shows the text about the app; the back button closes the screen.
 */
public class AboutActivity extends Activity {
	RelativeLayout header_rel_out_about;
	Button backbutton_about;
	/**
	 * Left package-visible because AuthorBioActivity sets its text after this onCreate returns.
	 */
	TextView about_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_view);
		header_rel_out_about = (RelativeLayout) findViewById(R.id.header_rel_out_about);
		backbutton_about = (Button) findViewById(R.id.backbutton_about);
		about_tv = (TextView) findViewById(R.id.about_tv);
		// Must come after the findViewById calls, because configurationscreen writes layout params
		// into these fields.
		configurationscreen();
		backbutton_about.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void configurationscreen() {
		// Each size is multiplied before it is divided by VAR_PERCENT, so integer division
		// truncates only once, at the end.
		RelativeLayout.LayoutParams header_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
		header_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		header_rel_out_about.setLayoutParams(header_lp);

		RelativeLayout.LayoutParams backbutton_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 20 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 8 / iradtechUtility.VAR_PERCENT);
		backbutton_lp.topMargin = iradtechUtility.mScreenHeight * 3 / iradtechUtility.VAR_PERCENT;
		backbutton_lp.leftMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
		backbutton_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		backbutton_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backbutton_about.setLayoutParams(backbutton_lp);
	}
}
