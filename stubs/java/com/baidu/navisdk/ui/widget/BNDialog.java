// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.widget.BNDialog): a dialog with a title, a
// message and up to two buttons; a button runs its listener and closes the dialog.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BNDialog extends Dialog {

	private final TextView title;
	private final TextView message;
	private final Button firstButton;
	private final Button secondButton;

	public BNDialog(Activity activity) {
		super(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		title = new TextView(activity);
		message = new TextView(activity);
		firstButton = new Button(activity);
		secondButton = new Button(activity);
		firstButton.setVisibility(View.GONE);
		secondButton.setVisibility(View.GONE);
		content.addView(title);
		content.addView(message);
		content.addView(firstButton);
		content.addView(secondButton);
		setContentView(content);
	}

	public BNDialog enableBackKey(boolean enable) {
		setCancelable(enable);
		return this;
	}

	public BNDialog setTitleText(String text) {
		title.setText(text);
		return this;
	}

	public BNDialog setContentMessage(String text) {
		message.setText(text);
		return this;
	}

	public BNDialog setFirstBtnText(String text) {
		firstButton.setText(text);
		firstButton.setVisibility(View.VISIBLE);
		return this;
	}

	public BNDialog setSecondBtnText(String text) {
		secondButton.setText(text);
		secondButton.setVisibility(View.VISIBLE);
		return this;
	}

	public BNDialog setOnFirstBtnClickListener(OnNaviClickListener l) {
		firstButton.setOnClickListener(click(l));
		return this;
	}

	public BNDialog setOnSecondBtnClickListener(OnNaviClickListener l) {
		secondButton.setOnClickListener(click(l));
		return this;
	}

	private View.OnClickListener click(final OnNaviClickListener l) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				l.onClick();
			}
		};
	}

	public interface OnNaviClickListener {
		void onClick();
	}
}
