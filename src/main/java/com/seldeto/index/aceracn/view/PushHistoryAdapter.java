/*
 * List adapter that shows push history entries, each a LinkInfo from the list passed to the
 * constructor. The adapter keeps that list itself, not a copy. getView takes a row's
 * PushHistoryViewHolder from the view tag. It then shows the name as the message, the code in the
 * date field, and the URL in the function code field only when a URL is present.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.LinkInfo;

import java.util.ArrayList;

public class PushHistoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	public PushHistoryAdapter(Context c, ArrayList i) {
		context = c;
		items = i;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		PushHistoryViewHolder holder;
		// First use of a row: inflate it and store its child views in the tag, so recycled rows
		// skip the findViewById lookups.
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(context);
			v = vi.inflate(R.layout.setup_history_push_list_item, null);
			
			holder = new PushHistoryViewHolder();
			holder.clockImage = (ImageView) v.findViewById(R.id.push_clock_image);
			holder.messageText = (TextView) v.findViewById(R.id.push_text);
			holder.functionCodeText = (TextView) v.findViewById(R.id.push_function_code);
			holder.dateText = (TextView) v.findViewById(R.id.push_date);
			v.setTag(holder);
		} else {
			holder = (PushHistoryViewHolder) v.getTag();
		}
		
		LinkInfo pi = (LinkInfo) items.get(position);
		holder.messageText.setText(pi.getName());
		// The clock icon is tinted with the gray text color on every bind.
		holder.clockImage.setColorFilter(context.getResources().getColor(R.color.text_gray4));
		holder.dateText.setText(pi.getCode());
		
		String url = pi.getUrl();
		// A null or empty URL hides the field with GONE so the row collapses. Visibility is set in
		// both branches because a recycled row may still carry the previous state.
		if ((url != null) && !url.equals("")) {
			holder.functionCodeText.setVisibility(TextView.VISIBLE);
			holder.functionCodeText.setText(url);
		} else {
			holder.functionCodeText.setVisibility(TextView.GONE);
		}
		
		return v;
	}
	
}
