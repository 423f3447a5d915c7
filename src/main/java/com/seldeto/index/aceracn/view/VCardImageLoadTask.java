/*
 * Loads one cached image for a theme item in the preview activity and shows it in an ImageView.
 * The background step picks cache-lookup arguments by imageType ("top", "side" or "btm"). It then
 * decodes the file, scaled to the screen, and stores the bitmap on the item as its image, banner
 * or thumbnail. The UI step reads that bitmap back from the item and fades it in, or hides the
 * view when there is none.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.view.View;

import com.seldeto.index.aceracn.menu.ItemInfo;
import com.seldeto.index.aceracn.utils.AppUtils;
import com.seldeto.index.aceracn.utils.BitmapUtils;

public class VCardImageLoadTask extends AsyncTask<Void, Bitmap, Void> {
    final IndexVCardPreviewActivity activity;
    private ImageView imageView;
    private String imageType;
    private int position;
    /**
     * Result of the cache lookup. Null or "inqueue" means no file is ready, and both steps skip
     * their work in that case.
     */
    private String resultPath;

    VCardImageLoadTask(IndexVCardPreviewActivity activity, ImageView imageView, int position, String imageType) {
        this.activity = activity;
        this.imageView = imageView;
        this.position = position;
        this.imageType = imageType;
    }

    protected Void loadImage(Void... params) {
        // Both steps look the item up by position in themes, so the same index must still refer to
        // the same item when the UI step runs.
        ItemInfo item = (ItemInfo) this.activity.themes.get(this.position);
        if (this.imageType == "top") {
            // Each type passes its own pair of item fields and prefixes the name with the type.
            // For example, an item named X with imageType "side" is looked up as "side_X" with its
            // category and tag.
            this.resultPath = AppUtils.loadCachedFile("Vcard", "top_" + item.getName(), item.getPhone(), item.getHours());
        } else if (this.imageType == "side") {
            this.resultPath = AppUtils.loadCachedFile("Vcard", "side_" + item.getName(), item.getCategory(), item.getTag());
        } else if (this.imageType == "btm") {
            this.resultPath = AppUtils.loadCachedFile("Vcard", "btm_" + item.getName(), item.getWebsite(), item.getEmail());
        }
        try {
            if (!(this.resultPath == null || this.resultPath.equals("inqueue"))) {
                Bitmap bitmap = BitmapUtils.decodeSampledFile(this.resultPath, this.activity.screenWidth, this.activity.screenHeight, this.activity.displayMetrics);
                if (this.imageType == "top") {
                    item.setImage(bitmap);
                } else if (this.imageType == "side") {
                    item.setBanner(bitmap);
                } else if (this.imageType == "btm") {
                    item.setThumbnail(bitmap);
                }
            }
        } catch (OutOfMemoryError e) {
            // If decoding runs out of memory, the item keeps whatever bitmap it already had. The
            // UI step then shows that bitmap, or hides the view if it is null.
            Log.e(IndexVCardPreviewActivity.TAG, "Catch Out Of Memory error");
            System.gc();
        }
        return null;
    }

    protected void applyImage(Void vd) {
        Bitmap image = null;
        // This is the same readiness test as the background step, so the view is left untouched
        // while the file is still queued.
        if (this.resultPath != null && !this.resultPath.equals("inqueue")) {
            ItemInfo item = (ItemInfo) this.activity.themes.get(this.position);
            if (this.imageType == "top") {
                image = item.getImage();
                item.setImage(image);
            } else if (this.imageType == "side") {
                image = item.getBanner();
                item.setBanner(image);
            } else if (this.imageType == "btm") {
                image = item.getThumbnail();
                item.setThumbnail(image);
            }
            // No bitmap on the item means decoding produced nothing, so the view is hidden instead
            // of being left empty.
            if (image == null) {
                this.imageView.setVisibility(View.GONE);
                return;
            }
            // Fades the image from fully transparent to opaque over 500 ms.
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            this.imageView.setImageBitmap(image);
            this.imageView.setMinimumHeight(this.activity.screenHeight);
            this.imageView.setAnimation(animation);
        }
    }

    @Override
    protected Void doInBackground(Void... unused) {
        return loadImage(unused);
    }

    @Override
    protected void onPostExecute(Void result) {
        applyImage(result);
    }
}
