// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.widget.BNCommonProgressDialog): a spinner
// with a message.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BNCommonProgressDialog extends Dialog {

	private final TextView message;

	public BNCommonProgressDialog(Activity activity) {
		super(activity);
		LinearLayout content = new LinearLayout(activity);
		content.addView(new ProgressBar(activity));
		message = new TextView(activity);
		content.addView(message);
		setContentView(content);
	}

	public BNCommonProgressDialog setMessage(String text) {
		message.setText(text);
		return this;
	}
}
