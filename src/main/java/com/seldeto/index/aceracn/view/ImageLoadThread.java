/*
 * Background thread that finds one favorite row's image in the cache path, stores that path and
 * the decoded bitmap on the item, and then posts an ImageUpdateRunnable to the adapter's handler
 * to update the row views.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.utils.AppUtils;

class ImageLoadThread extends Thread {
	final FavoriteListAdapter adapter;
    private final BookDetail item;
    private final ImageView imageView;
    private final ProgressBar bar;

    ImageLoadThread(FavoriteListAdapter favoriteListAdapter, BookDetail detail, ProgressBar progressBar, ImageView image) {
    	adapter = favoriteListAdapter;
    	item = detail;
        bar = progressBar;
    	imageView = image;
    }

    @Override
    public void run() {
    	try {
			String lfilename = AppUtils.getCachedImagePath("Catalog", "Catalog_" + this.item.getDate(), this.item.getTitle(), this.item.getDescription());

			this.item.setAuthor(lfilename);

			Bitmap bitmap = BitmapFactory.decodeFile(lfilename, adapter.decodeOptions);

			this.item.setImage(bitmap);
		} catch(OutOfMemoryError e) {
			Log.d("FavoriteListAdapter", "Catch Out Of Memory error");
			System.gc();
		}

        // Posted even after an OutOfMemoryError, so the spinner always goes away; the row then
        // shows whatever bitmap the item holds, possibly none.
        adapter.handler.post(new ImageUpdateRunnable(this, bar, imageView, item));
    }
}
