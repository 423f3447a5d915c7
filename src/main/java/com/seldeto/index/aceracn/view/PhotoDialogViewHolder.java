/*
 * Field-only holder for a photo dialog's widgets: title and subtitle views, photo and thumbnail
 * images, cancel and confirm buttons, a container view and a progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PhotoDialogViewHolder
{
	public TextView titleView;
	public TextView subtitleView;
	public ImageView photoView;
	public Button cancelButton;
	public Button confirmButton;
	public View container;
	public ImageView thumbView;
	public ProgressBar progressBar;
}
