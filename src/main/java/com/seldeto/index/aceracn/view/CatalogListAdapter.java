/*
 * Backs a list of catalog text entries, showing each record's second, third and fourth fields as
 * title, content and sub-content. Rows are inflated once and then recycled, with a
 * CatalogItemHolder kept in the view tag. A field that is null or only whitespace hides its text
 * view, so the row collapses around the fields that are present.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.TextRecord;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

public class CatalogListAdapter extends BaseAdapter {
  private Context context;
  /**
   * Stored by reference and read on every call, so the adapter reflects whatever the caller's list
   * holds.
   */
  private ArrayList items;

  public CatalogListAdapter(final Context context, final ArrayList items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(final int position) {
    return this.items.get(position);
  }

  @Override
  public long getItemId(final int position) {
    // The position doubles as the id, so ids change when items are inserted or removed.
    return position;
  }

  @Override
  public View getView(final int position, final View convertView, final ViewGroup parent) {
    CatalogItemHolder itemHolder;
    View itemView;
    // A row is inflated only when no recycled view is given. The title color is set here once,
    // from the app-wide text color.
    if (convertView == null) {
      itemView = LayoutInflater.from(this.context).inflate(R.layout.catalog_list_item, null);
      itemHolder = new CatalogItemHolder();
      itemHolder.title = ((TextView) itemView.findViewById(R.id.title));
      itemHolder.title.setTextColor(AppUtils.getInstance().getTextColor());
      itemHolder.content = ((TextView) itemView.findViewById(R.id.content));
      itemHolder.subContent = ((TextView) itemView.findViewById(R.id.subContent));
      itemView.setTag(itemHolder);
    } else {
      itemView = convertView;
      itemHolder = (CatalogItemHolder) itemView.getTag();
    }
    // Every item must be a TextRecord, or this cast throws.
    final TextRecord item = (TextRecord) this.items.get(position);
    final String title = item.getSecond();
    // "  " counts as empty, so the title is hidden rather than showing spaces. Setting VISIBLE
    // again is needed because a recycled row may have been hidden for an earlier item.
    if (title != null && !title.trim().equals("")) {
      itemHolder.title.setText(title);
      itemHolder.title.setVisibility(View.VISIBLE);
    } else {
      itemHolder.title.setVisibility(View.GONE);
    }
    final String content = item.getThird();
    if (content != null && !content.trim().equals("")) {
      itemHolder.content.setText(content);
      itemHolder.content.setVisibility(View.VISIBLE);
    } else {
      itemHolder.content.setVisibility(View.GONE);
    }
    final String subContent = item.getFourth();
    if (subContent != null && !subContent.trim().equals("")) {
      itemHolder.subContent.setText(subContent);
      itemHolder.subContent.setVisibility(View.VISIBLE);
    } else {
      itemHolder.subContent.setVisibility(View.GONE);
    }

    return itemView;

  }

}
