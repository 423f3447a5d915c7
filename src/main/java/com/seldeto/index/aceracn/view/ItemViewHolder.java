/*
 * Keeps the views of one list item together. ThumbnailSetTask reads the tag on image as that
 * item's position written as decimal text.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemViewHolder {
    public ImageView image;
	public Button actionButton;
	public TextView titleText;
	public TextView detailText;
	public TextView priceText;
	public TextView statusText;
	public ProgressBar progressBar;
	public RelativeLayout layout;
	public View rootView;
	public TextView expiryText;
}
