/*
 * Views of one grid cell and the position it currently shows, which late image callbacks check.
 */
package com.seldeto.index.aceracn.view;

import android.widget.ImageView;

public class PhotoGridViewHolder {
	public ImageView mainImage;
	public ImageView topImage;
	public ImageView bottomImage;
	public ImageView sideImage;
	public int position;
}
