// Stand-in for the Baidu LBS key check (com.baidu.lbsapi.auth.LBSAuthManagerListener): receives the
// result of the key authentication (0 = accepted).
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {

	void onAuthResult(int status, String msg);
}
