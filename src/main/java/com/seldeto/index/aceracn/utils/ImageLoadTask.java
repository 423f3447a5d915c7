/*
 * Each task handles one image: doInBackground checks or refreshes the cached file and decodes it,
 * and onPostExecute passes the result on with the start position so the caller can match it to the
 * row it asked for. The path field is written on the background thread and read on the UI thread
 * after it.
 */
package com.seldeto.index.aceracn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.seldeto.index.aceracn.update.UpdateCenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads one image for a list row or pager page off the UI thread. Images are kept as
 * files/image/<folder>/<name>.jpg, the layout UpdateCenter uses: a cached file whose md5 matches
 * (any cached file when no md5 is given) is used as it is, otherwise url is downloaded into it
 * first. The picture is decoded for width x height and handed to the callback on the UI thread
 * with the position the load was started for and the file's path.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private final Context context;
	private final String folder;
	private final String name;
	private final String url;
	private final String md5;
	private final int width;
	private final int height;
	private final int position;
	private final ImageCallback callback;
	/**
	 * Stays null when no file exists after the download step, and so is null whenever the bitmap
	 * is.
	 */
	private String path;

	public ImageLoadTask(Context context, String folder, String name, String url, String md5,
			int width, int height, int position, ImageCallback callback) {
		this.context = context;
		this.folder = folder;
		this.name = name;
		this.url = url;
		this.md5 = md5;
		this.width = width;
		this.height = height;
		this.position = position;
		this.callback = callback;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		File file = new File(context.getApplicationContext().getFilesDir(), "image/" + folder + "/" + name + ".jpg");
		// A null or empty md5 accepts any existing copy. Otherwise the copy's md5 must match,
		// ignoring case.
		boolean current = file.exists() && (md5 == null || md5.equals("") || md5.equalsIgnoreCase(UpdateCenter.getFileMd5(file)));
		// With no url, a stale copy is still decoded below.
		if (!current && url != null && !url.equals("")) {
			try {
				download(url, file);
			} catch (IOException e) {
				// An older copy of the file, if any, stays and is shown.
				Log.e("ImageLoadTask", "download failed: " + url + " " + e);
			}
		}
		// Reached without a file when the download failed or there was no url to fetch.
		if (!file.exists()) {
			return null;
		}
		path = file.getAbsolutePath();
		return BitmapUtils.decodeSampledFile(path, width, height, context.getResources().getDisplayMetrics());
	}

	/**
	 * Writes the download to a temporary file first, so a broken transfer never replaces the
	 * cached copy.
	 */
	static void download(String url, File file) throws IOException {
		// Creates files/image/<folder> the first time it is needed.
		file.getParentFile().mkdirs();
		// For example, cat.jpg is downloaded into cat.jpg.part.
		File part = new File(file.getPath() + ".part");
		InputStream in = new URL(url).openStream();
		try {
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		// If the rename fails, the partial file is deleted and the old copy stays in place.
		if (!part.renameTo(file)) {
			part.delete();
			throw new IOException("cannot write " + file);
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// Always called, even when bitmap is null, so the caller can react to a missing image.
		callback.onBitmapLoaded(bitmap, position, path);
	}
}
