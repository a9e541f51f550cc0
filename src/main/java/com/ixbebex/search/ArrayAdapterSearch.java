/*
 * Binds a list of exam records to list rows, with each row showing the exam's body part and name
 * on two lines. getView inflates a row layout only when no recycled view is supplied. It finds the
 * row's text and image views into a ViewHolder, sizes them through configurationscreen and stores
 * the holder as the view's tag. Recycled rows reuse the tag and only get new text. The holder
 * field is state shared by getView and configurationscreen, so configurationscreen must run only
 * after the holder's views have been found.
 */
package com.ixbebex.search;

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

public class ArrayAdapterSearch extends ArrayAdapter<ExamsHolder> {
    Context context;
    /**
     * Sizes the current holder's views from the stored screen width. The text gets 90/VAR_PERCENT
     * of the width with a 2/VAR_PERCENT left margin, and the image sits at the right with a
     * 5/VAR_PERCENT margin; multiplying before dividing keeps the integer result precise.
     */
    public void configurationscreen(){
        RelativeLayout.LayoutParams layoutParamsbtn = new RelativeLayout.LayoutParams(iradtechUtility.mScreenWidth * 90 / iradtechUtility.VAR_PERCENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsbtn.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsbtn.leftMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;

        holder.btntxt.setLayoutParams(layoutParamsbtn);

        RelativeLayout.LayoutParams layoutParamsdescImg = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsdescImg.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsdescImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsdescImg.rightMargin = iradtechUtility.mScreenWidth * 5 / iradtechUtility.VAR_PERCENT;

        holder.acc_imv.setLayoutParams(layoutParamsdescImg);

    }

    private class ViewHolder
    {
        TextView btntxt;
        ImageView acc_imv;
    }
    ViewHolder holder = null;

    /**
     * Joins the body part and exam name in each row's text, so the name appears on a second line.
     */
    public static final String NEW_LINE = System.getProperty("line.separator");

    public ArrayAdapterSearch(Context context, int textViewResourceId,
                                   List<ExamsHolder> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the specified exam
        final ExamsHolder exam = getItem(position);
        View view = convertView;
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
        {
            // Only newly inflated rows are laid out here; recycled views keep the layout params
            // they were given when first created.
            view = layoutInflater.inflate(R.layout.list_bodypart_exam, null);

            holder = new ViewHolder();
            holder.btntxt = (TextView)view.findViewById(R.id.tv_part_exam);
            holder.acc_imv = (ImageView)view
                    .findViewById(R.id.acc_imv);

            configurationscreen();

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.btntxt.setText((exam.getBodyPart()+ NEW_LINE + exam.getName()));

        return view;

    }

}
