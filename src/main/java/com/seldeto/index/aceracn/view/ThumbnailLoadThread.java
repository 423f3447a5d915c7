/*
 * Loads one coupon thumbnail on a worker thread. It downloads and decodes the image with the
 * adapter's decodeOptions, scales it to the adapter's imageSize width and stores it on the coupon.
 * It then posts ThumbnailSetTask through the adapter's uiHandler to display it.
 */
package com.seldeto.index.aceracn.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.seldeto.index.aceracn.menu.ResultItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class ThumbnailLoadThread extends Thread {

    final MemberCouponAdapter adapter;
    private final ItemViewHolder holder;
    private final String url;
    private final ResultItem coupon;

    ThumbnailLoadThread(final MemberCouponAdapter adapter, final String url, final ResultItem coupon,
            final ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.url = url;
        this.coupon = coupon;
        this.holder = holder;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            final InputStream is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is, null, adapter.decodeOptions);
            if (bitmap == null) {
                is.close();
                // Turning a failed decode into an IOException sends it down the same logging path
                // as a failed download.
                throw new IOException("Could not decode image from " + url);
            }
            
            // The height keeps the aspect ratio, and multiplying before dividing keeps integer
            // precision. For example, with imageSize 120 and a 400 by 300 image, 120 * 300 / 400 =
            // 90.
            final int height = adapter.imageSize * bitmap.getHeight() / bitmap.getWidth();
            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, adapter.imageSize, height, false);
            coupon.setThumbnail(scaledBitmap);
            // createScaledBitmap can return its input when the size already matches, so the
            // original is recycled only when a new bitmap was made.
            if (scaledBitmap != bitmap) {
                bitmap.recycle();
            }
            is.close();
        } catch (MalformedURLException e) {
            Log.e("MemberCouponListAdapter", "MalformedURLException e = " + e);
        } catch (IOException e) {
            Log.e("MemberCouponListAdapter", "IOException e = " + e);
        } catch (final OutOfMemoryError ex) {
            Log.d("MemberCouponListAdapter", "Catch Out Of Memory error");
            System.gc();
        }
        // This is posted even on failure, so the row is refreshed with whatever thumbnail the
        // coupon already holds.
        adapter.uiHandler.post(new ThumbnailSetTask(this, holder));
    }

}
