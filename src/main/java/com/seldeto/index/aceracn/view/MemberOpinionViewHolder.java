/*
 * Caches one member opinion row's views so MemberOpinionAdapter can restyle a recycled row without
 * looking them up again.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MemberOpinionViewHolder {
	
	RelativeLayout container;
	ImageView leftTag;
	ImageView rightTag;
	TextView titleView;
	TextView dateView;


	MemberOpinionViewHolder(MemberOpinionAdapter adapter) {

	}

}
