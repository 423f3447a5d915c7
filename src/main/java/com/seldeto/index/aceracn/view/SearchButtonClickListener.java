/*
 * Collects the checked filter boxes into comma-separated name and id strings, and opens the search
 * result screen as a child of the catalog search stack.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

class SearchButtonClickListener implements View.OnClickListener {
	final IndexCatalogSearchActivity activity;
	SearchButtonClickListener(IndexCatalogSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The builders are recreated on every click, so earlier picks do not carry over.
		activity.idBuilder = new StringBuilder();
		activity.nameBuilder = new StringBuilder();
		// Check box i is paired with filterItems entry i, so the two lists must line up. Each pick
		// adds a trailing comma: checking A and B gives "A,B,", and checking nothing gives empty
		// strings.
		for(int i=0; i<IndexCatalogSearchActivity.checkBoxes.size(); i++) {
			CheckBox checkBox = IndexCatalogSearchActivity.checkBoxes.get(i);
			if(checkBox.isChecked()) {
				activity.nameBuilder.append(activity.filterItems.get(i).getGroup()).append(",");
				activity.idBuilder.append(activity.filterItems.get(i).getLabel()).append(",");
			}
		}
		
		Intent intent = new Intent(activity, IndexCatalogSearchInformationActivity.class);
		Bundle bundle = new Bundle();
		// The result screen reads these four keys. attributes holds the group names and values
		// holds the labels.
		bundle.putString("functionCode", activity.functionCode);
		bundle.putString("Title", activity.titleText.getText().toString());
		bundle.putString("attributes", activity.nameBuilder.toString());
		bundle.putString("values", activity.idBuilder.toString());
		intent.putExtras(bundle);
		IndexCatalogSearchActivityStack.getInstance().startChildActivity("IndexCatalogSearchInformationActivity", intent);
	}
}
