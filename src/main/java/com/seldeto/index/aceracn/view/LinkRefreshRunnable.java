/*
 * Applies a JobDataParser result to its activity. It stops the reload animation, clears the
 * loading flag, copies the parsed items into the activity's list, then shows exactly one of three
 * layouts: the job list, the no-network view or the no-data view. Network availability is checked
 * first, so no network wins over any parsed data. The list appears only when both the JSON array
 * and the item list are non-empty.
 */
package com.seldeto.index.aceracn.view;

import android.widget.RelativeLayout;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class LinkRefreshRunnable implements Runnable
{
    final JobDataParser jobDataParser;
    
    LinkRefreshRunnable(final JobDataParser parser)
    {
        super();
        this.jobDataParser = parser;
    }
    
    public void run()
    {
        this.jobDataParser.activity.reloadButton.clearAnimation();
        this.jobDataParser.activity.loading = false;
        // A null parse result keeps the previous items rather than emptying the list. Using clear
        // then addAll keeps the same list object, so anything holding that list sees the new
        // contents.
        if (this.jobDataParser.parsed != null) {
            this.jobDataParser.activity.items.clear();
            this.jobDataParser.activity.items.addAll(this.jobDataParser.parsed);
        }
        if (AppUtils.isNetworkAvailable()) {
            // The list is shown only when jsonArray is non-null and non-empty and items has
            // entries. Anything else counts as no data.
            if (this.jobDataParser.activity.jsonArray != null && this.jobDataParser.activity.jsonArray.length() != 0 && this.jobDataParser.activity.items.size() != 0) {
                // progressLayout is reused as a scratch reference, so it always ends up pointing at
                // rel_no_data_view. Exactly one of the three views is left VISIBLE (0), and the
                // others are GONE (8).
                this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.job_rel_listview);
                this.jobDataParser.activity.progressLayout.setVisibility(View.VISIBLE);
                this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.rel_no_network_view);
                this.jobDataParser.activity.progressLayout.setVisibility(View.GONE);
                this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.rel_no_data_view);
                this.jobDataParser.activity.progressLayout.setVisibility(View.GONE);
                // A ListView with no rows gets setupAdapter. One that already shows rows has its
                // adapter notified, so it redraws from the replaced items.
                if (this.jobDataParser.activity.listView.getCount() == 0) {
                    this.jobDataParser.activity.setupAdapter();
                } else {
                    this.jobDataParser.activity.adapter.notifyDataSetChanged();
                }
            } else {
                // The network is up but there is nothing to show. For example, a non-null array of
                // length 0 leads here and shows the no-data view.
                this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.job_rel_listview);
                this.jobDataParser.activity.progressLayout.setVisibility(View.GONE);
                this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.rel_no_network_view);
                this.jobDataParser.activity.progressLayout.setVisibility(View.GONE);
                this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.rel_no_data_view);
                this.jobDataParser.activity.progressLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With no network, the no-network view is shown even if items were just replaced
            // above.
            this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.job_rel_listview);
            this.jobDataParser.activity.progressLayout.setVisibility(View.GONE);
            this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.rel_no_network_view);
            this.jobDataParser.activity.progressLayout.setVisibility(View.VISIBLE);
            this.jobDataParser.activity.progressLayout = (RelativeLayout)this.jobDataParser.activity.findViewById(R.id.rel_no_data_view);
            this.jobDataParser.activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
