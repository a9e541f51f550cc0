package com.ixbebex.info;

import android.os.Bundle;

import com.torrifen.ixbebex.R;

/**
 * The About screen with the authors' biography in place of the text about the app.
 */
public class AuthorBioActivity extends AboutActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		about_tv.setText(R.string.authorbio_text);
	}
}
