/*
 * Records a video clip of up to 15 seconds from the device camera into a "VCard" folder on
 * external storage. It returns the absolute path of the latest clip to the caller in the
 * "filePath" extra. onCreate binds the views, opens the camera and registers this activity as the
 * surface callback. surfaceCreated then runs a one-second recording and shows a prompt. The record
 * button switches between startRecording and stopRecording using the recording flag. The camera is
 * unlocked for MediaRecorder while recording, locked again afterwards, and released in onPause and
 * in finishWithResult.
 */
package com.seldeto.index.aceracn.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.seldeto.index.aceracn.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class IndexVCardVideoActivity extends Activity implements
		SurfaceHolder.Callback {
	private static String TAG = "IndexVCardVideoActivity";
	private SurfaceHolder surfaceHolder;
	private SurfaceView surfaceView;
	private Camera camera;
	private MediaRecorder recorder;
	ImageButton recButton;
	private Button doneButton;
	private Button restartButton;
	private String filePath;
	long startTime;
	private CamcorderProfile profile;
	IndexVCardVideoActivity activity;
	/**
	 * Boxed Boolean, so it must hold a value before onRec unboxes it; initSurface sets it to false
	 * during onCreate.
	 */
	private Boolean recording;
	MediaRecorder.OnInfoListener recordInfoListener = new RecordInfoListener(
			this);

	private void initSurface() {
		activity = this;
		recording = false;
		releaseCamera();
		camera = openCamera();
		doneButton.setVisibility(View.INVISIBLE);
		restartButton.setVisibility(View.INVISIBLE);
		// A path supplied by the caller becomes the result until a recording prepares a new one,
		// because newOutputPath overwrites the field.
		if (activity.getIntent().getStringExtra("filePath") != null) {
			filePath = activity.getIntent().getStringExtra("filePath");
		}
		// The 480p profile sets both this surface size and, in prepareRecorder, the recorded video
		// size and frame rate, so the preview and the file match.
		profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.setFixedSize(profile.videoFrameWidth,
				profile.videoFrameHeight);
		surfaceHolder.setKeepScreenOn(true);
		surfaceHolder.addCallback(activity);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Returns null when the camera cannot be opened, because any exception is swallowed;
	 * surfaceCreated then finishes the activity. The 90-degree display rotation matches the
	 * 90-degree orientation hint given to the recorder.
	 */
	private Camera openCamera() {
		Camera openedCamera = null;
		try {
			openedCamera = Camera.open();
			openedCamera.setDisplayOrientation(90);
		} catch (Exception e) {
		}
		return openedCamera;
	}

	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	private void setListeners() {
		doneButton.setOnClickListener(new VideoStopClickListener(this));
		restartButton.setOnClickListener(new VideoResetClickListener(this));
	}

	/**
	 * The result carries whatever filePath holds last. If the user never records, that is the
	 * one-second file written by surfaceCreated, since prepareRecorder stores each new path.
	 */
	final void finishWithResult() {
		releaseCamera();
		Intent resultData = new Intent();
		resultData.putExtra("filePath", filePath);
		activity.setResult(RESULT_OK, resultData);
		activity.finish();
	}

	final void startRecording() {
		recording = true;
		recButton.setImageResource(R.drawable.btn_stop);
		doneButton.setVisibility(View.INVISIBLE);
		restartButton.setVisibility(View.INVISIBLE);
		// MediaRecorder.setCamera can only use an unlocked camera; stopRecording locks it again
		// after the recorder is released.
		camera.unlock();
		recorder = new MediaRecorder();
		// If prepare fails the activity finishes with no result set.
		if (!prepareRecorder()) {
			finish();
			return;
		}
		recorder.start();
		startTime = System.currentTimeMillis();
		// The record button is disabled as soon as recording starts, so taps cannot reach onRec
		// while it is off.
		recButton.setEnabled(false);
		new VideoDelayTask(this).execute();
	}

	final void stopRecording() {
		recording = false;
		recButton.setImageResource(R.drawable.btn_record);
		doneButton.setVisibility(View.VISIBLE);
		restartButton.setVisibility(View.VISIBLE);
		// Stop, reset and release free the recorder in that order; locking afterwards gives the
		// camera back to this process for the next unlock.
		recorder.stop();
		recorder.reset();
		recorder.release();
		recorder = null;
		camera.lock();
	}

	/**
	 * MediaRecorder requires this call order: sources, then output format, then output file and
	 * encoders, then size and rate. A prepare() failure is logged, the recorder is released and
	 * false is returned, so the caller does not call start().
	 */
	private boolean prepareRecorder() {
		recorder.setCamera(camera);
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setOutputFile(newOutputPath());
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOrientationHint(90);
		recorder.setVideoSize(profile.videoFrameWidth,
				profile.videoFrameHeight);
		recorder.setVideoFrameRate(profile.videoFrameRate);
		recorder.setVideoEncodingBitRate(1220000);
		recorder.setPreviewDisplay(surfaceHolder.getSurface());
		// 15000 ms is 15 seconds; when this limit is reached the recorder reports it to
		// recordInfoListener.
		recorder.setMaxDuration(15000);
		recorder.setOnInfoListener(recordInfoListener);
		try {
			recorder.prepare();
			return true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Log.e(TAG, e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, e.toString());
		}
		recorder.release();
		recorder = null;
		return false;
	}

	/**
	 * Creates the VCard folder if it is missing; mkdir makes only that one level. The file name is
	 * the current time as yyyyMMddHHmmss plus ".mp4", a 14-digit stamp. The absolute path is
	 * stored in filePath and returned. Two recordings started within the same second get the same
	 * name.
	 */
	private String newOutputPath() {
		File externalDir = Environment.getExternalStorageDirectory();
		File outDir = new File(externalDir, "VCard");
		if (!outDir.exists())
			outDir.mkdir();
		SimpleDateFormat vodeoFileNameFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		File filePath = new File(outDir,
				vodeoFileNameFormat.format(Long.valueOf(System
						.currentTimeMillis())) + ".mp4");
		this.filePath = filePath.getAbsolutePath();
		return this.filePath;
	}

	public void bindViews() {
		recButton = (ImageButton) findViewById(R.id.btn_rec);
		doneButton = (Button) findViewById(R.id.btn_done);
		restartButton = (Button) findViewById(R.id.btn_restart);
		surfaceView = (SurfaceView) findViewById(R.id.sv);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_v_card_video_activity);
		bindViews();
		initSurface();
		setListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// recorder is non-null only while a recording or the test run is in progress, because
		// every path that ends one sets it to null.
		if (recorder != null) {
			recorder.stop();
			recorder.release();
			recorder = null;
		}
		// Lets other apps open the camera while this screen is not shown; onResume opens it again.
		releaseCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate already opened the camera, so the first resume does nothing; after a pause this
		// reopens the camera that onPause released.
		if (camera == null)
			camera = openCamera();
	}

	/**
	 * False starts a recording and true stops it; the flag is flipped inside those two methods.
	 */
	public void onRec(View view) {
		if (this.recording) {
			stopRecording();
		} else {
			startRecording();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder,
			int format, int width, int height) {
		surfaceHolder = holder;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		// Without a camera (busy or absent) there is nothing to record, and the caller gets no
		// result.
		if (camera == null) {
			finish();
			return;
		}
		// Runs a one-second recording with the same unlock, prepare, start, stop, release and lock
		// steps as a user recording, then shows the prompt. SystemClock.sleep blocks the calling
		// thread for that second. The file written becomes filePath.
		camera.unlock();
		recorder = new MediaRecorder();
		if (!prepareRecorder()) {
			finish();
			return;
		}
		recorder.start();
		SystemClock.sleep(1000L);
		recorder.stop();
		recorder.reset();
		recorder.release();
		recorder = null;
		camera.lock();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.vcard_msg_prompt_title);
		builder.setMessage(R.string.vcard_msg_prompt);
		builder
				.setPositiveButton("OK", new VideoDialogCancelListener(this));
		builder.show();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only clears references; the recorder is stopped and released in stopRecording, in
		// prepareRecorder's failure path or in onPause.
		surfaceView = null;
		surfaceHolder = null;
		recorder = null;
	}
}
