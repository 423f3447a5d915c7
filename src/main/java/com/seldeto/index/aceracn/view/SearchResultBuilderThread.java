/*
 * Builds the searchable records on a background thread, then posts SearchResultDoneRunnable so
 * setupList runs. For each tab from AppUtils.getTabItems that has a MenuConfig in
 * activity.itemMap, it loads the tab's JSON array and joins the configured tag values of each
 * entry into one search text. Entries with a non-empty text become JsonRecord objects in
 * activity.items.
 */
package com.seldeto.index.aceracn.view;

import com.seldeto.index.aceracn.menu.JsonRecord;
import com.seldeto.index.aceracn.menu.MenuConfig;
import com.seldeto.index.aceracn.menu.PluginInfo;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultBuilderThread extends Thread {
	final IndexShortCutSearchActivity activity;

	SearchResultBuilderThread(final IndexShortCutSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A new list is assigned before any work, so the previous results are dropped even if
		// building fails.
		activity.items = new ArrayList<JsonRecord>();

		try {
			ArrayList<PluginInfo> plugins = (ArrayList<PluginInfo>) AppUtils.getTabItems();

			for (PluginInfo plugin : plugins) {
				String key = plugin.getKey();

				MenuConfig menuConfig = (MenuConfig) activity.itemMap.get(key);
				if (menuConfig != null) {
					int testcount = menuConfig.getTags().size();
					String pvalue = AppUtils.getTabName(key);

					JSONArray jArrayContent = AppUtils.loadJsonArray(key);

					if (jArrayContent != null) {
						int len = jArrayContent.length();
						for (int i = 0; i < len; i++) {
							try {
							JSONObject obj = jArrayContent.getJSONObject(i);
							StringBuilder b = new StringBuilder();
							// Entries with fewer keys than tags are skipped; this counts keys
							// only, so a missing tag key still throws in getString and drops that
							// entry.
							if (obj.length() >= testcount) {
								for (int j = 0; j < testcount; j++) {
									String tag = (String) menuConfig.getTags().get(j);

									String value = null;
									// Tags containing "phone" or "address" use the formatted value
									// of the whole entry; tags ["name", "phone"] with "Store A"
									// and a formatted "021-1234" give "Store A 021-1234".
									if (tag.contains("phone"))
										value = AppUtils.formatPhone(obj);
									else if (tag.contains("address"))
										value = AppUtils.formatAddress(obj);
									else
										value = obj.getString(tag);

									if (value == null || value.equals(""))
										continue;
									b.append(value).append(" ");
								}

								String pname = b.toString().trim();
								if (pname != null && !pname.equals("")) {
									// The record keeps the tab key as name, the tab's display name
									// as description, the joined text as version, and the raw
									// entry as payload.
									JsonRecord record = new JsonRecord();
									record.setName(key);
									record.setDescription(pvalue);
									record.setVersion(pname);

									record.setAction(menuConfig);

									// fall back to the sub category when a photo has no title
									String title = obj.getString(menuConfig.getTitle());
									if (key.equals("Photo")) {
										// Only this row reads sub_category_name; the shared
										// setting is left as it is.
										if (title == null || title.equals(""))
											title = obj.getString("sub_category_name");
									}

									record.setUrl(title);
									record.setPayload(obj);
									activity.items.add(record);
								}
							}
							} catch (Exception e) {
								// This catch covers one entry, so a bad entry is skipped and the
								// rest of the tab still loads.
								e.printStackTrace();
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// A failure outside a single entry ends the whole build, keeping the records added so
			// far.
			e.printStackTrace();
		}

		// Posted after the try block, so setupList runs even when building failed.
		activity.handler.post(new SearchResultDoneRunnable(this));
	}

}
