/*
 * Hosts the map screens as child activities of an LBActivityStack and exposes itself through a
 * static instance set in onCreate. onCreate registers two empty lists as the name and intent
 * stacks, reads the extras, sets the title and starts LoadStackThread. startMapActivity or
 * startLocationActivity then starts the first child with the same extras bundle.
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

/*
 * Standalone version of Activity Stack for show map
 */
public class IndexMapActivityStack extends LBActivityStack {
    RelativeLayout noDataLayout;
    String functionCode;
    ProgressBar progressBar;
    Handler handler = new Handler();
    private Bundle b = null;
    boolean oneStore;

    /**
     * Returns the most recently created stack, and null before any onCreate has run.
     */
    public static IndexMapActivityStack getInstance() {
        return instance;
    }

    public static IndexMapActivityStack instance;

    private ArrayList activityNames, activityIntents;

    private void startLoading() {
        LoadStackThread loadStackThread = new LoadStackThread(this);
        loadStackThread.start();
    }

    /**
     * Starts the category list child under the fixed name "IndexMapActivity" with the launching
     * extras.
     */
    final void startMapActivity() {
        Intent intent = new Intent(IndexMapActivityStack.this, com.seldeto.index.aceracn.view.IndexMapActivity.class);
        intent.putExtras(b);
        startChildActivity("IndexMapActivity", intent);
    }

    /**
     * Index 0 and IsOneStore are put into the shared bundle b before launch, so intents built from
     * b later carry them too. The child name is the class name, Title and 0, and a failed class
     * lookup is only logged.
     */
    final void startLocationActivity() {
        try {
            Intent intent;
            if ("CN".equals("CN")) {
                intent = new Intent(IndexMapActivityStack.this, Class
                        .forName("com.seldeto.index.aceracn.cnmap.src.IndexMapLocationBaiduActivity"));
                b.putInt("Index", 0);
                b.putBoolean("IsOneStore", oneStore);
                intent.putExtras(b);
                startChildActivity("IndexMapLocationBaiduActivity" + b.getString("Title") + 0, intent);
            } else {
                intent = new Intent(IndexMapActivityStack.this,
                        com.seldeto.index.aceracn.view.IndexMapLocationActivity.class);
                b.putInt("Index", 0);
                b.putBoolean("IsOneStore", oneStore);

                intent.putExtras(b);
                startChildActivity("IndexMapLocationActivity" + b.getString("Title") + 0, intent);
            }
        } catch (ClassNotFoundException e) {
            Log.e("IndexMapActivityStack", e.toString());
        }

    }

    /**
     * Intent extras are required because b is dereferenced at once. instance is set before loading
     * starts, so children started later can reach the stack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_activity_stack);
        instance = this;

        activityNames = new ArrayList();
        activityIntents = new ArrayList();
        setStacks(activityNames, activityIntents);
        noDataLayout = (RelativeLayout) findViewById(R.id.rel_no_data_view);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        b = getIntent().getExtras();

        functionCode = b.getString("functionCode");
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setTextColor(AppUtils.getThemeColors().getTitleColor());
        titleText.setText(b.getString("Title"));

        startLoading();
    }

    /**
     * The back key is consumed and handed to goBack, so it moves through the child stack.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
