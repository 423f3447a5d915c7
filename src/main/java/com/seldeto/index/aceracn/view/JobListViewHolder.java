/*
 * Plain holder for the views of one JobListAdapter row: title/content text pairs for salary, time,
 * place and contact, plus the row's type text and the layout around it.
 */
package com.seldeto.index.aceracn.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one job row.
 */
class JobListViewHolder {
	final JobListAdapter adapter;
	TextView title;
	TextView type;
	TextView content;
	TextView salaryTitle;
	TextView salaryContent;
	TextView timeTitle;
	TextView timeContent;
	TextView placeTitle;
	TextView placeContent;
	TextView contactTitle;
	TextView contactContent;
	RelativeLayout typeLayout;

	JobListViewHolder(JobListAdapter adapter) {
		this.adapter = adapter;
	}
}
