/*
 * Renders each body-part entry as a row from the list_rowcategory layout, showing only its name.
 * Rows are inflated once and then reused. The first time a row view is built, its label and image
 * views are cached in a ViewHolder stored as the view's tag, and configurationscreen sizes them
 * from the screen dimensions held in iradtechUtility.
 */
package com.ixbebex.subcategories;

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

public class ArrayAdapterSubCat extends ArrayAdapter<BodyPartsHolder>  {
	Context context;
	/**
	 * Points at the holder of the row last built or reused; configurationscreen reads it, so it
	 * must be set before that call.
	 */
	ViewHolder holder = null;
    public ArrayAdapterSubCat(Context context, int resourceId,List<BodyPartsHolder> items) {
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
		BodyPartsHolder rowItem = getItem(position);

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null)
		{	
			convertView = mInflater.inflate(R.layout.list_rowcategory, null);
	        holder=new ViewHolder();
	        holder.txtDesc=(TextView)convertView.findViewById(R.id.tv_category);
	        holder.acc_imv=(ImageView)convertView.findViewById(R.id.acc_imv);
	        // Layout params are applied only to freshly inflated rows; recycled rows keep the
	        // sizes they got here.
	        configurationscreen();
	        convertView.setTag(holder);
		} 
		else
			holder = (ViewHolder) convertView.getTag();

		holder.txtDesc.setText(rowItem.getName());
        			
		return convertView;
	}
    public void configurationscreen(){
    	// The label spans 90% of the screen width with a 2% left margin; on a 1080 px screen that
    	// is 1080*90/100 = 972 px wide and 1080*2/100 = 21 px in, since integer division drops the
    	// .6.
    	RelativeLayout.LayoutParams reParams=new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth*90/iradtechUtility.VAR_PERCENT),RelativeLayout.LayoutParams.WRAP_CONTENT);
    	reParams.addRule(RelativeLayout.CENTER_VERTICAL);
    	reParams.leftMargin=iradtechUtility.mScreenWidth*2/iradtechUtility.VAR_PERCENT;
    	holder.txtDesc.setLayoutParams(reParams);
    	
    	RelativeLayout.LayoutParams reParams1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
    	reParams1.addRule(RelativeLayout.CENTER_VERTICAL);
    	reParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	// The image sits against the right edge, 5% in: 54 px on a 1080 px screen.
    	reParams1.rightMargin=iradtechUtility.mScreenWidth*5/iradtechUtility.VAR_PERCENT;
    	holder.acc_imv.setLayoutParams(reParams1);
    	
    
    } 
}
