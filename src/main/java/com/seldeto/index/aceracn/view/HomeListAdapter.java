/*
 * Adapts a raw list whose entries are cast to ItemDetail2; each position doubles as its item id.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seldeto.index.aceracn.menu.ItemDetail2;

import java.util.ArrayList;

/**
 * Rows of the home page. Each entry's row view is built in advance by
 * IndexHomePageActivity.addItem, so getView hands that view back unchanged.
 */
class HomeListAdapter extends BaseAdapter {
	final IndexHomePageActivity activity;
	private final ArrayList items;

	HomeListAdapter(IndexHomePageActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored because every entry keeps its own view, so one row's view is
		// never shown for another.
		return ((ItemDetail2) items.get(position)).getView();
	}
}
