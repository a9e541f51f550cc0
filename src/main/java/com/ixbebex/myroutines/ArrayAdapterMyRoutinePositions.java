/*
 * Shows each ExamsHolder as a single-line row holding only its body part, with an accessory image
 * pinned to the right edge. Rows are recycled through a ViewHolder stored as the row tag, and
 * screen-relative layout params are set only when a row is first inflated.
 */
package com.ixbebex.myroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.exam.ExamsHolder;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.util.List;

public class ArrayAdapterMyRoutinePositions extends ArrayAdapter<ExamsHolder>{

	
	Context context;
	/**
	 * Reassigned on every getView call; configurationscreen reads it, so it must be set before
	 * that call.
	 */
	ViewHolder holder = null;
	
	private class ViewHolder {
			TextView btntxt;
	        ImageView acc_imv;

	    }
	
	@SuppressWarnings("static-access")
	public ArrayAdapterMyRoutinePositions(Context context, int resource, List <ExamsHolder> objects) {
		super(context, resource, objects);
		this.context = context;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// when the cell gets drawn Array adapter gets executed so we can get the text at specific position
		ExamsHolder exam_detail= getItem(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null) {

			// Uses the same row layout as ArrayAdapterMyRoutines, so both lists look alike.
			convertView = mInflater.inflate(R.layout.list_bodypart_exam, null);
			holder = new ViewHolder();
			holder.btntxt = (TextView) convertView.findViewById(R.id.tv_part_exam);
			holder.acc_imv= (ImageView) convertView.findViewById(R.id.acc_imv);
			// Called after both holder views are found, since it positions them; recycled rows
			// keep these params.
			configurationscreen();
			convertView.setTag(holder);
			
			
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// Only the body part is shown, so two items with the same body part produce identical
		// rows; the image view is positioned but not given content here, so its image comes from
		// the layout.
		holder.btntxt.setText(exam_detail.getBodyPart());
		return convertView;
	}
	
	
	/**
	 * The label gets 90 width units per VAR_PERCENT with a left margin of 2, and the image sits at
	 * the parent's right edge with a right margin of 5; each value is multiplied before dividing
	 * so integer division keeps it nonzero.
	 */
	public void configurationscreen() {
			
		RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(
				90 * iradtechUtility.mScreenWidth/iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll1.addRule(RelativeLayout.CENTER_VERTICAL);
		ll1.leftMargin=2*iradtechUtility.mScreenWidth/iradtechUtility.VAR_PERCENT;
	
		holder.btntxt.setLayoutParams(ll1);
			
		
		RelativeLayout.LayoutParams ll9 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll9.addRule(RelativeLayout.CENTER_VERTICAL);
		ll9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ll9.rightMargin = iradtechUtility.mScreenWidth * 5/iradtechUtility.VAR_PERCENT;
		holder.acc_imv.setLayoutParams(ll9);
		}
	

}
