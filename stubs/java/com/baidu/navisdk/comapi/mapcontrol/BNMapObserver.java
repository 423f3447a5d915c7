// Stand-in for the Baidu navigation SDK (com.baidu.navisdk.comapi.mapcontrol.BNMapObserver): hears the
// navigation map's events.
package com.baidu.navisdk.comapi.mapcontrol;

import com.baidu.navisdk.comapi.base.BNSubject;

public interface BNMapObserver {

	int TYPE_GESTURE = 2;
	int EVENT_CLICKED = 1;

	void update(BNSubject subject, int type, int event, Object arg);
}
