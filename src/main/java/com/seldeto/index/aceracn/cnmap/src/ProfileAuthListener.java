/*
 * Logs the outcome of Baidu key authentication at error level, tagged with the activity's name.
 * Status 0 logs success; any other status logs failure together with the returned message.
 */
package com.seldeto.index.aceracn.cnmap.src;

import android.util.Log;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class ProfileAuthListener implements LBSAuthManagerListener {
	
	final IndexProfileBaiduLocationActivity activity;

	ProfileAuthListener(IndexProfileBaiduLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAuthResult(int status, String msg) {
		
		String str = null;
		if (0 == status) {
			str = "key authentication success!";
		} else {
			str = "key authentication fail, " + msg;
		}
		Log.e("IndexProfileBaiduLocationActivity", str);
	}

}
