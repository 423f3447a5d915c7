/*
 * Builds a text order summary from the items in m_ItemsByTitle and shows it in the order preview
 * dialog, or shows a no-data message when the map is empty. Each item yields either one line per
 * ordered option or a single line. A line holds a prefix, a path of up to four names, the
 * quantity, an optional remark and a subtotal. Each line is also stored on its item through
 * setSize, where ShareClickListener2 reuses it. The dialog also receives orderLink and
 * orderPreText, which OrderLinkLoadThread fills.
 */
package com.seldeto.index.aceracn.view;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.menu.ScoreInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Map;

class OrderPreviewClickListener implements OnClickListener {
	final IndexFavoriteActivity	activity;

	OrderPreviewClickListener(IndexFavoriteActivity outer)
	{
		activity = outer;
	}

	@Override
	public void onClick(View v){
		String item;
		String menuItem;
		StringBuilder orderBuilder;

		AppUtils.hideKeyboard( activity.mActivity );
		
		ArrayList<String> menuList = new ArrayList<String>();

		// output a message if the order list is empty
		boolean foundItem = false;
		// foundItem only tests that the map is non-empty, so the dialog can open with an empty
		// list when every item has a zero or empty quantity.
		if (activity.m_ItemsByTitle != null && activity.m_ItemsByTitle.size() > 0) {
			foundItem = true;
			for (Map.Entry<String, BookDetail> entry1 : activity.m_ItemsByTitle.entrySet()) {
				item = entry1.getKey();
				BookDetail itemData = entry1.getValue();
				
				// format the order line
				orderBuilder = new StringBuilder();
				orderBuilder.append( activity.mActivity.getResources().getString( R.string.order_preview_dialog_item_prefix )).append(" ");

				// Path parts are joined with " > " and null or empty parts are skipped; for
				// example, Drinks, Tea, empty and Green give Drinks > Tea > Green.
				String itemTitle = itemData.getLanguage();
				if (itemTitle != null && !itemTitle.equals( "" )) {
					orderBuilder.append( itemTitle ).append( " > " );
				}
				itemTitle = itemData.getCategory();
				if (itemTitle != null && !itemTitle.equals( "" )) {
					orderBuilder.append( itemTitle ).append( " > " );
				}
				itemTitle = itemData.getSubtitle();
				if (itemTitle != null && !itemTitle.equals( "" )) {
					orderBuilder.append( itemTitle ).append( " > " );
				}
				itemTitle = itemData.getThumbnail();
				if (itemTitle != null && !itemTitle.equals( "" )) {
					orderBuilder.append( itemTitle );
				}

				// A note of Y marks an item with options, and each option with a non-zero count
				// gets its own line. Other items use getRating() as the quantity and getCount() as
				// the unit price.
				if (itemData.getNote().equals( "Y" )) {
					menuItem = orderBuilder.toString();
					ArrayList<ScoreInfo> attrItems = itemData.getAttrs();
					for (ScoreInfo attrItem : attrItems) {
						String attrCount = attrItem.getCount();
						// Null, empty or 0 counts are skipped, so such options add no line.
						if (attrCount != null && !attrCount.equals( "" ) && !attrCount.equals("0")) {
							orderBuilder = new StringBuilder();
							orderBuilder.append( menuItem ).append( " * " ).append( attrCount );
							orderBuilder.append( " " ).append( attrItem.getName() );
							String remark = itemData.getRemark();
							if (remark != null && !remark.equals( "" )) {
								orderBuilder.append(" ( " ).append( remark ).append(" ) ");									
							}
							// Example: a count of 2 and a price of 150 give a subtotal of 300. A
							// count or price that is not a decimal integer throws
							// NumberFormatException and ends the click.
							int numQty = Integer.parseInt(attrCount);
							int numPrice = Integer.parseInt(attrItem.getPrice());
							int subTotal = numQty * numPrice;
							orderBuilder.append( "  " ).append( activity.getResources().getString( R.string.order_price) ).append(subTotal);
							// setSize keeps the line without its newline; for an item with several
							// options, only the last option's line stays stored.
							itemData.setSize( orderBuilder.toString() );
							orderBuilder.append( "\n" );
							menuList.add( orderBuilder.toString() );
						}
					}								
				}
				else {
					menuItem = itemData.getRating();
					if (menuItem != null && !menuItem.equals( "" ) && !menuItem.equals("0")) {
						orderBuilder.append( " * " ).append( menuItem );
						String remark = itemData.getRemark();
						if (remark != null && !remark.equals( "" )) {
							orderBuilder.append(" ( " ).append( remark ).append(" ) ");									
						}
						int numQty = Integer.parseInt(menuItem);
						int numPrice = Integer.parseInt(itemData.getCount());
						int subTotal = numQty * numPrice;
						orderBuilder.append( "  " ).append( activity.getResources().getString( R.string.order_price) ).append(subTotal);
						itemData.setSize( orderBuilder.toString() );
						orderBuilder.append( "\n" );
						menuList.add( orderBuilder.toString() );
					}
				}
			}
		}

		// display the order preview dialog
		if (!foundItem) {
			Resources resources = activity.mActivity.getResources();
			String noDataMessage = resources.getString( R.string.order_preview_no_data_message );
			AppUtils.showMessageDialog( activity.mActivity, activity.mActivity.getParent(), noDataMessage );
			return;
		}
		else {
			// A null orderLink is replaced with an empty string and logged, so the dialog is never
			// given null.
			if (activity.orderLink == null) {
				activity.orderLink = "";
				Log.e( "IndexFavoriteActivity", "orderLink = null");
			}
			// orderPreText may be null. A non-empty value selects the dialog with a footer.
			if (activity.orderPreText != null && activity.orderPreText.length() > 0) {
				AppUtils.showOrderPreviewDialog( activity.mActivity, activity.mActivity, activity.mActivity.getParent(), menuList, activity.orderLink, activity.orderPreText, activity.menuIndex, activity.m_FunctionCode );
			}
			else {
				AppUtils.showOrderPreviewDialog( activity.mActivity, activity.mActivity, activity.mActivity.getParent(), menuList, activity.orderLink, activity.menuIndex, activity.m_FunctionCode );				
			}
		}
	}
}
