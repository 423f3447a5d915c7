/*
 * Builds the advanced-search filter model off the UI thread. It loads the JSON array stored under
 * the "AdvancedSearch" function code and turns each matching header into a SearchFilter2 with
 * AdvancedSearchItem options, filling the activity's searchItems, listData and searchRecords
 * lists. A final pass then attaches every listData item whose category equals a filter's display
 * name to that filter. Parsing may finish or stop on a JSONException; either way a
 * LoadCompleteRunnable is then posted to the activity's handler.
 */
package com.seldeto.index.aceracn.view;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.seldeto.index.aceracn.menu.AdvancedSearchItem;
import com.seldeto.index.aceracn.menu.SearchFilter2;
import com.seldeto.index.aceracn.utils.AppUtils;

class AdvancedSearchLoader extends Thread
{
	final IndexAdvancedSearchActivity activity;

	AdvancedSearchLoader(IndexAdvancedSearchActivity activity)
	{
        super();
        this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			activity.functionCode = "AdvancedSearch";
			final JSONArray jsonArray = AppUtils.loadJsonArray(activity.functionCode);
			// A missing array is treated as empty, so the loop is skipped and only the completion
			// post runs.
			final int length = jsonArray == null ? 0 : jsonArray.length();
			// searchItems is emptied first, so a reload replaces the filters instead of appending
			// to them.
			this.activity.searchItems.clear();
			final String currentLanguage = AppUtils.getLanguage();

			for (int i = 0; i < length; ++i)
			{
				final JSONObject headerItem = jsonArray.getJSONObject(i);

				// Headers that carry a function_version key are skipped, as are headers in another
				// language. A header with no language key throws and ends the whole load.
				if (!headerItem.has("function_version") && headerItem.getString("language").equals(currentLanguage))
				{
					final SearchFilter2 searchFilter = new SearchFilter2();
					// getString throws on a missing key, so every used header needs format, value,
					// note and seq. The value serves as both the parameter name and the display
					// name that the final pass matches against.
					searchFilter.setSelectionMode(headerItem.getString("format"));
					searchFilter.setParamName(headerItem.getString("value"));
					searchFilter.setDisplayName(headerItem.getString("value"));
					searchFilter.setExtra(headerItem.getString("note"));
					searchFilter.setTitle(headerItem.getString("seq"));

					// Format "0" headers carry their options inline in the "usual" array. Each
					// option becomes one item, added to both listData and this filter.
					if (headerItem.getString("format").equals("0"))
					{

						final JSONArray optionsArray = headerItem.getJSONArray("usual");
						final int jsonLength = optionsArray.length();

						for (int j = 0; j < jsonLength; ++j)
						{
							final JSONObject subItem = optionsArray.getJSONObject(j);
							final AdvancedSearchItem item = new AdvancedSearchItem();

							if (subItem.has("name"))
							{
								item.setAuthor(subItem.optString("name"));
							}

							if (subItem.has("format"))
							{
								item.setDescription(subItem.optString("format"));
							}

							if (subItem.has("unit"))
							{
								item.setSource(subItem.optString("unit"));
							}

							if (subItem.has("seq"))
							{
								item.setLabel(subItem.optString("seq"));
							}

							// With a format key the data is read as an object of keyed lists.
							// Without one it is read as a flat array, whose strings become extras
							// keyed by themselves.
							if (subItem.has("data"))
							{
								if (subItem.has("format"))
								{
									item.setDescription("2");
									final JSONObject valueObject = subItem.getJSONObject("data");
									Iterator<?> keys = valueObject.keys();

									while (keys.hasNext())
									{
										final String key = (String) keys.next();

										// A failure reading one key is swallowed, so the remaining
										// keys are still read.
										try
										{
											final String value = valueObject.get(key).toString();
											// The value is flattened as text: for example
											// ["S","M"] becomes S,M and yields putExtra(key, "S")
											// then putExtra(key, "M").
											final String[] words = value.replace("[", "").replace("]", "").replaceAll("\"", "").split(",");

											for (final String word : words)
											{
												item.putExtra(key, word);
											}
										}
										catch (JSONException ex)
										{}
									}

								}
								else
								{
									final JSONArray valueArray = subItem.getJSONArray("data");
									final int valueArrayLength = valueArray.length();

									for (int k = 0; k < valueArrayLength; ++k)
									{
										final String value = valueArray.getString(k);
										item.putExtra(value, value);
									}
								}
							}

							this.activity.listData.add(item);
							searchFilter.addItem(item);
						}
						
					}
					else if (headerItem.getString("format").equals("2"))
					{
						// A format "2" header becomes a single item built from the header itself.
						// It reaches a filter only through the category pass below, not directly.
						final AdvancedSearchItem item2 = new AdvancedSearchItem();
						item2.setAuthor(headerItem.optString("name"));
						item2.setDescription(headerItem.optString("format"));
						item2.setCategory(headerItem.optString("type"));
						
						final JSONObject valueObject = headerItem.getJSONObject("data");
						final Iterator<?> keys2 = valueObject.keys();

						while (keys2.hasNext())
						{
							final String key2 = (String) keys2.next();

							try
							{
								final Object object = valueObject.get(key2);
								// Each value must parse as a JSON array; a key whose value does
								// not is skipped by the catch.
								final JSONArray subValueArray = new JSONArray(object.toString());
								final int subLength = subValueArray.length();

								for (int l = 0; l < subLength; ++l)
								{
									item2.putExtra(key2, subValueArray.getString(l).toString());
								}
							}
							catch (JSONException ex2)
							{}
						}

						this.activity.listData.add(item2);
						this.activity.searchRecords.add(item2);
					}

					this.activity.searchItems.add(searchFilter);
				}
			}

			// Matching runs over all of listData, so a matching item is appended after any options
			// the filter already holds.
			for (final SearchFilter2 searchFilter2 : (ArrayList<SearchFilter2>) this.activity.searchItems)
			{
				for (final AdvancedSearchItem advancedSearchItem : (ArrayList<AdvancedSearchItem>) this.activity.listData)
				{
					if (searchFilter2.getDisplayName().equals(advancedSearchItem.getCategory()))
					{
						searchFilter2.addItem(advancedSearchItem);
					}
				}
			}
		}
		catch (JSONException ex3)
		{}

		// Posted outside the try, so the progress bar is hidden even when parsing stopped early.
		activity.handler.post(new LoadCompleteRunnable(this));
	}
}
