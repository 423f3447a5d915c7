package com.seldeto.index.aceracn.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Debug;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * <h1>Display Image Utils</h1>
 * A class for calculate image sampling size to avoid {@link java.lang.OutOfMemoryError}
 */

public class BitmapUtils {
    /**
     * check the image of the memory if it can be loaded
     * @param phoneViewWidth The width of the image
     * @param phoneViewHeight The height of the image
     * @param density The image density
     * @return true if the image fits into the remaining memory
     */
    public static boolean isMemoryAvailable(long phoneViewWidth, long phoneViewHeight, int density) {
        // maxMemory() is the largest heap the VM will try to use, while the current usage added to
        // it comes from the native heap.
        Runtime rt = Runtime.getRuntime();
        long currentUsingMemory = Debug.getNativeHeapAllocatedSize();
        // Width times height times density, computed in long. For example, 1080 × 1920 × 480 =
        // 995,328,000.
        long phoneViewSize = phoneViewWidth * phoneViewHeight * density;

        //estimating the screen bitmap memory buffer size: at least 4 MB or about 10% of memory max size
        long roughPixelBufferSize = (long) Math.max(4096 * 1024, rt.maxMemory() * 0.1);
        // The total must be strictly below maxMemory(), so an exact match returns false. With a
        // 256 MB max, the buffer is max(4 MB, 25.6 MB) = 25.6 MB.
        if (phoneViewSize + currentUsingMemory + roughPixelBufferSize < rt.maxMemory())
            return true;
        return false;
    }

    /**
     * Calculate how many times to scale the resource
     * @param opts The option of {@link android.graphics.Bitmap}
     * @param reqWidth The request width of the view of the image display
     * @param reqHeight The request height of the view of the image display
     * @return Scaling times of resource
     */
    public static int calculateInSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
        // Reads the source size from opts, so call this after a decode with inJustDecodeBounds set
        // has filled outWidth and outHeight.
        final int height = opts.outHeight;
        final int width = opts.outWidth;
        // Stays 1 when the image already fits the request in both dimensions.
        int inSamplesize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles only while both halved dimensions still exceed the request. The result is a
            // power of two, and the decoded size stays at least the request. For example,
            // 4000×3000 with a 1000×750 request: 2000 > 1000 and 1500 > 750 gives 2, then 2000/2 =
            // 1000 stops the loop, so 2000×1500 is decoded.
            while ((halfHeight / inSamplesize) > reqHeight && (halfWidth / inSamplesize) > reqWidth) {
                inSamplesize *= 2;
            }
        }

        return inSamplesize;
    }

    /**
     * Decodes a resource with density scaling off. The sample size finally given to the decoder is
     * 1.
     */
    public static Bitmap decodeSampledResource(final Resources res, final int resId, final int reqWidth, final int reqHeight, DisplayMetrics displayMetrics) {
        Bitmap bitmap = null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // With inScaled false, inDensity does not resize the decoded pixels.
        opts.inScaled = false;
        opts.inDensity = displayMetrics.densityDpi;

        opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);
        opts.inSampleSize = 1;

        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(res, resId, opts);

        return bitmap;
    }

    /**
     * Decode the image file which is given the local file path
     * @param pathName The local file path
     * @param reqWidth The request image width
     * @param reqHeight The request image height
     * @param displayMetrics Screen's DisplayMetrics
     * @return An image object<br>
     * See <a href="http://developer.android.com/reference/android/graphics/Bitmap.html">Bitmap</a>
     */
    public static Bitmap decodeSampledFile(final String pathName, final int reqWidth, final int reqHeight, DisplayMetrics displayMetrics) {
        Bitmap bitmap = null;

		/*
		 * Bounds of opts will be set and make for maintain image width and
		 * height
		 */
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight. No pixels are allocated and decodeFile
        // returns null.
        opts.inJustDecodeBounds = true;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inScaled = false;
        opts.inDensity = displayMetrics.densityDpi;
        // Target density equals source density, so no density scaling applies.
        opts.inTargetDensity = displayMetrics.densityDpi;

        BitmapFactory.decodeFile(pathName, opts);

        // Sampling is used only when the memory check fails. The check uses the image size read
        // by the bounds pass, and otherwise the file is decoded at full size.
        if (!isMemoryAvailable(opts.outWidth, opts.outHeight, displayMetrics.densityDpi)) {
            opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);
        } else {
            opts.inSampleSize = 1;
        }

        // This must be cleared before the second pass, or that decode also returns bounds only.
        opts.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeFile(pathName, opts);

        return bitmap;
    }

    /**
     * Decode the image file which is given the byte array of the image
     * @param data The byte array of the image
     * @param reqWidth The request image width
     * @param reqHeight The request image height
     * @param displayMetrics Screen's DisplayMetrics
     * @return An image object<br>
     * See <a href="http://developer.android.com/reference/android/graphics/Bitmap.html">Bitmap</a>
     */
    public static Bitmap decodeSampledByteArray(final byte[] data, final int reqWidth, final int reqHeight, DisplayMetrics displayMetrics) {
        Bitmap bitmap = null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        opts.inJustDecodeBounds = true;
        opts.inScaled = false;
        opts.inDensity = displayMetrics.densityDpi;

        // data must be non-null, since data.length is read. Bounds-only pass.
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);
        // Cleared so the second decode allocates pixels at the computed sample size.
        opts.inJustDecodeBounds = false;

        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);

        return bitmap;
    }

    /**
     * Decode the image which is given the network url link
     * @param url The string of http url
     * @param reqWidth The request image width
     * @param reqHeight The request image height
     * @param displayMetrics Screen's DisplayMetrics
     * @return An image object <br>
     * See <a href="http://developer.android.com/reference/android/graphics/Bitmap.html">Bitmap</a>
     */
    public static Bitmap decodeSampledUrl(final String url, final int reqWidth, final int reqHeight, DisplayMetrics displayMetrics) {
        URL netUrl;
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            opts.inScaled = false;
            opts.inDensity = displayMetrics.densityDpi;

            netUrl = new URL(url);
            InputStream input = netUrl.openStream();
            // The bounds pass consumes this stream, which is why a second stream is opened for the
            // pixel decode.
            BitmapFactory.decodeStream(input, null, opts);
            input.close();

            opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);

            opts.inJustDecodeBounds = false;
            // The URL is fetched again, so the image is downloaded twice.
            input = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(input, null, opts);
            input.close();

        } catch (IOException e) {
            // On any IOException the method returns null.
            bitmap = null;
            e.printStackTrace();
        }

        return bitmap;
    }
}
