/*
 * Binds a list of ExamsHolder items to rows inflated from list_rowcategory and shows each item's
 * name in the row's text view. A row is inflated only when no recycled view is passed in. Its
 * views are then cached in a ViewHolder stored as the view's tag and sized once from screen
 * dimensions.
 */
package com.ixbebex.exam;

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

public class ArrayAdapterExams extends ArrayAdapter<ExamsHolder>{

	Context context;
	public  ArrayAdapterExams(Context context, int resource,List<ExamsHolder> objects) {
		super(context, resource, objects);
		this.context = context;
	}

	private class ViewHolder {
		TextView txtDesc;
		ImageView acc_imv;
	}
	/**
	 * Holder of the row being bound, reassigned on every getView call; configurationscreen reads
	 * it, so it must be set before that call.
	 */
	ViewHolder holder = null;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExamsHolder rowItem = getItem(position);
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			// Inflated without a parent, so sizing is applied afterwards by configurationscreen to
			// the two child views.
			convertView = mInflater.inflate(R.layout.list_rowcategory, null);
			holder = new ViewHolder();
			holder.txtDesc = (TextView) convertView.findViewById(R.id.tv_category);
			holder.acc_imv = (ImageView) convertView.findViewById(R.id.acc_imv);
			configurationscreen();
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		
		// Only the name is bound; the accessory image keeps whatever the layout gives it.
		holder.txtDesc.setText(rowItem.getName());

		return convertView;
	}
	
	public void configurationscreen(){
		//width * percent / 100
				RelativeLayout.LayoutParams tv_category_lp = new RelativeLayout.LayoutParams(
						iradtechUtility.mScreenWidth * 90 / iradtechUtility.VAR_PERCENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tv_category_lp.addRule(RelativeLayout.CENTER_VERTICAL);
				// Text takes 90 percent of the width with a 2 percent left margin, and the image
				// sits at the right edge with a 5 percent margin.
				tv_category_lp.leftMargin =  iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
				holder.txtDesc.setLayoutParams(tv_category_lp);

				RelativeLayout.LayoutParams acc_imv_lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				acc_imv_lp.addRule(RelativeLayout.CENTER_VERTICAL);
				acc_imv_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				acc_imv_lp.rightMargin =  iradtechUtility.mScreenWidth * 5 / iradtechUtility.VAR_PERCENT;

				holder.acc_imv.setLayoutParams(acc_imv_lp);
	}

}
