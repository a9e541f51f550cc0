/*
 * Shows the exams that match the term received from the search screen. onCreate lays out the
 * header, term button, home button and list, then parses the body part and exam asset files
 * through XMLPullParserHandlerSearch. An empty result shows a "No matches found." alert and leaves
 * the list without an adapter; otherwise ArrayAdapterSearch fills the list from the same
 * ArrayList. Tapping a row opens the exam details screen with that exam's fields as extras, and
 * the home button closes both this screen and the search screen.
 */
package com.ixbebex.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.exam.ExamsHolder;
import com.ixbebex.exam.examdetails.ExamDetailsActivity;
import com.ixbebex.utility.AlertDialogManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.io.IOException;
import java.util.ArrayList;

public class SearchResultActivity extends Activity{
    RelativeLayout header_rel_out_searchresult;
    Button searchterm_button, homebutton_searchresult;
    ListView searchresult_lv;
    /**
     * Holds the parse result. The adapter and the click handler both index into this same list, so
     * a row position maps directly to its element.
     */
    ArrayList<ExamsHolder> examsArraylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchresult_view);

        header_rel_out_searchresult = (RelativeLayout) findViewById(R.id.header_rel_out_searchresult);
        searchterm_button = (Button) findViewById(R.id.search_term_btn);
        searchresult_lv = (ListView) findViewById(R.id.searchresult_listview);
        homebutton_searchresult = (Button)findViewById(R.id.homebutton_searchresult);

        configurationscreen();

        // The term is shown on the term button and passed unchanged to the parser, which matches
        // it ignoring case; the term "load_all!" makes the parser return every exam.
        String search_str = getIntent().getStringExtra("search_string");
        searchterm_button.setText(search_str);
        XMLPullParserHandlerSearch parser;
        try {
            parser = new XMLPullParserHandlerSearch();
            // Both asset streams are opened before parsing starts. A failure to open either one
            // lands in the IOException catch below with examsArraylist left unassigned, since
            // parse itself handles its own parse and read errors.
            examsArraylist = parser.parse(getAssets().open("iBodyParts.xml"), getAssets().open("iExams.xml"), search_str);
            if (examsArraylist.isEmpty()) {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(SearchResultActivity.this,
                        "Search",
                        "No matches found.", true);

            }
            else{
                ArrayAdapterSearch adapter = new ArrayAdapterSearch(SearchResultActivity.this, R.layout.list_bodypart_exam, examsArraylist);
                searchresult_lv.setAdapter(adapter);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        searchresult_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                ExamsHolder exam = examsArraylist.get(position);
                Intent exam_intent = new Intent(SearchResultActivity.this, ExamDetailsActivity.class);
                // Passes the image names, title, CDATA body and id under these keys; the body part
                // name is not sent.
                exam_intent.putExtra("exam_image1_name", exam.getImage1());
                exam_intent.putExtra("exam_image2_name", exam.getImage2());
                exam_intent.putExtra("exam_title", exam.getName());
                exam_intent.putExtra("exam_detail_cdata", exam.getCdata());
                exam_intent.putExtra("exam_id", exam.getId());
                exam_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exam_intent);
            }
        });

        homebutton_searchresult.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                ((Activity)SearchActivity.context_search).finish();
            }
        });
    }

    /**
     * Lays out the screen from the stored screen size. The header is sized as in the search
     * screen, and the home button is 20/VAR_PERCENT wide and 8/VAR_PERCENT high at the top right
     * with top and right margins. The term button goes below the header and the list below the
     * term button. These BELOW rules use the views' ids from the layout, so both views need ids
     * for the chain to hold.
     */
    public void configurationscreen() {
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                iradtechUtility.mScreenWidth * (100 / iradtechUtility.VAR_PERCENT), iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_TOP);
        header_rel_out_searchresult.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParamsbtn1 = new RelativeLayout.LayoutParams(
                iradtechUtility.mScreenWidth * 20 / iradtechUtility.VAR_PERCENT, iradtechUtility.mScreenHeight * 8 / iradtechUtility.VAR_PERCENT);
        layoutParamsbtn1.topMargin = iradtechUtility.mScreenHeight * 3 / iradtechUtility.VAR_PERCENT;
        layoutParamsbtn1.rightMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
        layoutParamsbtn1.addRule(RelativeLayout.ALIGN_TOP);
        layoutParamsbtn1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        homebutton_searchresult.setLayoutParams(layoutParamsbtn1);

        RelativeLayout.LayoutParams layoutParamsbtn2 = new RelativeLayout.LayoutParams(
                iradtechUtility.mScreenWidth * (100 / iradtechUtility.VAR_PERCENT), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsbtn2.addRule(RelativeLayout.BELOW, header_rel_out_searchresult.getId());
        searchterm_button.setLayoutParams(layoutParamsbtn2);

        RelativeLayout.LayoutParams layoutParamssr = new RelativeLayout.LayoutParams(
                iradtechUtility.mScreenWidth * (100 / iradtechUtility.VAR_PERCENT), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamssr.addRule(RelativeLayout.BELOW, searchterm_button.getId());
        searchresult_lv.setLayoutParams(layoutParamssr);
    }
}
