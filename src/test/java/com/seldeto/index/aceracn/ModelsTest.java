package com.seldeto.index.aceracn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.seldeto.index.aceracn.utils.ImageCallback;
import com.seldeto.index.aceracn.utils.ImageLoadTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The image cache rules the list and pager images rest on: a cached file with the right md5 is
 * used as it is, a stale one is downloaded again, and a failed download with nothing cached
 * gives no image.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Bitmap loaded;
	private String loadedPath;
	private int loadedPosition = -1;

	@Test
	public void imageLoadTaskUsesCacheOrDownloads() throws Exception {
		File cached = new File(context.getFilesDir(), "image/Photo/Photo_7.jpg");
		cached.getParentFile().mkdirs();
		writePicture(cached, 4, 3);
		File served = File.createTempFile("served", ".png");
		writePicture(served, 8, 6);
		String url = served.toURI().toString();

		load("Photo_7", url, md5(cached), 3);
		assertEquals(4, loaded.getWidth());
		assertEquals(cached.getAbsolutePath(), loadedPath);
		assertEquals(3, loadedPosition);

		load("Photo_7", url, "0123456789abcdef0123456789abcdef", 5);
		assertEquals(8, loaded.getWidth());
		assertEquals(md5(served), md5(cached));

		load("Photo_8", new File(served.getParentFile(), "missing.png").toURI().toString(), "", 6);
		assertNull(loaded);
		assertNull(loadedPath);
		assertFalse(new File(context.getFilesDir(), "image/Photo/Photo_8.jpg").exists());
	}

	private void load(String name, String url, String md5, int position) {
		loaded = null;
		loadedPath = null;
		new ImageLoadTask(context, "Photo", name, url, md5, 100, 100, position, new ImageCallback() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap, int pos, String path) {
				loaded = bitmap;
				loadedPath = path;
				loadedPosition = pos;
			}

			@Override
			public void setHolder(Object holder) {
			}
		}).executeOnExecutor(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void writePicture(File file, int width, int height) throws IOException {
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
	}

	private static String md5(File file) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
