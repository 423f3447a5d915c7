/*
 * Background thread that loads a catalog item's image for the favourites list. It resolves a file
 * path, decodes the bitmap and scales it to the adapter's size. It then posts a BitmapDisplayTask
 * to the adapter's handler, which fills the image view and shows the dialog. If decoding returns
 * null, nothing is posted and no dialog appears.
 */
package com.seldeto.index.aceracn.view;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.seldeto.index.aceracn.menu.BookDetail;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.touchimage.ImageViewTouch;

class CatalogImageLoader extends Thread
{
	private final BookDetail catalogItem;
	private final ImageViewTouch imageView;
	private final AlertDialog.Builder dialogBuilder;
	private final View dialogView;
	final FavoriteListAdapter owner;

	CatalogImageLoader(final FavoriteListAdapter this$0, final BookDetail item, final ImageViewTouch imageView, final AlertDialog.Builder dialogBuilder, final View dialogView)
	{
        super();
        this.owner = this$0;
        this.catalogItem = item;
        this.imageView = imageView;
        this.dialogBuilder = dialogBuilder;
        this.dialogView = dialogView;
	}

	@Override
	public void run()
	{
		// The author field is read as the stored image path.
		String imagePath = this.catalogItem.getAuthor();

		// Without a stored path, fall back to the catalog cache location
		if (imagePath == null || imagePath.equals(""))
		{
			imagePath = AppUtils.getCachedImagePath("Catalog", "Catalog_" + this.catalogItem.getDate(), this.catalogItem.getTitle(), this.catalogItem.getDescription());
		}

		Bitmap bitmap = BitmapFactory.decodeFile(imagePath, this.owner.decodeOptions);

		if (bitmap != null)
		{
			Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, this.owner.toastWidth, this.owner.toastHeight, false);
			// createScaledBitmap can return the same instance when the size already matches, so
			// the original is recycled only when a copy was made.
			if (newBitmap != bitmap) bitmap.recycle();
			this.owner.handler.post(new BitmapDisplayTask(this, this.imageView, newBitmap, this.dialogBuilder, this.dialogView));
		}
	}
}
