package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ViewHolderData;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the page list for functionCode and adds one ViewHolderData per JSON object to pageItems.
 */
class FrontPageLoadThread extends Thread {
	final IndexFrontPageActivity	activity;

	FrontPageLoadThread(IndexFrontPageActivity outer)
	{
		activity = outer;
	}

	@Override
	public void run(){
		try {
			JSONArray result = AppUtils.loadJsonArray( activity.functionCode );
			// A null result returns without posting, so showPages is not called.
			if (result == null) {
				return;
			}

			final int len1 = result.length();
			for (int idx = 0; idx < len1; idx++) {
				ViewHolderData pageDetail = new ViewHolderData();
				JSONObject jobr = result.getJSONObject(idx);
				// A missing key throws and ends the loop. Pages already added stay, and completion
				// is still posted.
				String subtitle = jobr.getString("id");
				pageDetail.setSubtitle( subtitle );
				// "seq" is kept in the title, which ImageSequenceComparator sorts on.
				pageDetail.setTitle(jobr.getString("seq"));
				String pageUrl = jobr.getString("image_url");
				pageDetail.setDate( pageUrl );
				pageDetail.setAuthor(jobr.getString("md5"));

				// save the page data in class list
				activity.pageItems.add( pageDetail );
			}
		}
		catch(Exception e){
			Log.e( "IndexFrontPageActivity", "Exception e = " + e );
		}
		
		// ready to display list in main thread
		activity.handler.post( new FrontPageLoadDoneRunnable(this) );
	}
}
