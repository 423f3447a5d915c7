/*
 * List adapter that shows ContactInfo rows in member_opinion_detail_list_item views, caching child
 * views in an OpinionDetailViewHolder on the row tag. A row whose getWebsite value equals "Y" gets
 * a lite_gray_white2 background, and any other value, null included, a white one. The title, date
 * and content lines show getPostcode, getPhone and getRegion.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.ContactInfo;

import java.util.ArrayList;

public class MemberOpinionDetailAdapter extends BaseAdapter  {


	private Context context = null;
	private ArrayList items = null;

	public MemberOpinionDetailAdapter(Context context, ArrayList items) {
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

		OpinionDetailViewHolder holder;

		

		// Fresh rows are inflated and wired once; recycled rows reuse the holder from their tag.
		if (convertView == null) {
			holder = new OpinionDetailViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.member_opinion_detail_list_item, null);

			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.list_content_layout);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content);

			convertView.setTag(holder);
		} else {
			holder = (OpinionDetailViewHolder) convertView.getTag();
		}

		// Each element must be a ContactInfo, or the cast throws.
		ContactInfo info = (ContactInfo) items.get(position);

		String postTag = info.getWebsite();
		// Case-sensitive, so "y" gets white. Both branches set a colour, which clears shading a
		// recycled row may carry.
		if (postTag != null && (postTag.equals("Y"))) {
			holder.container.setBackgroundColor(context.getResources().getColor(
					R.color.lite_gray_white2));
		} else {
			holder.container.setBackgroundColor(Color.WHITE);
		}

		String title = info.getPostcode();

		if (title != null)
			holder.titleView.setText(title);

		String phone = info.getPhone();
		if (phone != null)
			holder.dateView.setText(phone);
		
		String district = info.getRegion();
		if(district != null)
			holder.contentView.setText(district);

		return convertView;
	}
	
}
