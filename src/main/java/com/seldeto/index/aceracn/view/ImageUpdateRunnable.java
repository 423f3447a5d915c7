/*
 * Runs on the handler's thread after ImageLoadThread finishes, hiding the row's progress bar and
 * showing the bitmap stored on the item, which is null if decoding failed.
 */
package com.seldeto.index.aceracn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.seldeto.index.aceracn.menu.BookDetail;

class ImageUpdateRunnable implements Runnable {
	final ImageLoadThread loadThread;
    private final ProgressBar bar;
    private final ImageView imageView;
    private final BookDetail item;

    ImageUpdateRunnable(ImageLoadThread imageLoadThread, ProgressBar progressBar, ImageView image, BookDetail detail) {
    	loadThread = imageLoadThread;
    	bar = progressBar;
    	imageView = image;
        item = detail;
    }

    @Override
    public void run() {
    	bar.setVisibility(View.GONE);
        imageView.setImageBitmap(item.getImage());
    }
}
