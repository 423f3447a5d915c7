/*
 * Process-wide holder of the update URLs and local folders, reached through getInstance. The
 * constructor fills static URL fields from resource templates and creates the json and image
 * folders under filesDir. AnalyticsFetchTask reads storeName and settingUrl straight from these
 * statics. fetchAnalytics starts that task on a new thread, but only while a network is connected
 * or connecting.
 */
package com.seldeto.index.aceracn.update;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldeto.index.aceracn.R;

import java.io.File;
import java.util.HashMap;

public class UpdateCenter2 {

    /**
     * These statics are rewritten by every constructor call, so the last construction decides the
     * values all readers see.
     */
    private static String indexUrl;
    private static String allUrl;
    private static String linkInfoUrl;
    private static String catalogTypeUrl;
    private static String cityUrl;
    static String storeName;
    static String settingUrl;

    private RequestQueue queue;
    private HashMap pending;
    public HashMap results;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private boolean debug;
    private static UpdateCenter2 instance = null;

    private static int poolSize = 4;

    public UpdateCenter2(Context context, boolean debug) {
        this.debug = false;
        this.pending = new HashMap();
        this.results = new HashMap();
        this.queue = new RequestQueue(this);
        this.context = context;
        this.debug = debug;
        storeName = context.getResources().getString(R.string.store_name);
        indexUrl = context.getResources().getString(R.string.index_url);
        // The index_url template takes three arguments in order: function name, "0" and store
        // name; "All" here gives the full index URL.
        allUrl = String.format(indexUrl, new Object[]{"All", "0", storeName});
        settingUrl = String.format(context.getResources().getString(R.string.JsonPreSetting), new Object[]{storeName, "0"});
        linkInfoUrl = String.format(indexUrl, new Object[]{"LinkInfo", "0", storeName});
        catalogTypeUrl = String.format(indexUrl, new Object[]{"CatalogType", "0", storeName});
        cityUrl = context.getResources().getString(R.string.PhpMemberCityAll);
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = this.context.getSharedPreferences("Init", 0);
        this.prefsEditor = this.prefs.edit();
        File folder = new File(this.context.getApplicationContext().getFilesDir(), "json");
        if (!folder.exists()) {
            // mkdir creates one level, which is enough because filesDir already exists.
            folder.mkdir();
        }
        folder = new File(this.context.getApplicationContext().getFilesDir(), "image");
        if (!folder.exists()) {
            folder.mkdir();
        }
    }

    /**
     * Only the first call's context and debug flag are used; later arguments are ignored.
     */
    public static UpdateCenter2 getInstance(Context context, boolean debug) {
        if (instance == null) {
            instance = new UpdateCenter2(context, debug);
        }
        return instance;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getApplicationContext()
                .getSystemService("connectivity");
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and gives false.
        return info != null && info.isConnectedOrConnecting();
    }

    public void fetchAnalytics(Activity activity) {
        if (isNetworkAvailable()) {
            // Each call starts a new thread, even if a previous fetch is still running.
            new Thread(new AnalyticsFetchTask(this, activity)).start();
        }
    }
}
