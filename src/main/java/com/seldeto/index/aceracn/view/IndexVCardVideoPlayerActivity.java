/*
 * Shows one media file full screen, chosen by the "filePathStr" and "videoType" intent extras,
 * where videoType is "url" or "local". setupPlayback looks at the last four characters of the
 * path. Video extensions play in the VideoView with a MediaController, image extensions show in
 * the ImageView rotated by 90 degrees, and the other view is hidden. Tapping the root view cycles
 * the system UI through three visibility states.
 */
package com.seldeto.index.aceracn.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.seldeto.index.aceracn.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.Executors;

@SuppressLint("NewApi")
public class IndexVCardVideoPlayerActivity extends Activity implements
		MediaPlayer.OnPreparedListener, View.OnClickListener {
	static String TAG = "IndexVCardVideoPalyerActivity";
	private MediaController controller;
	private IndexVCardVideoPlayerActivity activity;
	private VideoView videoView;
	ImageView previewView;
	private View rootView;
	DisplayMetrics metrics = null;
	int screenWidth;
	int screenHeight;

	/**
	 * Rotates 90 degrees about the centre into a new filtered bitmap and recycles the source, so
	 * callers must not use the argument afterwards. For example, 640x480 comes back as 480x640.
	 * Null gives null, and if creating the copy throws, the original is returned without being
	 * recycled.
	 */
	public static Bitmap rotateBitmap(Bitmap mBitmap) {
		if (mBitmap != null) {
			Bitmap mTempBitmap = mBitmap;
			Matrix matrix = new Matrix();
			try {
				matrix.setRotate(90.0F, mBitmap.getWidth() / 2,
						mBitmap.getHeight() / 2);
				mTempBitmap = Bitmap.createBitmap(mBitmap, 0, 0,
						mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
				mBitmap.recycle();
				mBitmap = mTempBitmap;
			} catch (Exception e) {
				System.out.print("圖片建立失敗！" + e);
			}
		}
		return mBitmap;
	}

	/**
	 * Gives null when the file does not exist; BitmapFactory also returns null for data it cannot
	 * decode.
	 */
	private Bitmap loadBitmap(String path) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(new FileInputStream(
					path));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private void bindViews() {
		videoView = (VideoView) findViewById(R.id.video_play);
		previewView = (ImageView) findViewById(R.id.image_preview);
	}

	private void setupPlayback() {
		Bitmap bm = null;
		metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		String videoType = activity.getIntent().getStringExtra("videoType");
		String filePath = activity.getIntent().getStringExtra("filePathStr");

		// last four characters of the path, compared against known extensions
		String format = filePath.substring(filePath.length() - 4,
				filePath.length());
		// For example, "clip.mp4" gives ".mp4" and "photo.jpeg" gives "jpeg", which is why that
		// one test has no dot. A path with any other ending changes neither view.
		if (format.equals(".mp4") || format.equals(".3gp")
				|| format.equals(".avi") || format.equals(".asf")) {
			controller = new MediaController(activity);
			videoView.setMediaController(controller);
			videoView.setOnPreparedListener(this);
			videoView.setVisibility(View.VISIBLE);
			previewView.setVisibility(View.INVISIBLE);
			// A videoType other than "url" or "local" sets no source, so nothing plays.
			if (videoType.equals("url"))
				videoView.setVideoURI(Uri.parse(filePath));
			else if (videoType.equals("local"))
				videoView.setVideoPath(filePath);
			videoView.requestFocus();
			// VideoView holds a start requested before the player is prepared; onPrepared also
			// calls start once preparation finishes.
			videoView.start();
			videoView
					.setOnCompletionListener(new VideoCompletionListener(this));
		} else if (format.equals(".jpg") || format.equals("jpeg")
				|| format.equals(".png")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			videoView.setVisibility(View.INVISIBLE);
			previewView.setVisibility(View.VISIBLE);

			// For a url image the loading goes to VideoThumbnailTask and bm stays null here, so
			// rotateBitmap below returns null and this method sets no image.
			if (videoType.equals("url")) {
				final VideoThumbnailTask task = new VideoThumbnailTask(this,
						filePath);
				try {
					if (Build.VERSION.SDK_INT >= 11) {
						// 將AsyncTask的執行緒池多工版平行執行
						task.executeOnExecutor(Executors.newCachedThreadPool(),
								new Void[0]);
					} else {
						// 在其它版本依舊維持傳統執行緒池
						task.execute(new Void[0]);
					}
				} catch (Exception e) {
					Log.e(TAG, "Exception e = " + e);
				}
			} else if (videoType.equals("local")) {
				bm = loadBitmap(filePath);
			}
			Bitmap previewBitmap = rotateBitmap(bm);
			previewView.setImageBitmap(previewBitmap);
		}
	}

	@Override
	public void onClick(View v) {
		// The cycle is hide navigation, then visible, then low profile, then hide navigation
		// again. The checks compare exact values, so a combination of flags matches none and the
		// tap does nothing.
		int visibility = rootView.getSystemUiVisibility();
		if (visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
			rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		} else if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
			rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		} else if (visibility == View.SYSTEM_UI_FLAG_LOW_PROFILE) {
			rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater();
		rootView = LayoutInflater.from(this).inflate(
				R.layout.index_v_card_video_palyer_activity, null);
		// Navigation starts hidden, which is the first state of the onClick cycle.
		rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		// 將畫面呼叫(callback)的事件指定給這個Activity
		rootView.setOnClickListener(this);
		setContentView(rootView);
		activity = this;
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		bindViews();
		setupPlayback();

	}

	@Override
	public void onPrepared(MediaPlayer player) {
		videoView.start();
	}
}
