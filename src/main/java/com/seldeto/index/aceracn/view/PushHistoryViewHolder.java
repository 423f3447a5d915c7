/*
 * Child views of one push history row, stored in the row's tag by PushHistoryAdapter.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;
import android.widget.TextView;

public class PushHistoryViewHolder {
	public ImageView clockImage;
	public TextView messageText;
	public TextView functionCodeText;
	public TextView dateText;
}
