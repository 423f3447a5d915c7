// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.ui.routeguide.IBNavigatorListener): what the
// navigator tells its host.
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {

	void notifyLoacteData(LocData data);

	void notifyViewModeChanged(int mode);

	void notifyStartNav();

	void notifySensorData(SensorData data);

	void notifyNmeaData(String data);

	void notifyGPSStatusData(int status);

	void onYawingRequestSuccess();

	void onYawingRequestStart();

	void onPageJump(int jumpTiming, Object arg);
}
