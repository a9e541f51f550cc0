/*
 * Lists the subcategories of the category chosen on the previous screen and opens the exam screen
 * for a tapped one. onCreate reads the category id and name from the launching intent, parses
 * iBodyParts.xml from the assets with that id, and feeds the resulting list to an
 * ArrayAdapterSubCat. The same list backs the click handler, so a tap maps its position straight
 * to an entry. Views are sized from the screen dimensions in iradtechUtility, which must be filled
 * in before this screen is created.
 */
package com.ixbebex.subcategories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.exam.ExamcategoriesActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SubcategoriesActivity extends Activity {
	RelativeLayout header_rel_out_subcategories;
	Button selectedcategorybutton,homebutton_subcategories;
	ListView subcategories_lv;
	/**
	 * Static handle to the most recently created instance, set in onCreate.
	 */
	public static Context context_subcat;
	ArrayList<BodyPartsHolder> bodyPartArraylist;
	String categories_name;
	ImageButton getButton;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subcategories_view);
        header_rel_out_subcategories=(RelativeLayout)findViewById(R.id.header_rel_out_subcategories);
        selectedcategorybutton=(Button)findViewById(R.id.selected_category_btn);
        subcategories_lv=(ListView)findViewById(R.id.subcategories_listview);
        homebutton_subcategories=(Button)findViewById(R.id.homebutton_subcategories);
        getButton=(ImageButton)findViewById(R.id.getButton);
        context_subcat=this;
        // Must run after every findViewById above, since it sets layout params on those views.
        configurationscreen();
        Intent i=getIntent();
        // These keys match the extras put by the category screen; a missing extra yields null.
        String cat_id=i.getStringExtra("categories_id");
        categories_name=i.getStringExtra("categories_name");
        selectedcategorybutton.setText(categories_name);
        try 
        {
        	XMLPullParserHandlerSubCat parser = new XMLPullParserHandlerSubCat();
        	InputStream inputstream = getAssets().open("iBodyParts.xml");
        	
        	// The category id is passed to the parser along with the stream. If opening or parsing
        	// the asset throws IOException, the error is only printed, leaving the list and
        	// adapter unset.
        	bodyPartArraylist = parser.parse(inputstream,cat_id);
        	ArrayAdapterSubCat adapter = new ArrayAdapterSubCat(this, R.layout.list_rowcategory,bodyPartArraylist);
			subcategories_lv.setAdapter(adapter);
			
		} 
        catch (IOException e) {e.printStackTrace();}
        subcategories_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent , View view, int position, long id) {
				// The position indexes bodyPartArraylist directly, which works because the adapter
				// was built on that same list.
				BodyPartsHolder bodyHolder=bodyPartArraylist.get(position);
				Intent i=new Intent(SubcategoriesActivity.this,ExamcategoriesActivity.class);
		    	i.putExtra("subcategory_id",bodyHolder.getId());
		    	i.putExtra("subcategory_name",bodyHolder.getName());
		    	i.putExtra("category_name",categories_name);
		    	// SINGLE_TOP reuses the exam screen if it is already on top instead of stacking
		    	// another copy.
		    	i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    	startActivity(i);
		    	
			}
		});
        homebutton_subcategories.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closes this screen, returning to whatever activity launched it.
				finish();
			}
		});
        getButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				  Intent intent = new Intent(Intent.ACTION_VIEW);
				  // First tries the app store's own scheme. If no app handles it, startActivity
				  // throws and the catch retries with the store's web page; a second failure is
				  // silently ignored.
				  intent.setData(Uri.parse("market://details?id=com.torrifen.iradtech"));
				  try {
					  startActivity(intent);
				  } catch (Exception e) {
					  intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.torrifen.iradtech"));
				      try {
				          startActivity(intent);
				      } catch (Exception e1) {
				      }
				  }
			}
		});
       
    }
    public void configurationscreen(){
    	// The header takes the full width (width*100/100) and 14% of the height: 1920*14/100 = 268
    	// px on a 1920 px tall screen.
    	RelativeLayout.LayoutParams reParams=new RelativeLayout.LayoutParams(iradtechUtility.mScreenWidth*iradtechUtility.VAR_PERCENT/iradtechUtility.VAR_PERCENT,iradtechUtility.mScreenHeight*14/iradtechUtility.VAR_PERCENT);
        reParams.addRule(RelativeLayout.ALIGN_TOP);
        header_rel_out_subcategories.setLayoutParams(reParams);
        
        // The home button is 20% wide and 8% tall, placed 3% down and 2% in from the right edge.
        RelativeLayout.LayoutParams reParams1=new RelativeLayout.LayoutParams(iradtechUtility.mScreenWidth*20/iradtechUtility.VAR_PERCENT,iradtechUtility.mScreenHeight*8/iradtechUtility.VAR_PERCENT);
        reParams1.topMargin=iradtechUtility.mScreenHeight*3/iradtechUtility.VAR_PERCENT;
        reParams1.rightMargin=iradtechUtility.mScreenWidth*2/iradtechUtility.VAR_PERCENT;
        reParams1.addRule(RelativeLayout.ALIGN_TOP);
        reParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        homebutton_subcategories.setLayoutParams(reParams1);
        
        RelativeLayout.LayoutParams reParams2=new RelativeLayout.LayoutParams(iradtechUtility.mScreenWidth*iradtechUtility.VAR_PERCENT/iradtechUtility.VAR_PERCENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    	// The rows are chained: the category button sits below the header and the list below the
    	// button, so both rules depend on the views carrying ids from the layout.
    	reParams2.addRule(RelativeLayout.BELOW,header_rel_out_subcategories.getId());
    	selectedcategorybutton.setLayoutParams(reParams2);
    	
    	RelativeLayout.LayoutParams reParams3=new RelativeLayout.LayoutParams(iradtechUtility.mScreenWidth*iradtechUtility.VAR_PERCENT/iradtechUtility.VAR_PERCENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    	reParams3.addRule(RelativeLayout.BELOW,selectedcategorybutton.getId());
    	subcategories_lv.setLayoutParams(reParams3);
    	
    	
    }
    
}
