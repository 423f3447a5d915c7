/*
 * Handles the password answer that PasswordCheckTask left in the adapter's checkResult field,
 * running where the adapter's uiHandler posts it. The exact text Success opens the coupon through
 * startLoadTask. Any other text is parsed as JSON keyed by language, and the entry for
 * AppUtils.getLanguage() or AppUtils.defaultLanguage replaces checkResult and is shown in a text
 * dialog. A null answer does nothing.
 */
package com.seldeto.index.aceracn.view;

import android.util.Log;

import com.seldeto.index.aceracn.menu.ResultItem;
import com.seldeto.index.aceracn.utils.AppUtils;

import org.json.JSONObject;

class PasswordResultTask implements Runnable {

    final PasswordCheckTask passwordThread;
    private final ResultItem coupon;

    PasswordResultTask(final PasswordCheckTask passwordCheckTask,
            final ResultItem coupon) {
        super();
        this.passwordThread = passwordCheckTask;
        this.coupon = coupon;
    }

    public void run() {

        try {
            if (passwordThread.adapter.checkResult != null) {
                if (passwordThread.adapter.checkResult.equals("Success")) {
                    // Password check passed
                    passwordThread.adapter.startLoadTask(coupon);
                } else {
                    final JSONObject json = new JSONObject(
                            passwordThread.adapter.checkResult);
                    
                    final String locale = AppUtils.getLanguage();
                    if (json.has(locale)) {
                        passwordThread.adapter.checkResult = json.getString(locale);
                    }
                    else {
                        passwordThread.adapter.checkResult = json.getString(AppUtils.defaultLanguage);
                    }
                    
                    passwordThread.adapter.showTextDialog(passwordThread.adapter.checkResult);
                }
            }
        } catch (final Exception e) {
            // A reply that is neither Success nor such JSON is only logged.
            Log.e("MemberCouponListAdapter", "Exception e = " + e);
        }
    }
}
