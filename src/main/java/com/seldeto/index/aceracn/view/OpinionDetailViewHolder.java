/*
 * Keeps a detail row's container and three text views so MemberOpinionDetailAdapter can refill
 * recycled rows.
 */
package com.seldeto.index.aceracn.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

class OpinionDetailViewHolder {
	
	RelativeLayout container;
	TextView titleView;
	TextView dateView;
	TextView contentView;


	OpinionDetailViewHolder(MemberOpinionDetailAdapter adapter) {

	}

}
