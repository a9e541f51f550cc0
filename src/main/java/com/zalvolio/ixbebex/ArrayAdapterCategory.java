/*
 * Renders the main category list, one row per anatomical region or menu entry, using only each
 * entry's name. A row view is inflated and set up once, with its label and image cached in a
 * ViewHolder tag, then reused for later positions. configurationscreen scales each new row's views
 * by the screen size stored in iradtechUtility.
 */
package com.zalvolio.ixbebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.util.List;

public class ArrayAdapterCategory extends ArrayAdapter<AnatomicalHolder>  {
	Context context;
	/**
	 * Shared across calls and overwritten for every row; configurationscreen works on whatever
	 * holder is here, so it is called right after the holder is filled.
	 */
	ViewHolder holder = null;
    public ArrayAdapterCategory(Context context, int resourceId,List<AnatomicalHolder> items) {
        super(context, resourceId, items);
        this.context=context;
    }
    private class ViewHolder {
        TextView txtDesc;
        ImageView acc_imv;
    }
    @Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
    	AnatomicalHolder rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Only a null convertView means a new row; otherwise the cached holder is fetched from the
		// tag and just the text is replaced.
		if (convertView == null)
		{	
			convertView = mInflater.inflate(R.layout.list_rowcategory, null);
	        holder=new ViewHolder();
	        holder.txtDesc=(TextView)convertView.findViewById(R.id.tv_category);
	        holder.acc_imv=(ImageView)convertView.findViewById(R.id.acc_imv);
	        configurationscreen();
	        convertView.setTag(holder);
		} 
		else
			holder = (ViewHolder) convertView.getTag();

		holder.txtDesc.setText(rowItem.getName());
        			
		return convertView;
	}
    public void configurationscreen(){
    	// The label gets 90% of the width: 720*90/100 = 648 px on a 720 px wide screen, with a 2%
    	// (14 px) left margin.
    	RelativeLayout.LayoutParams reParams=new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth*90/iradtechUtility.VAR_PERCENT),RelativeLayout.LayoutParams.WRAP_CONTENT);
    	reParams.addRule(RelativeLayout.CENTER_VERTICAL);
    	reParams.leftMargin=iradtechUtility.mScreenWidth*2/iradtechUtility.VAR_PERCENT;
    	holder.txtDesc.setLayoutParams(reParams);
    	
    	RelativeLayout.LayoutParams reParams1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    	reParams1.addRule(RelativeLayout.CENTER_VERTICAL);
    	reParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	// A 5% right margin keeps the image off the edge: 36 px at 720 px width.
    	reParams1.rightMargin=iradtechUtility.mScreenWidth*5/iradtechUtility.VAR_PERCENT;
    	holder.acc_imv.setLayoutParams(reParams1);
    } 
}
