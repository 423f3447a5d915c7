/*
 * Background thread that loads the push history and hands the result to the UI thread through the
 * activity's handler. It appends the account to the push_history setting, fetches JSON over HTTP,
 * and turns each entry of the array keyed by the store code into a LinkInfo in activity.items. A
 * missing setting posts LoadFailedRunnable. Otherwise LoadCompleteRunnable2 is posted, even after
 * an exception, with whatever items were parsed.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.LinkInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

class FetchPushHistoryThread extends Thread {
	final IndexSetupHistoryPushActivity activity;

	FetchPushHistoryThread(final IndexSetupHistoryPushActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// This is set first so RefreshClickListener3 ignores taps while the load runs. Both
			// posted runnables clear it.
			this.activity.loaded = true;

			// A new list each load: the shown list's adapter keeps the old one until the result
			// is shown on the UI thread.
			this.activity.items = new ArrayList<LinkInfo>();
			this.activity.title = AppUtils.getSetting("push_history");
			this.activity.footerText = AppUtils.getSetting("NewsFooterText");
			LinkInfo link;

			if (this.activity.title == null) {
				Log.e("IndexSetupHistoryPushActivity", "link = null");
				this.activity.handler.post(new LoadFailedRunnable(this));
				return;
			}
			final StringBuilder sb = new StringBuilder();
			// &account= is appended directly to the setting value, so that value must already
			// contain a query string.
			sb.append(this.activity.title).append("&account=")
					.append(this.activity.account);
			final HttpClient httpClient = new DefaultHttpClient();
			final HttpGet httpRequest = new HttpGet(sb.toString());

			final HttpResponse httpResponse = httpClient.execute(httpRequest);

			final String dataString = EntityUtils
					.toString(httpResponse.getEntity());

			final JSONObject dataJson = new JSONObject(dataString);

			final JSONArray dataArray = dataJson.getJSONArray(AppUtils
					.getStoreCode());

			for (int i = 0, size = dataArray.length(); i < size; ++i) {
				link = new LinkInfo();

				final JSONObject jsonObject = dataArray.getJSONObject(i);
				link.setName(jsonObject.getString("content"));

				// Dashes become slashes: a value a-b-c is stored as a/b/c.
				link.setCode(jsonObject.getString("creation_date").replaceAll(
						"-", "/"));

				final String function_code = jsonObject
						.getString("function_code");

				// An empty function_code leaves the link's URL unset.
				if (!function_code.equals("")) {
					link.setUrl(AppUtils.getTabName(function_code));
				}

				this.activity.items.add(link);
			}
		} catch (final Exception e) {
			Log.e("IndexSetupHistoryPushActivity", "Exception e = " + e);
		}

		this.activity.handler.post(new LoadCompleteRunnable2(this));
	}
}
