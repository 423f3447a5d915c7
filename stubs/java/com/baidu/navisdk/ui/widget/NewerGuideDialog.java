// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.widget.NewerGuideDialog): the safety notice.
package com.baidu.navisdk.ui.widget;

import android.app.Dialog;
import android.content.Context;

public class NewerGuideDialog extends Dialog {

	public NewerGuideDialog(Context context) {
		super(context);
	}
}
