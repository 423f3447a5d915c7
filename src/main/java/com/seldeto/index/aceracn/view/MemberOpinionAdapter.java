/*
 * List adapter that shows ContactInfo rows in member_opinion_list_item views and keeps their child
 * views in a MemberOpinionViewHolder stored as the row's tag. A row whose getAddress value is
 * exactly "Y" gets gray title text and the 02/04 tag images. Any other value, null included, gets
 * black text and the 01/03 images. The title line shows getEmail and the second line getPhone.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;

import java.util.ArrayList;

public class MemberOpinionAdapter extends BaseAdapter {

		
		private Context context = null;
		private ArrayList items = null;

		public MemberOpinionAdapter(Context context, ArrayList items) {
			this.context = context;
			this.items = items;
		};

		public int getCount() {
			return items.size();
		};

		public Object getItem(int position) {
			return null;
		};

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) { 

			MemberOpinionViewHolder holder;

			

			// Inflate and look up child views only for a new row; a recycled row brings its holder
			// in the tag, which skips the findViewById calls.
			if (convertView == null) {
				holder = new MemberOpinionViewHolder(this);
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						R.layout.member_opinion_list_item, null);

				holder.container = (RelativeLayout) convertView
						.findViewById(R.id.list_content_layout);
				holder.leftTag = (ImageView) convertView.findViewById(R.id.list_tag_left);
				holder.rightTag = (ImageView) convertView.findViewById(R.id.list_tag_right);
				holder.titleView = (TextView) convertView.findViewById(R.id.title);
				holder.dateView = (TextView) convertView.findViewById(R.id.date);
	

				convertView.setTag(holder);
			} else {
				holder = (MemberOpinionViewHolder) convertView.getTag();
			}

			// Raw list: each element must be a ContactInfo or this cast throws ClassCastException.
			ContactInfo info = (ContactInfo) items.get(position);

			String pgTag = info.getAddress();
			// The check is null-safe and case-sensitive. Both branches set the colour and both
			// images, so a recycled row never keeps the previous row's styling.
			if (pgTag != null && (pgTag.equals("Y"))) {
				holder.titleView.setTextColor(context.getResources().getColor(
						R.color.gray));
				holder.leftTag.setImageResource(R.drawable.opinion_list_tag_02);
				holder.rightTag.setImageResource(R.drawable.opinion_list_tag_04);
			} else {
				holder.titleView.setTextColor(context.getResources().getColor(R.color.black));
				holder.leftTag.setImageResource(R.drawable.opinion_list_tag_01);
				holder.rightTag.setImageResource(R.drawable.opinion_list_tag_03);
			}

			
			
			String email = info.getEmail();
	
			if (email != null)
				holder.titleView.setText(email);

			
			String post = info.getPhone();
			if (post != null)
				holder.dateView.setText(post);
			
			
			return convertView;
		}
		

		
		
	}
