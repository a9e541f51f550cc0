/*
 * Shows cover_view with its header resized to the full screen width and a share of the height, and
 * closes when the back view is tapped.
 */
package com.ixbebex.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

/**
 * Shows the cover image; the back button closes the screen.
 */
public class CoverActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_view);
		// Same header sizing as the About screen, but the header view is looked up inline and not
		// kept in a field.
		RelativeLayout.LayoutParams header_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
		header_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		findViewById(R.id.header_rel_out_cover).setLayoutParams(header_lp);
		findViewById(R.id.backbutton_cover).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
