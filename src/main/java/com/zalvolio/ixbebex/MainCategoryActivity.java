/*
 * Start screen listing anatomical regions plus three extra entries, with search and info controls.
 * onCreate sizes the header and buttons, parses iAnatomicalRegions.xml from the assets, appends
 * fixed entries for notes, routines and about, and hands the list to an ArrayAdapterCategory. A
 * tap routes by the entry's id: the three fixed ids open their own screens, and any other id opens
 * the subcategory screen with the region's id and name. The info button opens a context menu whose
 * choices open info screens or start share and contact messages.
 */
package com.zalvolio.ixbebex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixbebex.info.AboutActivity;
import com.ixbebex.info.AuthorBioActivity;
import com.ixbebex.info.CoverActivity;
import com.ixbebex.info.DisclaimerActivity;
import com.ixbebex.mynotes.MyNotesBeginActivity;
import com.ixbebex.myroutines.MyRoutinesBeginActivity;
import com.ixbebex.search.SearchActivity;
import com.ixbebex.subcategories.SubcategoriesActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainCategoryActivity extends Activity {
	ListView listView;
	/**
	 * Backs both the adapter and the click handler, so positions in the list view match indexes
	 * here.
	 */
	ArrayList<AnatomicalHolder> anatomicalArraylist;
	RelativeLayout header_rel_out_mainscreen;
	ImageView search_btnimv,info_btnimv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		header_rel_out_mainscreen=(RelativeLayout)findViewById(R.id.header_rel_out_mainscreen);
		 search_btnimv=(ImageView)findViewById(R.id.search_button_imv);
		 info_btnimv=(ImageView)findViewById(R.id.info_button_imv);
		 listView = (ListView) findViewById(R.id.categories_listview);
		 // Runs before the list is built and needs the views found just above. It reads screen
		 // sizes that the splash screen sets; if those were never set they are 0, since static
		 // ints start at 0.
		 configurationscreen();
		 try 
		 {
			 XMLPullParserHandlerCat parser = new XMLPullParserHandlerCat();
			 InputStream inputstream = getAssets().open("iAnatomicalRegions.xml");
			 anatomicalArraylist = parser.parse(inputstream);
			 // Appended after parsing, so these rows always come last; their ids are the keys the
			 // click handler tests.
			 anatomicalArraylist.add(new AnatomicalHolder("My Notes","my_n"));
			 anatomicalArraylist.add(new AnatomicalHolder("My Routines","my_r"));
			 anatomicalArraylist.add(new AnatomicalHolder("About iRadTech","About"));
			 ArrayAdapterCategory adapter = new ArrayAdapterCategory(this, R.layout.list_rowcategory,anatomicalArraylist);
			 listView.setAdapter(adapter);
		 } catch (IOException e) {e.printStackTrace();}
		 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent , View view, int position, long id) {
						AnatomicalHolder anatomicalHolder=anatomicalArraylist.get(position);
						// The ids are checked in order; a region whose id is none of the three
						// fixed ones falls to the last branch.
						if(anatomicalHolder.getId().equals("my_n"))
						{
					    	Intent intent=new Intent(MainCategoryActivity.this,MyNotesBeginActivity.class);
					    	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					    	startActivity(intent);
						}
						else if(anatomicalHolder.getId().equals("my_r"))
						{
							Intent intent=new Intent(MainCategoryActivity.this,MyRoutinesBeginActivity.class);
					    	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					    	startActivity(intent);
						}
						else if(anatomicalHolder.getId().equals("About"))
						{
							Intent intent=new Intent(MainCategoryActivity.this,AboutActivity.class);
							startActivity(intent);
						}
						else
						{
					    	Intent i=new Intent(MainCategoryActivity.this,SubcategoriesActivity.class);
					    	// These extra keys are the ones SubcategoriesActivity reads.
					    	i.putExtra("categories_id",anatomicalHolder.getId());
					    	i.putExtra("categories_name",anatomicalHolder.getName());
					    	i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					    	startActivity(i);
						}
					}
				});
		 
		 search_btnimv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
			    	Intent intent=new Intent(MainCategoryActivity.this,SearchActivity.class);
			    	startActivity(intent);
				}
		 });
		 info_btnimv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Registers the view for a context menu on each click and opens it at once, so
					// the menu shows on a plain tap rather than needing a long press.
					registerForContextMenu(info_btnimv);
					openContextMenu(info_btnimv);
				}
		 });
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("iRadTech Lite v. 4.1.1");
		// All six items share group 0, the view's id and order 0, so only their titles tell them
		// apart when one is selected.
		menu.add(0, v.getId(), 0, "About iRadTech Lite");
		menu.add(0, v.getId(), 0, "Authors Bio");
		menu.add(0, v.getId(), 0, "Share iRadTech Lite");
		menu.add(0, v.getId(), 0, "Contact Us");
		menu.add(0, v.getId(), 0, "Disclaimer");
		menu.add(0, v.getId(), 0, "Cover");
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Branches on the item's title text, which must match the strings added in
		// onCreateContextMenu; every path, matched or not, returns true to mark the selection
		// handled.
		if(item.getTitle()=="About iRadTech Lite")
		{
			startActivity(new Intent(this,AboutActivity.class));
		}
		else if(item.getTitle()=="Authors Bio")
		{
			startActivity(new Intent(this,AuthorBioActivity.class));
		}
		else if(item.getTitle()=="Share iRadTech Lite")
		{
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"iRadTech Lite");
			// From Android N the fromHtml overload with a flag is used; older versions only have
			// the single-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
			{
			    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml("<html><body><p>Check out iRadTech Lite! It's a free demo of the iRadTech Radiographic Positioning app for your android phone! What are you waiting for? Get it now!!!<br/><br/><a href=\"https://play.google.com/store/apps/details?id=com.zalvolio.ixbebex&hl=en\">https://play.google.com/store/apps/details?id=com.zalvolio.ixbebex&hl=en</a><br/><br/><a href=\"http://www.positioning-app.example/\">http://www.positioning-app.example/</a></p></body></html>",Html.FROM_HTML_MODE_LEGACY));
			} 
			else 
			{
				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml("<html><body><p>Check out iRadTech Lite! It's a free demo of the iRadTech Radiographic Positioning app for your android phone! What are you waiting for? Get it now!!!<br/><br/><a href=\"https://play.google.com/store/apps/details?id=com.zalvolio.ixbebex&hl=en\">https://play.google.com/store/apps/details?id=com.zalvolio.ixbebex&hl=en</a><br/><br/><a href=\"http://www.positioning-app.example/\">http://www.positioning-app.example/</a></p></body></html>"));
			}
			// The rfc822 MIME type narrows the chooser to apps that accept mail-type content.
			sendIntent.setType("message/rfc822");
			try 
			{
			   // The chooser wraps the share intent; if no activity can take it, the
			   // ActivityNotFoundException leads to a short toast instead of a crash.
			   startActivity(Intent.createChooser(sendIntent, "Send mail..."));
			   Log.i("Finished sending email.", "");
			} 
			catch (ActivityNotFoundException ex)
			{
				Toast.makeText(this,"There is no email client installed." , Toast.LENGTH_SHORT).show();
			}
		}
		else if(item.getTitle()=="Contact Us")
		{
			String subject="iRadTech Lite";
			String emailAddress="info@positioning-app.example";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("message/rfc822");
			// EXTRA_EMAIL takes an array of recipients; here it holds a single contact address.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{emailAddress});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			try 
			{
			   startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			   Log.i("Finished sending email.", "");
			} 
			catch (ActivityNotFoundException ex)
			{
			    Toast.makeText(this,"There is no email client installed." , Toast.LENGTH_SHORT).show();
			}
		}
		else if(item.getTitle()=="Disclaimer")
		{
			startActivity(new Intent(this,DisclaimerActivity.class));
		}
		else if(item.getTitle()=="Cover")
		{
			startActivity(new Intent(this,CoverActivity.class));
		}
	    return true;
		
	}
	
	    public void configurationscreen(){
	    	// The header takes the full width and 14% of the height, e.g. 1280*14/100 = 179 px on
	    	// a 1280 px tall screen.
	    	RelativeLayout.LayoutParams reParams=new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth*iradtechUtility.VAR_PERCENT/iradtechUtility.VAR_PERCENT),iradtechUtility.mScreenHeight*14/iradtechUtility.VAR_PERCENT);
	        reParams.addRule(RelativeLayout.ALIGN_TOP);
	        header_rel_out_mainscreen.setLayoutParams(reParams);
	        
	        // The info button is 12% wide and 10% tall, pinned to the top right with 2% margins;
	        // the search button below mirrors it on the left.
	        RelativeLayout.LayoutParams reParams1=new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth*12/iradtechUtility.VAR_PERCENT),iradtechUtility.mScreenHeight*10/iradtechUtility.VAR_PERCENT);
	        reParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        reParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        reParams1.topMargin=iradtechUtility.mScreenHeight*2/iradtechUtility.VAR_PERCENT;
	        reParams1.rightMargin=iradtechUtility.mScreenWidth*2/iradtechUtility.VAR_PERCENT;
	        info_btnimv.setLayoutParams(reParams1);
	        
	        RelativeLayout.LayoutParams reParams2=new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth*12/iradtechUtility.VAR_PERCENT),iradtechUtility.mScreenHeight*10/iradtechUtility.VAR_PERCENT);
	        reParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	        reParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        reParams2.topMargin=iradtechUtility.mScreenHeight*2/iradtechUtility.VAR_PERCENT;
	        reParams2.leftMargin=iradtechUtility.mScreenWidth*2/iradtechUtility.VAR_PERCENT;
	        search_btnimv.setLayoutParams(reParams2);
	    }
	    
	 
}
