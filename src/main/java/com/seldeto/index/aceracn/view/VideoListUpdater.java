/*
 * Applies a VideoJsonLoader result on the UI thread. It stops the reload animation, clears the
 * loading flag, swaps in the parsed videos and shows exactly one of three panels: the list,
 * no-network or no-data. placeholderLayout serves as a scratch reference for each panel in turn.
 */
package com.seldeto.index.aceracn.view;

import android.widget.RelativeLayout;
import android.view.View;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;

class VideoListUpdater
    implements Runnable
{
	final VideoJsonLoader loader;

    VideoListUpdater(VideoJsonLoader videojsonloader)
    {
        loader = videojsonloader;
    }

    public void run()
    {
        loader.activity.reloadButton.clearAnimation();
        loader.activity.isLoading = false;
        // A null parsed list means the fetch returned nothing, so the current items stay as they
        // are.
        if (loader.parsed != null)
        {
            loader.activity.items.clear();
            loader.activity.items.addAll(loader.parsed);
        }
        // Network state is checked first, so being offline shows the no-network panel even when
        // data was loaded.
        if (!AppUtils.isNetworkAvailable())
        {
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.video_rel_listview);
            loader.activity.placeholderLayout.setVisibility(View.GONE);
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.rel_no_network_view);
            loader.activity.placeholderLayout.setVisibility(View.VISIBLE);
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.rel_no_data_view);
            loader.activity.placeholderLayout.setVisibility(View.GONE);
        } else
        if (loader.activity.jsonData != null && loader.activity.jsonData.length() != 0)
        {
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.video_rel_listview);
            loader.activity.placeholderLayout.setVisibility(View.VISIBLE);
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.rel_no_network_view);
            loader.activity.placeholderLayout.setVisibility(View.GONE);
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.rel_no_data_view);
            loader.activity.placeholderLayout.setVisibility(View.GONE);
            // An empty list view is taken to mean no adapter yet, so the first fill sets one up
            // and later fills only notify the existing adapter.
            if (loader.activity.listView.getCount() == 0)
                loader.activity.setupAdapter();
            else
                loader.activity.adapter.notifyDataSetChanged();
        } else
        {
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.video_rel_listview);
            loader.activity.placeholderLayout.setVisibility(View.GONE);
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.rel_no_network_view);
            loader.activity.placeholderLayout.setVisibility(View.GONE);
            loader.activity.placeholderLayout = (RelativeLayout)loader.activity.findViewById(R.id.rel_no_data_view);
            loader.activity.placeholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
