/*
 * Hosts the multispecial screens as a stack of child activities. onCreate records itself as the
 * static instance, registers two empty lists with the base stack, reads the title and
 * functionCode, and starts a background load. openMultispecialActivity pushes
 * IndexMultispecialActivity with the same extras this stack was launched with. The child screens
 * send back presses here through getInstance().
 */
package com.seldeto.index.aceracn.view;

import android.content.Intent;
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

public class IndexMultispecialActivityStack extends LBActivityStack {

	public static IndexMultispecialActivityStack instance;
	private Bundle extras;
	RelativeLayout noDataLayout;
	ProgressBar progressBar;
	/**
	 * Returns the most recently created stack. It is null before any stack's onCreate has run.
	 */
	public static IndexMultispecialActivityStack getInstance() {
		return instance;
	}
	Handler handler = new Handler();
	private ArrayList entryList;
	private ArrayList entryNames;
	String functionCode;

    private void loadData() {
		Thread thread = new MultispecialStackLoadThread(this);
		thread.start();
	}
    
    /**
     * Forwards this stack's own launch extras unchanged, so the child reads the same Title and
     * functionCode. The child is registered under the name IndexMultispecialActivity.
     */
    final void openMultispecialActivity() {
		Intent itt = new Intent(this, IndexMultispecialActivity.class);
		itt.putExtras(this.extras);
		this.startChildActivity("IndexMultispecialActivity", itt);
    }

    @Override
   	public void onCreate(Bundle savedInstanceState) {

       	super.onCreate(savedInstanceState);

       	setContentView(R.layout.index_activity_stack);

       	instance = this;
        this.entryList = new ArrayList();
        this.entryNames = new ArrayList();
        // Hands both lists to the base stack before any child can be started.
        this.setStacks(this.entryList, this.entryNames);

        noDataLayout = (RelativeLayout)findViewById(R.id.rel_no_data_view);
		progressBar = (ProgressBar)findViewById(R.id.progressbar);
        
        // Saved in a field because openMultispecialActivity reuses it later.
        this.extras = this.getIntent().getExtras();
            
        this.functionCode = extras.getString("functionCode");

        TextView title = (TextView)findViewById(R.id.title_text);
        title.setTextColor(AppUtils.getThemeColors().getTitleColor());
        String title_string = extras.getString("Title");
        title.setText(title_string);

		loadData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back pops within this stack, and returning true keeps the default finish from
			// running.
			this.goBack();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}
}
