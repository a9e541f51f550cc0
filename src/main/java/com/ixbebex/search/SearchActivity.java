/*
 * Screen where the user types a search term, then starts a search or leaves. The search button
 * opens the results screen with the raw text as the "search_string" extra when the trimmed text
 * has at least two characters; otherwise it shows an alert. Cancel just closes the screen.
 * onCreate stores the activity in the static context_search so the results screen's home button
 * can close it too.
 */
package com.ixbebex.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixbebex.utility.AlertDialogManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class SearchActivity extends Activity {

    EditText search_ed_txt;
    Button searchbutton, cancbutton;
    String search_str;
    RelativeLayout header_rel_out_search;
    /**
     * Assigned in each onCreate and read by the results screen to finish this activity.
     */
    public static Context context_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_view);

        header_rel_out_search = (RelativeLayout) findViewById(R.id.header_rel_out_search);
        search_ed_txt = (EditText) findViewById(R.id.search_edittext);
        searchbutton = (Button) findViewById(R.id.search_button);
        cancbutton = (Button) findViewById(R.id.search_canc_button);

        context_search = this;
        configurationscreen();

        searchbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_str = search_ed_txt.getText().toString();
                // Trimming is used only for the length check. For example, "  a " trims to "a"
                // with length 1 and is rejected, while " ab" passes and is sent untrimmed.
                if (search_str.trim().length() > 1) {
                    Intent search_results = new Intent(SearchActivity.this, SearchResultActivity.class);
                    search_results.putExtra("search_string", search_str);
                    search_results.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(search_results);

                } else {
                    AlertDialogManager aldgm = new AlertDialogManager();
                    aldgm.showAlertDialog(SearchActivity.this,
                            "Search term required",
                            "Provide a search term of at least 2 letters.", true);
                }
            }
        });

        cancbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets the header to the screen width scaled by 100 / VAR_PERCENT, which is computed as an
     * integer before the multiply, and to 14/VAR_PERCENT of the screen height. The header view
     * must already be found, so this runs after the findViewById calls.
     */
    public void configurationscreen() {
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                iradtechUtility.mScreenWidth * (100 / iradtechUtility.VAR_PERCENT), iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
        layoutParams5.addRule(RelativeLayout.ALIGN_TOP);
        header_rel_out_search.setLayoutParams(layoutParams5);
    }

}
