/*
 * Renders each ExamsHolder as a list row with a checkbox and a two-line label, body part then
 * name, and writes every checkbox click back into that item's selected flag. Because of that
 * write-back, the list given to the constructor carries the user's choices, and
 * MyRoutinesEditPositionsActivity reads isSelected from it when saving. Rows are recycled through
 * a ViewHolder kept as the row's tag, and the screen-relative layout params are applied only when
 * a row is first inflated.
 */
package com.ixbebex.myroutines;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.exam.ExamsHolder;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.util.List;

public class ArrayAdapterCheckboxPosition extends ArrayAdapter<ExamsHolder>{

	/**
	 * Joins body part and name into the two-line label; MyRoutinesEditPositionsActivity builds its
	 * stored posName the same way.
	 */
	public static final String NEW_LINE = System.getProperty("line.separator");
	Context context;
	/**
	 * Reassigned on every getView call; configurationscreen reads this field rather than taking a
	 * parameter, so it must point at the current row's holder before that call.
	 */
	ViewHolder holder = null;
	
	
	/**
	 * Caches the two child views so a recycled row skips findViewById.
	 */
	private class ViewHolder {
			TextView btntxt;
	        CheckBox cBox;

	    }
	
	@SuppressWarnings("static-access")
	public ArrayAdapterCheckboxPosition(Context context, int resource, List <ExamsHolder> objects) {
		super(context, resource, objects);
		this.context = context;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// when the cell gets drawn Array adapter gets executed so we can get the text at specific position
		ExamsHolder exam_detail= getItem(position);
		
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.list_checkbox, null);
			holder = new ViewHolder();
			holder.btntxt = (TextView) convertView.findViewById(R.id.tv_part_exam);
			holder.cBox = (CheckBox) convertView.findViewById(R.id.checkBox1); 
			// Runs only after both holder views are found, since it sets params on them; recycled
			// rows keep the params from their first inflation.
			configurationscreen();
			convertView.setTag(holder);
			
			
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		holder.btntxt.setText(exam_detail.getBodyPart() + NEW_LINE + exam_detail.getName());
		// Set on every bind, because a recycled row would otherwise still show the previous item's
		// checked state.
		holder.cBox.setChecked(exam_detail.isSelected());
		// The tag carries the item now bound to this row, so the listener reads the current item
		// even after the row is reused for another position.
		holder.cBox.setTag(exam_detail);
		holder.cBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CheckBox cb=(CheckBox)v;
				ExamsHolder exam_detail = (ExamsHolder) cb.getTag();
				// onClick fires after the box has toggled, so isChecked is already the new state.
				exam_detail.setSelected(cb.isChecked());
				
			}
		});
		
		return convertView;
	}
	
	
	public void configurationscreen() {
			
		RelativeLayout.LayoutParams ll9 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
			
		ll9.addRule(RelativeLayout.CENTER_VERTICAL);
		ll9.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Multiplying before dividing keeps integer division from truncating to zero; with a width
		// of 1080 and a VAR_PERCENT of 100, this gives 7560 / 100 = 75 pixels.
		ll9.leftMargin = iradtechUtility.mScreenWidth * 7/iradtechUtility.VAR_PERCENT;
		ll9.rightMargin = iradtechUtility.mScreenWidth * 3/iradtechUtility.VAR_PERCENT;	
		holder.cBox.setLayoutParams(ll9);
			
		
		
		RelativeLayout.LayoutParams ll10 = new RelativeLayout.LayoutParams(
				90 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll10.addRule(RelativeLayout.CENTER_VERTICAL);
		// The label is placed right of the checkbox using the id the box has in list_checkbox.
		ll10.addRule(RelativeLayout.RIGHT_OF, holder.cBox.getId());
		ll10.rightMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
		holder.btntxt.setLayoutParams(ll10);
		
			
		}
	

}
