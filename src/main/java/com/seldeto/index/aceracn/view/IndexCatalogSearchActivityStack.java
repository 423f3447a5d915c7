/*
 * Hosts the catalog search flow as an LBActivityStack. onCreate publishes this object through the
 * static instance and hands two empty lists to the base class as its stacks. It then reads the
 * function code and title from the intent and starts CatalogLoadThread2. Other screens reach it
 * through getInstance, which returns null until onCreate has run.
 */
package com.seldeto.index.aceracn.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.LBActivityStack;

import java.util.ArrayList;

public class IndexCatalogSearchActivityStack extends LBActivityStack{

    /**
     * Set in onCreate and returned by getInstance; the most recent creation replaces it.
     */
    public static IndexCatalogSearchActivityStack instance;

    ProgressBar progressBar = null;
    RelativeLayout noDataLayout;
    Bundle extras;
    String functionCode;
    /**
     * Bound to the thread that creates the activity, so work posted to it runs there.
     */
    Handler handler = new Handler();
    private ArrayList pendingItems;
    private ArrayList pendingLabels;
    String catalogKey;

	public static IndexCatalogSearchActivityStack getInstance() {
		return instance;
	}

    private void loadDataAsync(){
        // The loader thread is started last in onCreate, after extras, functionCode, the views and
        // appHelper are set.
        CatalogLoadThread2 ct = new CatalogLoadThread2(this);
        ct.start();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.index_activity_stack);

        instance = this;

        pendingItems = new ArrayList();
        pendingLabels = new ArrayList();

        // The two new lists are passed to the base class as its stacks.
        super.setStacks(pendingItems, pendingLabels);

        this.noDataLayout = (RelativeLayout)this.findViewById(R.id.rel_no_data_view);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressbar);

        extras = this.getIntent().getExtras();

        // extras must be non-null, since both functionCode and the title come from it.
        this.functionCode = this.extras.getString("functionCode");

        /*top title*/
        TextView titleText = (TextView) findViewById(R.id.title_text);
		titleText.setTextColor(AppUtils.getThemeColors().getTextColor());
        titleText.setText( this.extras.getString( "Title" ) );

        this.appHelper = AppUtils.getInstance();

        this.loadDataAsync();
    }

    /**
     * Declared after onCreate but initialized to null at construction, before onCreate assigns it.
     */
    private AppUtils appHelper = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is handled by this stack's own goBack and consumed.
                this.goBack();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onStart() {
		super.onStart();
		com.google.android.gms.analytics.j.a((Context) this).a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.android.gms.analytics.j.a((Context) this).c(this);
	}
}
