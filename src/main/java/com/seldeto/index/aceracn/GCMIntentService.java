/*
 * Handles callbacks of its base class, which is built with getSenderId's value. A registration ID
 * is stored and reported through AppUtils, and two error IDs are logged. A message's "content"
 * extra is posted as a notification that opens IndexMainActivity, unless push_enable in the
 * "setting" preferences is false.
 */
package com.seldeto.index.aceracn;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.seldeto.index.aceracn.utils.AppUtils;

/**
 * 接收 GCM 注册结果与推播消息
 */
public class GCMIntentService extends com.google.android.gcm.a_2 {

	/**
	 * GCM 注册使用的 SENDER_ID
	 */
	public static String getSenderId() {
		// The constructor passes this to the base class, and IndexMainActivity.registerGcm uses it
		// when no registration ID is stored yet.
		return "YOUR_GCM_SENDER_ID";
	}

	public GCMIntentService() {
		super(GCMIntentService.getSenderId());
		Log.d("GCMIntentService", GCMIntentService.getSenderId());
	}

	// 注册成功：保存 registrationId 并上报
	@Override
	protected void c(Context context, String registrationId) {
		AppUtils.setRegistrationId(registrationId);
		AppUtils.registerDevice();
	}

	@Override
	protected void b(Context context, String errorId) {
		// Only these two error IDs are logged; any other passes silently.
		if (errorId.equals("ACCOUNT_MISSING")) {
			Log.e("GCMIntentService", "ACCOUNT_MISSING");
		}
		if (errorId.equals("PHONE_REGISTRATION_ERROR")) {
			Log.e("GCMIntentService", "PHONE_REGISTRATION_ERROR");
		}
	}

	@Override
	protected void d(Context context, String registrationId) {
	}

	// 收到推播消息时显示通知
	@Override
	protected void a(Context context, Intent intent) {

		boolean pushEnable = true;

		// If reading the preference throws, pushEnable stays at its default of true and the
		// notification is still shown.
		try {
			SharedPreferences sp = this.getSharedPreferences("setting",
					Context.MODE_PRIVATE);
			pushEnable = sp.getBoolean("push_enable", true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (pushEnable) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			long uptimeMillis = System.currentTimeMillis();
			String message = intent.getStringExtra("content");
			String title = this.getResources().getString(R.string.app_name);
			String tickerText = intent.getStringExtra("content");

			// 点击通知后打开 IndexMainActivity
			Intent notificationIntent = new Intent(this,  IndexMainActivity.class);
			// Set when the message arrives, not when it is tapped; showStartScreen and onResume in
			// IndexMainActivity read it to close the cover.
			AppUtils.setFromNotification(true);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);

			Notification notification = new Notification(R.drawable.icon30, tickerText, uptimeMillis);
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			notification.defaults |= Notification.DEFAULT_ALL;
			notification.setLatestEventInfo(context, title, message, contentIntent);

			// With a fixed ID, each message replaces the previous notification instead of adding
			// another.
			int notifyCode = 0;
			notificationManager.notify(notifyCode, notification);
		}

	}
}
