/*
 * Finishes an intro page's image load: if the reported position matches the one given to
 * setHolder, it stores the bitmap on that page's CardHolder, shows it, and hides the page's
 * progress bar.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.R;
import com.seldeto.index.aceracn.menu.CardHolder;
import com.seldeto.index.aceracn.utils.ImageCallback;

class IntroImageCallback implements ImageCallback {
	int position;
	final IntroPagerAdapter adapter;

	IntroImageCallback(IntroPagerAdapter introPagerAdapter) {
		adapter = introPagerAdapter;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int currentPosition, String id) {
		if (position == currentPosition) {
			View card = ((CardHolder) adapter.pages.get(currentPosition)).getView();
			// destroyItem sets the view to null, so a page that was removed during the load is not
			// touched.
			if (card != null) {
				ImageView imageView = (ImageView) card.findViewById(R.id.image);
				if (bitmap != null) {
					((CardHolder) adapter.pages.get(currentPosition)).setImage(bitmap);
					imageView.setImageBitmap(bitmap);
				}
				ProgressBar progressBar = (ProgressBar) card.findViewById(R.id.progressbar);
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setHolder(Object holder) {
		position = (Integer) holder;
	}
}
