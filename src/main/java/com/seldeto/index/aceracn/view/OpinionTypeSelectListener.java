/*
 * Handles a choice in the opinion-type list dialog. It stores the chosen position in
 * selectedIndex, which SendOpinionThread sends as type, and shows that option's text in the
 * classification field.
 */
package com.seldeto.index.aceracn.view;

import android.content.DialogInterface;

class OpinionTypeSelectListener implements DialogInterface.OnClickListener {
	final IndexMemberOpinionActivity activity;
	private final String[] options;

	OpinionTypeSelectListener(IndexMemberOpinionActivity activity, String[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.selectedIndex = which;
		this.activity.classificationText.setText(this.options[which]);
	}
}
