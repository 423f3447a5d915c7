/*
 * Lists entries from JSON arrays, either as category rows with entry counts or as the entries of
 * one category, inside a child-activity stack. onCreate reads Title, functionCode and Category,
 * then starts LoadMapThread. The parse methods fill categories, categoryMap and items, and the
 * show methods bind those fields to one of two ListViews while hiding the other. Tapping a
 * category opens another IndexMapActivity for it and tapping an entry opens the Baidu location
 * activity. Both go through IndexMapActivityStack, which also receives the back key.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.PageItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexMapActivity extends Activity {

    private ListView listView;
    private ListView categoryListView;
    String functionCode = null;
    /**
     * Holds the value of the "Category" extra and is null when that extra is absent;
     * parseItemsByCategory keeps only rows whose category_seq equals it.
     */
    String category = null;
    ProgressBar progressBar;
    Handler handler = new Handler();

    /**
     * categories holds one PageItem per distinct category_seq, and categoryMap maps that seq to
     * its list of entry PageItems. items is whichever list the last parse or show step assigned.
     */
    ArrayList categories;
    ArrayList items;
    HashMap categoryMap;
    String categorySeqKey = "category_seq";
    boolean showBackButton;

    private DisplayMetrics displayMetrics;

    IndexMapActivity mapActivity;

    private RelativeLayout backLayout;
    private ImageView backImage;

    /**
     * backLayout has to be found already, as onCreate does. The arrow and its listeners are added
     * when either this instance's flag or the global AppUtils flag is set; otherwise nothing is
     * attached.
     */
    final void setupBackButton() {
        backImage = (ImageView) findViewById(R.id.image_back);
        if (true == showBackButton || true == AppUtils.isBackButtonEnabled()) {
            backImage.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(new MapStackClickListener(this));
            backLayout.setOnTouchListener(new MapLayoutTouchListener(this));
            backImage.setColorFilter(AppUtils.getThemeColors().getTitleColor());
        }
    }

    /**
     * Builds items from rows whose category_seq equals category. count is the row's index in the
     * full array, not in the filtered list: with matches at rows 0 and 2 the counts are 0 and 2,
     * and openLocationActivity passes these on as Index.
     */
    final void parseItemsByCategory(JSONArray items_JsonArray) {
        try {
            items = new ArrayList();

            PageItem rss = null;

            // A null ProfilePhoto array gives a size of 0, so no photo fields are joined.
            JSONArray profile_jsonArray = AppUtils.loadJsonArray("ProfilePhoto");
            int jsonArraySize = profile_jsonArray == null ? 0 : profile_jsonArray.length();
            int len = items_JsonArray.length();
            JSONObject json = null;
            for (int i = 0; i < len; i++) {
                json = items_JsonArray.getJSONObject(i);

                if (json.getString("category_seq").equals(category)) {

                    rss = new PageItem();
                    rss.setCount(i);

                    String id_content = json.getString("id");
                    rss.setTitle(json.getString("name"));

                    // The subtitle is set only for a non-empty comment; "late" becomes "( late )".
                    if (!json.getString("comment").equals("")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("( ").append(json.getString("comment")).append(" )");
                        rss.setSubtitle(sb.toString());
                    }
                    String phone = AppUtils.formatPhone(json);
                    rss.setAuthor(phone);
                    rss.setEnabled(true);
                    // author holds the phone formatted from the row, and tag passes that string
                    // again through the String form of formatPhone.
                    rss.setTag(AppUtils.formatPhone(phone));

                    // City, district and address are joined with no separator, so "A", "B", "C"
                    // give "ABC".
                    StringBuilder sb = new StringBuilder();
                    sb.append(json.getString("city")).append(json.getString("district"))
                            .append(json.getString("address"));
                    rss.setDescription(sb.toString());
                    // The first ProfilePhoto entry whose profile_id equals the row id supplies the
                    // photo id, image url and md5; the break ignores later matches.
                    for (int j = 0; j < jsonArraySize; j++) {
                        JSONObject profileJson = profile_jsonArray.getJSONObject(j);
                        if (id_content.equals(profileJson.getString("profile_id"))) {
                            rss.setExtra(profileJson.getString("id"));
                            rss.setStatus(profileJson.getString("image_url"));
                            rss.setCode(profileJson.getString("md5"));
                            break;
                        }
                    }
                    items.add(rss);
                }
            }
        } catch (JSONException e) {
            Log.e("IndexMapActivity", "JSONException" + e);
        }
    }

    /**
     * Applies the same mapping and photo join as parseItemsByCategory, but to every row, with
     * count equal to the row index.
     */
    final void parseItems(JSONArray result) {

        try {
            JSONArray items_JsonArray = result;
            items = new ArrayList();

            PageItem rss = null;

            int len = items_JsonArray.length();
            JSONArray profile_jsonArray = AppUtils.loadJsonArray("ProfilePhoto");
            int jsonArraySize = profile_jsonArray == null ? 0 : profile_jsonArray.length();
            JSONObject json = null;
            for (int i = 0; i < len; i++) {
                json = items_JsonArray.getJSONObject(i);

                rss = new PageItem();
                rss.setCount(i);

                String id_content = json.getString("id");
                rss.setTitle(json.getString("name"));
                if (!json.getString("comment").equals("")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("( ").append(json.getString("comment")).append(" )");
                    rss.setSubtitle(sb.toString());
                }

                String phone = AppUtils.formatPhone(json);
                rss.setAuthor(phone);
                rss.setEnabled(true);
                rss.setTag(AppUtils.formatPhone(phone));

                StringBuilder sb = new StringBuilder();
                sb.append(json.getString("city")).append(json.getString("district")).append(json.getString("address"));
                rss.setDescription(sb.toString());

                for (int j = 0; j < jsonArraySize; j++) {
                    JSONObject profileJson = profile_jsonArray.getJSONObject(j);
                    if (id_content.equals(profileJson.getString("profile_id"))) {
                        rss.setExtra(profileJson.getString("id"));
                        rss.setStatus(profileJson.getString("image_url"));
                        rss.setCode(profileJson.getString("md5"));
                        break;
                    }
                }
                items.add(rss);
            }
        } catch (JSONException e) {
            Log.e("IndexMapActivity", "JSONException" + e);
        }

    }

    /**
     * The adapter gets this activity, its parent and the current items, so a parse has to set
     * items first.
     */
    final void showItemList() {
        MapListAdapter adapter = new MapListAdapter(mapActivity, mapActivity.getParent(), items);
        listView.setVisibility(View.VISIBLE);
        categoryListView.setVisibility(View.GONE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MapListItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_map_activity);
        mapActivity = this;
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Bundle b = getIntent().getExtras();
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
        titleText.setText(b.getString("Title"));
        functionCode = b.getString("functionCode");
        category = b.getString("Category");
        listView = (ListView) findViewById(android.R.id.list);
        categoryListView = (ListView) findViewById(R.id.category_list);
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);

        loadCategories();

    }

    /**
     * The entry list for insCategory is created on first sight of that seq, and only then is rss
     * added to categories. Each seq therefore gives one category row, taken from its first JSON
     * row.
     */
    private ArrayList getOrCreateCategoryList(String insCategory, PageItem rss) {
        ArrayList itemList = (ArrayList) categoryMap.get(insCategory);
        if (null == itemList) {
            itemList = new ArrayList();
            categoryMap.put(insCategory, itemList);
            categories.add(rss);
        }
        return itemList;
    }

    /**
     * Each row carries both category fields and entry fields. The category PageItem stores the seq
     * in date, the id in url, the md5 in code and the image url in status. Rows with seq "1", "2",
     * "1" give 2 categories: list "1" with 2 entries and list "2" with 1. No photo join is done
     * here, and items ends up as the last row's list.
     */
    void parseCategories(JSONArray result) {
        categoryMap = new HashMap();
        categories = new ArrayList();
        try {
            JSONArray items_JsonArray = result;
            PageItem rss = null;

            int len = items_JsonArray.length();
            JSONObject json = null;
            for (int i = 0; i < len; i++) {
                json = items_JsonArray.getJSONObject(i);
                rss = new PageItem();
                rss.setTitle(json.getString("category_name"));
                rss.setAuthor(json.getString("category_description"));
                String insCategory = json.getString("category_seq");
                rss.setDate(insCategory);
                rss.setUrl(json.getString("id"));
                rss.setCode(json.getString("category_md5"));
                rss.setStatus(json.getString("category_image_url"));
                items = getOrCreateCategoryList(insCategory, rss);

                rss = new PageItem();
                rss.setCount(i);
                rss.setTitle(json.getString("name"));
                if (!json.getString("comment").equals("")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("( ").append(json.getString("comment")).append(" )");
                    rss.setSubtitle(sb.toString());
                }
                String phone = AppUtils.formatPhone(json);
                rss.setAuthor(phone);
                rss.setEnabled(true);
                rss.setTag(AppUtils.formatPhone(phone));

                StringBuilder sb = new StringBuilder();
                sb.append(json.getString("city")).append(json.getString("district")).append(json.getString("address"));
                rss.setDescription(sb.toString());

                items.add(rss);
            }
        } catch (JSONException e) {
            Log.e("IndexMapActivity", "JSONException" + e);
        }
    }

    /**
     * Sorts categories with ZoneIndexComparator, then looks up each list by date (the seq) and
     * stores its size in position and after the count label, so 3 entries give the label followed
     * by "3". items is reassigned to each list in turn.
     */
    final void showCategoryList() {
        Collections.sort(categories, new ZoneIndexComparator(IndexMapActivity.this));
        int categoryNumber = categories.size();
        PageItem rss;
        for (int i = 0; i < categoryNumber; i++) {
            rss = (PageItem) categories.get(i);
            items = (ArrayList) categoryMap.get(rss.getDate());
            int itemNumber = items.size();
            rss.setPosition(itemNumber);
            rss.setDescription(mapActivity.getResources().getString(R.string.profile_category_content_count) + itemNumber);
        }
        MapCategoryListAdapter adapter = new MapCategoryListAdapter(mapActivity, categories, displayMetrics);
        categoryListView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        categoryListView.setAdapter(adapter);
        categoryListView.setOnItemClickListener(new MapItemClickListener(this));
    }

    /**
     * Checks only the first element and is true when the key's value is non-empty. An empty array
     * or a missing key throws JSONException, which is logged, and the result is false.
     */
    boolean hasValue(JSONArray result, String key) {
        boolean hasValue = false;
        try {
            JSONObject json = null;
            json = result.getJSONObject(0);
            hasValue = !json.getString(key).equals("") ? true : false;
        } catch (JSONException e) {
            Log.e("IndexMapActivity", "JSONException" + e);
        }
        return hasValue;
    }

    private void loadCategories() {
        LoadMapThread loadMapThread = new LoadMapThread(this);
        loadMapThread.start();
    }

    /**
     * Opens the Baidu location activity found by class name and passes functionCode, Title and
     * Index, which is the item's count. The stack key joins the class name, title and index, so
     * the same title at different rows gets different keys. A failed class lookup is only logged.
     */
    void openLocationActivity(PageItem view) {
        try {
            Intent intent;
            if ("CN".equals("CN")) {
                intent = new Intent(mapActivity, Class
                        .forName("com.seldeto.index.aceracn.cnmap.src.IndexMapLocationBaiduActivity"));
                String title = view.getTitle();
                int index = view.getCount();
                Bundle b = new Bundle();
                b.putString("functionCode", functionCode);
                b.putString("Title", title);
                b.putInt("Index", index);

                intent.putExtras(b);
                IndexMapActivityStack.getInstance().startChildActivity("IndexMapLocationBaiduActivity" + title + index,
                        intent);
            } else {
                intent = new Intent(mapActivity, Class.forName("com.seldeto.index.aceracn.view" + ".IndexMapLocationActivity"));
                String title = view.getTitle();
                int index = view.getCount();
                Bundle b = new Bundle();
                b.putString("functionCode", functionCode);
                b.putString("Title", title);
                b.putInt("Index", index);

                intent.putExtras(b);
                IndexMapActivityStack.getInstance().startChildActivity("IndexMapLocationActivity" + title + index,
                        intent);
            }
        } catch (ClassNotFoundException e) {
            Log.e("IndexMapActivity", e.toString());
        }
    }

    /**
     * Category gets the seq that parseCategories stored in date, so the child's
     * parseItemsByCategory matches on it. The stack key includes the title and index.
     */
    void openMapActivity(PageItem view, int index) {
        Intent intent = new Intent(mapActivity, IndexMapActivity.class);
        String category = view.getTitle();
        String seq = view.getDate();
        Bundle b = new Bundle();
        b.putString("functionCode", functionCode);
        b.putString("Title", category);
        b.putString("Category", seq);
        b.putInt("Index", index);

        intent.putExtras(b);
        IndexMapActivityStack.getInstance().startChildActivity("IndexMapActivity" + category + index, intent);

    }

    /**
     * The back key is consumed and passed to the stack's goBack, so the stack has to have been
     * created first, or getInstance returns null.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                IndexMapActivityStack.getInstance().goBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Reports visible start to Google Analytics, paired with the stop report in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
